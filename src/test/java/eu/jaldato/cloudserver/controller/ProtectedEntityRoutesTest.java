package eu.jaldato.cloudserver.controller;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@QuarkusTest
class ProtectedEntityRoutesTest {

    private static final String API = "/api/agent/";

    /** Creates a task and polls tasks/next (as a fresh agent) until that task is handed out. */
    private static String handOut(String taskBody) {
        // A fresh agent is registered for each hand-out, so no earlier agent state affects which
        // task comes back.
        String agent = given().contentType(ContentType.JSON)
                .body("{\"name\":\"a\",\"os\":\"LINUX\",\"macAddress\":\"m\",\"path\":\"p\",\"version\":\"4.0.2\"}")
                .post(API + "agents").then().statusCode(200).extract().path("guid");
        String guid = given().contentType(ContentType.JSON).body(taskBody).post(API + "tasks")
                .then().statusCode(200).extract().path("taskGuid");
        // Tasks queued earlier in the same running application can come out first. Up to 20 polls
        // are made before giving up.
        for (int i = 0; i < 20; i++) {
            // The status is not checked, so a poll that returns no task gives a null guid, which
            // never equals the wanted guid.
            String next = given().header("CloudAgent-agent-guid", agent).get(API + "tasks/next").then().extract().path("guid");
            if (guid.equals(next)) return guid;
        }
        throw new AssertionError("task not handed out: " + guid);
    }

    /** A backup task of the given type (SITE, TEAMS or GROUP) whose databases are open. */
    private static String backupTask(String type) throws Exception {
        // The same temporary directory serves as both backup location and guest session directory.
        String dir = Files.createTempDirectory("pe").toString();
        // A SITE task is identified by siteId and siteGuid under the SHAREPOINT feature. TEAMS and
        // GROUP use groupId and groupGuid, with the feature named like the type.
        String id = "SITE".equals(type) ? "\"siteId\":\"s\",\"siteGuid\":\"" : "\"groupId\":\"g\",\"groupGuid\":\"";
        return handOut("{\"taskType\":\"" + type + "\",\"taskSubType\":\"BACKUP\",\"feature\":\""
                + ("SITE".equals(type) ? "SHAREPOINT" : type) + "\"," + id + UUID.randomUUID()
                + "\",\"backupLocation\":\"" + dir + "\",\"guestSessionDir\":\"" + dir + "\"}");
    }

    private static RequestSpecification as(String taskGuid) {
        return given().contentType(ContentType.JSON).header("CloudAgent-task-guid", taskGuid);
    }

    @Test
    void importTaskWritesEntitiesIntoJsonArrays() throws Exception {
        Path dir = Files.createTempDirectory("import");
        String task = handOut("{\"taskType\":\"IMPORT\",\"stagingPath\":\"" + dir
                + "\",\"importUsers\":true,\"importSitesAndGroups\":true}");
        // Bob's empty lastName must yield "Bob" alone, with no trailing space.
        as(task).body("[{\"email\":\"a@x\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"},{\"email\":\"b@x\",\"firstName\":\"Bob\",\"lastName\":\"\"}]")
                .post(API + "protected-entity/storwareuser").then().statusCode(204);
        // another import created meanwhile doesn't disturb this one's commas; a missing last name counts as empty
        String other = given().contentType(ContentType.JSON).body("{\"taskType\":\"IMPORT\",\"stagingPath\":\""
                + Files.createTempDirectory("import") + "\",\"importUsers\":true}").post(API + "tasks").then().statusCode(200).extract().path("taskGuid");
        // Cy has no lastName field at all and must come out the same as an empty one.
        as(task).body("[{\"email\":\"c@x\",\"firstName\":\"Cy\"}]").post(API + "protected-entity/storwareuser").then().statusCode(204);
        // The other import is cancelled so it does not stay queued for later hand-outs.
        as(other).body("{\"type\":\"CANCELLED\"}").put(API + "tasks/" + other + "/state").then().statusCode(204);
        for (String route : new String[]{"site", "teams", "group"}) {
            as(task).body("[{\"displayName\":\"" + route + "1\",\"externalSourceId\":\"e1\"},{\"displayName\":\"" + route + "2\",\"externalSourceId\":\"e2\"}]")
                    .post(API + "protected-entity/" + route).then().statusCode(204);
        }
        for (String route : new String[]{"storwareuser", "site", "teams", "group"}) {
            // Imported entities go to the staging files, not into the entity lists, so all four
            // list routes stay empty.
            given().get(API + "protected-entity/" + route).then().statusCode(200).body("$", hasSize(0));
        }
        // The files are read only after COMPLETED, as whole JSON arrays.
        as(task).body("{\"type\":\"COMPLETED\"}").put(API + "tasks/" + task + "/state").then().statusCode(204);

        // With trailing tokens failing the read, a stray comma or a second value after the array
        // breaks the parse instead of being ignored.
        ObjectMapper om = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);
        JsonNode users = om.readTree(dir.resolve("import_users.json").toFile());
        JsonNode sites = om.readTree(dir.resolve("import_sites.json").toFile());
        JsonNode groups = om.readTree(dir.resolve("import_groups.json").toFile());
        // Two posts, with 2 and 1 users, append to one array of 3.
        assertEquals(3, users.size());
        assertEquals("Ann Lee", users.get(0).get("name").asText());
        assertEquals("Bob", users.get(1).get("name").asText());
        assertEquals("Cy", users.get(2).get("name").asText());
        assertEquals(2, sites.size());
        assertEquals("site2", sites.get(1).get("name").asText());
        assertEquals(4, groups.size()); // teams and groups share the groups file
        // Teams were posted first (teams1, teams2), so group1 lands at index 2 of the shared file.
        assertEquals("group1", groups.get(2).get("name").asText());
    }

    @Test
    void postedMetadataIsReadBackWithinTheBackupTask() throws Exception {
        for (String[] kind : new String[][]{{"SITE", "site"}, {"TEAMS", "teams"}, {"GROUP", "group"}}) {
            String task = backupTask(kind[0]);
            // metadata is a JSON string holding JSON. It must come back as the same text, {"k":1}.
            as(task).body("{\"guid\":\"m-" + kind[1] + "\",\"metadata\":\"{\\\"k\\\":1}\"}")
                    .post(API + "protected-entity/" + kind[1] + "/metadata").then().statusCode(204);
            as(task).get(API + "protected-entity/" + kind[1] + "/m-" + kind[1] + "/metadata")
                    .then().statusCode(200).body("guid", equalTo("m-" + kind[1])).body("metadata", equalTo("{\"k\":1}"));
        }
    }

    @Test
    void reloadedSpConfigsAreReturnedByGuid() throws Exception {
        String task = backupTask("SITE");
        // Storage configs are replaced without a task header. The task header is needed only to
        // read them.
        given().contentType(ContentType.JSON)
                .body("[{\"guid\":\"FILE_SYSTEM\",\"name\":\"fs\",\"type\":\"FILE_SYSTEM\",\"storagePath\":\"/st\"},"
                        + "{\"guid\":\"sp-s3\",\"name\":\"s3\",\"type\":\"S3\",\"bucketName\":\"b\"}]")
                .put(API + "spconfig").then().statusCode(204);
        as(task).get(API + "spconfig/sp-s3").then().statusCode(200).body("name", equalTo("s3")).body("bucketName", equalTo("b"));
        // a file-system storage path is extended by the task's context guid
        String path = as(task).get(API + "spconfig/FILE_SYSTEM").then().statusCode(200).extract().path("storagePath");
        // The path must be "/st/" plus at least one more character, the context guid, hence length
        // > 4.
        assertTrue(path.startsWith("/st/") && path.length() > 4, path);
    }

    @Test
    void unprotectedObjectsAreAddedListedByTypeAndDeleted() throws Exception {
        String task = backupTask("SITE");
        String objects = "[{\"externalSourceId\":\"u1\",\"type\":\"LIST\",\"metadata\":\"x\"},{\"externalSourceId\":\"u2\",\"type\":\"LIST\",\"metadata\":\"y\"}]";
        as(task).body(objects).post(API + "unprotected-objects").then().statusCode(204);
        // one entry without a type rejects the whole batch
        as(task).body("[{\"externalSourceId\":\"u3\",\"type\":\"LIST\"},{\"externalSourceId\":\"u4\"}]")
                .post(API + "unprotected-objects").then().statusCode(400);
        // type takes a comma-separated list. page=1 returns both rows here, so this route's pages
        // start at 1.
        as(task).get(API + "unprotected-objects?type=LIST,OTHER&page=1&size=10").then().statusCode(200)
                .body("externalSourceId", equalTo(List.of("u1", "u2")));
        // Deleting takes a list of objects in the body, matched here by external source id.
        as(task).body("[{\"externalSourceId\":\"u1\",\"type\":\"LIST\",\"metadata\":\"x\"}]")
                .delete(API + "unprotected-objects").then().statusCode(204);
        as(task).get(API + "unprotected-objects?type=LIST&page=1&size=10").then().statusCode(200)
                .body("externalSourceId", equalTo(List.of("u2")));
    }
}
