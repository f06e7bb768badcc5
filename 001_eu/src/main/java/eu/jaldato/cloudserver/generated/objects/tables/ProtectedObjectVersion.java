/*
 * Describes the protected_object_version table to jOOQ. A shared reference instance holds the
 * typed columns, the primary key, two indexes and two outgoing foreign keys, with cloud_version
 * defaulting to 1 and encryption to 0. Aliasing, renaming and where-filtering each return a new
 * instance through the private four-argument constructor and leave the receiver unchanged. Join
 * paths to protected_object and storage_session are built lazily and cached on each instance. The
 * nested path subtype is what StorageSession uses to go from a session to the versions that point
 * at it.
 */
package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Indexes;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectVersionRecord;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.Record;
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
 * Extending TableImpl makes every instance usable as a table in jOOQ queries, with rows mapped
 * into ProtectedObjectVersionRecord.
 */
public class ProtectedObjectVersion extends TableImpl<ProtectedObjectVersionRecord> {

    /**
     * TableImpl is serializable, and a fixed value ties this class's serialized form to this
     * constant rather than to a computed one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>.protected_object_version</code>
     */
    public static final ProtectedObjectVersion PROTECTED_OBJECT_VERSION = new ProtectedObjectVersion();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ProtectedObjectVersionRecord> getRecordType() {
        // jOOQ uses this class to create record instances when it fetches rows from this table or
        // builds new ones for it.
        return ProtectedObjectVersionRecord.class;
    }

    /**
     * The column <code>.protected_object_version.guid</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> GUID = createField(DSL.name("guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.protected_object_guid</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> PROTECTED_OBJECT_GUID = createField(DSL.name("protected_object_guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.parent_guid</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> PARENT_GUID = createField(DSL.name("parent_guid"), SQLDataType.VARCHAR(36), this, "");

    /**
     * The column <code>.protected_object_version.backup_time</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Timestamp> BACKUP_TIME = createField(DSL.name("backup_time"), SQLDataType.TIMESTAMP(0).nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.modification_time</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Timestamp> MODIFICATION_TIME = createField(DSL.name("modification_time"), SQLDataType.TIMESTAMP(0).nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.name</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> NAME = createField(DSL.name("name"), SQLDataType.CLOB.nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.display_name</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> DISPLAY_NAME = createField(DSL.name("display_name"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.protected_object_version.deleted</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Boolean> DELETED = createField(DSL.name("deleted"), SQLDataType.BOOLEAN.nullable(false), this, "");

    /**
     * The column <code>.protected_object_version.file_size</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Long> FILE_SIZE = createField(DSL.name("file_size"), SQLDataType.BIGINT, this, "");

    /**
     * The column <code>.protected_object_version.quick_xor_hash</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> QUICK_XOR_HASH = createField(DSL.name("quick_xor_hash"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.protected_object_version.metadata</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, byte[]> METADATA = createField(DSL.name("metadata"), SQLDataType.BLOB, this, "");

    /**
     * The column <code>.protected_object_version.storage_session_guid</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, String> STORAGE_SESSION_GUID = createField(DSL.name("storage_session_guid"), SQLDataType.VARCHAR(36), this, "");

    /**
     * The column <code>.protected_object_version.cloud_version</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Integer> CLOUD_VERSION = createField(DSL.name("cloud_version"), SQLDataType.INTEGER.defaultValue(DSL.field(DSL.raw("1"), SQLDataType.INTEGER)), this, "");

    /**
     * The column <code>.protected_object_version.encryption</code>.
     */
    public final TableField<ProtectedObjectVersionRecord, Integer> ENCRYPTION = createField(DSL.name("encryption"), SQLDataType.INTEGER.nullable(false).defaultValue(DSL.field(DSL.raw("0"), SQLDataType.INTEGER)), this, "");

    /**
     * Alias-only shortcut with no table parameters and no where condition. A non-null aliased
     * makes the new instance an alias of that table, while null makes it a base table named by
     * alias.
     */
    private ProtectedObjectVersion(Name alias, Table<ProtectedObjectVersionRecord> aliased) {
        this(alias, aliased, (Field<?>[])null, null);
    }

    /**
     * All constructors except the join-path one end here. A non-null where turns the instance into
     * an inline derived table filtered by that condition.
     */
    private ProtectedObjectVersion(Name alias, Table<ProtectedObjectVersionRecord> aliased, Field<?>[] parameters, Condition where) {
        // The schema argument is null and the comment empty, so the schema comes from getSchema
        // instead, which reports it only for unaliased instances.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>.protected_object_version</code> table reference
     */
    public ProtectedObjectVersion(String alias) {
        // Aliases the shared reference instance, so new ProtectedObjectVersion("v") is the base
        // table under the alias v.
        this(DSL.name(alias), PROTECTED_OBJECT_VERSION);
    }

    /**
     * Create an aliased <code>.protected_object_version</code> table reference
     */
    public ProtectedObjectVersion(Name alias) {
        this(alias, PROTECTED_OBJECT_VERSION);
    }

    /**
     * Create a <code>.protected_object_version</code> table reference
     */
    public ProtectedObjectVersion() {
        // A null aliased marks this as the base table itself, which is how the static
        // PROTECTED_OBJECT_VERSION is built.
        this(DSL.name("protected_object_version"), null);
    }

    /**
     * Builds this table as one step of an implicit join. childPath is set when path holds the
     * foreign key to this table, and parentPath is set when this table references path, as
     * StorageSession.protectedObjectVersion() does. The other of the two is null.
     */
    public <O extends Record> ProtectedObjectVersion(Table<O> path, ForeignKey<O, ProtectedObjectVersionRecord> childPath, InverseForeignKey<O, ProtectedObjectVersionRecord> parentPath) {
        super(path, childPath, parentPath, PROTECTED_OBJECT_VERSION);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class ProtectedObjectVersionPath extends ProtectedObjectVersion implements Path<ProtectedObjectVersionRecord> {

        private static final long serialVersionUID = 1L;
        /**
         * Called by other tables' navigation methods, for example
         * StorageSession.protectedObjectVersion() passes the session table with only parentPath
         * set.
         */
        public <O extends Record> ProtectedObjectVersionPath(Table<O> path, ForeignKey<O, ProtectedObjectVersionRecord> childPath, InverseForeignKey<O, ProtectedObjectVersionRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Backs the as overloads below so that an alias taken of a path is still a path.
         */
        private ProtectedObjectVersionPath(Name alias, Table<ProtectedObjectVersionRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Overridden so that aliasing keeps the Path subtype and the result can still be used in
         * path-based joins. The path being aliased becomes the aliased table.
         */
        @Override
        public ProtectedObjectVersionPath as(String alias) {
            return new ProtectedObjectVersionPath(DSL.name(alias), this);
        }

        @Override
        public ProtectedObjectVersionPath as(Name alias) {
            return new ProtectedObjectVersionPath(alias, this);
        }

        /**
         * Only the other table's qualified name is used as the alias, and its columns and keys are
         * ignored.
         */
        @Override
        public ProtectedObjectVersionPath as(Table<?> alias) {
            return new ProtectedObjectVersionPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // Aliased instances report no schema, so their columns are qualified by the alias alone.
        // Only the base table reports DEFAULT_SCHEMA.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public List<Index> getIndexes() {
        // Builds a new list on each call from the two index constants, so nothing is cached here.
        return Arrays.<Index>asList(Indexes.IDX_PROTECTED_OBJECT_VERSION_PARENT_GUID_NAME, Indexes.IDX_PROTECTED_OBJECT_VERSION_PROTECTED_OBJECT_GUID);
    }

    @Override
    public UniqueKey<ProtectedObjectVersionRecord> getPrimaryKey() {
        return Keys.PROTECTED_OBJECT_VERSION__PK_PROTECTED_OBJECT_VERSION;
    }

    @Override
    public List<ForeignKey<ProtectedObjectVersionRecord, ?>> getReferences() {
        // These are the same two foreign keys that protectedObject() and storageSession() below
        // pass as childPath, which keeps the reported references and the join paths in step.
        return Arrays.<ForeignKey<ProtectedObjectVersionRecord, ?>>asList(Keys.PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_PROTECTED_OBJECT, Keys.PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_STORAGE_SESSION);
    }

    /**
     * Transient, so serialization drops the cached path and the next call to protectedObject()
     * rebuilds it.
     */
    private transient ProtectedObject.ProtectedObjectPath _protectedObject;

    /**
     * Get the implicit join path to the <code>.protected_object</code> table.
     */
    public ProtectedObject.ProtectedObjectPath protectedObject() {
        // On the first call, this instance becomes the child side of the protected_object foreign
        // key, and parentPath is null because the navigation runs from child to parent.
        if (_protectedObject == null)
            _protectedObject = new ProtectedObject.ProtectedObjectPath(this, Keys.PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_PROTECTED_OBJECT, null);

        // Repeated calls on one instance return the same path object. An alias made by as() has
        // its own field and builds its own path rooted at that alias.
        return _protectedObject;
    }

    /**
     * Transient cache for storageSession(), rebuilt on demand after deserialization.
     */
    private transient StorageSession.StorageSessionPath _storageSession;

    /**
     * Get the implicit join path to the <code>.storage_session</code> table.
     */
    public StorageSession.StorageSessionPath storageSession() {
        // Same lazy pattern as protectedObject(), but it follows the storage_session foreign key,
        // whose column storage_session_guid is nullable.
        if (_storageSession == null)
            _storageSession = new StorageSession.StorageSessionPath(this, Keys.PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_STORAGE_SESSION, null);

        return _storageSession;
    }

    @Override
    public ProtectedObjectVersion as(String alias) {
        // Wraps this instance, whatever it already is, as the aliased table. For example,
        // PROTECTED_OBJECT_VERSION.as("v") yields a table v whose fields resolve against the base
        // definition.
        return new ProtectedObjectVersion(DSL.name(alias), this);
    }

    @Override
    public ProtectedObjectVersion as(Name alias) {
        return new ProtectedObjectVersion(alias, this);
    }

    @Override
    public ProtectedObjectVersion as(Table<?> alias) {
        // Takes only the given table's qualified name, and nothing else of that table carries
        // over.
        return new ProtectedObjectVersion(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObjectVersion rename(String name) {
        // Unlike as, this passes a null aliased, so the result is a new base table under the given
        // name with these column definitions, and it carries no where condition.
        return new ProtectedObjectVersion(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObjectVersion rename(Name name) {
        return new ProtectedObjectVersion(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObjectVersion rename(Table<?> name) {
        return new ProtectedObjectVersion(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion where(Condition condition) {
        // The result keeps this instance's qualified name. For an unaliased table aliased stays
        // null, so PROTECTED_OBJECT_VERSION.where(c) is protected_object_version filtered by c;
        // for an alias, this instance becomes the aliased table.
        return new ProtectedObjectVersion(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion where(Collection<? extends Condition> conditions) {
        // Every overload below reduces to where(Condition). A collection is combined with AND, and
        // jOOQ's and() of an empty collection gives its no-op condition, so no filter is added.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion where(Field<Boolean> condition) {
        // Wraps a boolean-typed field, such as DELETED, as a condition, so where(DELETED) keeps
        // only rows flagged deleted.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProtectedObjectVersion where(SQL condition) {
        // @PlainSQL marks that the SQL text goes into the query as written.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProtectedObjectVersion where(String condition) {
        // The string becomes SQL text as written, with no bind values.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProtectedObjectVersion where(String condition, Object... binds) {
        // Each value in binds is bound to the next ? placeholder in the string, in order.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProtectedObjectVersion where(String condition, QueryPart... parts) {
        // The parts fill jOOQ's {0}, {1} placeholders in the string by index.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion whereExists(Select<?> select) {
        // Keeps only rows for which the given select returns at least one row, which is useful
        // when that select is correlated to this table.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProtectedObjectVersion whereNotExists(Select<?> select) {
        // The inverse of whereExists, keeping rows for which the select returns no row.
        return where(DSL.notExists(select));
    }
}
