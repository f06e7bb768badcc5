package eu.jaldato.cloudserver.controller;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.notNullValue;

@QuarkusTest
class ServiceRoutesTest {

    @Test
    void versionAnswersTheApplicationVersion() {
        given().get("/api/agent/version")
                .then().statusCode(200).body("version", equalTo("1.0.0"));
    }

    @Test
    void postedServiceIsListed() {
        // The post answers the stored service inside content, and total is 1 for this single
        // service.
        given().contentType(ContentType.JSON)
                .body("{\"guid\":\"s-1\",\"name\":\"OFFICE365\",\"displayName\":\"Office 365\"}")
                .post("/api/agent/services")
                .then().statusCode(200).body("content.guid", equalTo("s-1")).body("total", equalTo(1));
        // hasItems rather than an exact list, because services posted by other tests in the same
        // running application may also be listed.
        given().get("/api/agent/services")
                .then().statusCode(200).body("name", hasItems("OFFICE365"));
    }

    @Test
    void postedServiceFeaturesAccumulate() {
        // Each name doubles as its guid, so the two posts make two distinct features.
        for (String name : new String[]{"EXCHANGE MAILBOX", "ONEDRIVE"}) {
            given().contentType(ContentType.JSON)
                    .body("{\"guid\":\"" + name + "\",\"name\":\"" + name + "\"}")
                    .post("/api/agent/service-features")
                    .then().statusCode(200).body("content.name", equalTo(name));
        }
        // Only these names are matched and total is only required to exist, because the count
        // depends on what other tests posted earlier.
        given().get("/api/agent/service-features")
                .then().statusCode(200)
                .body("content.name", hasItems("EXCHANGE MAILBOX", "ONEDRIVE"))
                .body("total", notNullValue());
    }
}
