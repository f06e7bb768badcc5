/*
 * Declares jOOQ metadata for the database indexes as static Index constants, each built by
 * Internal.createIndex from an index name, its owning table, an ordered array of indexed columns
 * and a uniqueness flag. Every flag here is false, so all five indexes are modelled as non-unique.
 */
package eu.jaldato.cloudserver.generated.objects;

import eu.jaldato.cloudserver.generated.objects.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion;

import org.jooq.Index;
import org.jooq.OrderField;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling indexes of tables in DefaultSchema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Indexes {

    // -------------------------------------------------------------------------
    // INDEX definitions
    // -------------------------------------------------------------------------

    public static final Index FLYWAY_SCHEMA_HISTORY_S_IDX = Internal.createIndex(DSL.name("flyway_schema_history_s_idx"), FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY, new OrderField[] { FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY.SUCCESS }, false);
    // Refers to the PROTECTED_OBJECT table's static instance, so the index is tied to the same
    // table object that queries use.
    public static final Index IDX_PROTECTED_OBJECT_EXTERNAL_SOURCE_ID = Internal.createIndex(DSL.name("idx_protected_object_external_source_id"), ProtectedObject.PROTECTED_OBJECT, new OrderField[] { ProtectedObject.PROTECTED_OBJECT.EXTERNAL_SOURCE_ID }, false);
    public static final Index IDX_PROTECTED_OBJECT_LAST_VERSION_GUID = Internal.createIndex(DSL.name("idx_protected_object_last_version_guid"), ProtectedObject.PROTECTED_OBJECT, new OrderField[] { ProtectedObject.PROTECTED_OBJECT.LAST_VERSION_GUID }, false);
    // Composite index whose column order matters: PARENT_GUID comes first and NAME second,
    // matching the order in the OrderField array.
    public static final Index IDX_PROTECTED_OBJECT_VERSION_PARENT_GUID_NAME = Internal.createIndex(DSL.name("idx_protected_object_version_parent_guid_name"), ProtectedObjectVersion.PROTECTED_OBJECT_VERSION, new OrderField[] { ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PARENT_GUID, ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.NAME }, false);
    // Declared non-unique, so the model allows many version rows with the same
    // PROTECTED_OBJECT_GUID value.
    public static final Index IDX_PROTECTED_OBJECT_VERSION_PROTECTED_OBJECT_GUID = Internal.createIndex(DSL.name("idx_protected_object_version_protected_object_guid"), ProtectedObjectVersion.PROTECTED_OBJECT_VERSION, new OrderField[] { ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID }, false);
}
