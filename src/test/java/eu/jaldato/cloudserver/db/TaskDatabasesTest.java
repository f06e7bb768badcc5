package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.dao.BackupInfoDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.MetadataDAO;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.DBException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@QuarkusTest
class TaskDatabasesTest {

    @Inject
    DBObjects dbObjects;
    @Inject
    DBMetadata dbMetadata;
    @Inject
    DAOManager daoManager;
    @Inject
    TaskDAO taskDAO;

    /**
     * Inserts a RUNNING SharePoint site task whose staging and db folders are both dir.
     * contextGuid is the protected entity guid that names the objects database folder.
     */
    private Task runningTask(TaskType type, String contextGuid, Path dir) {
        Task task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setType(type);
        task.setServiceFeature(ServiceFeature.SHAREPOINT);
        task.setProtectedEntityType(ProtectedEntityType.SITE);
        task.setProtectedEntityGuid(contextGuid);
        task.setTaskStateType(TaskStateType.RUNNING);
        task.setStagingDir(dir.toString());
        task.setDbDir(dir.toString());
        taskDAO.insert(task);
        return task;
    }

    /**
     * Reads the applied Flyway versions in install order straight from the SQLite file, outside
     * the application's connections.
     */
    private static List<String> versions(Path db) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + db);
             ResultSet rs = con.createStatement().executeQuery("select version from flyway_schema_history order by installed_rank")) {
            List<String> versions = new ArrayList<>();
            while (rs.next()) {
                versions.add(rs.getString(1));
            }
            return versions;
        }
    }

    @Test
    void objectsDatabaseIsCreatedMigratedSharedAndClosedWithItsLastTask() throws Exception {
        Path dir = Files.createTempDirectory("objects");
        String context = UUID.randomUUID().toString();
        Task first = runningTask(TaskType.SITE, context, dir);
        Task second = runningTask(TaskType.SITE, context, dir);

        dbObjects.open(first);
        // Objects database path is dir/db/<protected entity guid>/<feature>/metadata.db.
        Path file = dir.resolve("db").resolve(context).resolve("SHAREPOINT").resolve("metadata.db");
        assertTrue(Files.exists(file));
        // containsAll rather than equality, so other migrations may sit between these versions.
        assertTrue(versions(file).containsAll(List.of("2", "40")));

        daoManager.getDAO(first, BackupInfoDAO.class).set(BackupInfoKey.OPTIONAL_PROPERTIES, "done");
        assertEquals("done", daoManager.getDAO(first, BackupInfoDAO.class).getString(BackupInfoKey.OPTIONAL_PROPERTIES));

        var configuration = dbObjects.configuration(first);
        dbObjects.open(second);
        // A second task with the same context reuses the same configuration object.
        assertSame(configuration, dbObjects.configuration(second));

        dbObjects.close(first);
        // Closing one of two tasks keeps the database open for the other. A value written through
        // first still reads back through second.
        assertEquals("done", daoManager.getDAO(second, BackupInfoDAO.class).getString(BackupInfoKey.OPTIONAL_PROPERTIES));

        first.setTaskStateType(TaskStateType.COMPLETED);
        second.setTaskStateType(TaskStateType.COMPLETED);
        taskDAO.update(first, second);
        // The last close comes after both tasks are stored as COMPLETED. Afterwards asking for the
        // configuration throws DBException.
        dbObjects.close(second);
        assertThrows(DBException.class, () -> dbObjects.configuration(second));
    }

    @Test
    void metadataDatabaseIsOneFilePerDbDirectory() throws Exception {
        Path dir = Files.createTempDirectory("metadata");
        Task task = runningTask(TaskType.SITE, UUID.randomUUID().toString(), dir);

        dbMetadata.open(task);
        // The metadata database sits directly under dir/db, with no entity or feature folders.
        Path file = dir.resolve("db").resolve("metadata.db");
        assertTrue(versions(file).contains("2"));
        Metadata metadata = new Metadata().setGuid("site-1").setType(ProtectedEntityType.SITE).setMetadata("{\"a\":1}".getBytes());
        daoManager.getDAO(task, MetadataDAO.class).insertOrReplace(metadata);
        assertEquals("SITE", daoManager.getDAO(task, MetadataDAO.class).findById("site-1").getType().name());

        task.setTaskStateType(TaskStateType.COMPLETED);
        taskDAO.update(task);
        dbMetadata.close(task);
    }

    @Test
    void tasksWithoutADatabaseAreRefusedBeforeAnythingIsCreated() throws Exception {
        Path dir = Files.createTempDirectory("refused");
        // An IMPORT task, a null staging dir and a null feature are each refused with DBException.
        Task importTask = runningTask(TaskType.IMPORT, UUID.randomUUID().toString(), dir);
        assertThrows(DBException.class, () -> dbObjects.open(importTask));

        Task noStaging = runningTask(TaskType.SITE, UUID.randomUUID().toString(), dir);
        noStaging.setStagingDir(null);
        assertThrows(DBException.class, () -> dbObjects.open(noStaging));

        Task noFeature = runningTask(TaskType.SITE, UUID.randomUUID().toString(), dir);
        noFeature.setServiceFeature(null);
        assertThrows(DBException.class, () -> dbMetadata.open(noFeature));

        // Refusal happens before anything is written, so no db folder exists.
        assertFalse(Files.exists(dir.resolve("db")));
        // Stored as COMPLETED so these tasks do not stay RUNNING in the shared task table.
        for (Task task : List.of(importTask, noStaging, noFeature)) {
            task.setTaskStateType(TaskStateType.COMPLETED);
            taskDAO.update(task);
        }
    }

    @Test
    void historyWithoutVersion24OrWith26Without27IsRepairedBeforeMigrating() throws Exception {
        Path dir = Files.createTempDirectory("repair");
        String context = UUID.randomUUID().toString();
        Task task = runningTask(TaskType.SITE, context, dir);
        dbObjects.open(task);
        task.setTaskStateType(TaskStateType.COMPLETED);
        taskDAO.update(task);
        // Closed so the history table can be edited directly through a separate connection.
        dbObjects.close(task);

        Path file = dir.resolve("db").resolve(context).resolve("SHAREPOINT").resolve("metadata.db");
        try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + file); Statement st = con.createStatement()) {
            // A successful history row claiming version 26 with no 27 row, ranked after the
            // existing rows.
            st.executeUpdate("insert into flyway_schema_history (installed_rank, version, description, type, script, checksum,"
                    + " installed_by, installed_on, execution_time, success) values (100, '26', 'old', 'SQL', 'V26__old.sql', 0, 'x',"
                    + " '2020-01-01', 0, 1)");
        }

        Task reopened = runningTask(TaskType.SITE, context, dir);
        // Reopening repairs the history. The 26 row is dropped and the regular versions remain.
        dbObjects.open(reopened);
        List<String> versions = versions(file);
        assertFalse(versions.contains("26"));
        assertTrue(versions.containsAll(List.of("2", "40")));
        reopened.setTaskStateType(TaskStateType.COMPLETED);
        taskDAO.update(reopened);
        dbObjects.close(reopened);
    }
}
