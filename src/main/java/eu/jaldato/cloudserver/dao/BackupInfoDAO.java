/*
 * Reads and writes key/value rows of backup information in the per-task objects database. Each
 * database call runs under the read side of the close lock inherited from DAOPerTask. Values are
 * stored as strings through toString() and parsed back on read. The getters assume the key exists.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.generated.objects.tables.daos.BackupInfoDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.BackupInfo;

import java.sql.Timestamp;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jooq.Configuration;

public class BackupInfoDAO extends DAOPerTask implements DBObjectsDAO {

    private final BackupInfoDao dao;

    /**
     * Package-private because DAOManager builds it reflectively through this exact (Configuration,
     * ReentrantReadWriteLock) signature.
     */
    BackupInfoDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new BackupInfoDao(configuration);
    }

    public void set(BackupInfoKey key, Object value) {
        // fetchOneByInfoKey takes the read lock again inside this block; the read lock is
        // reentrant, so the nested call does not block.
        dbCloseLockInterception(() -> {
            BackupInfo backupInfo = fetchOneByInfoKey(key);
            if (backupInfo != null) {
                // A null value throws NullPointerException here, and also on the insert path.
                backupInfo.setInfoValue(value.toString());
                dao.update(backupInfo);
            } else {
                backupInfo = new BackupInfo(key, value.toString());
                dao.insert(backupInfo);
            }
            return null;
        });
    }

    public boolean isSet(BackupInfoKey key) {
        return fetchOneByInfoKey(key) != null;
    }

    public Timestamp getTimestamp(BackupInfoKey key) {
        // Timestamp.valueOf needs the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...]. A Timestamp
        // passed to set() is stored in exactly that form by its toString(). A missing key fails
        // with NullPointerException.
        return Timestamp.valueOf(fetchOneByInfoKey(key).getInfoValue());
    }

    public String getString(BackupInfoKey key) {
        return fetchOneByInfoKey(key).getInfoValue();
    }

    public BackupInfo fetchOneByInfoKey(BackupInfoKey value) {
        return dbCloseLockInterception(() -> dao.fetchOneByInfoKey(value));
    }
}
