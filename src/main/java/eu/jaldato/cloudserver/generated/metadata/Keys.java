package eu.jaldato.cloudserver.generated.metadata;

import eu.jaldato.cloudserver.generated.metadata.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.metadata.tables.Metadata;
import eu.jaldato.cloudserver.generated.metadata.tables.records.FlywaySchemaHistoryRecord;
import eu.jaldato.cloudserver.generated.metadata.tables.records.MetadataRecord;

import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling foreign key relationships and constraints of tables in
 * the default schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class Keys {

    // -------------------------------------------------------------------------
    // UNIQUE and PRIMARY KEY definitions
    // -------------------------------------------------------------------------

    public static final UniqueKey<FlywaySchemaHistoryRecord> FLYWAY_SCHEMA_HISTORY__PK_FLYWAY_SCHEMA_HISTORY = Internal.createUniqueKey(FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY, DSL.name("pk_flyway_schema_history"), new TableField[] { FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY.INSTALLED_RANK }, true);
    public static final UniqueKey<MetadataRecord> METADATA__PK_METADATA = Internal.createUniqueKey(Metadata.METADATA, DSL.name("pk_metadata"), new TableField[] { Metadata.METADATA.GUID }, true);
}
