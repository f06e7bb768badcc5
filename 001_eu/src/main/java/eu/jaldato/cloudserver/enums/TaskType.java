/*
 * Seven task kinds, as plain enum constants with no attached logic.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskType {
    USER,
    IMPORT,
    SITE,
    TEAMS,
    RETENTION,
    DELETE,
    DOWNLOAD
}
