/*
 * Role a backup destination plays: PRIMARY, SECONDARY or ARCHIVE.
 */
package eu.jaldato.cloudserver.enums;

public enum BackupDestinationRoleType {
    PRIMARY,
    SECONDARY,
    ARCHIVE
}
