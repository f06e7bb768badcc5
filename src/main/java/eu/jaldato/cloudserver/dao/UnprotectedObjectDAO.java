/*
 * Pages, inserts and deletes unprotected-object rows through the generated jOOQ DAO, with every
 * call wrapped in dbCloseLockInterception under the shared close lock.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.UnprotectedObjectDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jooq.Configuration;

import static eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT;

public class UnprotectedObjectDAO extends DAOPerTask implements DBObjectsDAO {

    private final UnprotectedObjectDao dao;

    UnprotectedObjectDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new UnprotectedObjectDao(configuration);
    }

    /**
     * Paging is zero-based: the offset is page * size and at most size rows are returned. Example:
     * page 2 with size 50 skips 100 rows and returns rows 100 to 149. No ordering is applied, so
     * the database decides which rows fall on each page.
     */
    public List<UnprotectedObject> findAll(int page, int size) {
        return dbCloseLockInterception(() -> dao.ctx().selectFrom(dao.getTable())
                .limit(page * size, size)
                .fetch(dao.mapper()));
    }

    /**
     * This uses the same offset arithmetic as findAll, but keeps only rows whose TYPE is one of
     * the given types.
     */
    public List<UnprotectedObject> fetchByType(String[] types, int page, int size) {
        return dbCloseLockInterception(() -> dao.ctx().selectFrom(dao.getTable())
                    .where(UNPROTECTED_OBJECT.TYPE.in(types))
                    .limit(page * size, size)
                    .fetch(dao.mapper()));
    }

    public void insert(Collection<UnprotectedObject> objects) {
        dbCloseLockInterception(() -> {
            dao.insert(objects);
            return null;
        });
    }

    public void delete(Collection<UnprotectedObject> objects) {
        dbCloseLockInterception(() -> {
            dao.delete(objects);
            return null;
        });
    }

    public void deleteById(String... ids) {
        dbCloseLockInterception(() -> {
            dao.deleteById(ids);
            return null;
        });
    }

    public boolean existsById(String id) {
        return dbCloseLockInterception(() -> dao.existsById(id));
    }

    public long count() {
        return dbCloseLockInterception(dao::count);
    }

}
