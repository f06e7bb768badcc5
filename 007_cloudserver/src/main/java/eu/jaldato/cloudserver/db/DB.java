/*
 * Opens and tracks one SQLite database per key for a task, with storage supplied by subclasses
 * through abstract hooks. open validates the task, then, under a lock per key, migrates the file
 * with Flyway, opens a connection and stores it with a jOOQ Configuration in the subclass map.
 * create and configuration look that entry up and fail with DBException until open has run for the
 * same key. closeConnection removes the entry and closes its connection.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.DBException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.flywaydb.core.Flyway;
import org.jboss.logging.Logger;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.conf.Settings;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.sqlite.SQLiteDataSource;

/**
 * Base class containing common methods connected with database.
 */
abstract class DB {
    private static final Logger log = Logger.getLogger(DB.class);

    /**
     * Name constants for subclasses building database paths.
     */
    protected static final String DB_FILES_LOCATION = "db";
    protected static final String DB_FILE_NAME = "metadata.db";

    /**
     * Rejects IMPORT tasks and tasks with no staging directory or service feature, before any key
     * or path is derived from them.
     */
    protected void validateTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            throw new DBException("Database can not be created for import task.");
        }
        if(task.getStagingDir() == null || task.getStagingDir().isEmpty()) {
            throw new DBException("Empty stagingDir");
        }
        if(task.getServiceFeature() == null) {
            throw new DBException("Empty featureName");
        }
    }

    /**
     * Creates missing parent directories as well, and fails only when mkdirs reports failure for a
     * directory that did not exist.
     */
    protected void ensureDBDirExists(String backupDirPath) {
        File backupDir = new File(backupDirPath);
        if(!backupDir.exists()) {
            boolean result = backupDir.mkdirs();
            if(!result) {
                throw new DBException("Can not create backup database directory");
            }
        }
    }

    /**
     * Migrates the file to the latest schema before connecting, reusing the migrations of the
     * supplied Flyway but pointing them at this file's data source.
     */
    protected Connection createConnection(String dbAbsolutePath, Flyway flyway) {
        SQLiteDataSource ds = new SQLiteDataSource();
        ds.setUrl("jdbc:sqlite:" + dbAbsolutePath);
        // baselineOnMigrate lets Flyway migrate a database that already has tables but no
        // migration history.
        Flyway.configure().baselineOnMigrate(true)
                .dataSource(ds)
                .resourceProvider(flyway.getConfiguration().getResourceProvider())
                .javaMigrationClassProvider(flyway.getConfiguration().getJavaMigrationClassProvider())
                .load().migrate();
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
     * Fails when open has not stored an entry for this key.
     */
    protected DSLContext getDBContext(Task task, String key, Map<String, ConConf> map) {
        ConConf cc = map.get(key);
        if(cc == null) {
            throw new DBException("DB not opened (taskGuid: " + task.getGuid() + ", dbKey: " + key + ")");
        }
        return DSL.using(cc.getConfiguration());
    }

    protected Configuration getConfiguration(Task task, String key, Map<String, ConConf> map) {
        ConConf cc = map.get(key);
        if(cc == null) {
            throw new DBException("DB not opened (taskGuid: " + task.getGuid() + ", dbKey: " + key + ")");
        }
        return cc.getConfiguration();
    }

    /**
     * Removes the entry before closing, so a failed close still drops the entry; a second call
     * only logs.
     */
    protected void closeConnection(Task task, String dbKey, Map<String, ConConf> map) {
        ConConf cc = map.remove(dbKey);
        if(cc == null) {
            log.infov("Database already closed [{0}] [{1}]", dbKey, task.getGuid());
            return;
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
     * Opening twice for the same key returns early, and the early return skips the opened log
     * message.
     */
    public void open(Task task) {
        validateTask(task);
        String dbKey = getDBKey(task);

        // mutex per database key
        synchronized (getMutexMap().computeIfAbsent(dbKey, k -> new Object())) {
            if(getMap().containsKey(dbKey)) {
                return;
            }
            Connection con = createConnection(getDbFilePath(task), getFlyway());
            Settings settings = new Settings();
            // Stops jOOQ from copying generated values back into pojos after store operations.
            settings.setReturnRecordToPojo(false);
            Configuration conf = new DefaultConfiguration().set(con).set(SQLDialect.SQLITE).set(settings);
            getMap().put(dbKey, new ConConf(con, conf));
        }
        log.infov("Database opened [{0}] [{1}]", dbKey, task.getGuid());
    }

    protected DSLContext create(Task task) {
        String key = getDBKey(task);
        return getDBContext(task, key, getMap());
    }

    public Configuration configuration(Task task) {
        String key = getDBKey(task);
        return getConfiguration(task, key, getMap());
    }

    /**
     * Shared store of open connections, keyed by getDBKey.
     */
    protected abstract Map<String, ConConf> getMap();

    protected abstract Map<String, Object> getMutexMap();

    protected abstract String getDBKey(Task task);

    protected abstract String getDbFilePath(Task task);

    protected abstract Flyway getFlyway();
}
