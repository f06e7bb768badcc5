package eu.jaldato.cloudserver.generated.mem.tables;

import eu.jaldato.cloudserver.generated.mem.DefaultSchema;
import eu.jaldato.cloudserver.generated.mem.Keys;
import eu.jaldato.cloudserver.generated.mem.tables.records.ProtectedObjectTempRecord;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row12;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * jOOQ table model for PROTECTED_OBJECT_TEMP with twelve columns; fieldsRow depends on the order
 * in which the column fields are declared.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObjectTemp extends TableImpl<ProtectedObjectTempRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PROTECTED_OBJECT_TEMP</code>
	 */
	public static final ProtectedObjectTemp PROTECTED_OBJECT_TEMP = new ProtectedObjectTemp();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ProtectedObjectTempRecord> getRecordType() {
		return ProtectedObjectTempRecord.class;
	}

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.GUID</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> GUID = createField(DSL.name("GUID"),
			SQLDataType.VARCHAR(36).nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.TYPE</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> TYPE = createField(DSL.name("TYPE"),
			SQLDataType.CLOB.nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.NAME</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> NAME = createField(DSL.name("NAME"),
			SQLDataType.CLOB.nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.DISPLAY_NAME</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> DISPLAY_NAME = createField(DSL.name("DISPLAY_NAME"),
			SQLDataType.CLOB, this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> EXTERNAL_SOURCE_ID = createField(
			DSL.name("EXTERNAL_SOURCE_ID"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.PARENT_GUID</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> PARENT_GUID = createField(DSL.name("PARENT_GUID"),
			SQLDataType.VARCHAR(36).nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.BACKUP_TIME</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, Timestamp> BACKUP_TIME = createField(DSL.name("BACKUP_TIME"),
			SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.FILE_SIZE</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, Long> FILE_SIZE = createField(DSL.name("FILE_SIZE"),
			SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.MODIFICATION_TIME</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, Timestamp> MODIFICATION_TIME = createField(
			DSL.name("MODIFICATION_TIME"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> QUICK_XOR_HASH = createField(DSL.name("QUICK_XOR_HASH"),
			SQLDataType.CLOB, this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.METADATA</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, byte[]> METADATA = createField(DSL.name("METADATA"),
			SQLDataType.BLOB, this, "");

	/**
	 * The column <code>PROTECTED_OBJECT_TEMP.TASK_GUID</code>.
	 */
	public final TableField<ProtectedObjectTempRecord, String> TASK_GUID = createField(DSL.name("TASK_GUID"),
			SQLDataType.VARCHAR(36), this, "");

	// Builds an alias or renamed table; a null aliased argument makes a plain table reference
	// instead of an alias.
	private ProtectedObjectTemp(Name alias, Table<ProtectedObjectTempRecord> aliased) {
		this(alias, aliased, null);
	}

	private ProtectedObjectTemp(Name alias, Table<ProtectedObjectTempRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null, so the schema comes from the getSchema override.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PROTECTED_OBJECT_TEMP</code> table reference
	 */
	public ProtectedObjectTemp(String alias) {
		this(DSL.name(alias), PROTECTED_OBJECT_TEMP);
	}

	/**
	 * Create an aliased <code>PROTECTED_OBJECT_TEMP</code> table reference
	 */
	public ProtectedObjectTemp(Name alias) {
		this(alias, PROTECTED_OBJECT_TEMP);
	}

	/**
	 * Create a <code>PROTECTED_OBJECT_TEMP</code> table reference
	 */
	public ProtectedObjectTemp() {
		// The no-argument constructor names the table PROTECTED_OBJECT_TEMP with nothing aliased;
		// the static reference instance is built with it.
		this(DSL.name("PROTECTED_OBJECT_TEMP"), null);
	}

	// Builds a path from a child table that joins to this table through the given foreign key.
	public <O extends Record> ProtectedObjectTemp(Table<O> child, ForeignKey<O, ProtectedObjectTempRecord> key) {
		super(child, key, PROTECTED_OBJECT_TEMP);
	}

	@Override
	public Schema getSchema() {
		return DefaultSchema.DEFAULT_SCHEMA;
	}

	@Override
	public UniqueKey<ProtectedObjectTempRecord> getPrimaryKey() {
		// The primary key is the GUID constraint, not the EXTERNAL_SOURCE_ID one.
		return Keys.CONSTRAINT_A8;
	}

	@Override
	public List<UniqueKey<ProtectedObjectTempRecord>> getKeys() {
		// Both unique keys are listed, the primary key first.
		return Arrays.asList(Keys.CONSTRAINT_A8, Keys.CONSTRAINT_A88);
	}

	@Override
	public ProtectedObjectTemp as(String alias) {
		// Aliases this instance, which may itself already be an alias.
		return new ProtectedObjectTemp(DSL.name(alias), this);
	}

	@Override
	public ProtectedObjectTemp as(Name alias) {
		return new ProtectedObjectTemp(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProtectedObjectTemp rename(String name) {
		// Rename starts from a fresh table with no alias.
		return new ProtectedObjectTemp(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ProtectedObjectTemp rename(Name name) {
		return new ProtectedObjectTemp(name, null);
	}

	// -------------------------------------------------------------------------
	// Row12 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row12<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[], String> fieldsRow() {
		// The cast holds only while there are exactly twelve column fields, in the types and order
		// of the Row11 parameters; adding or reordering a column means this signature must change
		// too.
		return (Row12) super.fieldsRow();
	}
}
