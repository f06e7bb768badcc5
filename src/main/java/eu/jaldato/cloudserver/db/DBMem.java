/*
 * Holds one application-wide in-memory SQLite database, created once after construction. A single
 * connection gets foreign keys enabled and runs the schema script from the classpath. It is then
 * wrapped in a jOOQ configuration and DSLContext, which the two accessors return unchanged. The
 * in-memory database lives only as long as that connection, which this class never closes.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.exception.DBException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.ExecuteListenerProvider;
import org.jooq.SQLDialect;
import org.jooq.conf.Settings;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;
import org.sqlite.SQLiteDataSource;

@ApplicationScoped
public class DBMem {

    private static final Logger log = Logger.getLogger(DBMem.class);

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
        ds.setUrl("jdbc:sqlite::memory:");
        try {
            Connection connection = ds.getConnection();
            connection.setAutoCommit(true);
            connection.createStatement().executeUpdate("PRAGMA foreign_keys = ON");

            // A missing script surfaces as a NullPointerException from requireNonNull, which the
            // catch below does not cover.
            String sql = new String(Objects.requireNonNull(
                    getClass().getClassLoader().getResourceAsStream(SQL_PATH)).readAllBytes(), StandardCharsets.UTF_8);

            connection.createStatement().executeUpdate(sql);

            Settings settings = new Settings();
            settings.setReturnRecordToPojo(false);
            // Same settings and optional slow-query listener as the file databases in DB, with the
            // threshold in milliseconds.
            configuration = new DefaultConfiguration().set(connection).set(SQLDialect.SQLITE).set(settings);
            if (slowQueryLog) {
                configuration.set((ExecuteListenerProvider) () -> new SlowQueryLogListener(slowQueryLogThreshold));
            }
            create = DSL.using(configuration);
            log.info("In-memory DB opened.");
        } catch (SQLException | IOException e) {
            log.error("Can not open in-memory database.", e);
            // The failure is rethrown from the PostConstruct method, so the bean cannot be created
            // without a working database.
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
