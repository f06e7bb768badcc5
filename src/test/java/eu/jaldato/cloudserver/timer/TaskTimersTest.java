package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.controller.TaskRoutesTest;
import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.logger.ProgressLogger;
import eu.jaldato.cloudserver.logger.StatusLogger;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Its own test profile makes Quarkus start a separate application for this class, with
 * microserver.spp on.
 */
@QuarkusTest
@TestProfile(TaskTimersTest.Spp.class)
class TaskTimersTest {

    public static class Spp implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("microserver.spp", "true");
        }
    }

    @Inject
    AgentLifeTimer agentLifeTimer;
    @Inject
    SelfMonitoringTimer selfMonitoringTimer;
    @Inject
    StatusLogger statusLogger;
    @Inject
    ProgressLogger progressLogger;
    @Inject
    AgentDAO agentDAO;
    @Inject
    TaskService taskService;

    private static String register() {
        return given().contentType(ContentType.JSON)
                .body("{\"name\":\"a\",\"os\":\"LINUX\",\"macAddress\":\"m\",\"path\":\"p\",\"version\":\"4.0.2\"}")
                .post("/api/agent/agents").then().statusCode(200).extract().path("guid");
    }

    /**
     * Asking for the next task is what moves the created task to RUNNING; the test below relies on
     * that state.
     */
    private static String runningTask(Path dir, String agent) {
        String guid = TaskRoutesTest.createTask(dir, "USER", "BACKUP");
        given().header("CloudAgent-agent-guid", agent).get("/api/agent/tasks/next").then().statusCode(200);
        return guid;
    }

    @Test
    void silentAgentIsDeactivatedAndItsTaskFailed() throws Exception {
        String silent = register();
        String silentTask = runningTask(TaskRoutesTest.sessionDirs(), silent);
        String recent = register();
        String recentTask = runningTask(TaskRoutesTest.sessionDirs(), recent);
        Agent agent = agentDAO.findById(silent);
        // Eleven minutes of silence for one agent only. The other agent's fresh last-seen time
        // must keep it and its task untouched.
        agentDAO.update(agent.setLastSeen(new Timestamp(System.currentTimeMillis() - 11 * 60 * 1000)));

        agentLifeTimer.action();

        assertFalse(agentDAO.findById(silent).getActive());
        assertEquals(AgentState.DISCONNECTED, agentDAO.findById(silent).getState());
        assertEquals(TaskStateType.FAILED, taskService.getTaskByGuid(silentTask).getTaskStateType());
        // The failed task records error code -1.
        assertTrue(new String(taskService.getTaskByGuid(silentTask).getTaskStateErrorCodes()).contains("\"code\":-1"));
        assertTrue(agentDAO.findById(recent).getActive());
        assertEquals(TaskStateType.RUNNING, taskService.getTaskByGuid(recentTask).getTaskStateType());
    }

    @Test
    void loggersAndMonitorRunOverARunningTask() throws Exception {
        Path dir = TaskRoutesTest.sessionDirs();
        String guid = runningTask(dir, register());
        given().contentType(ContentType.JSON).body("{\"value\":10,\"details\":{\"totalSuccessfulObjects\":2,\"totalSkippedObjects\":1,\"totalFailedObjects\":0}}")
                .put("/api/agent/tasks/" + guid + "/progress").then().statusCode(204);

        // action is not public here, so it is called through reflection.
        Method action = StatusLogger.class.getDeclaredMethod("action");
        action.setAccessible(true);
        action.invoke(statusLogger);
        progressLogger.log();
        selfMonitoringTimer.action();

        Path session = dir.resolve("session");
        // The trailing 3 is 2 successful + 1 skipped + 0 failed objects from the progress sent
        // above.
        assertTrue(Files.readString(session.resolve("status.log")).matches("(?s).*\\|taskProgress\\|EXCHANGE_MAILBOX\\|[^|]+@tenant\\.example\\|3\\R.*"));
        assertTrue(Files.readString(session.resolve("command.log")).matches("(?s).*Progress of EXCHANGE_MAILBOX for \\S+@tenant\\.example: 3 objects processed.*"));
        assertTrue(Files.readString(session.resolve("progress.json")).contains("\"databaseName\":\"databaseName\""));
    }
}
