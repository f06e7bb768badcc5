/*
 * Two stage constants for a task, with no attached logic.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskStage {
    ONEDRIVE_COLLECTING,
    ONEDRIVE_PROCESSING
}
