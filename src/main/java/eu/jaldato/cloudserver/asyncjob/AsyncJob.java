package eu.jaldato.cloudserver.asyncjob;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The outcome of background jobs, by job guid, for as long as the server runs.
 */
public final class AsyncJob {

    public enum Status {
        RUNNING,
        SUCCEEDED,
        FAILED
    }

    private static final Map<String, Status> JOBS = new ConcurrentHashMap<>();

    private AsyncJob() {
    }

    public static String newJob() {
        String guid = UUID.randomUUID().toString();
        // The job shows as RUNNING from the moment its guid exists, before any background work has
        // started.
        JOBS.put(guid, Status.RUNNING);
        return guid;
    }

    public static void finished(String guid, boolean ok) {
        // This overwrites RUNNING with the outcome. A guid that newJob never issued is simply
        // added with that outcome.
        JOBS.put(guid, ok ? Status.SUCCEEDED : Status.FAILED);
    }

    /**
     * Null for a guid that no job has.
     */
    public static Status status(String guid) {
        return JOBS.get(guid);
    }
}
