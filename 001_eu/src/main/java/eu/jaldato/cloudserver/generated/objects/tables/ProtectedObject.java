/*
 * Describes the protected_object table to jOOQ so queries can use its six columns with Java types.
 * The type and verification_status columns are stored as text and converted to ProtectedObjectType
 * and VerificationStatus enum constants through EnumConverter. When an insert omits
 * verification_status, the database default 'NOT_VERIFIED' applies, while both external source id
 * columns may be null. The static PROTECTED_OBJECT instance is the base table: aliases wrap a
 * table, renames build an unaliased one, and the child-plus-foreign-key constructor lets another
 * table reach this one along that key.
 */
package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectRecord;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row6;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.EnumConverter;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The unchecked and rawtypes suppressions cover the raw Row6 cast in fieldsRow, which the compiler
 * cannot check.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObject extends TableImpl<ProtectedObjectRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>protected_object</code>
     */
    public static final ProtectedObject PROTECTED_OBJECT = new ProtectedObject();

    // jOOQ creates instances of this record class for rows of the table, so it must match the
    // TableImpl type argument.
    @Override
    public Class<ProtectedObjectRecord> getRecordType() {
        return ProtectedObjectRecord.class;
    }

    /**
     * The column <code>protected_object.guid</code>.
     */
    public final TableField<ProtectedObjectRecord, String> GUID = createField(DSL.name("guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>protected_object.type</code>.
     */
    public final TableField<ProtectedObjectRecord, ProtectedObjectType> TYPE = createField(DSL.name("type"), SQLDataType.CLOB.nullable(false), this, "", new EnumConverter<String, ProtectedObjectType>(String.class, ProtectedObjectType.class));

    /**
     * The column <code>protected_object.external_source_id</code>.
     */
    public final TableField<ProtectedObjectRecord, String> EXTERNAL_SOURCE_ID = createField(DSL.name("external_source_id"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>protected_object.new_external_source_id</code>.
     */
    public final TableField<ProtectedObjectRecord, String> NEW_EXTERNAL_SOURCE_ID = createField(DSL.name("new_external_source_id"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>protected_object.last_version_guid</code>.
     */
    public final TableField<ProtectedObjectRecord, String> LAST_VERSION_GUID = createField(DSL.name("last_version_guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>protected_object.verification_status</code>.
     */
    public final TableField<ProtectedObjectRecord, VerificationStatus> VERIFICATION_STATUS = createField(DSL.name("verification_status"), SQLDataType.CLOB.nullable(false).defaultValue(DSL.field("'NOT_VERIFIED'", SQLDataType.CLOB)), this, "", new EnumConverter<String, VerificationStatus>(String.class, VerificationStatus.class));

    private ProtectedObject(Name alias, Table<ProtectedObjectRecord> aliased) {
        this(alias, aliased, null);
    }

    private ProtectedObject(Name alias, Table<ProtectedObjectRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null and getSchema returns DefaultSchema instead; the empty
        // comment and plain table options mark an ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>protected_object</code> table reference
     */
    public ProtectedObject(String alias) {
        // Aliases wrap the static base instance, so new ProtectedObject("p") refers to
        // protected_object under the name p with the same columns.
        this(DSL.name(alias), PROTECTED_OBJECT);
    }

    /**
     * Create an aliased <code>protected_object</code> table reference
     */
    public ProtectedObject(Name alias) {
        this(alias, PROTECTED_OBJECT);
    }

    /**
     * Create a <code>protected_object</code> table reference
     */
    public ProtectedObject() {
        this(DSL.name("protected_object"), null);
    }

    // Builds a reference reached from the child table along the given foreign key, so its columns
    // imply a join from child to protected_object; ProtectedObjectPreview.protectedObject relies
    // on this.
    public <O extends Record> ProtectedObject(Table<O> child, ForeignKey<O, ProtectedObjectRecord> key) {
        super(child, key, PROTECTED_OBJECT);
    }

    @Override
    public Schema getSchema() {
        return DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<ProtectedObjectRecord> getPrimaryKey() {
        return Keys.PK_PROTECTED_OBJECT;
    }

    @Override
    public List<UniqueKey<ProtectedObjectRecord>> getKeys() {
        return Arrays.<UniqueKey<ProtectedObjectRecord>>asList(Keys.PK_PROTECTED_OBJECT);
    }

    @Override
    public ProtectedObject as(String alias) {
        return new ProtectedObject(DSL.name(alias), this);
    }

    @Override
    public ProtectedObject as(Name alias) {
        return new ProtectedObject(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObject rename(String name) {
        // Unlike as, this passes null as the aliased table, giving a standalone reference named
        // name rather than an alias of protected_object.
        return new ProtectedObject(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObject rename(Name name) {
        return new ProtectedObject(name, null);
    }

    // -------------------------------------------------------------------------
    // Row6 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row6<String, ProtectedObjectType, String, String, String, VerificationStatus> fieldsRow() {
        // The cast holds only while the fields stay declared in the order guid, type,
        // external_source_id, new_external_source_id, last_version_guid, verification_status;
        // adding or reordering a column means changing the Row6 type arguments too.
        return (Row6) super.fieldsRow();
    }
}
