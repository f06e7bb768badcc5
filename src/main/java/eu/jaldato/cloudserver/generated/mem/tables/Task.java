/*
 * Describes the TASK table of the default schema to jOOQ, so queries can name its columns as typed
 * Java fields and read rows into TaskRecord objects. Every column is a TableField built from a SQL
 * name, a data type and this table. Text columns that hold enums carry an EnumConverter, so
 * callers work with enum constants while the database holds strings. The shared TASK instance is
 * the base table; aliases, renamed copies and join paths are new Task objects made by the
 * constructors. Keys supplies the primary key and the two foreign keys that spConfig() and agent()
 * follow.
 */
package eu.jaldato.cloudserver.generated.mem.tables;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.DefaultSchema;
import eu.jaldato.cloudserver.generated.mem.Keys;
import eu.jaldato.cloudserver.generated.mem.tables.records.TaskRecord;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.EnumConverter;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class Task extends TableImpl<TaskRecord> {

    // TableImpl is serializable, so this id fixes the serialized form of the class; the transient
    // join-path caches below are left out of it.
    private static final long serialVersionUID = 1L;

    // The base, unaliased table; both alias constructors pass it as the table being aliased, so
    // every alias made from a name points back at this instance.
    public static final Task TASK = new Task();

    @Override
    public Class<TaskRecord> getRecordType() {
        return TaskRecord.class;
    }

    // Primary key column; 36 characters is the length of a hyphenated UUID in text (32 hex digits
    // plus 4 hyphens), the same width used by the other *_GUID columns.
    public final TableField<TaskRecord, String> GUID = createField(DSL.name("GUID"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    // Held as CLOB text but exposed as TaskType: the EnumConverter translates between the stored
    // string and the enum constant on every read and write, and the column is NOT NULL.
    public final TableField<TaskRecord, TaskType> TYPE = createField(DSL.name("TYPE"), SQLDataType.CLOB.nullable(false), this, "", new EnumConverter<String, TaskType>(String.class, TaskType.class));

    // Unlike TYPE, this and the other enum columns except TASK_STATE_TYPE allow null, so callers
    // must expect a null enum when no value was stored.
    public final TableField<TaskRecord, TaskSubType> SUBTYPE = createField(DSL.name("SUBTYPE"), SQLDataType.CLOB, this, "", new EnumConverter<String, TaskSubType>(String.class, TaskSubType.class));

    public final TableField<TaskRecord, ProtectedEntityType> PROTECTED_ENTITY_TYPE = createField(DSL.name("PROTECTED_ENTITY_TYPE"), SQLDataType.CLOB, this, "", new EnumConverter<String, ProtectedEntityType>(String.class, ProtectedEntityType.class));

    public final TableField<TaskRecord, String> PROTECTED_ENTITY_GUID = createField(DSL.name("PROTECTED_ENTITY_GUID"), SQLDataType.VARCHAR(36), this, "");

    public final TableField<TaskRecord, String> GROUP_GUID = createField(DSL.name("GROUP_GUID"), SQLDataType.VARCHAR(36), this, "");

    public final TableField<TaskRecord, String> SITE_GUID = createField(DSL.name("SITE_GUID"), SQLDataType.VARCHAR(36), this, "");

    public final TableField<TaskRecord, ServiceFeature> SERVICE_FEATURE = createField(DSL.name("SERVICE_FEATURE"), SQLDataType.CLOB, this, "", new EnumConverter<String, ServiceFeature>(String.class, ServiceFeature.class));

    public final TableField<TaskRecord, String> PATH = createField(DSL.name("PATH"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> CONTAINER = createField(DSL.name("CONTAINER"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> DESTINATION_EXTERNAL_SOURCE_ID = createField(DSL.name("DESTINATION_EXTERNAL_SOURCE_ID"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> DESTINATION_EMAIL = createField(DSL.name("DESTINATION_EMAIL"), SQLDataType.CLOB, this, "");

    // A nullable Boolean, so this and the other BOOLEAN flags have three states, true, false and
    // null, and code that unboxes them must handle null first.
    public final TableField<TaskRecord, Boolean> DELETED = createField(DSL.name("DELETED"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, Long> POINT_IN_TIME = createField(DSL.name("POINT_IN_TIME"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, Boolean> OVERWRITE = createField(DSL.name("OVERWRITE"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, Boolean> FORCE_FULL_BACKUP = createField(DSL.name("FORCE_FULL_BACKUP"), SQLDataType.BOOLEAN, this, "");

    // BLOB columns such as this one map to a raw byte[] with no converter; any structure inside
    // the bytes is decoded outside this table.
    public final TableField<TaskRecord, byte[]> INCLUDE_IN_RESTORE = createField(DSL.name("INCLUDE_IN_RESTORE"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, TaskStateType> TASK_STATE_TYPE = createField(DSL.name("TASK_STATE_TYPE"), SQLDataType.CLOB.nullable(false), this, "", new EnumConverter<String, TaskStateType>(String.class, TaskStateType.class));

    public final TableField<TaskRecord, byte[]> TASK_STATE_SUMMARY = createField(DSL.name("TASK_STATE_SUMMARY"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, byte[]> TASK_STATE_ERROR_CODES = createField(DSL.name("TASK_STATE_ERROR_CODES"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, TaskStage> TASK_STAGE = createField(DSL.name("TASK_STAGE"), SQLDataType.CLOB, this, "", new EnumConverter<String, TaskStage>(String.class, TaskStage.class));

    public final TableField<TaskRecord, String> TENANT_ID = createField(DSL.name("TENANT_ID"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> CLIENT_ID = createField(DSL.name("CLIENT_ID"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> CLIENT_SECRET = createField(DSL.name("CLIENT_SECRET"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, Boolean> IMPORT_USERS = createField(DSL.name("IMPORT_USERS"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, Boolean> IMPORT_SITES = createField(DSL.name("IMPORT_SITES"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, Boolean> IMPORT_GROUPS = createField(DSL.name("IMPORT_GROUPS"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, Boolean> IMPORT_TEAMS = createField(DSL.name("IMPORT_TEAMS"), SQLDataType.BOOLEAN, this, "");

    // NOT NULL with a SQL default of 0, so an insert that leaves PROGRESS out stores 0 instead of
    // failing; the default is plain SQL text passed through DSL.field.
    public final TableField<TaskRecord, Integer> PROGRESS = createField(DSL.name("PROGRESS"), SQLDataType.INTEGER.nullable(false).defaultValue(DSL.field("0", SQLDataType.INTEGER)), this, "");

    public final TableField<TaskRecord, String> SP_CONFIG_GUID = createField(DSL.name("SP_CONFIG_GUID"), SQLDataType.VARCHAR(36), this, "");

    public final TableField<TaskRecord, String> DB_DIR = createField(DSL.name("DB_DIR"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> STAGING_DIR = createField(DSL.name("STAGING_DIR"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> GUEST_SESSION_DIR = createField(DSL.name("GUEST_SESSION_DIR"), SQLDataType.CLOB, this, "");

    // Like PROGRESS, a non-null counter defaulting to 0, but BIGINT-backed, so its Long range
    // reaches about 9.2 × 10^18 rather than int's 2,147,483,647.
    public final TableField<TaskRecord, Long> ITEMS_COUNTER = createField(DSL.name("ITEMS_COUNTER"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("0", SQLDataType.BIGINT)), this, "");

    public final TableField<TaskRecord, Long> TRANSFER_SIZE = createField(DSL.name("TRANSFER_SIZE"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.field("0", SQLDataType.BIGINT)), this, "");

    public final TableField<TaskRecord, String> AGENT_GUID = createField(DSL.name("AGENT_GUID"), SQLDataType.VARCHAR(36), this, "");

    // Times are plain BIGINT values with no conversion; the unit and epoch come from the code that
    // writes them.
    public final TableField<TaskRecord, Long> START_TIME = createField(DSL.name("START_TIME"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, Long> END_TIME = createField(DSL.name("END_TIME"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, byte[]> TASK_PROGRESS = createField(DSL.name("TASK_PROGRESS"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, String> DATABASE_NAME = createField(DSL.name("DATABASE_NAME"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> DATABASE_PRIMARY_KEY = createField(DSL.name("DATABASE_PRIMARY_KEY"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> LAST_RETURNED_GUID_FOR_DELETED = createField(DSL.name("LAST_RETURNED_GUID_FOR_DELETED"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, byte[]> BACKUP_SIZE = createField(DSL.name("BACKUP_SIZE"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, Integer> RETENTION_KEEP_LAST_N = createField(DSL.name("RETENTION_KEEP_LAST_N"), SQLDataType.INTEGER, this, "");

    public final TableField<TaskRecord, Long> RETENTION_KEEP_NEWER_THAN = createField(DSL.name("RETENTION_KEEP_NEWER_THAN"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, Long> OBJECTS_TIME_RANGE_START = createField(DSL.name("OBJECTS_TIME_RANGE_START"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, Long> OBJECTS_TIME_RANGE_END = createField(DSL.name("OBJECTS_TIME_RANGE_END"), SQLDataType.BIGINT, this, "");

    public final TableField<TaskRecord, Boolean> BACKUP_DELETED_ITEMS_FOLDER = createField(DSL.name("BACKUP_DELETED_ITEMS_FOLDER"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, byte[]> FILTER_USER = createField(DSL.name("FILTER_USER"), SQLDataType.BLOB, this, "");

    public final TableField<TaskRecord, String> ENDPOINT_URL = createField(DSL.name("ENDPOINT_URL"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, Boolean> PATH_STYLE_ACCESS = createField(DSL.name("PATH_STYLE_ACCESS"), SQLDataType.BOOLEAN, this, "");

    public final TableField<TaskRecord, String> REGION = createField(DSL.name("REGION"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, String> TASK_STATE_MESSAGE = createField(DSL.name("TASK_STATE_MESSAGE"), SQLDataType.CLOB, this, "");

    public final TableField<TaskRecord, Boolean> LOCKED_FOR_VERIFICATION = createField(DSL.name("LOCKED_FOR_VERIFICATION"), SQLDataType.BOOLEAN, this, "");

    // Shortcut for aliasing without parameters; passing null keeps the result a plain,
    // non-parameterised table.
    private Task(Name alias, Table<TaskRecord> aliased) {
        this(alias, aliased, null);
    }

    // Every alias and rename reaches TableImpl through here: the schema argument is null because
    // getSchema() returns DefaultSchema, the comment is empty, and TableOptions.table() marks an
    // ordinary table rather than a view or function.
    private Task(Name alias, Table<TaskRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    // Builds an alias of TASK: SQL uses the given name, while the table underneath stays TASK, the
    // same as TASK.as(alias).
    public Task(String alias) {
        this(DSL.name(alias), TASK);
    }

    public Task(Name alias) {
        this(alias, TASK);
    }

    // Builds the base table named TASK; the null aliased table marks it as not being an alias of
    // anything.
    public Task() {
        this(DSL.name("TASK"), null);
    }

    // Builds a join path from a child table through the given foreign key, so columns used on the
    // result make jOOQ render an implicit join to TASK.
    public <O extends Record> Task(Table<O> child, ForeignKey<O, TaskRecord> key) {
        super(child, key, TASK);
    }

    @Override
    public Schema getSchema() {
        return DefaultSchema.DEFAULT_SCHEMA;
    }

    // Returns the primary key constraint held in Keys; getKeys() lists the same constraint as this
    // table's only unique key.
    @Override
    public UniqueKey<TaskRecord> getPrimaryKey() {
        return Keys.CONSTRAINT_2;
    }

    // A new fixed-size list on each call holding only the primary key; adding or removing elements
    // throws UnsupportedOperationException.
    @Override
    public List<UniqueKey<TaskRecord>> getKeys() {
        return Arrays.<UniqueKey<TaskRecord>>asList(Keys.CONSTRAINT_2);
    }

    // The two outgoing foreign keys in this order: CONSTRAINT_272 is the one spConfig() follows
    // and CONSTRAINT_27 the one agent() follows.
    @Override
    public List<ForeignKey<TaskRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<TaskRecord, ?>>asList(Keys.CONSTRAINT_272, Keys.CONSTRAINT_27);
    }

    // Join paths built on first use and kept per Task instance; being transient, they come back
    // null after deserialization and are rebuilt on the next call.
    private transient SpConfig _spConfig;
    private transient Agent _agent;

    // Returns a path from this Task to SpConfig through CONSTRAINT_272; later calls on the same
    // instance return the cached object, and an aliased Task keeps its own cache, so its path
    // starts from that alias.
    public SpConfig spConfig() {
        if (_spConfig == null)
            _spConfig = new SpConfig(this, Keys.CONSTRAINT_272);

        return _spConfig;
    }

    // Same lazy pattern as spConfig(), following CONSTRAINT_27 to Agent.
    public Agent agent() {
        if (_agent == null)
            _agent = new Agent(this, Keys.CONSTRAINT_27);

        return _agent;
    }

    // Wraps this table under a new name, which allows self-joins; the columns of the result belong
    // to the alias, not to TASK.
    @Override
    public Task as(String alias) {
        return new Task(DSL.name(alias), this);
    }

    @Override
    public Task as(Name alias) {
        return new Task(alias, this);
    }

    // Unlike as(), passes null as the aliased table, so the result is a standalone table with the
    // new name in SQL rather than an alias of TASK, with its columns re-created from the same
    // definitions.
    @Override
    public Task rename(String name) {
        return new Task(DSL.name(name), null);
    }

    @Override
    public Task rename(Name name) {
        return new Task(name, null);
    }
}
