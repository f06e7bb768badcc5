/*
 * Maps the protected_object_preview table, which has a required 36-character protected_object_guid
 * and a required binary data blob. It links to ProtectedObject through a foreign key defined in
 * Keys. getReferences exposes that key, and protectedObject() turns it into a join path, so a
 * query can read protected_object columns from a preview row without writing the join. Aliases
 * wrap the static PROTECTED_OBJECT_PREVIEW or the current instance, renames give an unaliased
 * table, and the schema and primary key come from DefaultSchema and Keys.
 */
package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectPreviewRecord;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObjectPreview extends TableImpl<ProtectedObjectPreviewRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>protected_object_preview</code>
     */
    public static final ProtectedObjectPreview PROTECTED_OBJECT_PREVIEW = new ProtectedObjectPreview();

    @Override
    public Class<ProtectedObjectPreviewRecord> getRecordType() {
        return ProtectedObjectPreviewRecord.class;
    }

    /**
     * The column <code>protected_object_preview.protected_object_guid</code>.
     */
    public final TableField<ProtectedObjectPreviewRecord, String> PROTECTED_OBJECT_GUID = createField(DSL.name("protected_object_guid"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>protected_object_preview.data</code>.
     */
    public final TableField<ProtectedObjectPreviewRecord, byte[]> DATA = createField(DSL.name("data"), SQLDataType.BLOB.nullable(false), this, "");

    private ProtectedObjectPreview(Name alias, Table<ProtectedObjectPreviewRecord> aliased) {
        this(alias, aliased, null);
    }

    private ProtectedObjectPreview(Name alias, Table<ProtectedObjectPreviewRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>protected_object_preview</code> table reference
     */
    public ProtectedObjectPreview(String alias) {
        this(DSL.name(alias), PROTECTED_OBJECT_PREVIEW);
    }

    /**
     * Create an aliased <code>protected_object_preview</code> table reference
     */
    public ProtectedObjectPreview(Name alias) {
        this(alias, PROTECTED_OBJECT_PREVIEW);
    }

    /**
     * Create a <code>protected_object_preview</code> table reference
     */
    public ProtectedObjectPreview() {
        // A null aliased table marks the base table; PROTECTED_OBJECT_PREVIEW is created through
        // this constructor.
        this(DSL.name("protected_object_preview"), null);
    }

    public <O extends Record> ProtectedObjectPreview(Table<O> child, ForeignKey<O, ProtectedObjectPreviewRecord> key) {
        super(child, key, PROTECTED_OBJECT_PREVIEW);
    }

    @Override
    public Schema getSchema() {
        return DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<ProtectedObjectPreviewRecord> getPrimaryKey() {
        // getKeys returns a list holding just this primary key.
        return Keys.PROTECTED_OBJECT_PREVIEW__PK_PROTECTED_OBJECT_PREVIEW;
    }

    @Override
    public List<UniqueKey<ProtectedObjectPreviewRecord>> getKeys() {
        return Arrays.<UniqueKey<ProtectedObjectPreviewRecord>>asList(Keys.PROTECTED_OBJECT_PREVIEW__PK_PROTECTED_OBJECT_PREVIEW);
    }

    @Override
    public List<ForeignKey<ProtectedObjectPreviewRecord, ?>> getReferences() {
        // Only one outgoing foreign key is declared, and it is the same key protectedObject()
        // follows to protected_object.
        return Arrays.<ForeignKey<ProtectedObjectPreviewRecord, ?>>asList(Keys.PROTECTED_OBJECT_PREVIEW__FK_PROTECTED_OBJECT_PREVIEW_PK_PROTECTED_OBJECT);
    }

    // Join path cached on first use; being transient, it is left out of serialization and rebuilt
    // lazily after deserialization.
    private transient ProtectedObject _protectedObject;

    // Returns a ProtectedObject reference reached from this table along the foreign key; selecting
    // p.protectedObject().TYPE from an alias p joins protected_object implicitly.
    public ProtectedObject protectedObject() {
        // Each instance, including each alias, caches its own path, so the join starts from the
        // instance it was called on.
        if (_protectedObject == null)
            _protectedObject = new ProtectedObject(this, Keys.PROTECTED_OBJECT_PREVIEW__FK_PROTECTED_OBJECT_PREVIEW_PK_PROTECTED_OBJECT);

        return _protectedObject;
    }

    @Override
    public ProtectedObjectPreview as(String alias) {
        // Wraps this instance, so the alias exposes PROTECTED_OBJECT_GUID and DATA under the new
        // name.
        return new ProtectedObjectPreview(DSL.name(alias), this);
    }

    @Override
    public ProtectedObjectPreview as(Name alias) {
        return new ProtectedObjectPreview(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObjectPreview rename(String name) {
        // Unlike as, nothing is aliased here: the result is a separate table reference named name
        // with the same columns.
        return new ProtectedObjectPreview(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProtectedObjectPreview rename(Name name) {
        return new ProtectedObjectPreview(name, null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<String, byte[]> fieldsRow() {
        // The Row2 types follow the declared field order: PROTECTED_OBJECT_GUID, DATA.
        return (Row2) super.fieldsRow();
    }
}
