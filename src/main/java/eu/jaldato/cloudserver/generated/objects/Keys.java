/*
 * Holds jOOQ key metadata for the default schema's tables as static constants: one primary key for
 * each of the seven tables, and three foreign keys linking preview and version rows to their
 * protected object and version rows to a storage session. Each unique key is built by
 * Internal.createUniqueKey from a table singleton, a constraint name and the key's columns. Each
 * foreign key pairs its own columns with an already defined unique key and that key's columns.
 * jOOQ uses a table's primary key to identify a row when storing, refreshing or deleting an
 * updatable record.
 */
package eu.jaldato.cloudserver.generated.objects;

import eu.jaldato.cloudserver.generated.objects.tables.BackupInfo;
import eu.jaldato.cloudserver.generated.objects.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectPreview;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.StorageSession;
import eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.records.BackupInfoRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.FlywaySchemaHistoryRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectPreviewRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectVersionRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.StorageSessionRecord;
import eu.jaldato.cloudserver.generated.objects.tables.records.UnprotectedObjectRecord;

import org.jooq.ForeignKey;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling foreign key relationships and constraints of tables in
 * the default schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Keys {

    // -------------------------------------------------------------------------
    // UNIQUE and PRIMARY KEY definitions
    // -------------------------------------------------------------------------

    public static final UniqueKey<BackupInfoRecord> BACKUP_INFO__PK_BACKUP_INFO = Internal.createUniqueKey(BackupInfo.BACKUP_INFO, DSL.name("pk_backup_info"), new TableField[] { BackupInfo.BACKUP_INFO.INFO_KEY }, true);
    // Flyway's history table is keyed by the single column INSTALLED_RANK; the final true argument
    // marks the key as enforced, as it does for every key in this class.
    public static final UniqueKey<FlywaySchemaHistoryRecord> FLYWAY_SCHEMA_HISTORY__PK_FLYWAY_SCHEMA_HISTORY = Internal.createUniqueKey(FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY, DSL.name("pk_flyway_schema_history"), new TableField[] { FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY.INSTALLED_RANK }, true);
    // GUID alone identifies a protected object, and this constant is the referenced key for both
    // foreign keys from the preview and version tables below.
    public static final UniqueKey<ProtectedObjectRecord> PROTECTED_OBJECT__PK_PROTECTED_OBJECT = Internal.createUniqueKey(ProtectedObject.PROTECTED_OBJECT, DSL.name("pk_protected_object"), new TableField[] { ProtectedObject.PROTECTED_OBJECT.GUID }, true);
    // The preview table's primary key is PROTECTED_OBJECT_GUID, the same column its foreign key
    // ties to PROTECTED_OBJECT.GUID, so each protected object can have at most one preview row.
    public static final UniqueKey<ProtectedObjectPreviewRecord> PROTECTED_OBJECT_PREVIEW__PK_PROTECTED_OBJECT_PREVIEW = Internal.createUniqueKey(ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW, DSL.name("pk_protected_object_preview"), new TableField[] { ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW.PROTECTED_OBJECT_GUID }, true);
    // Versions are keyed by their own GUID, so unlike previews, many version rows can reference
    // the same protected object through PROTECTED_OBJECT_GUID.
    public static final UniqueKey<ProtectedObjectVersionRecord> PROTECTED_OBJECT_VERSION__PK_PROTECTED_OBJECT_VERSION = Internal.createUniqueKey(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION, DSL.name("pk_protected_object_version"), new TableField[] { ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.GUID }, true);
    // STORAGE_SESSION.GUID is the target of the version table's storage session foreign key
    // declared at the end of this class.
    public static final UniqueKey<StorageSessionRecord> STORAGE_SESSION__PK_STORAGE_SESSION = Internal.createUniqueKey(StorageSession.STORAGE_SESSION, DSL.name("pk_storage_session"), new TableField[] { StorageSession.STORAGE_SESSION.GUID }, true);
    // Unprotected objects are keyed by EXTERNAL_SOURCE_ID rather than a GUID, and none of the
    // foreign keys here references or starts from this table.
    public static final UniqueKey<UnprotectedObjectRecord> UNPROTECTED_OBJECT__PK_UNPROTECTED_OBJECT = Internal.createUniqueKey(UnprotectedObject.UNPROTECTED_OBJECT, DSL.name("pk_unprotected_object"), new TableField[] { UnprotectedObject.UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID }, true);

    // -------------------------------------------------------------------------
    // FOREIGN KEY definitions
    // -------------------------------------------------------------------------

    public static final ForeignKey<ProtectedObjectPreviewRecord, ProtectedObjectRecord> PROTECTED_OBJECT_PREVIEW__FK_PROTECTED_OBJECT_PREVIEW_PK_PROTECTED_OBJECT = Internal.createForeignKey(ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW, DSL.name("fk_protected_object_preview_pk_protected_object"), new TableField[] { ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW.PROTECTED_OBJECT_GUID }, Keys.PROTECTED_OBJECT__PK_PROTECTED_OBJECT, new TableField[] { ProtectedObject.PROTECTED_OBJECT.GUID }, true);
    // PROTECTED_OBJECT_GUID is paired with GUID of PROTECTED_OBJECT, matching the one-column
    // referenced key. It must be declared after the keys it references, because static fields
    // initialize in textual order; otherwise the reference would be null.
    public static final ForeignKey<ProtectedObjectVersionRecord, ProtectedObjectRecord> PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_PROTECTED_OBJECT = Internal.createForeignKey(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION, DSL.name("fk_protected_object_version_pk_protected_object"), new TableField[] { ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID }, Keys.PROTECTED_OBJECT__PK_PROTECTED_OBJECT, new TableField[] { ProtectedObject.PROTECTED_OBJECT.GUID }, true);
    // A second foreign key on the version table ties STORAGE_SESSION_GUID to STORAGE_SESSION.GUID,
    // so each version row links to both a protected object and a storage session. The generic
    // parameters fix the child and parent record types that jOOQ returns when following this
    // relationship.
    public static final ForeignKey<ProtectedObjectVersionRecord, StorageSessionRecord> PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_STORAGE_SESSION = Internal.createForeignKey(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION, DSL.name("fk_protected_object_version_pk_storage_session"), new TableField[] { ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID }, Keys.STORAGE_SESSION__PK_STORAGE_SESSION, new TableField[] { StorageSession.STORAGE_SESSION.GUID }, true);
}
