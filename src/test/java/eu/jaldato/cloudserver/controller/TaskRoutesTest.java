package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.enums.TaskStateType;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.service.OptionalPropertiesService;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

@QuarkusTest
public class TaskRoutesTest {

    @Inject
    TaskService taskService;
    @Inject
    OptionalPropertiesService optionalPropertiesService;

    /**
     * The body LoadTest sends, with a fresh user and folders under a temporary directory.
     */
    public static String createTask(Path dir, String taskType, String subType) {
        // A fresh user per call, so each created task belongs to a user no other call uses.
        String user = UUID.randomUUID().toString();
        // backupLocation and guestSessionDir point into dir, so sessionDirs must have created both
        // folders first.
        String body = "{\"feature\":\"EXCHANGE_MAILBOX\",\"taskSubType\":\"" + subType + "\",\"userGuid\":\"" + user
                + "\",\"userEmail\":\"" + user + "@tenant.example\",\"userId\":\"00000000-0000-0000-0000-000000000001\",\"taskType\":\""
                + taskType + "\",\"backupLocation\":\"" + dir.resolve("backup") + "\",\"guestSessionDir\":\"" + dir.resolve("session")
                + "\",\"tenantId\":\"t\",\"clientId\":\"c\",\"clientSecret\":\"s\",\"instanceName\":\"instanceName\","
                + "\"instancePrimaryKey\":\"instancePrimaryKey\",\"databaseName\":\"databaseName\",\"databasePrimaryKey\":\"databasePrimaryKey\"}";
        // A non-200 answer fails the calling test here. Otherwise the new task's guid is returned.
        return given().contentType(ContentType.JSON).body(body).post("/api/agent/tasks")
                .then().statusCode(200).extract().path("taskGuid");
    }

    /**
     * A fresh temporary directory per call, with the backup and session folders that createTask
     * points at already in place.
     */
    public static Path sessionDirs() throws Exception {
        Path dir = Files.createTempDirectory("task");
        Files.createDirectories(dir.resolve("backup"));
        Files.createDirectories(dir.resolve("session"));
        return dir;
    }

    /**
     * Hands out every queued task, so that the next call finds the test's own.
     */
    static ValidatableResponse next(String agentGuid) {
        // Tasks are handed out to the agent named in this header.
        return given().header("CloudAgent-agent-guid", agentGuid).get("/api/agent/tasks/next").then();
    }

    static void drain(String agentGuid) {
        // Loops until next stops answering 200. Once nothing is queued it answers 204, and any
        // other status also ends the loop.
        while (next(agentGuid).extract().statusCode() == 200) {
            // hand out what earlier tests left queued
        }
    }

    static void state(String guid, String body, int status) {
        given().contentType(ContentType.JSON).body(body).put("/api/agent/tasks/" + guid + "/state").then().statusCode(status);
    }

    @Test
    void missingRequiredParameterIsRefused() {
        // userGuid, userEmail and userId are all absent. The 400 carries errorCode -2 and one
        // message naming all three fields.
        given().contentType(ContentType.JSON).body("{\"taskType\":\"USER\",\"taskSubType\":\"BACKUP\",\"feature\":\"ONEDRIVE\",\"stagingPath\":\"/tmp\"}")
                .post("/api/agent/tasks")
                .then().statusCode(400).body("errorCode", equalTo(-2))
                .body("content.internal", equalTo("userGuid, userEmail and userId is required."));
    }

    @Test
    void agentRunsATaskThroughItsStatesProgressAndProperties() throws Exception {
        String agent = AgentRoutesTest.register("4.0.2");
        // Drained first, so the first next below hands out this test's task and not one left
        // queued by another test.
        drain(agent);
        String guid = createTask(sessionDirs(), "USER", "BACKUP");
        // A task that is queued but not yet handed out keeps all-finished false.
        assertFalse(given().get("/api/agent/tasks/all-finished").then().extract().<Boolean>path("value"));

        // Handing the task out moves it to RUNNING and carries the user's settings. The following
        // next gets 204 because nothing else is queued.
        next(agent).statusCode(200).body("guid", equalTo(guid)).body("state.type", equalTo("RUNNING"))
                .body("settings.user.email", endsWith("@tenant.example"));
        next(agent).statusCode(204);

        String progress = "{\"value\":40,\"details\":{\"totalSize\":400,\"totalSuccessfulObjects\":3,\"totalSkippedObjects\":0,\"totalFailedObjects\":1}}";
        given().contentType(ContentType.JSON).body(progress).put("/api/agent/tasks/" + guid + "/progress").then().statusCode(204);
        // PUT sets a=1, b=2. The PATCH below merges b=3 and c=4 over it, giving a=1, b=3, c=4 as
        // checked further down.
        given().contentType(ContentType.JSON).body("{\"a\":\"1\",\"b\":\"2\"}")
                .put("/api/agent/tasks/" + guid + "/settings/optional-properties").then().statusCode(204);
        given().contentType(ContentType.JSON).body("{\"b\":\"3\",\"c\":\"4\"}")
                .patch("/api/agent/tasks/" + guid + "/settings/optional-properties").then().statusCode(204);
        given().contentType(ContentType.JSON).post("/api/agent/tasks/" + guid + "/convert-to-force-full-backup").then().statusCode(204);

        // A non-numeric totalObjects is refused with 400. The state stays RUNNING, as the
        // task-list check shows.
        state(guid, "{\"type\":\"RUNNING\",\"summary\":{\"totalObjects\":\"many\"}}", 400);
        // progress 40 and taskProgress come from the progress put. forceFullBackup comes from the
        // convert call.
        given().contentType(ContentType.JSON).body("[\"" + guid + "\"]").post("/api/agent/tasks/task-list")
                .then().statusCode(200)
                .body("[0].state.type", equalTo("RUNNING")).body("[0].progress", equalTo(40))
                .body("[0].taskProgress.totalSuccessfulObjects", equalTo(3))
                .body("[0].taskOptions.forceFullBackup", equalTo(true));
        assertEquals(Map.of("a", "1", "b", "3", "c", "4"),
                new ObjectMapper().readValue(optionalPropertiesService.get(taskService.getTaskByGuid(guid)), Map.class));

        state(guid, "{\"type\":\"COMPLETED\",\"summary\":{\"totalObjects\":2,\"totalSuccessfulObjects\":2}}", 204);
        // Once the task is COMPLETED, progress updates are refused with TASK_IS_NOT_RUNNING.
        given().contentType(ContentType.JSON).body(progress).put("/api/agent/tasks/" + guid + "/progress")
                .then().statusCode(400).body("content.details", equalTo("TASK_IS_NOT_RUNNING"));
        given().contentType(ContentType.JSON).body("[\"" + guid + "\"]").post("/api/agent/tasks/task-list")
                .then().body("state.type", hasItem("COMPLETED"));
    }

    @Test
    void unknownTaskGetsTheErrorResponseOfItsApiException() {
        state("unknown", "{\"type\":\"RUNNING\"}", 400);
        // An unknown guid gets the same details as a finished task, together with errorCode
        // -17005.
        given().contentType(ContentType.JSON).body("{\"type\":\"RUNNING\"}").put("/api/agent/tasks/unknown/state")
                .then().body("errorCode", equalTo(-17005)).body("content.details", equalTo("TASK_IS_NOT_RUNNING"));
    }

    @Test
    void cancelFileInTheGuestSessionDirCancelsItsTasks() throws Exception {
        Path dir = sessionDirs();
        String guid = createTask(dir, "USER", "BACKUP");
        // Cancellation is asynchronous. The loop polls up to 100 times at 100 ms, about 10
        // seconds, before asserting.
        Files.writeString(dir.resolve("session").resolve("cancel.json"), "{}");
        for (int i = 0; i < 100 && !taskService.isFinished(taskService.getTaskByGuid(guid)); i++) {
            Thread.sleep(100);
        }
        assertEquals(TaskStateType.CANCELLED, taskService.getTaskByGuid(guid).getTaskStateType());
    }

    @Test
    void finishedStatesAreTerminal() throws Exception {
        for (TaskStateType type : TaskStateType.values()) {
            // Exactly these four states count as finished, and every other state must not.
            boolean finished = type == TaskStateType.COMPLETED || type == TaskStateType.CANCELLED
                    || type == TaskStateType.COMPLETED_WITH_ERRORS || type == TaskStateType.FAILED;
            assertEquals(finished, taskService.isFinished(type), type.name());
        }
        String guid = createTask(sessionDirs(), "USER", "BACKUP");
        state(guid, "{\"type\":\"CANCELLED\"}", 204);
        // After CANCELLED, a RUNNING update still answers 204 but leaves the state CANCELLED.
        state(guid, "{\"type\":\"RUNNING\"}", 204);
        assertEquals(TaskStateType.CANCELLED, taskService.getTaskByGuid(guid).getTaskStateType());
    }
}
