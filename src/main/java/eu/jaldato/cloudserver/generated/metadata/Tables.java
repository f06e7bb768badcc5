package eu.jaldato.cloudserver.generated.metadata;

import eu.jaldato.cloudserver.generated.metadata.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.metadata.tables.Metadata;

/**
 * Convenience access to all tables in 
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Tables {

    /**
     * The table <code>flyway_schema_history</code>.
     */
    public static final FlywaySchemaHistory FLYWAY_SCHEMA_HISTORY = FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY;

    /**
     * The table <code>metadata</code>.
     */
    public static final Metadata METADATA = Metadata.METADATA;
}
