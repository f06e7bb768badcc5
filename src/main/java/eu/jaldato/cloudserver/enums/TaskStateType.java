/*
 * Seven task states, covering both finished outcomes and unfinished ones, with no logic.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskStateType {
    COMPLETED,
    COMPLETED_WITH_ERRORS,
    FAILED,
    CANCELLED,
    RUNNING,
    QUEUED,
    THROTTLED
}
