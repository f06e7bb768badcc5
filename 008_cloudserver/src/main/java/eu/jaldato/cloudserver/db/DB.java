/*
 * Base class for per-task SQLite databases: it checks that a task may have one, opens the file at
 * a subclass-chosen path, repairs and migrates the Flyway history, and registers the connection
 * and its jOOQ configuration in a subclass-owned map keyed by getDBKey. open must run before
 * create or configuration for the same key; both throw until the key is registered.
 * closeConnection removes the entry, optimizes the database and closes it. A per-key mutex from
 * getMutexMap stops concurrent open calls for one key from opening two connections.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.DBException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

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
     * When true, open attaches a SlowQueryLogListener to each new configuration; the threshold
     * below is in milliseconds, which is how the listener compares it.
     */
    @ConfigProperty(name = "microserver.slowquerylog")
    boolean slowQueryLog;

    @ConfigProperty(name = "microserver.slowquerylog.threshold")
    int slowQueryLogThreshold;

    /**
     * Throws a DBException for an IMPORT task, a null or empty staging directory or a missing
     * service feature, before open derives any key or path.
     */
    protected void validateTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            throw new DBException("Database can not be created for import task.");
        }
        if (task.getStagingDir() == null || task.getStagingDir().isEmpty()) {
            throw new DBException("Empty stagingDir");
        }
        if (task.getServiceFeature() == null) {
            throw new DBException("Empty featureName");
        }
    }

    protected void ensureDBDirExists(String backupDirPath) {
        File backupDir = new File(backupDirPath);
        // An existing directory is left alone; mkdirs returning false means nothing was created,
        // and that is treated as a failure.
        if (!backupDir.exists()) {
            boolean result = backupDir.mkdirs();
            if (!result) {
                throw new DBException("Can not create backup database directory");
            }
        }

    }

    protected Connection createConnection(String dbAbsolutePath, Flyway flyway) {
        SQLiteDataSource ds = new SQLiteDataSource();
        ds.setUrl("jdbc:sqlite:" + dbAbsolutePath);

        // Both history repairs use their own short-lived connections and must come before migrate,
        // because Flyway reads the history table to decide which migrations are pending.
        adjustFlywaySchemaHistoryIfNeeded(ds);
        badFixForMigration26IfNeeded(ds);

        // Resources and Java migrations come from the supplied Flyway instance, while the data
        // source is this file; baselineOnMigrate lets a database that has no history table be
        // baselined instead of rejected.
        Flyway.configure()
                .baselineOnMigrate(true)
                .dataSource(ds)
                .resourceProvider(flyway.getConfiguration().getResourceProvider())
                .javaMigrationClassProvider(flyway.getConfiguration().getJavaMigrationClassProvider())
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
     * Rebuilds the history table only when it exists and has no row with version '24'; a fresh
     * file without the table is skipped. For example, a history that ends at version 23 is
     * rebuilt, while one already holding 24 is left unchanged.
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
     * When the history table exists but has no version '27' row, any version '26' row is deleted,
     * so Flyway treats 26 as pending again on the migrate that follows; once 27 is recorded, this
     * does nothing.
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

    private void alterFlywaySchemaHistory(Connection con) throws SQLException {
        // Recreate the history table with the current column layout, copying over only the listed columns
        con.createStatement().executeUpdate("ALTER TABLE flyway_schema_history RENAME TO old_flyway_schema_history;");
        con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS \"flyway_schema_history\" (\"installed_rank\" INT NOT NULL PRIMARY KEY,\"version\" VARCHAR(50),\"description\" VARCHAR(200) NOT NULL,\"type\" VARCHAR(20) NOT NULL,\"script\" VARCHAR(1000) NOT NULL,\"checksum\" INT,\"installed_by\" VARCHAR(100) NOT NULL,\"installed_on\" TEXT NOT NULL DEFAULT (strftime('%Y-%m-%d %H:%M:%f','now')),\"execution_time\" INT NOT NULL,\"success\" BOOLEAN NOT NULL);");
        con.createStatement().executeUpdate("insert into flyway_schema_history select installed_rank, version, description, type, script, checksum,installed_by, installed_on, execution_time, success from old_flyway_schema_history;");
        // The old table is dropped only after its rows were copied, so a failure in an earlier
        // statement leaves old_flyway_schema_history in place.
        con.createStatement().executeUpdate("drop table old_flyway_schema_history;");
    }

    private void removeMigration26(Connection con) throws SQLException {
        // Deleting a row that does not exist is not an error, so this has no effect when 26 was
        // never recorded.
        con.createStatement().executeUpdate("DELETE FROM flyway_schema_history where version='26'");
    }

    /**
     * getDBContext and getConfiguration do the same lookup; a missing key means open was not
     * called or closeConnection has already removed the entry.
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

    protected void closeConnection(Task task, String dbKey, Map<String, ConConf> map) {
        // The entry is removed before any closing work, so later lookups fail at once and a
        // repeated close only logs and returns.
        ConConf cc = map.remove(dbKey);
        if (cc == null) {
            log.infov("Database already closed [{0}] [{1}]", dbKey, task.getGuid());
            return;
        }
        // let SQLite optimize the database before closing
        try {
            // analysis_limit=0 lets optimize analyze without a row limit; an error here is only
            // logged, so the close below still runs.
            cc.getConnection().createStatement().executeUpdate("PRAGMA analysis_limit=0");
            cc.getConnection().createStatement().executeUpdate("PRAGMA optimize");
        } catch (SQLException e) {
            log.error("Error on database optimize.", e);
        }
        try {
            // A close failure is rethrown, but the entry is already gone from the map, so the key
            // counts as closed either way.
            cc.getConnection().close();
        } catch (SQLException e) {
            log.errorv(e, "Error on closing database connection. [{0}] [{1}]", dbKey, task.getGuid());
            throw new DBException("Error on closing database connection.", e);
        }
        log.infov("Database closed [{0}] [{1}]", dbKey, task.getGuid());
    }

    public void open(Task task) {
        validateTask(task);
        String dbKey = getDBKey(task);
        // computeIfAbsent gives every caller for one key the same lock object, and the containsKey
        // check inside it makes a second open for that key return early.
        synchronized (getMutexMap().computeIfAbsent(dbKey, k -> new Object())) {
            if (getMap().containsKey(dbKey)) {
                return;
            }
            Connection con = createConnection(getDbFilePath(task), getFlyway());
            Settings settings = new Settings();
            settings.setReturnRecordToPojo(false);
            // Uses the same settings as DBMem's in-memory database, bound to this file's
            // connection.
            Configuration conf = new DefaultConfiguration().set(con).set(SQLDialect.SQLITE).set(settings);
            if (slowQueryLog) {
                conf.set((ExecuteListenerProvider) () -> new SlowQueryLogListener(slowQueryLogThreshold));
            }
            getMap().put(dbKey, new ConConf(con, conf));
        }
        // Reached only when this call opened the connection, because the early return above skips
        // it.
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
     * Subclasses supply the shared maps, the key that identifies a task's database, its file path
     * and the Flyway instance whose migrations are applied.
     */
    protected abstract Map<String, ConConf> getMap();

    protected abstract Map<String, Object> getMutexMap();

    protected abstract String getDBKey(Task task);

    protected abstract String getDbFilePath(Task task);

    protected abstract Flyway getFlyway();

}
