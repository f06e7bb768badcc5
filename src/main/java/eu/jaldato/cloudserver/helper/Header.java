/*
 * Holds the header names that carry a task GUID and an agent GUID.
 */
package eu.jaldato.cloudserver.helper;

public class Header {

    private Header() {
        throw new IllegalStateException("Utility class");
    }

    public static final String HEADER_TASK_GUID = "CloudAgent-task-guid";
    public static final String HEADER_AGENT_GUID = "CloudAgent-agent-guid";




}
