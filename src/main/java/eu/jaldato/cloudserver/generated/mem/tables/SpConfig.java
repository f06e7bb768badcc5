/*
 * Models the SP_CONFIG table for jOOQ, holding sixteen typed column fields on each table
 * reference. The static SP_CONFIG instance is the unaliased base, and the public constructors, as
 * and rename all build new references from it or from the current instance. The TYPE column keeps
 * its value as CLOB text, but an EnumConverter exposes it as StorageType, so code that reads or
 * writes it uses enum constants. Key metadata comes from Keys, and fieldsRow depends on the order
 * in which the fields are declared.
 */
package eu.jaldato.cloudserver.generated.mem.tables;

import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.DefaultSchema;
import eu.jaldato.cloudserver.generated.mem.Keys;
import eu.jaldato.cloudserver.generated.mem.tables.records.SpConfigRecord;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Row16;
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
 * Instances are immutable table references, so aliasing or renaming always builds a new object and
 * leaves the shared SP_CONFIG untouched.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SpConfig extends TableImpl<SpConfigRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>SP_CONFIG</code>
	 */
	public static final SpConfig SP_CONFIG = new SpConfig();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SpConfigRecord> getRecordType() {
		// jOOQ creates this record class for each row it fetches from the table.
		return SpConfigRecord.class;
	}

	/**
	 * The column <code>SP_CONFIG.GUID</code>.
	 */
	public final TableField<SpConfigRecord, String> GUID = createField(DSL.name("GUID"),
			SQLDataType.VARCHAR(36).nullable(false), this, "");

	/**
	 * The column <code>SP_CONFIG.NAME</code>.
	 */
	public final TableField<SpConfigRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.CLOB.nullable(false), this, "");

	/**
	 * The column <code>SP_CONFIG.TYPE</code>.
	 */
	public final TableField<SpConfigRecord, StorageType> TYPE = createField(DSL.name("TYPE"),
			SQLDataType.CLOB.nullable(false), this, "", new EnumConverter<String, StorageType>(String.class, StorageType.class));

	/**
	 * The column <code>SP_CONFIG.STORAGE_PATH</code>.
	 */
	public final TableField<SpConfigRecord, String> STORAGE_PATH = createField(DSL.name("STORAGE_PATH"),
			SQLDataType.CLOB, this, "");

	/**
	 * The column <code>SP_CONFIG.ACCOUNT_NAME</code>.
	 */
	public final TableField<SpConfigRecord, String> ACCOUNT_NAME = createField(DSL.name("ACCOUNT_NAME"),
			SQLDataType.CLOB, this, "");

	/**
	 * The column <code>SP_CONFIG.ACCOUNT_KEY</code>.
	 */
	public final TableField<SpConfigRecord, String> ACCOUNT_KEY = createField(DSL.name("ACCOUNT_KEY"), SQLDataType.CLOB, this,
			"");

	/**
	 * The column <code>SP_CONFIG.ENDPOINT_SUFFIX</code>.
	 */
	public final TableField<SpConfigRecord, String> ENDPOINT_SUFFIX = createField(DSL.name("ENDPOINT_SUFFIX"),
			SQLDataType.CLOB, this, "");

	/**
	 * The column <code>SP_CONFIG.CONTAINER</code>.
	 */
	public final TableField<SpConfigRecord, String> CONTAINER = createField(DSL.name("CONTAINER"), SQLDataType.CLOB, this,
			"");

	/**
	 * The column <code>SP_CONFIG.CLIENT</code>.
	 */
	public final TableField<SpConfigRecord, String> CLIENT = createField(DSL.name("CLIENT"), SQLDataType.CLOB, this, "");

	/**
	 * The column <code>SP_CONFIG.DEVICE</code>.
	 */
	public final TableField<SpConfigRecord, String> DEVICE = createField(DSL.name("DEVICE"), SQLDataType.CLOB, this, "");

	/**
	 * The column <code>SP_CONFIG.ACCESS_KEY</code>.
	 */
	public final TableField<SpConfigRecord, String> ACCESS_KEY = createField(DSL.name("ACCESS_KEY"), SQLDataType.CLOB, this,
			"");

	/**
	 * The column <code>SP_CONFIG.ACCESS_SECRET</code>.
	 */
	public final TableField<SpConfigRecord, String> ACCESS_SECRET = createField(DSL.name("ACCESS_SECRET"), SQLDataType.CLOB,
			this, "");

	/**
	 * The column <code>SP_CONFIG.BUCKET_NAME</code>.
	 */
	public final TableField<SpConfigRecord, String> BUCKET_NAME = createField(DSL.name("BUCKET_NAME"), SQLDataType.CLOB, this,
			"");

	/**
	 * The column <code>SP_CONFIG.ENDPOINT_URL</code>.
	 */
	public final TableField<SpConfigRecord, String> ENDPOINT_URL = createField(DSL.name("ENDPOINT_URL"), SQLDataType.CLOB,
			this, "");

	/**
	 * The column <code>SP_CONFIG.PATH_STYLE_ACCESS</code>.
	 */
	public final TableField<SpConfigRecord, Boolean> PATH_STYLE_ACCESS = createField(DSL.name("PATH_STYLE_ACCESS"),
			SQLDataType.BOOLEAN, this, "");

	/**
	 * The column <code>SP_CONFIG.REGION</code>.
	 */
	public final TableField<SpConfigRecord, String> REGION = createField(DSL.name("REGION"), SQLDataType.CLOB, this, "");

	// Passes null parameters, so the result is a plain table and not a table-valued function call.
	private SpConfig(Name alias, Table<SpConfigRecord> aliased) {
		this(alias, aliased, null);
	}

	private SpConfig(Name alias, Table<SpConfigRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null; the getSchema override supplies DEFAULT_SCHEMA.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>SP_CONFIG</code> table reference
	 */
	public SpConfig(String alias) {
		// Aliases the shared base, so new SpConfig("s") refers to SP_CONFIG under the name s.
		this(DSL.name(alias), SP_CONFIG);
	}

	/**
	 * Create an aliased <code>SP_CONFIG</code> table reference
	 */
	public SpConfig(Name alias) {
		this(alias, SP_CONFIG);
	}

	/**
	 * Create a <code>SP_CONFIG</code> table reference
	 */
	public SpConfig() {
		// With no aliased table, this reference stands for SP_CONFIG itself; the static SP_CONFIG
		// field is built through this constructor.
		this(DSL.name("SP_CONFIG"), null);
	}

	public <O extends Record> SpConfig(Table<O> child, ForeignKey<O, SpConfigRecord> key) {
		// Builds a path reference that is reached from a child table through a foreign key, such
		// as TASK through CONSTRAINT_272.
		super(child, key, SP_CONFIG);
	}

	@Override
	public Schema getSchema() {
		return DefaultSchema.DEFAULT_SCHEMA;
	}

	@Override
	public UniqueKey<SpConfigRecord> getPrimaryKey() {
		return Keys.CONSTRAINT_A;
	}

	@Override
	public List<UniqueKey<SpConfigRecord>> getKeys() {
		// Returns a single element because GUID is the only unique column declared for this table.
		return Arrays.asList(Keys.CONSTRAINT_A);
	}

	@Override
	public SpConfig as(String alias) {
		// Wraps this instance and not SP_CONFIG, so an alias taken of an alias keeps the earlier
		// reference as its source.
		return new SpConfig(DSL.name(alias), this);
	}

	@Override
	public SpConfig as(Name alias) {
		return new SpConfig(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SpConfig rename(String name) {
		// Passes null as the aliased table, which drops any alias this instance carried and gives
		// an unaliased table under the new name with the same columns.
		return new SpConfig(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SpConfig rename(Name name) {
		return new SpConfig(name, null);
	}

	// -------------------------------------------------------------------------
	// Row16 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row16<String, String, StorageType, String, String, String, String, String, String, String, String, String, String, String, Boolean, String> fieldsRow() {
		// The raw cast holds only while exactly sixteen fields exist in declaration order: GUID
		// and NAME, TYPE as StorageType, eleven string columns from STORAGE_PATH through
		// ENDPOINT_URL, then PATH_STYLE_ACCESS as Boolean and REGION. Adding, removing or
		// reordering a column also means changing this signature.
		return (Row16) super.fieldsRow();
	}
}
