package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.SPConfigDAO;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import io.restassured.specification.RequestSpecification;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The agent's protected-object routes on a running backup task, and the rules they rest on.
 */
@QuarkusTest
class ProtectedObjectRoutesTest {

    private static final String PO = "/api/agent/protected-objects";
    /**
     * Epoch milliseconds. T2 is 100,000,000,000 ms after T1, so T1 + 1 and T2 + 1 fall clearly
     * between or after the versions.
     */
    private static final long T1 = 1_600_000_000_000L;
    private static final long T2 = 1_700_000_000_000L;

    @Inject
    TaskDAO taskDAO;
    @Inject
    TaskService taskService;
    @Inject
    ProtectedObjectService poService;
    @Inject
    SPConfigDAO spConfigDAO;
    @Inject
    DAOManager daoManager;

    /** A running task: its guid and its feature container directory. */
    record Run(String task, String container) {
        RequestSpecification req() {
            return given().contentType(ContentType.JSON).header("CloudAgent-task-guid", task);
        }
    }

    // ---- setup, as the agent ----

    private static Map<String, Object> taskBody(String type, String feature, String user) {
        // Map.of takes at most 10 key-value pairs, hence the second putAll. The HashMap copy is
        // needed because callers add keys to the result.
        Map<String, Object> b = new HashMap<>(Map.of("feature", feature, "userGuid", user,
                "userEmail", user + "@tenant.example", "userId", "id-" + user, "taskType", type,
                "tenantId", "t", "clientId", "c", "clientSecret", "s", "instanceName", "instanceName"));
        b.putAll(Map.of("instancePrimaryKey", "instancePrimaryKey", "databaseName", "databaseName",
                "databasePrimaryKey", "databasePrimaryKey"));
        // Only USER tasks get the BACKUP subtype. DELETE bodies go without one.
        if (type.equals("USER")) {
            b.put("taskSubType", "BACKUP");
        }
        return b;
    }

    private static Run start(Map<String, Object> body) {
        String guid = given().contentType(ContentType.JSON).body(body).post("/api/agent/tasks")
                .then().statusCode(200).extract().path("taskGuid");
        String agent = given().contentType(ContentType.JSON)
                .body(Map.of("name", "a", "os", "LINUX", "macAddress", "m", "path", "p", "version", "4.0.2"))
                .post("/api/agent/agents").then().statusCode(200).extract().path("guid");
        JsonPath next = given().header("CloudAgent-agent-guid", agent).get("/api/agent/tasks/next")
                .then().statusCode(200).extract().jsonPath();
        // The task just created must be the one handed out. Any task left queued by an earlier
        // test breaks this, which is why the tests cancel the extra tasks they create.
        assertEquals(guid, next.getString("guid"));
        return new Run(guid, next.getString("settings.featureContainerGuid"));
    }

    private static Map<String, Object> backupBody(String feature) throws Exception {
        // A random user gives each backup its own entity, so objects from other tests never show
        // up here.
        String user = UUID.randomUUID().toString();
        Path dir = Files.createTempDirectory("po-routes");
        Map<String, Object> body = taskBody("USER", feature, user);
        body.put("backupLocation", dir.toString());
        // The session directory is created inside the backup location.
        body.put("guestSessionDir", Files.createDirectory(dir.resolve("session")).toString());
        return body;
    }

    private static Run backup(String feature) throws Exception {
        return start(backupBody(feature));
    }

    /**
     * Objects added here nest their parent as {guid}, unlike temp entries, which carry a flat
     * parentGuid. Their lastWriteTime is always T1.
     */
    private static String add(Run r, String parent, String type, String name, String esid, String metadata) {
        Map<String, Object> body = new HashMap<>(Map.of("type", type, "name", name, "externalSourceId", esid,
                "parent", Map.of("guid", parent), "lastWriteTime", T1));
        if (metadata != null) {
            body.put("metadata", metadata);
        }
        return r.req().body(body).post(PO).then().statusCode(200)
                .body("name", equalTo(name)).body("parent.guid", equalTo(parent)).extract().path("guid");
    }

    /**
     * size is always 5. A submit can report a different fileSize, which then wins in the stored
     * version.
     */
    private static Map<String, Object> file(String parent, String name, String esid, long lastWrite, String hash) {
        Map<String, Object> m = new HashMap<>(Map.of("externalSourceId", esid, "name", name, "parentGuid", parent,
                "type", "FILE", "lastWriteDate", lastWrite, "size", 5));
        if (hash != null) {
            m.put("quickXorHash", hash);
        }
        return m;
    }

    /** Temp entries for the files, then submitted; returns the object guids in request order. */
    private static List<String> store(Run r, List<Map<String, Object>> files, Map<String, Object> extra) {
        // The temp reply holds one entry per file, in request order. The loop below relies on
        // index i matching.
        JsonPath temps = r.req().body(files).post(PO + "/temp").then().statusCode(200)
                .body("$", hasSize(files.size())).extract().jsonPath();
        List<Map<String, Object>> submits = new ArrayList<>();
        List<String> guids = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // A null poGuid means the object is new: a fresh guid is chosen and isNewFile is true.
            // Otherwise the existing guid is reused and the submit adds a version.
            String existing = temps.getString("[" + i + "].poGuid");
            String poGuid = existing != null ? existing : UUID.randomUUID().toString();
            guids.add(poGuid);
            Map<String, Object> s = new HashMap<>(Map.of("success", true, "poGuid", poGuid,
                    "povGuid", UUID.randomUUID().toString(), "poTempGuid", temps.getString("[" + i + "].tempGuid"),
                    "fileSize", 5, "isNewFile", existing == null));
            // Each extra value gets a 1-based position suffix, e.g. sessionId "s" becomes "s-1"
            // and "s-2" for two files.
            extra.forEach((k, v) -> s.put(k, v + "-" + guids.size()));
            submits.add(s);
        }
        r.req().body(submits).post(PO + "/submit-temp").then().statusCode(204);
        return guids;
    }

    private static String esid() {
        return "esid-" + UUID.randomUUID();
    }

    // ---- one test a job ----

    @Test
    void addedDirectoryAndFilesAreReadBack() throws Exception {
        Run r = backup("EXCHANGE_MAILBOX");
        String dirEsid = esid();
        // The directory sits directly under the container, which gives the path checked for m2
        // below.
        String dir = add(r, r.container(), "DIRECTORY", "inbox", dirEsid, null);
        String f1 = add(r, dir, "EMAIL", "m1", esid(), null);
        String f2Esid = esid();
        String f2 = add(r, dir, "EMAIL", "m2", f2Esid, null);

        r.req().get(PO + "/" + f1).then().statusCode(200)
                .body("guid", equalTo(f1)).body("type", equalTo("EMAIL")).body("deleted", equalTo(false))
                .body("lastVersion.lastWriteDate", equalTo(T1));
        // The directory path uses the feature name with its underscore turned into a space,
        // followed by the parent's name.
        r.req().get(PO + "/" + f2 + "/with-directory").then().statusCode(200)
                .body("directory", equalTo("/office365/EXCHANGE MAILBOX/inbox")).body("name", equalTo("m2"));
        r.req().get(PO + "/external-source-id/" + f2Esid).then().statusCode(200)
                .body("guid", equalTo(List.of(f2)));
        r.req().get(PO + "/" + dir + "/children").then().statusCode(200)
                .body("guid", containsInAnyOrder(f1, f2));
        // Counting from the container includes the files inside inbox: 1 directory, 2 files.
        r.req().get(PO + "/" + r.container() + "/count-recursive").then().statusCode(200).body("dirsCount", equalTo(1))
                .body("filesCount", equalTo(2));
        r.req().get(PO + "/" + dir + "/count-recursive").then().statusCode(200)
                .body("dirsCount", equalTo(0)).body("filesCount", equalTo(2));
        r.req().get(PO + "/" + dir + "/children-with-versions").then().statusCode(200)
                .body("guid", containsInAnyOrder(f1, f2)).body("parent.name", equalTo(List.of("inbox", "inbox")))
                .body("versions.collect { it.size() }", equalTo(List.of(1, 1)));
        // posting the same external source id again updates the object instead of adding one
        assertEquals(dir, add(r, r.container(), "DIRECTORY", "inbox2", dirEsid, null));
    }

    @Test
    void eventOccurrencesOfASeriesMasterAreListed() throws Exception {
        Run r = backup("EXCHANGE_MAILBOX");
        String masterEsid = esid();
        String master = add(r, r.container(), "OFFICE365_CALENDAR_EVENT", "weekly", masterEsid,
                "{\"type\":\"SeriesMaster\"}");
        // The occurrence points at its master through the seriesMaterId key, which holds the
        // master's external source id, not its guid.
        String occurrence = add(r, r.container(), "OFFICE365_CALENDAR_EVENT", "weekly-1", esid(),
                "{\"type\":\"Occurrence\",\"seriesMaterId\":\"" + masterEsid + "\"}");
        r.req().get(PO + "/" + master + "/event-occurrence").then().statusCode(200)
                .body("guid", equalTo(List.of(occurrence)));
        // an occurrence is no series master
        r.req().get(PO + "/" + occurrence + "/event-occurrence").then().statusCode(400)
                .body("content.internal", equalTo("Event must be SeriesMaster."));
    }

    @Test
    void allSeriesRestoreSelectsTheSeriesMasterOfASelectedEvent() throws Exception {
        // The body is kept so the restore tasks below reuse the same user and backup location.
        Map<String, Object> body = backupBody("EXCHANGE_CALENDARS");
        Run r = start(body);
        String masterEsid = esid();
        String master = add(r, r.container(), "OFFICE365_CALENDAR_EVENT", "weekly", masterEsid, "{\"type\":\"SeriesMaster\"}");
        String occurrence = add(r, r.container(), "OFFICE365_CALENDAR_EVENT", "weekly-1", esid(),
                "{\"type\":\"Occurrence\",\"seriesMaterId\":\"" + masterEsid + "\"}");
        // The backup is completed before any restore task is created for the same user.
        r.req().body(Map.of("type", "COMPLETED")).put("/api/agent/tasks/" + r.task() + "/state").then().statusCode(204);
        body.putAll(Map.of("taskSubType", "RESTORE", "restoreType", "ALL_SERIES"));
        // with nothing selected, the feature container stays the selection
        for (List<String> selected : List.of(List.of(occurrence), List.<String>of())) {
            body.put("includeInRestore", selected);
            String restore = given().contentType(ContentType.JSON).body(body).post("/api/agent/tasks")
                    .then().statusCode(200).extract().path("taskGuid");
            // includeInRestore is stored as JSON bytes. A selected occurrence is replaced by its
            // series master's guid.
            assertEquals("[\"" + (selected.isEmpty() ? r.container() : master) + "\"]",
                    new String(taskDAO.findById(restore).getIncludeInRestore(), StandardCharsets.UTF_8));
            // Each restore is cancelled so it is not handed out ahead of the task in a later start
            // call.
            given().contentType(ContentType.JSON).body(Map.of("type", "CANCELLED"))
                    .put("/api/agent/tasks/" + restore + "/state").then().statusCode(204);
        }
    }

    @Test
    void patchChangesAndMoveRehomesAnObject() throws Exception {
        Run r = backup("ONEDRIVE");
        String a = add(r, r.container(), "DIRECTORY", "a", esid(), null);
        // A TEAMS_RESTORE object is accepted as a move target, while a FILE is not.
        String b = add(r, r.container(), "TEAMS_RESTORE", "b", esid(), null);
        String f = add(r, a, "FILE", "f.txt", esid(), null);

        String newEsid = esid();
        // The patch echoes both ids, and the lookup by the new external source id finds the same
        // object.
        r.req().body(Map.of("externalSourceId", newEsid, "newExternalSourceId", "moved-id"))
                .patch(PO + "/" + f).then().statusCode(200)
                .body("externalSourceId", equalTo(newEsid)).body("newExternalSourceId", equalTo("moved-id"));
        r.req().get(PO + "/external-source-id/" + newEsid).then().body("guid", equalTo(List.of(f)));

        r.req().post(PO + "/" + f + "/move/" + b).then().statusCode(204);
        r.req().get(PO + "/" + f).then().body("parent.guid", equalTo(b));
        r.req().get(PO + "/" + b + "/children").then().body("guid", equalTo(List.of(f)));
        r.req().get(PO + "/" + a + "/children").then().body("$", hasSize(0));
        // the parent must be a directory
        r.req().post(PO + "/" + b + "/move/" + f).then().statusCode(400)
                .body("content.internal", equalTo("Invalid move parameters. Parent is not directory."));
    }

    @Test
    void previewAndVerificationStatusAreStored() throws Exception {
        Run r = backup("ONEDRIVE");
        String chatEsid = esid();
        String chat = add(r, r.container(), "USER_CHAT_DIRECTORY", "chat", chatEsid, null);
        String f = add(r, chat, "FILE", "f.txt", esid(), null);

        r.req().body("[{\"m\":1}]").put(PO + "/external-source-id/" + chatEsid + "/preview").then().statusCode(204);
        // The second PUT replaces the first preview rather than adding to it.
        r.req().body("[{\"m\":2}]").put(PO + "/external-source-id/" + chatEsid + "/preview").then().statusCode(204);
        Task t = taskService.getTaskByGuid(r.task());
        assertEquals("[{\"m\":2}]", poService.getPreview(t, chat));
        r.req().body(Map.of("verificationStatus", "CORRUPTED"))
                .put(PO + "/" + f + "/data-verification-status").then().statusCode(204);
        r.req().get(PO + "/" + f).then().body("verificationStatus", equalTo("CORRUPTED"));
    }

    @Test
    void tempFilesAreSubmittedAsObjectsWithVersions() throws Exception {
        Run r = backup("ONEDRIVE");
        String dir = add(r, r.container(), "DIRECTORY", "docs", esid(), null);
        String e1 = esid();
        List<Map<String, Object>> files = List.of(file(dir, "a.txt", e1, T1, "h1"), file(dir, "b.txt", esid(), T1, "h2"));
        // Both entries are new, so both poGuids are null. The caller supplies the object guids at
        // submit.
        JsonPath temps = r.req().body(files).post(PO + "/temp").then().statusCode(200)
                .body("externalSourceId[0]", equalTo(e1)).body("poGuid", equalTo(Arrays.asList(null, null)))
                .extract().jsonPath();
        // Temp guids carry a "tmp_" prefix.
        assertTrue(temps.getString("[0].tempGuid").startsWith("tmp_"));
        // The fileSize 7 reported for b replaces the 5 from its temp entry, so the versions show 5
        // and 7.
        List<Map<String, Object>> submits = List.of(
                Map.of("success", true, "poGuid", "po-a-" + e1, "povGuid", "pov-a-" + e1,
                        "poTempGuid", temps.getString("[0].tempGuid"), "fileSize", 5, "isNewFile", true),
                Map.of("success", true, "poGuid", "po-b-" + e1, "povGuid", "pov-b-" + e1,
                        "poTempGuid", temps.getString("[1].tempGuid"), "fileSize", 7, "isNewFile", true));
        r.req().body(submits).post(PO + "/submit-temp").then().statusCode(204);
        r.req().get(PO + "/po-a-" + e1).then().statusCode(200).body("name", equalTo("a.txt"))
                .body("lastVersion.guid", equalTo("pov-a-" + e1)).body("lastVersion.quickXorHash", equalTo("h1"))
                .body("verificationStatus", equalTo("NOT_VERIFIED"));
        r.req().get(PO + "/" + dir + "/children-with-versions").then()
                .body("versions.fileSize.flatten()", containsInAnyOrder(5, 7));
        // an unknown temp guid fails the commit
        r.req().body(List.of(Map.of("success", true, "poGuid", "x", "povGuid", "y", "poTempGuid", "tmp_none",
                "isNewFile", true))).post(PO + "/submit-temp").then().statusCode(400)
                .body("content.details", equalTo("SUBMIT_TEMP_ERROR"));
    }

    @Test
    void deleteByGuidAndByExternalSourceId() throws Exception {
        Run r = backup("ONEDRIVE");
        String dir = add(r, r.container(), "DIRECTORY", "d", esid(), null);
        String f1 = add(r, dir, "FILE", "1", esid(), null);
        String e2 = esid();
        // f2 goes through temp and submit, so it has a stored version with a storage config.
        String f2 = store(r, List.of(file(r.container(), "2", e2, T1, null)), Map.of()).get(0);

        // Deleting a directory marks its child f1 deleted as well.
        r.req().delete(PO + "/" + dir).then().statusCode(204);
        r.req().get(PO + "/" + dir).then().body("deleted", equalTo(true));
        r.req().get(PO + "/" + f1).then().body("deleted", equalTo(true));
        // The body's lastModified becomes the lastWriteDate of the deletion version, T2.
        r.req().body(Map.of("lastModified", T2)).delete(PO + "/external-source-id/" + e2).then().statusCode(204);
        // the object reads as its last live version, flagged deleted; the deletion is a version of its own
        r.req().get(PO + "/" + f2).then().body("deleted", equalTo(true)).body("lastVersion.lastWriteDate", equalTo(T1));
        r.req().get(PO + "/" + r.container() + "/children-with-versions").then()
                .body("find { it.guid == '" + f2 + "' }.versions.lastWriteDate", containsInAnyOrder(T1, T2));
        // deleting again changes nothing
        r.req().delete(PO + "/" + f2).then().statusCode(204);
        List<String> spConfigs = poService.getAllVersions(taskService.getTaskByGuid(r.task()), f2).stream()
                .map(ProtectedObjectVersion::getSpConfigGuid).toList();
        // the deletion version keeps the storage config of the version it copies
        assertEquals(List.of(taskService.getTaskByGuid(r.task()).getSpConfigGuid()), spConfigs.stream().distinct().toList());
        // Two versions: the original one and the deletion. The repeated delete added none.
        assertEquals(2, spConfigs.size());
    }

    @Test
    void asyncDeletionReportsItsOutcome() throws Exception {
        Run r = backup("ONEDRIVE");
        String f = add(r, r.container(), "FILE", "f", esid(), null);
        // The delete answers at once with a job guid, and the outcome is polled.
        String job = r.req().delete(PO + "/" + f + "/async").then().statusCode(200)
                .body("asyncJobGuid", notNullValue()).extract().path("asyncJobGuid");
        assertEquals("SUCCEEDED", awaitJob(job));
        r.req().get(PO + "/" + f).then().body("deleted", equalTo(true));
        // a job whose deletion throws is reported as failed
        String failed = r.req().delete(PO + "/no-such-guid/async").then().statusCode(200).extract().path("asyncJobGuid");
        assertEquals("FAILED", awaitJob(failed));
        given().get("/api/agent/async/unknown").then().statusCode(400)
                .body("content.details", equalTo("ENTITY_NOT_FOUND"));
    }

    private static String awaitJob(String job) throws InterruptedException {
        String status = "RUNNING";
        // At most 100 polls 50 ms apart, about 5 s. A job still running after that is returned as
        // RUNNING.
        for (int i = 0; i < 100 && status.equals("RUNNING"); i++) {
            Thread.sleep(50);
            status = given().get("/api/agent/async/" + job).then().statusCode(200).extract().as(String.class);
        }
        return status;
    }

    @Test
    void deleteTaskProcessingHandsOutAndRemovesWhatWasDeleted() throws Exception {
        // The DATAPROTECTOR storage config goes straight into the DAO, since this test inserts no
        // storage config through a route.
        SpConfig dp = new SpConfig();
        dp.setGuid("DP-" + UUID.randomUUID());
        dp.setName("dp");
        dp.setType(StorageType.DATAPROTECTOR);
        spConfigDAO.insert(dp);
        String user = UUID.randomUUID().toString();
        Path dirPath = Files.createTempDirectory("po-delete");
        Map<String, Object> body = taskBody("USER", "ONEDRIVE", user);
        body.put("stagingPath", dirPath.toString());
        body.put("spConfigGuid", dp.getGuid());
        Run r = start(body);
        String dir = add(r, r.container(), "DIRECTORY", "d", esid(), null);
        List<String> files = store(r, List.of(file(dir, "1", esid(), T1, null), file(dir, "2", esid(), T1, null)),
                Map.of("sessionId", "s", "backupPath", "b", "mountPoint", "m"));
        given().contentType(ContentType.JSON).body(Map.of("type", "COMPLETED"))
                .put("/api/agent/tasks/" + r.task() + "/state").then().statusCode(204);

        // The DELETE task is for the same user and staging path as the finished backup.
        Map<String, Object> del = taskBody("DELETE", "ONEDRIVE", user);
        del.put("stagingPath", dirPath.toString());
        Run d = start(del);

        // The first call reports nothing deleted and receives the first session for the storage
        // config.
        JsonPath session = d.req().body(Map.of("sendNext", true))
                .post(PO + "/delete-task-processing/data-protector").then().statusCode(200)
                .body("session.spConfigGuid", equalTo(dp.getGuid())).body("protectedEntityGuid", equalTo(user))
                .extract().jsonPath();
        // Passing that session back as deleted yields the next session, with a different guid.
        d.req().body(Map.of("sendNext", true, "successfullyDeleted", session.getMap("session")))
                .post(PO + "/delete-task-processing/data-protector").then().statusCode(200)
                .body("session.sessionGuid", notNullValue())
                .body("session.sessionGuid", not(equalTo(session.getString("session.sessionGuid"))));

        // Only one of the two stored files is in this batch.
        JsonPath batch = d.req().body(Map.of("sendNext", true, "successfullyDeleted", List.of()))
                .post(PO + "/delete-task-processing")
                .then().statusCode(200).body("poGuids", hasSize(1)).extract().jsonPath();
        String left = batch.getString("poGuids[0].poGuid");
        assertTrue(files.contains(left));
        // Reporting that object as deleted leaves an empty batch.
        d.req().body(Map.of("sendNext", true, "successfullyDeleted", batch.getList("poGuids")))
                .post(PO + "/delete-task-processing").then().statusCode(200).body("poGuids", hasSize(0));
        Task dt = taskService.getTaskByGuid(d.task());
        // By now neither file has any version left.
        assertEquals(0, poService.getAllVersions(dt, files.get(0)).size() + poService.getAllVersions(dt, files.get(1)).size());
        // finishing the delete task removes the directories and sessions and finds the database empty
        given().contentType(ContentType.JSON).body(Map.of("type", "COMPLETED"))
                .put("/api/agent/tasks/" + d.task() + "/state").then().statusCode(204);
        // only RETENTION and DELETE tasks process deletions
        r = backup("ONEDRIVE");
        r.req().body(Map.of("sendNext", true, "successfullyDeleted", List.of())).post(PO + "/delete-task-processing").then().statusCode(400)
                .body("content.internal", equalTo("Invalid task type."));
    }

    @Test
    void backupVerifierMarksMatchingFilesOkAndChangedOnesCorrupted() throws Exception {
        Map<String, Object> body = backupBody("ONEDRIVE");
        Run r = start(body);
        String dir = add(r, r.container(), "DIRECTORY", "docs", esid(), null);
        String changedEsid = esid();
        // Both files claim the hash of "hello". Only the second one's stored content differs.
        List<String> guids = store(r, List.of(file(dir, "good.txt", esid(), T1, quickXorHash("hello")),
                file(dir, "bad.txt", changedEsid, T1, quickXorHash("hello"))), Map.of());
        Task task = taskService.getTaskByGuid(r.task());
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        // Both files share one directory, so creating the parent once is enough.
        Files.createDirectories(Path.of(poService.getStorageObjectPath(task, dao.findByIdWithLastVersion(guids.get(0)))).getParent());
        Files.writeString(Path.of(poService.getStorageObjectPath(task, dao.findByIdWithLastVersion(guids.get(0)))), "hello");
        Files.writeString(Path.of(poService.getStorageObjectPath(task, dao.findByIdWithLastVersion(guids.get(1)))), "hellO");

        // a new task for the same user and backup location, created locked for verification
        body.put("lockedForVerification", true);
        String verification = given().contentType(ContentType.JSON).body(body).post("/api/agent/tasks")
                .then().statusCode(200).extract().path("taskGuid");
        // Verification unlocks the task when done. Polling stops after about 5 s.
        for (int i = 0; i < 100 && taskDAO.findById(verification).getLockedForVerification(); i++) {
            Thread.sleep(50);
        }
        assertEquals(false, taskDAO.findById(verification).getLockedForVerification());
        // The verification task is cancelled so it is not handed out later.
        given().contentType(ContentType.JSON).body(Map.of("type", "CANCELLED"))
                .put("/api/agent/tasks/" + verification + "/state").then().statusCode(204);
        r.req().get(PO + "/" + guids.get(0)).then().body("verificationStatus", equalTo("OK"));
        r.req().get(PO + "/" + guids.get(1)).then().body("verificationStatus", equalTo("CORRUPTED"));
        // The corrupted file's external source id is recorded as an unprotected object of type
        // DriveItem.
        r.req().get("/api/agent/unprotected-objects?type=DriveItem&page=1&size=10").then().statusCode(200)
                .body("externalSourceId", equalTo(List.of(changedEsid)));
    }

    private static String quickXorHash(String content) throws Exception {
        // getInstance throws NoSuchAlgorithmException unless a provider for QuickXorHash is
        // registered.
        return Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("QuickXorHash").digest(content.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void finishedTaskAndUnknownGuidGetTheErrorResponse() throws Exception {
        Run r = backup("ONEDRIVE");
        // An unknown object gives 400 with errorCode -304.
        r.req().get(PO + "/unknown-guid").then().statusCode(400)
                .body("errorCode", equalTo(-304)).body("content.details", equalTo("ENTITY_NOT_FOUND"));
        r.req().delete(PO + "/unknown-guid").then().statusCode(400).body("content.details", equalTo("ENTITY_NOT_FOUND"));
        // An unknown task guid is reported as TASK_IS_NOT_RUNNING, with its own internal message.
        given().header("CloudAgent-task-guid", "no-task").get(PO + "/" + r.container()).then().statusCode(400)
                .body("content.details", equalTo("TASK_IS_NOT_RUNNING"))
                .body("content.internal", equalTo("Task not exist in database."));
        given().contentType(ContentType.JSON).body(Map.of("type", "COMPLETED"))
                .put("/api/agent/tasks/" + r.task() + "/state").then().statusCode(204);
        // Once the task is COMPLETED, its own guid is refused with errorCode -17005.
        r.req().get(PO + "/" + r.container()).then().statusCode(400)
                .body("errorCode", equalTo(-17005)).body("content.details", equalTo("TASK_IS_NOT_RUNNING"));
    }

    // ---- the rules the routes rest on ----

    @Test
    void newVersionsAndPointInTimeLookups() throws Exception {
        Run r = backup("ONEDRIVE");
        String dir = add(r, r.container(), "DIRECTORY", "docs", esid(), null);
        String e = esid();
        String f = store(r, List.of(file(dir, "v1.txt", e, T1, "h1")), Map.of()).get(0);
        // the same external source id again: temp reports the existing object, submit adds a version
        assertEquals(List.of(f), store(r, List.of(file(dir, "v2.txt", e, T2, "h2")), Map.of()));

        r.req().get(PO + "/" + f).then().body("name", equalTo("v2.txt"));
        // v2 was written at T2, so a point just after T1 still sees v1.
        r.req().get(PO + "/" + f + "?pointInTime=" + (T1 + 1)).then().body("name", equalTo("v1.txt"));
        // A point equal to a version's lastWriteDate includes that version.
        r.req().get(PO + "/" + f + "/with-directory?pointInTime=" + T2).then().body("name", equalTo("v2.txt"));
        // Before T1 no version exists, so the object is not found.
        r.req().get(PO + "/" + f + "?pointInTime=" + (T1 - 1)).then().statusCode(400)
                .body("content.details", equalTo("ENTITY_NOT_FOUND"));
        r.req().get(PO + "/" + dir + "/children?pointInTime=" + (T1 + 1)).then().body("name", equalTo(List.of("v1.txt")));
        // versions[0] is the list of the only child, holding both hashes.
        r.req().get(PO + "/" + dir + "/children-with-versions").then()
                .body("versions[0].quickXorHash", containsInAnyOrder("h1", "h2"));
        // after a deletion the object reads as deleted now, but not at a time before it
        r.req().delete(PO + "/" + f).then().statusCode(204);
        // A deleted object reads with the name of its last live version.
        r.req().get(PO + "/" + f).then().body("deleted", equalTo(true)).body("name", equalTo("v2.txt"));
        // This deletion carries no lastModified, and T2 + 1 still sees the live v2, so the
        // deletion is dated after that point.
        r.req().get(PO + "/" + f + "?pointInTime=" + (T2 + 1)).then().body("deleted", equalTo(false));
        // a deleted file is new again for the agent
        r.req().body(List.of(file(dir, "v3.txt", e, T2, "h3"))).post(PO + "/temp").then().statusCode(200)
                .body("poGuid[0]", nullValue());
    }

    @Test
    void deletedFlagsFilterChildrenAndPatchOnlyRestores() throws Exception {
        Run r = backup("ONEDRIVE");
        String dir = add(r, r.container(), "DIRECTORY", "d", esid(), null);
        String live = add(r, dir, "FILE", "live", esid(), null);
        String gone = add(r, dir, "FILE", "gone", esid(), null);
        r.req().delete(PO + "/" + gone).then().statusCode(204);

        r.req().get(PO + "/" + dir + "/children?deleted=false").then().body("guid", equalTo(List.of(live)));
        // deleted=true returns only the deleted child, and deleted=false only the live one.
        // Leaving it out returns both.
        r.req().get(PO + "/" + dir + "/children?deleted=true").then().body("guid", equalTo(List.of(gone)))
                .body("deleted", equalTo(List.of(true)));
        r.req().get(PO + "/" + dir + "/children").then().body("guid", containsInAnyOrder(live, gone));
        // Files are not containers, so ONLY_CONTAINERS leaves nothing here.
        r.req().get(PO + "/" + dir + "/children?filterObjects=ONLY_CONTAINERS").then().body("$", hasSize(0));

        r.req().body(Map.of("deleted", true)).patch(PO + "/" + live).then().statusCode(400)
                .body("content.internal", equalTo("Objects should not be deleted by patch method."));
        String before = r.req().get(PO + "/" + gone).then().extract().path("lastVersion.guid");
        r.req().body(Map.of("deleted", false)).patch(PO + "/" + gone).then().statusCode(200).body("deleted", equalTo(false));
        // Restoring by patch adds a new version rather than reviving the old one.
        r.req().get(PO + "/" + gone).then().body("deleted", equalTo(false))
                .body("lastVersion.guid", not(equalTo(before)));
        r.req().get(PO + "/" + dir + "/children?deleted=false").then().body("guid", containsInAnyOrder(live, gone));
    }

    @Test
    void childrenArePagedWithoutOverlap() throws Exception {
        Run r = backup("ONEDRIVE");
        String dir = add(r, r.container(), "DIRECTORY", "d", esid(), null);
        List<String> all = List.of(add(r, dir, "FILE", "1", esid(), null), add(r, dir, "FILE", "2", esid(), null),
                add(r, dir, "FILE", "3", esid(), null));
        List<String> seen = new ArrayList<>();
        // Pages start at 0 here. With 3 children and size 2, page 0 has 2 and page 1 has 1.
        for (int page = 0; page < 2; page++) {
            seen.addAll(r.req().get(PO + "/" + dir + "/children?page=" + page + "&size=2").then().statusCode(200)
                    .body("$", hasSize(page == 0 ? 2 : 1)).extract().jsonPath().getList("guid", String.class));
        }
        assertEquals(3, seen.stream().distinct().count());
        assertTrue(seen.containsAll(all));
        // A page past the end is empty rather than an error.
        r.req().get(PO + "/" + dir + "/children?page=3&size=2").then().body("$", hasSize(0));
        r.req().get(PO + "/" + dir + "/children-with-versions?page=1&size=2").then().body("$", hasSize(1));
    }

    @Test
    void tempRejectsADuplicateAndAMissingParent() throws Exception {
        Run r = backup("ONEDRIVE");
        String e = esid();
        r.req().body(List.of(file(r.container(), "a", e, T1, null))).post(PO + "/temp").then().statusCode(200);
        // the whole batch is undone: the first entry of this one is removed again
        String e2 = esid();
        r.req().body(List.of(file(r.container(), "b", e2, T1, null), file(r.container(), "a", e, T1, null)))
                .post(PO + "/temp").then().statusCode(400).body("content.details", equalTo("PO_TEMP_NOT_UNIQUE"));
        // e2 is accepted now, so the failed batch left no temp entry behind.
        r.req().body(List.of(file(r.container(), "b", e2, T1, null))).post(PO + "/temp").then().statusCode(200);
        // An unknown parent guid rejects the entry as INVALID_REQUEST.
        r.req().body(List.of(file("no-parent", "c", esid(), T1, null))).post(PO + "/temp").then().statusCode(400)
                .body("content.details", equalTo("INVALID_REQUEST"));
    }
}
