/*
 * Opens one in-memory SQLite database when this application-scoped bean is constructed, runs the
 * bundled init script on it and exposes a single jOOQ configuration and DSLContext to all callers.
 * The data exists only in that one connection, so it lasts only as long as the bean.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.exception.DBException;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Objects;

import lombok.extern.jbosslog.JBossLog;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.ExecuteListenerProvider;
import org.jooq.SQLDialect;
import org.jooq.conf.Settings;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.sqlite.SQLiteDataSource;

@JBossLog
@ApplicationScoped
public class DBMem {
    /**
     * Loaded from the classpath. If the resource is missing, requireNonNull throws
     * NullPointerException, which the catch below does not turn into DBException.
     */
    private static final String SQL_PATH = "db/mem/init_database.sql";

    @ConfigProperty(name = "microserver.slowquerylog")
    boolean slowQueryLog;

    @ConfigProperty(name = "microserver.slowquerylog.threshold")
    int slowQueryLogThreshold;

    private Configuration configuration;

    private DSLContext create;

    @PostConstruct
    void open() {
        SQLiteDataSource ds = new SQLiteDataSource();
        // Each connection to :memory: gets its own empty database, so this single connection is
        // kept in the configuration and never reopened.
        ds.setUrl("jdbc:sqlite::memory:");
        try {
            Connection connection = ds.getConnection();
            connection.setAutoCommit(true);
            connection.createStatement().executeUpdate("PRAGMA foreign_keys = ON");

            String sql = new String(Objects.requireNonNull(this.getClass().getClassLoader().getResourceAsStream(SQL_PATH)).readAllBytes(), StandardCharsets.UTF_8);
            connection.createStatement().executeUpdate(sql);

            Settings settings = new Settings();
            settings.setReturnRecordToPojo(false);

            configuration = new DefaultConfiguration().set(connection).set(SQLDialect.SQLITE).set(settings);

            if (slowQueryLog) {
                configuration.set(new ExecuteListenerProvider[]{() -> new SlowQueryLogListener(slowQueryLogThreshold)});
            }

            create = DSL.using(configuration);

            log.info("In-memory DB opened.");
        } catch (SQLException | IOException e) {
            log.error("Can not open in-memory database.", e);
            // A failure here aborts bean construction with DBException, so no half-initialized
            // database is handed out.
            throw new DBException("Can not open in-memory database.", e);
        }
    }

    public Configuration configuration() {
        return configuration;
    }

    public DSLContext create() {
        return create;
    }
}
