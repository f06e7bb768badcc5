/*
 * Keys naming backup info entries; these are three plain constants with no attached data.
 */
package eu.jaldato.cloudserver.enums;

public enum BackupInfoKey {
    ONEDRIVE_QUICKXORHASH_VERIFICATION,
    OPTIONAL_PROPERTIES,
    TEAMS_FILES_REFACTOR
}
