/*
 * Base for per-task SQLite databases: subclasses supply the key, file path, Flyway instance and
 * the shared maps, and this class opens, hands out and closes connections. open validates the
 * task, then under a per-key mutex creates the connection once, patching Flyway's schema history
 * before migrating. It stores the connection with its jOOQ configuration in the subclass map.
 * create and configuration look that entry up by key and throw DBException if it is absent.
 * closeConnection takes the key's write lock, removes the entry, optimizes unless the task is a
 * preview, and closes the connection.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.DBException;
import eu.jaldato.cloudserver.task.Task;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lombok.extern.jbosslog.JBossLog;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.flywaydb.core.Flyway;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.ExecuteListenerProvider;
import org.jooq.SQLDialect;
import org.jooq.conf.Settings;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.sqlite.SQLiteDataSource;

@JBossLog
abstract class DB {
    /**
     * Directory and file names are left for subclasses to build paths from; nothing in this class
     * reads them.
     */
    protected static final String DB_FILES_LOCATION = "db";

    protected static final String DB_FILE_NAME = "metadata.db";

    /**
     * Holds one read/write lock per database key. A caller holding the read lock from
     * getDBCloseLock delays closeConnection, which needs the write lock, until it releases.
     */
    private final Map<String, ReentrantReadWriteLock> closeLockMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * When true, open attaches a SlowQueryLogListener built with slowQueryLogThreshold to each new
     * configuration.
     */
    @ConfigProperty(name = "microserver.slowquerylog")
    boolean slowQueryLog;

    @ConfigProperty(name = "microserver.slowquerylog.threshold")
    int slowQueryLogThreshold;

    /**
     * Rejects import tasks, a null or empty staging path and a missing service feature, each with
     * DBException, before any key or path is derived.
     */
    protected void validateTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            throw new DBException("Database can not be created for import task.");
        }

        if (task.getStagingPath() == null || task.getStagingPath().isEmpty()) {
            throw new DBException("Empty stagingPath");
        }

        if (task.getServiceFeature() == null) {
            throw new DBException("Empty featureName");
        }

    }

    /**
     * Creates the directory and any missing parents, and accepts an existing path as it is. If
     * mkdirs returns false, for example when permissions deny it, DBException is raised.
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
     * Runs the three schema-history patches on separate short-lived connections before Flyway
     * migrates, because each patch edits flyway_schema_history, which the migration then reads.
     */
    protected Connection createConnection(String dbAbsolutePath, Flyway flyway) {
        SQLiteDataSource ds = new SQLiteDataSource();
        ds.setUrl("jdbc:sqlite:" + dbAbsolutePath);

        adjustFlywaySchemaHistoryIfNeeded(ds);
        badFixForMigration26IfNeeded(ds);
        fixForUnexpectedMigration40IfNeeded(ds);

        // Reuses the resources and Java migrations of the injected Flyway but points them at this
        // file. baselineOnMigrate lets a database without history start from a baseline, and the
        // missing pattern stops applied versions that no longer have a script from failing
        // validation.
        Flyway.configure()
                .baselineOnMigrate(true)
                .dataSource(ds)
                .resourceProvider(flyway.getConfiguration().getResourceProvider())
                .javaMigrationClassProvider(flyway.getConfiguration().getJavaMigrationClassProvider())
                .ignoreMigrationPatterns("*:missing")
                .load()
                .migrate();

        try {
            Connection con = ds.getConnection();
            con.setAutoCommit(true);
            con.createStatement().executeUpdate("PRAGMA foreign_keys = ON");
            return con;
        } catch (SQLException e) {
            log.errorv(e, "Can not open database: {0}", dbAbsolutePath);
            throw new DBException("Can not open database: " + dbAbsolutePath, e);
        }
    }

    /**
     * Rebuilds flyway_schema_history when the table exists but has no version 24 row; a database
     * without the table is left for Flyway to create. Any failure, including one in close, becomes
     * DBException.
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
     * Removes migration 26 from the schema history while migration 27 has not been applied yet,
     * so that migration 26 is run again.
     */
    private void badFixForMigration26IfNeeded(SQLiteDataSource ds) {
        // Uses the same guard as the schema-history adjustment: nothing happens when the history
        // table is absent, and the delete runs only while no version 27 row exists.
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
     * Uses try-with-resources instead of a finally block. The version 40 row is deleted only if it
     * exists and the history also lists the metadata V2__Init.sql script. A history with both
     * loses its 40 row; one with 40 but without that script keeps it.
     */
    private void fixForUnexpectedMigration40IfNeeded(SQLiteDataSource ds) {
        try (Connection con = ds.getConnection()) {
            con.setAutoCommit(true);
            ResultSet resTable = con.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='flyway_schema_history'");
            boolean isTablePresent = resTable.next();
            resTable.close();
            if (isTablePresent) {
                ResultSet res = con.createStatement().executeQuery("select * from flyway_schema_history where version ='40'");
                boolean isMigration40Done = res.next();
                res.close();
                if (isMigration40Done) {
                    // a metadata database must not have version 40 in its history, so remove it there
                    ResultSet resMeta = con.createStatement().executeQuery("select * from flyway_schema_history where script ='db/migration/metadata/V2__Init.sql'");
                    boolean isMetadataDatabase = resMeta.next();
                    resMeta.close();
                    if (isMetadataDatabase) {
                        removeMigration40(con);
                    }
                }
            }
        } catch (Exception e) {
            log.errorv(e, "Error while removing migration 40");
            throw new DBException("Error while removing migration 40");
        }
    }

    /**
     * Replaces the table by renaming the old one, creating a new one whose installed_on defaults
     * to the current time, copying the rows column by column and dropping the old table. With
     * auto-commit on, each statement commits on its own.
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

    private void removeMigration40(Connection con) throws SQLException {
        con.createStatement().executeUpdate("DELETE FROM flyway_schema_history where version='40'");
    }

    /**
     * Builds a fresh DSLContext over the stored configuration on each call. A key missing from the
     * map means open was not called or the database was already closed.
     */
    protected DSLContext getDBContext(Task task, String key, Map<String, ConConf> map) {
        ConConf cc = map.get(key);

        if (cc == null) {
            throw new DBException("DB not opened (taskGuid: " + task.getGuid() + ", dbKey: " + key + ")");
        }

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
     * Creates the lock on first request. closeConnection removes it afterwards, so a later call
     * for the same key gets a new lock.
     */
    public ReentrantReadWriteLock getDBCloseLock(String dbKey) {
        return closeLockMap.computeIfAbsent(dbKey, k -> new ReentrantReadWriteLock());
    }

    /**
     * The write lock waits until every read-lock holder releases. The lock is removed from the map
     * even if closing throws.
     */
    protected void closeConnection(Task task, String dbKey, Map<String, ConConf> map) {
        ReentrantReadWriteLock lock = getDBCloseLock(dbKey);
        lock.writeLock().lock();
        try {
            closeConnectionInternal(task, dbKey, map);
        } finally {
            lock.writeLock().unlock();
            closeLockMap.remove(dbKey);
        }
    }

    private void closeConnectionInternal(Task task, String dbKey, Map<String, ConConf> map) {
        ConConf cc = map.remove(dbKey);

        if (cc == null) {
            log.infov("Database already closed [{0}] [{1}]", dbKey, task.getGuid());
            return;
        }

        if (task.getType() != TaskType.PREVIEW) {
            try {
                cc.getConnection().createStatement().executeUpdate("PRAGMA analysis_limit=0");
                cc.getConnection().createStatement().executeUpdate("PRAGMA optimize");
            } catch (SQLException e) {
                log.error("Error on database optimize.", e);
            }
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
     * Repeated calls for one key are harmless: the first caller under the mutex creates and stores
     * the connection, and later callers find the key and return.
     */
    public void open(Task task) {
        validateTask(task);

        String dbKey = getDBKey(task);

        /*
            Create mutex object per dbKey, so that only one thread can execute code below for given key.
         */
        synchronized (getMutexMap().computeIfAbsent(dbKey, k -> new Object())) {
            /*
                If the database is already open, simply return.
            */
            if (getMap().containsKey(dbKey)) {
                // Returns before the log below, so only the call that actually opens the database
                // logs it.
                return;
            }

            // Migration runs inside the mutex, so two threads opening the same key never migrate
            // its file at the same time.
            Connection con = createConnection(getDbFilePath(task), getFlyway());

            Settings settings = new Settings();
            settings.setReturnRecordToPojo(false);

            Configuration conf = new DefaultConfiguration()
                    .set(con)
                    .set(SQLDialect.SQLITE)
                    .set(settings);

            if (slowQueryLog) {
                conf.set(new ExecuteListenerProvider[]{() -> new SlowQueryLogListener(slowQueryLogThreshold)});
            }

            // Storing the entry in the subclass map is what lets create, configuration and
            // closeConnection find this database.
            getMap().put(
                    dbKey,
                    new ConConf(con, conf)
            );
        }

        log.infov("Database opened [{0}] [{1}]", dbKey, task.getGuid());
    }

    /**
     * Requires a prior open for the same key; otherwise getDBContext throws DBException.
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
     * The subclass owns the shared state: the map of open connections by key, and the mutex map
     * that open synchronizes on.
     */
    protected abstract Map<String, ConConf> getMap();

    protected abstract Map<String, Object> getMutexMap();

    /**
     * Tasks that map to the same key share one connection, one mutex and one close lock.
     */
    protected abstract String getDBKey(Task task);

    protected abstract String getDbFilePath(Task task);

    protected abstract Flyway getFlyway();
}
