/*
 * Maps the backup_info key-value table for jOOQ. Its info_key column is stored as text and handled
 * as a BackupInfoKey enum constant through EnumConverter, while info_value is required text.
 * BACKUP_INFO is the base reference that the alias constructors wrap; as() wraps the current
 * instance under a new name, and rename() builds an unaliased table with another name. The schema
 * and the single primary key come from DefaultSchema and Keys, and this class declares no foreign
 * keys.
 */
package eu.jaldato.cloudserver.generated.objects.tables;

import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.generated.objects.DefaultSchema;
import eu.jaldato.cloudserver.generated.objects.Keys;
import eu.jaldato.cloudserver.generated.objects.tables.records.BackupInfoRecord;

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
import org.jooq.impl.EnumConverter;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class BackupInfo extends TableImpl<BackupInfoRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>backup_info</code>
     */
    public static final BackupInfo BACKUP_INFO = new BackupInfo();

    @Override
    public Class<BackupInfoRecord> getRecordType() {
        return BackupInfoRecord.class;
    }

    /**
     * The column <code>backup_info.info_key</code>.
     */
    public final TableField<BackupInfoRecord, BackupInfoKey> INFO_KEY = createField(DSL.name("info_key"), SQLDataType.CLOB, this, "", new EnumConverter<String, BackupInfoKey>(String.class, BackupInfoKey.class));

    /**
     * The column <code>backup_info.info_value</code>.
     */
    public final TableField<BackupInfoRecord, String> INFO_VALUE = createField(DSL.name("info_value"), SQLDataType.CLOB.nullable(false), this, "");

    private BackupInfo(Name alias, Table<BackupInfoRecord> aliased) {
        this(alias, aliased, null);
    }

    private BackupInfo(Name alias, Table<BackupInfoRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null; getSchema returns DefaultSchema instead.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>backup_info</code> table reference
     */
    public BackupInfo(String alias) {
        this(DSL.name(alias), BACKUP_INFO);
    }

    /**
     * Create an aliased <code>backup_info</code> table reference
     */
    public BackupInfo(Name alias) {
        this(alias, BACKUP_INFO);
    }

    /**
     * Create a <code>backup_info</code> table reference
     */
    public BackupInfo() {
        // A null aliased table marks this as the base table itself, and the static BACKUP_INFO is
        // built through here.
        this(DSL.name("backup_info"), null);
    }

    // Used when another table reaches backup_info along a foreign key; the result stands for that
    // joined path rather than the bare table.
    public <O extends Record> BackupInfo(Table<O> child, ForeignKey<O, BackupInfoRecord> key) {
        super(child, key, BACKUP_INFO);
    }

    @Override
    public Schema getSchema() {
        return DefaultSchema.DEFAULT_SCHEMA;
    }

    @Override
    public UniqueKey<BackupInfoRecord> getPrimaryKey() {
        // getKeys returns only this key, so the table declares no unique key apart from its
        // primary key.
        return Keys.BACKUP_INFO__PK_BACKUP_INFO;
    }

    @Override
    public List<UniqueKey<BackupInfoRecord>> getKeys() {
        return Arrays.<UniqueKey<BackupInfoRecord>>asList(Keys.BACKUP_INFO__PK_BACKUP_INFO);
    }

    @Override
    public BackupInfo as(String alias) {
        return new BackupInfo(DSL.name(alias), this);
    }

    @Override
    public BackupInfo as(Name alias) {
        return new BackupInfo(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public BackupInfo rename(String name) {
        return new BackupInfo(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public BackupInfo rename(Name name) {
        return new BackupInfo(name, null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<BackupInfoKey, String> fieldsRow() {
        // The raw cast relies on the field declaration order, info_key and then info_value, which
        // matches Row2<BackupInfoKey, String>.
        return (Row2) super.fieldsRow();
    }
}
