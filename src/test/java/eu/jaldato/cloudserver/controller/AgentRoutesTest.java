/*
 * Integration tests that drive the running app's agent HTTP endpoints through RestAssured, and
 * also call the injected AgentService directly to check versions. Most tests register a fresh
 * agent through the shared helper and reuse the returned guid in later calls, so each one runs
 * against its own agent. The server keeps registered agents between calls, so the order of
 * requests inside a test matters.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.exception.AgentVersionIncompatibleException;
import eu.jaldato.cloudserver.service.AgentService;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.emptyString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@QuarkusTest
class AgentRoutesTest {

    /**
     * Only the version varies, filled into the single %s, so two registrations differ in nothing
     * else.
     */
    static final String AGENT = "{\"name\":\"string1\",\"os\":\"LINUX\",\"macAddress\":\"string\",\"path\":\"string\",\"version\":\"%s\"}";

    @Inject
    AgentService agentService;

    /**
     * Fails the test unless registration answers 200 with a password, then returns the new agent's
     * guid.
     */
    static String register(String version) {
        return given().contentType(ContentType.JSON).body(String.format(AGENT, version))
                .post("/api/agent/agents")
                .then().statusCode(200).body("password", notNullValue())
                .extract().path("guid");
    }

    @Test
    void registrationGivesEachAgentItsGuidAndRefusesOldVersions() {
        // Identical payloads apart from version still get distinct guids; 4.0.1 sits below the
        // 4.0.2 minimum and is refused with 400 and errorCode -2.
        assertNotEquals(register("4.0.2"), register("4.1.0"));
        given().contentType(ContentType.JSON).body(String.format(AGENT, "4.0.1"))
                .post("/api/agent/agents")
                .then().statusCode(400).body("errorCode", equalTo(-2))
                .body("content.internal", equalTo("Incompatible agent version. Required minimum 4.0.2"));
    }

    @Test
    void agentIsUpdatedKeptAliveResetAndConfigured() {
        String guid = register("4.0.2");
        // The update needs a guid from an earlier registration; the follow-up heartbeat, reset and
        // config calls all reuse that guid.
        given().contentType(ContentType.JSON).body(String.format(AGENT, "4.2.0"))
                .put("/api/agent/agents/" + guid).then().statusCode(204);
        given().contentType(ContentType.JSON).post("/api/agent/agents/" + guid + "/heartbeat")
                .then().statusCode(200).body("agentConfigUpdateTime", notNullValue());
        given().contentType(ContentType.JSON).post("/api/agent/agents/" + guid + "/reset").then().statusCode(204);
        given().get("/api/agent/agents/" + guid + "/agent-config")
                .then().statusCode(200).body("logsConfig.level", equalTo("info"));
        // A guid that was never registered gets 400 rather than 404.
        given().contentType(ContentType.JSON).post("/api/agent/agents/unknown/heartbeat")
                .then().statusCode(400).body("content.internal", equalTo("Agent not registered."));
    }

    @Test
    void loginGivesATokenForTheAgent() {
        JsonPath agent = given().contentType(ContentType.JSON).body(String.format(AGENT, "4.0.2"))
                .post("/api/agent/agents").then().statusCode(200).extract().jsonPath();
        String guid = agent.getString("guid");
        JsonPath login = given().contentType(ContentType.JSON)
                .body(Map.of("guid", guid, "password", agent.getString("password")))
                .post("/api/agent/auth/login")
                .then().statusCode(200).body("agent.guid", equalTo(guid)).body("agent.password", nullValue())
                .extract().jsonPath();
        // The token's second dot-separated segment is base64url-decoded into JSON, whose guid
        // claim must match the agent.
        String payload = new String(Base64.getUrlDecoder().decode(login.getString("token").split("\\.")[1]), StandardCharsets.UTF_8);
        assertEquals(guid, JsonPath.from(payload).getString("guid"));

        // A failed login, whether the guid is unknown or the password is wrong, answers 204 with
        // an empty body, not an error status.
        given().contentType(ContentType.JSON).body("{\"guid\":\"unknown\"}")
                .post("/api/agent/auth/login")
                .then().statusCode(204).body(emptyString());
        given().contentType(ContentType.JSON).body(Map.of("guid", guid, "password", "wrong"))
                .post("/api/agent/auth/login")
                .then().statusCode(204).body(emptyString());
    }

    @Test
    void versionsAreComparedNumericallyLevelByLevel() {
        assertDoesNotThrow(() -> agentService.checkVersionCompatibility("4.0.2"));
        // Passes because levels compare as numbers: 10 > 2, although "10" sorts before "2" as
        // text.
        assertDoesNotThrow(() -> agentService.checkVersionCompatibility("4.0.10"));
        // A single level is enough when it already exceeds the minimum's first level: 5 > 4.
        assertDoesNotThrow(() -> agentService.checkVersionCompatibility("5"));
        // Equal leading levels with fewer of them rank below 4.0.2.
        assertThrows(AgentVersionIncompatibleException.class, () -> agentService.checkVersionCompatibility("4.0"));
        assertThrows(AgentVersionIncompatibleException.class, () -> agentService.checkVersionCompatibility("3.9.9"));
    }
}
