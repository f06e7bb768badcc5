package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.UnprotectedObjectRecord;

import java.util.Collection;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.Name;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * Table descriptor for the unprotected_object table. It has no foreign keys and no join paths, so
 * it cannot be reached by implicit joins.
 */
public class UnprotectedObject extends TableImpl<UnprotectedObjectRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>.unprotected_object</code>
     */
    public static final UnprotectedObject UNPROTECTED_OBJECT = new UnprotectedObject();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<UnprotectedObjectRecord> getRecordType() {
        return UnprotectedObjectRecord.class;
    }

    /**
     * The column <code>.unprotected_object.external_source_id</code>.
     */
    public final TableField<UnprotectedObjectRecord, String> EXTERNAL_SOURCE_ID = createField(DSL.name("external_source_id"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.unprotected_object.metadata</code>.
     */
    public final TableField<UnprotectedObjectRecord, String> METADATA = createField(DSL.name("metadata"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.unprotected_object.type</code>.
     */
    public final TableField<UnprotectedObjectRecord, String> TYPE = createField(DSL.name("type"), SQLDataType.CLOB, this, "");

    private UnprotectedObject(Name alias, Table<UnprotectedObjectRecord> aliased) {
        this(alias, aliased, (Field<?>[])null, null);
    }

    private UnprotectedObject(Name alias, Table<UnprotectedObjectRecord> aliased, Field<?>[] parameters, Condition where) {
        // Funnel for private construction. A non-null condition makes an inline derived table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>.unprotected_object</code> table reference
     */
    public UnprotectedObject(String alias) {
        // Aliases keep a link to UNPROTECTED_OBJECT so they render as unprotected_object alias.
        this(DSL.name(alias), UNPROTECTED_OBJECT);
    }

    /**
     * Create an aliased <code>.unprotected_object</code> table reference
     */
    public UnprotectedObject(Name alias) {
        this(alias, UNPROTECTED_OBJECT);
    }

    /**
     * Create a <code>.unprotected_object</code> table reference
     */
    public UnprotectedObject() {
        // A null aliased table makes this the base reference, which is the only form reporting the
        // default schema.
        this(DSL.name("unprotected_object"), null);
    }

    @Override
    public Schema getSchema() {
        // Aliased references return null so SQL refers to them by alias alone.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<UnprotectedObjectRecord> getPrimaryKey() {
        // The primary key is declared in Keys and is not shown here; the column set alone does not
        // say which columns it covers.
        return Keys.UNPROTECTED_OBJECT__PK_UNPROTECTED_OBJECT;
    }

    @Override
    public UnprotectedObject as(String alias) {
        return new UnprotectedObject(DSL.name(alias), this);
    }

    @Override
    public UnprotectedObject as(Name alias) {
        return new UnprotectedObject(alias, this);
    }

    @Override
    public UnprotectedObject as(Table<?> alias) {
        return new UnprotectedObject(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public UnprotectedObject rename(String name) {
        return new UnprotectedObject(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public UnprotectedObject rename(Name name) {
        return new UnprotectedObject(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public UnprotectedObject rename(Table<?> name) {
        // Renaming breaks the alias link, so the result acts as its own base table.
        return new UnprotectedObject(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject where(Condition condition) {
        // Filtering keeps an alias linked and otherwise builds a derived table from the base name.
        return new UnprotectedObject(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject where(Collection<? extends Condition> conditions) {
        // An empty condition collection becomes true, so the filter has no effect.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public UnprotectedObject where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public UnprotectedObject where(String condition) {
        // The string is inserted as raw SQL without bind parameters.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public UnprotectedObject where(String condition, Object... binds) {
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public UnprotectedObject where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject whereExists(Select<?> select) {
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public UnprotectedObject whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
