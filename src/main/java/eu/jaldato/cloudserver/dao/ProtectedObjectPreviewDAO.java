/*
 * Thin wrapper over the generated protected-object-preview DAO in the per-task objects database.
 * Each insert, update, count and lookup runs under the inherited close lock. The wrapper adds no
 * logic of its own.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectPreviewDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jooq.Configuration;

public class ProtectedObjectPreviewDAO extends DAOPerTask implements DBObjectsDAO {

    private final ProtectedObjectPreviewDao dao;

    ProtectedObjectPreviewDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new ProtectedObjectPreviewDao(configuration);
    }

    public void insert(ProtectedObjectPreview object) {
        dbCloseLockInterception(() -> {
            dao.insert(object);
            // Returning null satisfies the Supplier signature; the result is discarded.
            return null;
        });
    }

    public void update(ProtectedObjectPreview object) {
        dbCloseLockInterception(() -> {
            dao.update(object);
            return null;
        });
    }

    public long count() {
        // count() counts every row in the table, taken while the close lock's read side is held.
        return dbCloseLockInterception(dao::count);
    }

    public ProtectedObjectPreview findById(String id) {
        return dbCloseLockInterception(() -> dao.findById(id));
    }
}
