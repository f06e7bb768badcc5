/*
 * Describes an unnamed jOOQ schema as one shared instance that holds the two generated tables and
 * reports DefaultCatalog as its catalog, so jOOQ can move from the catalog to the schema to each
 * table.
 */
package eu.jaldato.cloudserver.generated.metadata;

import eu.jaldato.cloudserver.generated.metadata.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.metadata.tables.Metadata;

import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DefaultSchema extends SchemaImpl {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code></code>
     */
    public static final DefaultSchema DEFAULT_SCHEMA = new DefaultSchema();

    /**
     * The table <code>flyway_schema_history</code>.
     */
    public final FlywaySchemaHistory FLYWAY_SCHEMA_HISTORY = eu.jaldato.cloudserver.generated.metadata.tables.FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY;

    /**
     * The table <code>metadata</code>.
     */
    public final Metadata METADATA = eu.jaldato.cloudserver.generated.metadata.tables.Metadata.METADATA;

    /**
     * No further instances allowed
     */
    private DefaultSchema() {
        // The schema gets an empty name and a null catalog here; getCatalog below supplies the
        // catalog instead.
        super("", null);
    }


    @Override
    public Catalog getCatalog() {
        return DefaultCatalog.DEFAULT_CATALOG;
    }

    @Override
    public final List<Table<?>> getTables() {
        // Each call builds a new fixed-size list holding the same two shared table instances that
        // the fields expose.
        return Arrays.<Table<?>>asList(
            FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY,
            Metadata.METADATA);
    }
}
