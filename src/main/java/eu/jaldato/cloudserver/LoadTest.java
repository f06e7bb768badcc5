/*
 * Measures response times of a server on localhost port 8383. It registers an agent, creates a
 * task, fetches the next task for that agent to learn its guid, then sends 10000 lookups by
 * external source id in parallel. The agent guid from the first response is the header for the
 * task fetch, and the task guid from that fetch is the header for every lookup, so the three setup
 * calls must run in this order. The duration of each lookup and the total are printed.
 */
package eu.jaldato.cloudserver;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Properties;
import java.util.Random;
import java.util.stream.Stream;

/*
Registers an agent, creates a task and fires parallel lookup requests against the local server, printing the timings.
 */

public class LoadTest {
    public static void main(String[] args) throws IOException, InterruptedException {
        Properties props = System.getProperties();
        // Set before the client is built, so that the JDK HttpClient skips hostname verification
        // for the local HTTPS endpoint.
        props.setProperty("jdk.internal.httpclient.disableHostnameVerification", Boolean.TRUE.toString());

        HttpClient client = HttpClient.newHttpClient();
        HttpResponse.BodyHandler<String> bodyHandler = HttpResponse.BodyHandlers.ofString();
        ObjectMapper objectMapper = new ObjectMapper();

        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create("https://localhost:8383/api/agent/agents"))
                .header("Content-Type", "application/json")
                .method("POST", HttpRequest.BodyPublishers.ofString("{\n" +
                        "  \"name\": \"string1\",\n" +
                        "  \"os\": \"LINUX\",\n" +
                        "  \"macAddress\": \"string\",\n" +
                        "  \"path\": \"string\",\n" +
                        "  \"version\": \"4.0.2\"\n" +
                        "}"))
                .build();
        HttpResponse<String> response = client.send(request, bodyHandler);
        // Reads the guid field of the JSON reply. If that field is missing, get returns null and
        // asText throws.
        String agentGuid = objectMapper.readTree(response.body()).get("guid").asText();

        request = HttpRequest.newBuilder()
                .uri(URI.create("https://localhost:8383/api/agent/tasks"))
                .header("Content-Type", "application/json")
                .method("POST", HttpRequest.BodyPublishers.ofString("{\n" +
                        "\t\"feature\": \"EXCHANGE_MAILBOX\",\n" +
                        "\t\"taskSubType\": \"BACKUP\",\n" +
                        "\t\"userGuid\": \"test-user-tenant-example\",\n" +
                        "\t\"userEmail\": \"test.user@tenant.example\",\n" +
                        "\t\"userId\": \"00000000-0000-0000-0000-000000000001\",\n" +
                        "\t\"taskType\": \"USER\",\n" +
                        "\t\"backupLocation\": \"/opt/backup\",\n" +
                        "\t\"guestSessionDir\": \"/opt/session\",\n" +
                        "\t\"tenantId\": \"<TENANT_ID>\",\n" +
                        "\t\"clientId\": \"<CLIENT_ID>\",\n" +
                        "\t\"clientSecret\": \"<CLIENT_SECRET>\",\n" +
                        "\t\"instanceName\": \"instanceName\",\t\t\n" +
                        "\t\"instancePrimaryKey\": \"instancePrimaryKey\",\n" +
                        "\t\"databaseName\": \"databaseName\",\n" +
                        "\t\"databasePrimaryKey\": \"databasePrimaryKey\"\n" +
                        "}"))
                .build();
        // The response is ignored because the created task is picked up through the next call
        // instead.
        client.send(request, bodyHandler);

        request = HttpRequest.newBuilder()
                .uri(URI.create("https://localhost:8383/api/agent/tasks/next"))
                .header("CloudAgent-agent-guid", agentGuid)
                .method("GET", HttpRequest.BodyPublishers.noBody())
                .build();
        response = client.send(request, bodyHandler);
        // This guid becomes the CloudAgent-task-guid header on every lookup below.
        String taskGuid = objectMapper.readTree(response.body()).get("guid").asText();

        Random random = new Random();
        long t2 = System.currentTimeMillis();
        // A random int is appended to the fixed id, so lookups mostly target different ids; a
        // negative int adds a minus sign, as -42 gives a suffix of -42. The parallel stream runs
        // the requests on the common fork-join pool, and each request blocks its worker in send.
        Stream.generate(random::nextInt)
                .limit(10000L)
                .parallel()
                .forEach(i -> {
                    try {
                        long t1 = System.currentTimeMillis();
                        HttpRequest request2 = HttpRequest.newBuilder()
                                .uri(URI.create("https://localhost:8383/api/agent/protected-objects/external-source-id/AAMkAGM4OWNkYTJkLTM5ZWUtNDE2MS05NzhlLTZkZmVjNmVhZGRiOQBGAAAAAADwSOjIcje9Q4ccWdWTOs26BwAm8rLMYKHaSI7GtXbAVYk0AAFousSrAACm4LFzQJzmTLOADsQfhxO2AAVJf0mwAAA=" + i))
                                .header("CloudAgent-task-guid", taskGuid)
                                .method("GET", HttpRequest.BodyPublishers.noBody())
                                .build();
                        client.send(request2, bodyHandler);
                        // The per-request time in milliseconds, which also includes building the
                        // request.
                        System.out.println("TIME TEST: " + (System.currentTimeMillis() - t1));
                    } catch (IOException | InterruptedException e) {
                        // Checked exceptions cannot leave the lambda, so they are wrapped. A
                        // single failure aborts the whole stream.
                        throw new RuntimeException(e);
                    }
                });
        // forEach on a parallel stream returns only after every element is done, so this is the
        // total wall-clock time of all lookups.
        System.out.println("FULL TIME TEST: " + (System.currentTimeMillis() - t2));
    }
}
