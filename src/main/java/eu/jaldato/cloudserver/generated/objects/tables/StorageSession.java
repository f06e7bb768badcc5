/*
 * Describes the storage_session table to jOOQ. A shared reference instance holds seven typed
 * columns, of which only guid is non-null, along with the primary key. Aliasing, renaming and
 * where-filtering each return a new instance through the private four-argument constructor. No
 * foreign key of its own is declared here. Its only navigation is protectedObjectVersion(), a
 * lazily cached to-many path that follows the inverse of the protected_object_version foreign key
 * from a session to the versions that point at it. The nested path subtype is what
 * ProtectedObjectVersion.storageSession() builds to go the other way.
 */
package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.StorageSessionRecord;

import java.util.Collection;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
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
 * Extending TableImpl makes each instance usable as a table in jOOQ queries, with rows mapped into
 * StorageSessionRecord.
 */
public class StorageSession extends TableImpl<StorageSessionRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>.storage_session</code>
     */
    public static final StorageSession STORAGE_SESSION = new StorageSession();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<StorageSessionRecord> getRecordType() {
        // jOOQ instantiates this class for every row it fetches from this table or creates for it.
        return StorageSessionRecord.class;
    }

    /**
     * The column <code>.storage_session.guid</code>.
     */
    public final TableField<StorageSessionRecord, String> GUID = createField(DSL.name("guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>.storage_session.session_id</code>.
     */
    public final TableField<StorageSessionRecord, String> SESSION_ID = createField(DSL.name("session_id"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.storage_session.backup_path</code>.
     */
    public final TableField<StorageSessionRecord, String> BACKUP_PATH = createField(DSL.name("backup_path"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.storage_session.mount_point</code>.
     */
    public final TableField<StorageSessionRecord, String> MOUNT_POINT = createField(DSL.name("mount_point"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.storage_session.backup_destination_guid</code>.
     */
    public final TableField<StorageSessionRecord, String> BACKUP_DESTINATION_GUID = createField(DSL.name("backup_destination_guid"), SQLDataType.VARCHAR(36), this, "");

    /**
     * The column <code>.storage_session.object_name</code>.
     */
    public final TableField<StorageSessionRecord, String> OBJECT_NAME = createField(DSL.name("object_name"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>.storage_session.compression_type</code>.
     */
    public final TableField<StorageSessionRecord, String> COMPRESSION_TYPE = createField(DSL.name("compression_type"), SQLDataType.CLOB, this, "");

    /**
     * Alias-only shortcut: a non-null aliased makes an alias of that table, and null makes a base
     * table of that name.
     */
    private StorageSession(Name alias, Table<StorageSessionRecord> aliased) {
        this(alias, aliased, (Field<?>[])null, null);
    }

    /**
     * Every constructor except the join-path one ends here. A non-null where makes the instance an
     * inline derived table.
     */
    private StorageSession(Name alias, Table<StorageSessionRecord> aliased, Field<?>[] parameters, Condition where) {
        // The schema is left null here and comes from getSchema, which reports DEFAULT_SCHEMA only
        // when the instance is not aliased.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>.storage_session</code> table reference
     */
    public StorageSession(String alias) {
        // Aliases the shared reference instance, so new StorageSession("s") is storage_session
        // under the alias s.
        this(DSL.name(alias), STORAGE_SESSION);
    }

    /**
     * Create an aliased <code>.storage_session</code> table reference
     */
    public StorageSession(Name alias) {
        this(alias, STORAGE_SESSION);
    }

    /**
     * Create a <code>.storage_session</code> table reference
     */
    public StorageSession() {
        // A null aliased makes this the base table, and STORAGE_SESSION itself is created this
        // way.
        this(DSL.name("storage_session"), null);
    }

    /**
     * Join-path constructor. ProtectedObjectVersion.storageSession() passes the version table with
     * childPath set to its storage_session foreign key and parentPath null.
     */
    public <O extends Record> StorageSession(Table<O> path, ForeignKey<O, StorageSessionRecord> childPath, InverseForeignKey<O, StorageSessionRecord> parentPath) {
        super(path, childPath, parentPath, STORAGE_SESSION);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class StorageSessionPath extends StorageSession implements Path<StorageSessionRecord> {

        private static final long serialVersionUID = 1L;
        /**
         * Used when a version table navigates to its session, with the version instance as path.
         */
        public <O extends Record> StorageSessionPath(Table<O> path, ForeignKey<O, StorageSessionRecord> childPath, InverseForeignKey<O, StorageSessionRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Backs the as overloads below so that an alias of a path stays a path.
         */
        private StorageSessionPath(Name alias, Table<StorageSessionRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Overridden so that aliasing keeps the Path subtype usable in path-based joins, with this
         * path as the aliased table.
         */
        @Override
        public StorageSessionPath as(String alias) {
            return new StorageSessionPath(DSL.name(alias), this);
        }

        @Override
        public StorageSessionPath as(Name alias) {
            return new StorageSessionPath(alias, this);
        }

        /**
         * Only the given table's qualified name is taken as the alias.
         */
        @Override
        public StorageSessionPath as(Table<?> alias) {
            return new StorageSessionPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // Aliased instances report no schema so their columns are qualified by the alias, while
        // the base table reports DEFAULT_SCHEMA.
        return aliased() ? null : DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<StorageSessionRecord> getPrimaryKey() {
        // There is no getReferences override here, so jOOQ's default applies and this table
        // reports no outgoing keys.
        return Keys.STORAGE_SESSION__PK_STORAGE_SESSION;
    }

    /**
     * Transient cache for protectedObjectVersion(), so serialization drops it and the next call
     * rebuilds it.
     */
    private transient ProtectedObjectVersion.ProtectedObjectVersionPath _protectedObjectVersion;

    /**
     * Get the implicit to-many join path to the
     * <code>.protected_object_version</code> table
     */
    public ProtectedObjectVersion.ProtectedObjectVersionPath protectedObjectVersion() {
        // Navigation runs from this parent to its children, so childPath is null and parentPath is
        // the inverse of the version table's storage_session foreign key. One session can match
        // many versions.
        if (_protectedObjectVersion == null)
            _protectedObjectVersion = new ProtectedObjectVersion.ProtectedObjectVersionPath(this, null, Keys.PROTECTED_OBJECT_VERSION__FK_PROTECTED_OBJECT_VERSION_PK_STORAGE_SESSION.getInverseKey());

        // Later calls on the same instance reuse this path, and each alias keeps its own separate
        // cache.
        return _protectedObjectVersion;
    }

    @Override
    public StorageSession as(String alias) {
        // Wraps this instance as the aliased table, so STORAGE_SESSION.as("s") yields s backed by
        // the base definition.
        return new StorageSession(DSL.name(alias), this);
    }

    @Override
    public StorageSession as(Name alias) {
        return new StorageSession(alias, this);
    }

    @Override
    public StorageSession as(Table<?> alias) {
        // Uses only the given table's qualified name as the alias.
        return new StorageSession(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public StorageSession rename(String name) {
        // A null aliased makes the result a new base table with this name and these columns rather
        // than an alias, and it has no where condition.
        return new StorageSession(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public StorageSession rename(Name name) {
        return new StorageSession(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public StorageSession rename(Table<?> name) {
        return new StorageSession(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession where(Condition condition) {
        // Keeps this instance's qualified name and adds the condition. An unaliased table passes
        // null as aliased, while an alias passes itself.
        return new StorageSession(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession where(Collection<? extends Condition> conditions) {
        // All the overloads reduce to where(Condition). jOOQ's and() of an empty collection is its
        // no-op condition, which adds no filter.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession where(Field<Boolean> condition) {
        // Turns a boolean-typed field or expression into a condition.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public StorageSession where(SQL condition) {
        // @PlainSQL marks that this SQL text is inserted as written.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public StorageSession where(String condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public StorageSession where(String condition, Object... binds) {
        // Values in binds fill the ? placeholders of the string in order.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public StorageSession where(String condition, QueryPart... parts) {
        // The parts replace jOOQ's {0}, {1} placeholders in the string by index.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession whereExists(Select<?> select) {
        // Keeps sessions for which the select yields at least one row, typically a select
        // correlated to this table.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public StorageSession whereNotExists(Select<?> select) {
        // Keeps sessions for which the select yields no row.
        return where(DSL.notExists(select));
    }
}
