/*
 * Keeps storage-session rows identified by the triple of session id, backup path and mount point,
 * and hands plain CRUD to the generated jOOQ DAO inside dbCloseLockInterception. findGuid is the
 * get-or-create entry point. It looks the triple up with findGuidSelect and, when no row exists,
 * inserts one under a fresh random UUID.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.StorageSessionDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jooq.Configuration;

import static eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION;

public class StorageSessionDAO extends DAOPerTask implements DBObjectsDAO {

    private final StorageSessionDao dao;

    StorageSessionDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new StorageSessionDao(configuration);
    }

    public void insert(StorageSession object) {
        dbCloseLockInterception(() -> {
            dao.insert(object);
            return null;
        });
    }

    public void update(StorageSession object) {
        dbCloseLockInterception(() -> {
            dao.update(object);
            return null;
        });
    }

    public void delete(Collection<StorageSession> objects) {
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

    public long count() {
        return dbCloseLockInterception(dao::count);
    }

    public List<StorageSession> findAll() {
        return dbCloseLockInterception(dao::findAll);
    }

    /**
     * The mutex is static, so it serialises session creation across every StorageSessionDAO
     * instance in the JVM.
     */
    private static final Object MUTEX_FIND_GUID = new Object();
    /**
     * Double-checked creation: the first lookup runs without the mutex so that existing sessions
     * cost one select. The lookup is repeated inside the mutex so that two threads asking for the
     * same new triple insert only one row. findGuidSelect wraps itself again, so its interception
     * runs nested inside this one.
     */
    public String findGuid(String sessionId, String backupPath, String mountPoint) {
        return dbCloseLockInterception(() -> {
            String ssGuid = findGuidSelect(sessionId, backupPath, mountPoint);
            if (ssGuid == null) {
                synchronized (MUTEX_FIND_GUID) {
                    ssGuid = findGuidSelect(sessionId, backupPath, mountPoint);
                    if (ssGuid == null) {
                        ssGuid = UUID.randomUUID().toString();
                        dao.ctx()
                                .insertInto(STORAGE_SESSION)
                                .set(STORAGE_SESSION.GUID, ssGuid)
                                .set(STORAGE_SESSION.SESSION_ID, sessionId)
                                .set(STORAGE_SESSION.BACKUP_PATH, backupPath)
                                .set(STORAGE_SESSION.MOUNT_POINT, mountPoint)
                                .execute();
                    }
                }
            }
            return ssGuid;
        });
    }

    /**
     * fetchOne returns null when nothing matches, which is what triggers the insert in findGuid.
     * jOOQ throws if more than one row matches.
     */
    private String findGuidSelect(String sessionId, String backupPath, String mountPoint) {
        return dbCloseLockInterception(() -> dao.ctx()
                .selectFrom(STORAGE_SESSION)
                .where(STORAGE_SESSION.SESSION_ID.eq(sessionId))
                .and(STORAGE_SESSION.BACKUP_PATH.eq(backupPath))
                .and(STORAGE_SESSION.MOUNT_POINT.eq(mountPoint))
                .fetchOne(STORAGE_SESSION.GUID));
    }

}
