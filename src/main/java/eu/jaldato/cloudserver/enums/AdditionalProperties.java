/*
 * Names of additional properties covering the staging path, deleted-items backup, the object time
 * range and storage configs.
 */
package eu.jaldato.cloudserver.enums;

public enum AdditionalProperties {
    STAGING_PATH,
    BACKUP_DELETED_ITEMS_FOLDER,
    OBJECTS_TIME_RANGE_START,
    OBJECTS_TIME_RANGE_END,
    STAGING_MIN_FREE_SPACE,
    STORAGE_CONFIGS
}
