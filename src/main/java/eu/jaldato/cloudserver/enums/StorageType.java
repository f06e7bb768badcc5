/*
 * Five storage kinds; the trailing comma after the last constant is legal Java.
 */
package eu.jaldato.cloudserver.enums;

public enum StorageType {
    FILE_SYSTEM_SPP,
    FILE_SYSTEM,
    AZURE_BLOB,
    DATAPROTECTOR,
    S3,
}
