/*
 * Two task subtypes, restore and backup, with no attached logic.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskSubType {
    RESTORE,
    BACKUP
}
