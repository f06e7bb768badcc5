/*
 * Stores and reads metadata rows in the per-task metadata database. Each call runs under the
 * inherited close lock. Writes are single upsert statements keyed by the table's primary or unique
 * key.
 */
package eu.jaldato.cloudserver.dao;

import static eu.jaldato.cloudserver.generated.metadata.tables.Metadata.METADATA;

import eu.jaldato.cloudserver.generated.metadata.tables.daos.MetadataDao;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jooq.Configuration;

public class MetadataDAO extends DAOPerTask implements DBMetadataDAO {

    private final MetadataDao dao;

    MetadataDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new MetadataDao(configuration);
    }

    public void insertOrReplace(Metadata metadata) {
        dbCloseLockInterception(() -> {
            // On a duplicate key only METADATA_ is overwritten; the existing row's TYPE keeps its
            // old value. GUID and TYPE are set only on insert.
            dao.ctx()
                    .insertInto(METADATA)
                    .set(METADATA.GUID, metadata.getGuid())
                    .set(METADATA.TYPE, metadata.getType())
                    .set(METADATA.METADATA_, metadata.getMetadata())
                    .onDuplicateKeyUpdate()
                    .set(METADATA.METADATA_, metadata.getMetadata())
                    .execute();
            // The Supplier must return a value, so null is returned here and ignored by the
            // caller.
            return null;
        });
    }

    public Metadata findById(String id) {
        // findById looks the row up by primary key and returns the generated pojo.
        return dbCloseLockInterception(() -> dao.findById(id));
    }
}
