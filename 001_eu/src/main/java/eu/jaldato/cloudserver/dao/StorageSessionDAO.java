/*
 * Maps rows of the storage session table to StorageSession objects and back. All lookups, inserts,
 * updates, merges and deletes go through one jOOQ DAO built from the Configuration given to the
 * constructor, so every call here uses that configuration's connection and dialect. The one method
 * with its own logic is findGuid. It returns the guid for a session id and backup path pair, and
 * creates the row if none exists. It first runs a plain select, then repeats the select under a
 * class-wide lock before inserting. This keeps callers in the same JVM from adding two rows for
 * one pair.
 */
package eu.jaldato.cloudserver.dao;

import static eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION;

import eu.jaldato.cloudserver.generated.objects.tables.daos.StorageSessionDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import org.jooq.Configuration;

public class StorageSessionDAO implements DAOPerTask, DBObjectsDAO {
    /**
     * The jOOQ DAO that all generic methods delegate to. findGuid and findGuidSelect also use its
     * ctx() to build their own SQL against the same configuration.
     */
    private final StorageSessionDao dao;

    StorageSessionDAO(Configuration configuration) {
        this.dao = new StorageSessionDao(configuration);
    }


    /**
     * Both bounds are inclusive, as in SQL BETWEEN, so the comparison of guid strings happens in
     * the database under its collation rules.
     */
    public java.util.List<StorageSession> fetchRangeOfGuid(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    /**
     * Matches rows whose guid equals any of the given values, as an SQL IN list. Duplicate values
     * add no extra rows.
     */
    public java.util.List<StorageSession> fetchByGuid(java.lang.String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Returns null when no row matches. jOOQ throws instead of choosing a row if more than one
     * matches.
     */
    public StorageSession fetchOneByGuid(java.lang.String value) {
        return dao.fetchOneByGuid(value);
    }

    public java.util.List<StorageSession> fetchRangeOfSessionId(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfSessionId(lowerInclusive, upperInclusive);
    }

    public java.util.List<StorageSession> fetchBySessionId(java.lang.String... values) {
        return dao.fetchBySessionId(values);
    }

    public java.util.List<StorageSession> fetchRangeOfBackupPath(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfBackupPath(lowerInclusive, upperInclusive);
    }

    public java.util.List<StorageSession> fetchByBackupPath(java.lang.String... values) {
        return dao.fetchByBackupPath(values);
    }

    /**
     * Writes the object's fields as a new row. A row that already has the same key makes the
     * database reject the insert.
     */
    public void insert(StorageSession object) {
        dao.insert(object);
    }

    public void insert(StorageSession... objects) {
        dao.insert(objects);
    }

    public void insert(java.util.Collection<StorageSession> objects) {
        dao.insert(objects);
    }

    /**
     * Updates the row with the object's primary key and writes every column from the object. A
     * field left null in the object therefore clears that column.
     */
    public void update(StorageSession object) {
        dao.update(object);
    }

    public void update(StorageSession... objects) {
        dao.update(objects);
    }

    public void update(java.util.Collection<StorageSession> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the row, or updates it if its primary key already exists.
     */
    public void merge(StorageSession object) { dao.merge(object); }

    public void merge(StorageSession... objects) {
        dao.merge(objects);
    }

    public void merge(java.util.Collection<StorageSession> objects) {
        dao.merge(objects);
    }

    /**
     * Removes the row by the object's primary key. The other fields of the object play no part in
     * the match.
     */
    public void delete(StorageSession object) {
        dao.delete(object);
    }

    public void delete(StorageSession... objects) {
        dao.delete(objects);
    }

    public void delete(java.util.Collection<StorageSession> objects) {
        dao.delete(objects);
    }

    public void deleteById(java.lang.String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(java.util.Collection<java.lang.String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(StorageSession object) {
        return dao.exists(object);
    }

    public boolean existsById(java.lang.String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public java.util.List<StorageSession> findAll() {
        return dao.findAll();
    }

    public StorageSession findById(java.lang.String id) {
        return dao.findById(id);
    }

    public <Z> java.util.List<StorageSession> fetchRange(org.jooq.Field<Z> field,
            Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> java.util.List<StorageSession> fetch(org.jooq.Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    public <Z> StorageSession fetchOne(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> java.util.Optional<StorageSession> fetchOptional(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    /**
     * Static, so one lock is shared by all instances. The recheck inside the lock is what prevents
     * a duplicate insert.
     */
    private static final Object MUTEX_FIND_GUID = new Object();

    /**
     * Returns the guid for the given session and backup path, inserting a new row if none exists yet.
     */
    public String findGuid(String sessionId, String backupPath) {
        // A lock-free read first, so the common case of an existing row never waits on the lock.
        String ssGuid = findGuidSelect(sessionId, backupPath);

        if (ssGuid == null) {
            synchronized (MUTEX_FIND_GUID) {
                // Runs the select again inside the lock. Another thread may have inserted the pair
                // between the first select and acquiring the lock. Example: two threads ask for
                // ("s1", "/a"); both get null, the first inserts guid X, and the second's recheck
                // finds X and returns it.
                ssGuid = findGuidSelect(sessionId, backupPath);
                if (ssGuid == null) {
                    // A random UUID string becomes the new guid. It is returned as-is, without
                    // reading it back from the database.
                    ssGuid = java.util.UUID.randomUUID().toString();
                    dao.ctx()
                       .insertInto(STORAGE_SESSION)
                       .set(STORAGE_SESSION.GUID, ssGuid)
                       .set(STORAGE_SESSION.SESSION_ID, sessionId)
                       .set(STORAGE_SESSION.BACKUP_PATH, backupPath)
                       .execute();
                }
            }
        }

        return ssGuid;
    }

    private String findGuidSelect(String sessionId, String backupPath) {
        // Returns the guid column of the single row matching both session id and backup path, or
        // null if none matches. jOOQ throws if more than one row matches.
        return dao.ctx()
                  .selectFrom(STORAGE_SESSION)
                  .where(STORAGE_SESSION.SESSION_ID
                        .eq(sessionId)
                        .and(STORAGE_SESSION.BACKUP_PATH.eq(backupPath)))
                  .fetchOne(STORAGE_SESSION.GUID);
    }
}
