package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.controller.TaskRoutesTest;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import io.restassured.specification.RequestSpecification;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * The node's websocket commands, sent by a real websocket client to the running server, on a backup
 * task's objects database filled through the agent's REST routes.
 */
@QuarkusTest
class WebsocketCommandsTest {

    private static final String PO = "/api/agent/protected-objects";
    /**
     * Static because JUnit makes a new instance per test while the connection is shared. Every
     * incoming message from any connection lands here, and ask() skips the ones it did not wait
     * for.
     */
    private static final BlockingQueue<String> MESSAGES = new LinkedBlockingQueue<>();
    /**
     * Built lazily on first use, reused by all tests, and closed once after all of them.
     */
    private static WebSocket node;
    /**
     * Built once per run; the tests read it but never change it.
     */
    private static Data data;

    @TestHTTPResource("/api/agent/websocket")
    URI websocketUri;

    /** A USER backup task and its objects: its context, storage config, feature container, directory with files a and b, and a chat. */
    record Data(String task, String context, String spConfig, String container, String dir, String a, String b, String chat) {
    }

    // ---- the node and its data ----

    private WebSocket node() throws Exception {
        if (node == null) {
            // The injected URI is http(s); the client needs ws(s).
            node = HttpClient.newHttpClient().newWebSocketBuilder()
                    .buildAsync(URI.create(websocketUri.toString().replaceFirst("^http", "ws")), new WebSocket.Listener() {
                        // A message can arrive in several fragments; they are collected and queued
                        // only when the last one comes.
                        final StringBuilder part = new StringBuilder();

                        @Override
                        public CompletionStage<?> onText(WebSocket ws, CharSequence text, boolean last) {
                            part.append(text);
                            if (last) {
                                MESSAGES.add(part.toString());
                                part.setLength(0);
                            }
                            // The client delivers the next message only after request(1). Without
                            // this call the listener would stop receiving after the first
                            // fragment.
                            ws.request(1);
                            return null;
                        }
                    }).get(10, TimeUnit.SECONDS);
        }
        return node;
    }

    @AfterAll
    static void closeNode() {
        if (node != null) {
            node.sendClose(WebSocket.NORMAL_CLOSURE, "done").join();
        }
    }

    /** Sends a command and waits for the reply with its commandId. */
    private JsonPath ask(String type, String fields) throws Exception {
        String id = UUID.randomUUID().toString();
        node().sendText("{\"commandId\":\"" + id + "\",\"commandType\":\"" + type + "\"," + fields + "}", true).get(10, TimeUnit.SECONDS);
        // Each poll waits up to 10 s. Replies with other ids, such as ones left over from earlier
        // tests, are dropped, and a silence of 10 s fails the test.
        for (String m; (m = MESSAGES.poll(10, TimeUnit.SECONDS)) != null; ) {
            JsonPath reply = JsonPath.from(m);
            if (id.equals(reply.getString("commandId"))) {
                return reply;
            }
        }
        return fail("no reply to " + type);
    }

    /** Registers an agent and hands out tasks until the given one; returns its next-task response. */
    private static JsonPath handOut(String taskGuid) {
        String agent = given().contentType(ContentType.JSON)
                .body("{\"name\":\"a\",\"os\":\"LINUX\",\"macAddress\":\"m\",\"path\":\"p\",\"version\":\"4.0.2\"}")
                .post("/api/agent/agents").then().statusCode(200).extract().path("guid");
        // The fresh agent may be handed other pending tasks first, so up to 100 requests are made
        // until the wanted one comes.
        for (int i = 0; i < 100; i++) {
            JsonPath next = given().header("CloudAgent-agent-guid", agent).get("/api/agent/tasks/next")
                    .then().statusCode(200).extract().jsonPath();
            if (taskGuid.equals(next.getString("guid"))) {
                return next;
            }
        }
        return fail("task not handed out");
    }

    private static String context(String feature, String guid, String type, Path dbDir) {
        return "\"context\":{\"feature\":\"" + feature + "\",\"guid\":\"" + guid + "\",\"type\":\"" + type
                + "\",\"dbDir\":\"" + dbDir + "\"}";
    }

    /**
     * Synchronized and cached, so every test shares one task and one set of objects.
     */
    private static synchronized Data data() throws Exception {
        if (data != null) {
            return data;
        }
        Path dir = TaskRoutesTest.sessionDirs();
        String task = TaskRoutesTest.createTask(dir, "USER", "BACKUP");
        JsonPath next = handOut(task);
        String container = next.getString("settings.featureContainerGuid");
        RequestSpecification req = given().contentType(ContentType.JSON).header("CloudAgent-task-guid", task);
        String inbox = req.body(Map.of("type", "DIRECTORY", "name", "inbox", "externalSourceId", "esid-inbox-" + task,
                "parent", Map.of("guid", container))).post(PO).then().statusCode(200).extract().path("guid");
        String chatEsid = "esid-chat-" + task;
        String chat = req.body(Map.of("type", "USER_CHAT_DIRECTORY", "name", "chat", "externalSourceId", chatEsid,
                "parent", Map.of("guid", container))).post(PO).then().statusCode(200).extract().path("guid");
        // The chat's preview is stored under its external source id; GET_MESSAGES must return it
        // unchanged.
        req.body("[{\"m\":1}]").put(PO + "/external-source-id/" + chatEsid + "/preview").then().statusCode(204);
        // the files go through temp and submit-temp, so that their versions carry the task's storage config;
        // a second round with a's external source id adds a version to a
        List<String> files = new ArrayList<>();
        // "a2.txt" starts with "a", so it reuses a.txt's external source id. The temp call then
        // returns a.txt's guid, and the file gets a second version under the new name.
        for (String name : List.of("a.txt", "b.txt", "a2.txt")) {
            String esid = "esid-" + name.charAt(0) + "-" + task;
            JsonPath temp = req.body(List.of(Map.of("externalSourceId", esid, "name", name, "parentGuid", inbox,
                    "type", "FILE", "lastWriteDate", 1_600_000_000_000L, "size", 5)))
                    .post(PO + "/temp").then().statusCode(200).extract().jsonPath();
            String existing = temp.getString("[0].poGuid");
            // A guid returned by temp means the object exists and isNewFile is false; otherwise
            // the guid is made here.
            String po = existing != null ? existing : UUID.randomUUID().toString();
            req.body(List.of(Map.of("success", true, "poGuid", po, "povGuid", UUID.randomUUID().toString(),
                    "poTempGuid", temp.getString("[0].tempGuid"), "fileSize", 5, "isNewFile", existing == null)))
                    .post(PO + "/submit-temp").then().statusCode(204);
            files.add(po);
        }
        data = new Data(task, context("EXCHANGE_MAILBOX", next.getString("settings.user.guid"), "CLOUD_USER", dir.resolve("backup")),
                next.getString("additionalPropertiesMap.STORAGE_CONFIGS[0]"), container, inbox, files.get(0), files.get(1), chat);
        return data;
    }

    // ---- one test a command ----

    @Test
    void cloudFilesListsTheDirectoryPagedWithTheTotal() throws Exception {
        Data d = data();
        // One item per page, pages counted from 0. Ordered by name, "a2.txt" comes before "b.txt",
        // and the total is 2 because a2 is a version of a, not a third file.
        String query = d.context() + ",\"guid\":\"" + d.dir() + "\",\"orderBy\":\"name\",\"direction\":\"asc\",\"pageSize\":1,\"pageNumber\":";
        JsonPath first = ask("GET_CLOUD_FILES", query + "0");
        assertEquals("GET_CLOUD_FILES_RESPONSE", first.getString("commandType"));
        assertEquals(0, first.getInt("errorCode"));
        assertEquals(2, first.getInt("totalCount"));
        assertEquals(List.of(d.a()), first.getList("cloudProtectedObjectDetailsForUIList.guid"));
        assertEquals(List.of("a2.txt"), first.getList("cloudProtectedObjectDetailsForUIList.name"));
        JsonPath second = ask("GET_CLOUD_FILES", query + "1");
        assertEquals(2, second.getInt("totalCount"));
        assertEquals(List.of(d.b()), second.getList("cloudProtectedObjectDetailsForUIList.guid"));
        assertEquals(List.of("inbox"), second.getList("cloudProtectedObjectDetailsForUIList.parent.name"));
    }

    @Test
    void fileComesWithItsVersions() throws Exception {
        Data d = data();
        JsonPath reply = ask("GET_FILE", d.context() + ",\"guid\":\"" + d.a() + "\"");
        assertEquals("GET_FILE_RESPONSE", reply.getString("commandType"));
        assertEquals(d.a(), reply.getString("cloudProtectedObjectDetailsForUI.guid"));
        assertEquals("a2.txt", reply.getString("cloudProtectedObjectDetailsForUI.name"));
        assertEquals("CLOUD_USER", reply.getString("cloudProtectedObjectDetailsForUI.protectedEntityType"));
        assertEquals(d.dir(), reply.getString("cloudProtectedObjectDetailsForUI.parent.guid"));
        assertEquals(2, reply.getList("cloudProtectedObjectDetailsForUI.versions").size());
    }

    @Test
    void containerFolderForFeaturesGivesTheContainerAndSubsitesForASite() throws Exception {
        Data d = data();
        JsonPath user = ask("GET_CONTAINER_FOLDER_FOR_FEATURES", d.context() + ",\"type\":\"CLOUD_USER\",\"tab\":\"EXCHANGE MAILBOX\"");
        assertEquals("GET_CONTAINER_FOLDER_FOR_FEATURES_RESPONSE", user.getString("commandType"));
        assertEquals(List.of(d.container()), user.getList("cloudProtectedObjectDetailsList.guid"));

        Path dir = TaskRoutesTest.sessionDirs();
        String site = UUID.randomUUID().toString();
        // A separate SHAREPOINT site task, so the site-only subsites entry can be checked.
        String task = given().contentType(ContentType.JSON).body(Map.of("feature", "SHAREPOINT", "taskSubType", "BACKUP",
                        "taskType", "SITE", "siteId", "site-id", "siteGuid", site, "backupLocation", dir.resolve("backup").toString(),
                        "guestSessionDir", dir.resolve("session").toString(), "tenantId", "t", "clientId", "c", "clientSecret", "s"))
                .post("/api/agent/tasks").then().statusCode(200).extract().path("taskGuid");
        String container = handOut(task).getString("settings.featureContainerGuid");
        String query = context("SHAREPOINT", site, "CLOUD_SITE", dir.resolve("backup")) + ",\"type\":\"CLOUD_SITE\",\"tab\":\"SHAREPOINT\"";
        JsonPath reply = ask("GET_CONTAINER_FOLDER_FOR_FEATURES", query);
        // The subsites entry comes first and carries the site's own guid.
        assertEquals(List.of("Subsites", "SHAREPOINT"), reply.getList("cloudProtectedObjectDetailsList.displayName"));
        assertEquals(List.of(site, container), reply.getList("cloudProtectedObjectDetailsList.guid"));
        assertEquals("SHAREPOINT_SUBSITE_DIR", reply.getString("cloudProtectedObjectDetailsList[0].type"));
        // once the backup is finished, the command opens and closes the database itself
        given().contentType(ContentType.JSON).body(Map.of("type", "COMPLETED")).put("/api/agent/tasks/" + task + "/state").then().statusCode(204);
        assertEquals(List.of(site, container), ask("GET_CONTAINER_FOLDER_FOR_FEATURES", query).getList("cloudProtectedObjectDetailsList.guid"));
        // Asked again after the first call closed the database, to show it can be opened a second
        // time.
        assertEquals(List.of(site, container), ask("GET_CONTAINER_FOLDER_FOR_FEATURES", query).getList("cloudProtectedObjectDetailsList.guid"));
    }

    @Test
    void storageUsageNamesTheUsedConfigs() throws Exception {
        Data d = data();
        String name = given().header("CloudAgent-task-guid", d.task()).get("/api/agent/spconfig/" + d.spConfig())
                .then().statusCode(200).extract().path("name");
        JsonPath reply = ask("GET_STORAGE_USAGE", d.context());
        assertEquals("GET_STORAGE_USAGE_RESPONSE", reply.getString("commandType"));
        assertEquals(List.of(name), reply.getList("storageUsage.allUsedSPConfigs"));
        assertEquals(List.of(name), reply.getList("storageUsage.usedSPConfigsForLastVersions"));
    }

    @Test
    void messagesGiveTheStoredPreviewOrAnError() throws Exception {
        Data d = data();
        JsonPath reply = ask("GET_MESSAGES", d.context() + ",\"guid\":\"" + d.chat() + "\"");
        assertEquals("GET_MESSAGES_RESPONSE", reply.getString("commandType"));
        assertEquals(0, reply.getInt("errorCode"));
        assertEquals("[{\"m\":1}]", reply.getString("preview"));
        // a file has no preview: the reply carries the error, and the connection stays usable
        JsonPath failed = ask("GET_MESSAGES", d.context() + ",\"guid\":\"" + d.a() + "\"");
        // Failure is reported in the reply as error code 1, with an empty preview instead of a
        // missing one.
        assertEquals(1, failed.getInt("errorCode"));
        assertEquals("Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.",
                failed.getString("errorMessage"));
        assertEquals("", failed.getString("preview"));
        assertEquals("[{\"m\":1}]", ask("GET_MESSAGES", d.context() + ",\"guid\":\"" + d.chat() + "\"").getString("preview"));
    }

    @Test
    void closingAnOlderConnectionKeepsTheNewerOne() throws Exception {
        Data d = data();
        WebSocket older = node();
        // Clearing the field makes node() open a second connection, which becomes the one later
        // asks use.
        node = null;
        node();
        older.sendClose(WebSocket.NORMAL_CLOSURE, "replaced").get(10, TimeUnit.SECONDS);
        // Waits up to 100 × 50 ms = 5 s for the close to finish. The extra 500 ms gives the server
        // time to handle it before the next command.
        for (int i = 0; i < 100 && !older.isInputClosed(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(500);
        assertEquals(d.a(), ask("GET_FILE", d.context() + ",\"guid\":\"" + d.a() + "\"").getString("cloudProtectedObjectDetailsForUI.guid"));
    }

    @Test
    void unknownCommandTypeIsLoggedAndTheConnectionStaysUsable() throws Exception {
        Data d = data();
        // Copy-on-write list, because the handler may be called from server threads while the test
        // thread reads.
        List<LogRecord> errors = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord r) {
                if (r.getLevel().intValue() >= Level.SEVERE.intValue()) {
                    errors.add(r);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached to the endpoint's logger and removed in finally, so it cannot
        // collect records from later tests.
        Logger logger = Logger.getLogger(WebsocketServerEndpoint.class.getName());
        logger.addHandler(handler);
        try {
            // Sent without ask(), since no reply is expected. The GET_FILE that follows shows the
            // connection still works.
            node().sendText("{\"commandId\":\"x\",\"commandType\":\"NO_SUCH_COMMAND\"}", true).get(10, TimeUnit.SECONDS);
            assertEquals(d.a(), ask("GET_FILE", d.context() + ",\"guid\":\"" + d.a() + "\"").getString("cloudProtectedObjectDetailsForUI.guid"));
        } finally {
            logger.removeHandler(handler);
        }
        assertTrue(errors.stream().anyMatch(r -> {
            // The cause chain is walked because the decode message may sit in a wrapped exception.
            // String.valueOf turns a null message into "null" instead of throwing.
            for (Throwable t = r.getThrown(); t != null; t = t.getCause()) {
                if (String.valueOf(t.getMessage()).contains("Unknown websocket command type: NO_SUCH_COMMAND")) {
                    return true;
                }
            }
            return false;
        }), "decode error logged");
    }
}
