/*
 * Opens, migrates and closes per-task SQLite databases, keeping one connection and jOOQ
 * configuration per key in a map that each subclass supplies. open validates the task and derives
 * the key and file path through the abstract hooks. Under a per-key mutex it creates the
 * connection only once: createConnection first patches the Flyway history table, then runs Flyway
 * migrate, then opens the connection with foreign keys on. create and configuration look up the
 * stored entry and fail unless open was called for that key. closeConnection removes the entry
 * under the key's write lock, then optimizes and closes the connection.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.DBException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.flywaydb.core.Flyway;
import org.jboss.logging.Logger;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.ExecuteListenerProvider;
import org.jooq.SQLDialect;
import org.jooq.conf.Settings;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.sqlite.SQLiteDataSource;

abstract class DB {

    private static final Logger log = Logger.getLogger(DB.class);

    protected static final String DB_FILES_LOCATION = "db";
    protected static final String DB_FILE_NAME = "metadata.db";

    /**
     * Per-key read/write locks that guard closing; entries are made on demand and dropped after
     * each close, so a later lookup gets a new lock.
     */
    private final Map<String, ReentrantReadWriteLock> closeLockMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * When true, open attaches a SlowQueryLogListener built with slowQueryLogThreshold to each new
     * configuration.
     */
    @ConfigProperty(name ="microserver.slowquerylog")
    boolean slowQueryLog;

    @ConfigProperty(name ="microserver.slowquerylog.threshold")
    int slowQueryLogThreshold;

    /**
     * Rejects tasks that must not get a database: IMPORT type, a null or empty staging directory,
     * or a null service feature. It runs before any key or path is derived, so those hooks can
     * rely on getServiceFeature being non-null.
     */
    protected void validateTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            throw new DBException("Database can not be created for import task.");
        }
        if ((task.getStagingDir() == null) || (task.getStagingDir().isEmpty())) {
            throw new DBException("Empty stagingDir");
        }
        if (task.getServiceFeature() == null) {
            throw new DBException("Empty featureName");
        }
    }

    /**
     * Creates the directory and any missing parents. An existing path is accepted as it is, and a
     * failed mkdirs becomes a DBException.
     */
    protected void ensureDBDirExists(String backupDirPath) {
        File backupDir = new File(backupDirPath);
        if (!backupDir.exists()) {
            boolean result = backupDir.mkdirs();
            if (!result) {
                throw new DBException("Can not create backup database directory");
            }
        }
    }

    /**
     * Order matters here. Both history patches run on their own short connections before Flyway
     * migrate, so migrate sees the adjusted flyway_schema_history, and only then is the kept
     * connection opened. Flyway is configured fresh for this file and borrows only the resource
     * and Java migration providers of the injected instance. baselineOnMigrate lets a non-empty
     * database without a history table be baselined.
     */
    protected Connection createConnection(String dbAbsolutePath, Flyway flyway) {
        SQLiteDataSource ds = new SQLiteDataSource();
        ds.setUrl("jdbc:sqlite:" + dbAbsolutePath);

        adjustFlywaySchemaHistoryIfNeeded(ds);
        badFixForMigration26IfNeeded(ds);
        Flyway.configure()
        	.baselineOnMigrate(true)
        	.dataSource(ds)
        	.resourceProvider(flyway.getConfiguration().getResourceProvider())
        	.javaMigrationClassProvider(flyway.getConfiguration().getJavaMigrationClassProvider())
        	.load()
        	.migrate();

        try {
            final Connection con = ds.getConnection();
            // foreign_keys is a per-connection setting in SQLite, so it is switched on for the
            // connection that is kept and reused.
            con.setAutoCommit(true);
            con.createStatement().executeUpdate("PRAGMA foreign_keys = ON");
            return con;
        } catch (SQLException e) {
            log.errorv(e, "Can not open database: {0}", dbAbsolutePath);
            throw new DBException("Can not open database: " + dbAbsolutePath, e);
        }
    }
    
    /**
     * If flyway_schema_history exists but has no row for version 24, the table is rebuilt through
     * alterFlywaySchemaHistory. A new database without the table, or one with version 24 recorded,
     * is left untouched. Any failure is logged and rethrown as DBException.
     */
    private void adjustFlywaySchemaHistoryIfNeeded(SQLiteDataSource ds) {
        Connection con = null;
        try {
            con = ds.getConnection();
            con.setAutoCommit(true);
            ResultSet resTable = con.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='flyway_schema_history'");
            boolean isTablePresent = resTable.next();
            resTable.close();
            if (isTablePresent) {
                ResultSet res = con.createStatement().executeQuery("select * from flyway_schema_history where version ='24'");
                boolean isMigration24Done = res.next();
                res.close();
                
                if (!isMigration24Done) {
                    alterFlywaySchemaHistory(con);
                }
            }
        } catch (Exception e) {
            log.errorv(e, "error while altering flyway_schema_history");
            throw new DBException("error while altering flyway_schema_history");
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    log.errorv(e, "error while closing connection");
                    throw new DBException("error while closing connection");
                }
            }
        }
    }
    
    /**
     * Same check pattern, keyed on version 27. While 27 is not recorded, the history row for
     * version 26 is deleted, so the migrate that follows in createConnection treats 26 as not
     * applied. Once 27 is recorded, this step does nothing.
     */
    private void badFixForMigration26IfNeeded(SQLiteDataSource ds) {
        Connection con = null;
        try {
            con = ds.getConnection();
            con.setAutoCommit(true);
            ResultSet resTable = con.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='flyway_schema_history'");
            boolean isTablePresent = resTable.next();
            resTable.close();
            if (isTablePresent) {
                ResultSet res = con.createStatement().executeQuery("select * from flyway_schema_history where version ='27'");
                boolean isMigration27Done = res.next();
                res.close();
                
                if (!isMigration27Done) {
                    removeMigration26(con);
                }
            }
        } catch (Exception e) {
            log.errorv(e, "error while removing migration 26");
            throw new DBException("error while removing migration 26");
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    log.errorv(e, "error while closing connection");
                    throw new DBException("error while closing connection");
                }
            }
        }
    }
    
    /**
     * Rebuilds flyway_schema_history with the column definition given here. It renames the old
     * table, creates the new one, copies every row by an explicit column list, then drops the
     * renamed table. Autocommit is on, so each statement commits on its own.
     */
    private void alterFlywaySchemaHistory(Connection con) throws SQLException {
        con.createStatement().executeUpdate("ALTER TABLE flyway_schema_history RENAME TO old_flyway_schema_history;");
        con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS \"flyway_schema_history\" (\"installed_rank\" INT NOT NULL PRIMARY KEY,\"version\" VARCHAR(50),\"description\" VARCHAR(200) NOT NULL,\"type\" VARCHAR(20) NOT NULL,\"script\" VARCHAR(1000) NOT NULL,\"checksum\" INT,\"installed_by\" VARCHAR(100) NOT NULL,\"installed_on\" TEXT NOT NULL DEFAULT (strftime('%Y-%m-%d %H:%M:%f','now')),\"execution_time\" INT NOT NULL,\"success\" BOOLEAN NOT NULL);");
        con.createStatement().executeUpdate("insert into flyway_schema_history select installed_rank, version, description, type, script, checksum,installed_by, installed_on, execution_time, success from old_flyway_schema_history;");
        con.createStatement().executeUpdate("drop table old_flyway_schema_history;");
    }
    
    private void removeMigration26(Connection con) throws SQLException {
        con.createStatement().executeUpdate("DELETE FROM flyway_schema_history where version='26'");
    }

    /**
     * Both lookups fail with the task guid and key when the key has no entry, that is, when open
     * was not called or the database was closed since.
     */
    protected DSLContext getDBContext(Task task, String key, Map<String, ConConf> map) {
        ConConf cc = map.get(key);
        if (cc == null) {
            throw new DBException("DB not opened (taskGuid: " + task.getGuid() + ", dbKey: " + key + ")");
        }
        // DSL.using wraps the stored configuration, so every context made for one key uses that
        // key's single connection.
        return DSL.using(cc.getConfiguration());
    }

    protected Configuration getConfiguration(Task task, String key, Map<String, ConConf> map) {
        ConConf cc = map.get(key);
        if (cc == null) {
            throw new DBException("DB not opened (taskGuid: " + task.getGuid() + ", dbKey: " + key + ")");
        }
        return cc.getConfiguration();
    }

    /**
     * A caller holding this read lock keeps the connection from closing, because closeConnection
     * waits on the write lock for the same key.
     */
    public ReentrantReadWriteLock getDBCloseLock(String dbKey) {
        return closeLockMap.computeIfAbsent(dbKey, k -> new ReentrantReadWriteLock());
    }

    protected void closeConnection(Task task, String dbKey, Map<String, ConConf> map) {
        ReentrantReadWriteLock lock = getDBCloseLock(dbKey);
        lock.writeLock().lock();
        try {
            closeConnectionInternal(task, dbKey, map);
        } finally {
            lock.writeLock().unlock();
            // Dropping the entry after unlocking means the next getDBCloseLock call for this key
            // creates a fresh lock.
            closeLockMap.remove(dbKey);
        }

    }

    /**
     * The map entry is removed first, so a second close only logs. Optimize errors are logged and
     * ignored, while a failure to close the connection is thrown.
     */
    private void closeConnectionInternal(Task task, String dbKey, Map<String, ConConf> map) {
        ConConf cc = map.remove(dbKey);
        if (cc == null) {
            log.infov("Database already closed [{0}] [{1}]", dbKey, task.getGuid());
            return;
        }
        try {
            cc.getConnection().createStatement().executeUpdate("PRAGMA analysis_limit=0");
            cc.getConnection().createStatement().executeUpdate("PRAGMA optimize");
        } catch (SQLException e) {
            log.error("Error on database optimize.", e);
        }

        try {
            cc.getConnection().close();
        } catch (SQLException e) {
            log.errorv(e, "Error on closing database connection. [{0}] [{1}]", dbKey, task.getGuid());
            throw new DBException("Error on closing database connection.", e);
        }

        log.infov("Database closed [{0}] [{1}]", dbKey, task.getGuid());
    }

    /**
     * Opening is idempotent per key. The mutex from getMutexMap serializes opens and the subclass
     * close methods for one key, and the containsKey check inside it returns early when an earlier
     * call already opened the database.
     */
    public void open(Task task) {
        validateTask(task);
        String dbKey = getDBKey(task);
        synchronized (getMutexMap().computeIfAbsent(dbKey, k -> new Object())) {
            if (getMap().containsKey(dbKey)) {
                return;
            }

            Connection con = createConnection(getDbFilePath(task), getFlyway());

            Settings settings = new Settings();
            // With returnRecordToPojo off, jOOQ does not write values back into the POJO a record
            // was made from after storing it.
            settings.setReturnRecordToPojo(false);

            Configuration conf = new DefaultConfiguration().set(con).set(SQLDialect.SQLITE).set(settings);
            if (slowQueryLog) {
                // The provider builds a new SlowQueryLogListener, with the configured threshold,
                // each time jOOQ asks for one.
                conf.set(new ExecuteListenerProvider[]{() -> new SlowQueryLogListener(slowQueryLogThreshold)});
            }
            getMap().put(dbKey, new ConConf(con, conf));
        }
        log.infov("Database opened [{0}] [{1}]", dbKey, task.getGuid());
    }

    /**
     * create and configuration both derive the key from the task and need a prior open for that
     * key.
     */
    protected DSLContext create(Task task) {
        String key = getDBKey(task);
        return getDBContext(task, key, getMap());
    }

    public Configuration configuration(Task task) {
        String key = getDBKey(task);
        return getConfiguration(task, key, getMap());
    }

    /**
     * Subclasses supply the connection map and mutex map they own, the key that decides which
     * tasks share a database, the file path (whose lookup may create directories) and the Flyway
     * instance whose migrations apply.
     */
    protected abstract Map<String, ConConf> getMap();

    protected abstract Map<String, Object> getMutexMap();

    protected abstract String getDBKey(Task task);

    protected abstract String getDbFilePath(Task task);
    
    protected abstract Flyway getFlyway();
}
