/*
 * Maps one row of the PROTECTED_OBJECT_TEMP table as an updatable jOOQ record with eleven columns.
 * Each typed setter and getter reads or writes one slot by its position, 0 to 10. The Record11
 * members (fieldN, componentN, valueN, the valueN setters and values) all go through those same
 * accessors. Because of that, the column order is the one contract every member shares. Both
 * constructors bind the record to the table's static singleton, and key() exposes the primary key
 * as a one-column String record.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The eleven type arguments give the column types in slot order, so the type at position i must
 * match the index that the accessors pass to set and get.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObjectTempRecord extends UpdatableRecordImpl<ProtectedObjectTempRecord> implements Record11<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[]> {

	// Fixed serial version; serialized instances stay compatible only while this value is
	// unchanged.
	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.GUID</code>.
	 */
	public ProtectedObjectTempRecord setGuid(String value) {
		set(0, value);
		// Slot 0 holds GUID. Returning this lets calls chain, as in new
		// ProtectedObjectTempRecord().setGuid(g).setType(t). jOOQ's set also marks the slot as
		// changed, so a later store includes it.
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.GUID</code>.
	 */
	public String getGuid() {
		// get returns Object, so the cast relies on slot 0 being declared String. A column that
		// was never set or is SQL NULL comes back as null.
		return (String) get(0);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.TYPE</code>.
	 */
	public ProtectedObjectTempRecord setType(String value) {
		set(1, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.TYPE</code>.
	 */
	public String getType() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.NAME</code>.
	 */
	public ProtectedObjectTempRecord setName(String value) {
		set(2, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.NAME</code>.
	 */
	public String getName() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.DISPLAY_NAME</code>.
	 */
	public ProtectedObjectTempRecord setDisplayName(String value) {
		set(3, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.DISPLAY_NAME</code>.
	 */
	public String getDisplayName() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID</code>.
	 */
	public ProtectedObjectTempRecord setExternalSourceId(String value) {
		set(4, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID</code>.
	 */
	public String getExternalSourceId() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.PARENT_GUID</code>.
	 */
	public ProtectedObjectTempRecord setParentGuid(String value) {
		set(5, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.PARENT_GUID</code>.
	 */
	public String getParentGuid() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.BACKUP_TIME</code>.
	 */
	public ProtectedObjectTempRecord setBackupTime(Timestamp value) {
		set(6, value);
		// BACKUP_TIME and MODIFICATION_TIME (slots 6 and 8) are both java.sql.Timestamp, so
		// swapping these two indexes would still compile.
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.BACKUP_TIME</code>.
	 */
	public Timestamp getBackupTime() {
		return (Timestamp) get(6);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.FILE_SIZE</code>.
	 */
	public ProtectedObjectTempRecord setFileSize(Long value) {
		set(7, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.FILE_SIZE</code>.
	 */
	public Long getFileSize() {
		// FILE_SIZE is a boxed Long and may be null. Unboxing it straight into a long would throw
		// NullPointerException.
		return (Long) get(7);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.MODIFICATION_TIME</code>.
	 */
	public ProtectedObjectTempRecord setModificationTime(Timestamp value) {
		set(8, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.MODIFICATION_TIME</code>.
	 */
	public Timestamp getModificationTime() {
		return (Timestamp) get(8);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH</code>.
	 */
	public ProtectedObjectTempRecord setQuickXorHash(String value) {
		set(9, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH</code>.
	 */
	public String getQuickXorHash() {
		return (String) get(9);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.METADATA</code>.
	 */
	public ProtectedObjectTempRecord setMetadata(byte[] value) {
		set(10, value);
		// METADATA is the last slot, index 10, and stores whatever byte array reference is passed,
		// including null.
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.METADATA</code>.
	 */
	public byte[] getMetadata() {
		return (byte[]) get(10);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------
	@Override
	public Record1<String> key() {
		// super.key() returns the primary key values as a generic record. The cast narrows it to a
		// single String column and holds only while the table's key has exactly one column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record11 type implementation
	// -------------------------------------------------------------------------
	@Override
	public Row11<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[]> fieldsRow() {
		// Returns the eleven column descriptors in slot order. The raw cast matches the declared
		// Row11 signature because the table defines these eleven fields.
		return (Row11) super.fieldsRow();
	}

	@Override
	public Row11<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[]> valuesRow() {
		// Returns the record's current eleven values in the same order as fieldsRow.
		return (Row11) super.valuesRow();
	}

	// The fieldN methods are 1-based, so fieldN matches slot N-1; field1 is GUID at slot 0. Each
	// returns the shared column definition from the table singleton, not a value.
	public Field<String> field1() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID;
	}

	public Field<String> field2() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.TYPE;
	}

	public Field<String> field3() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.NAME;
	}

	public Field<String> field4() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.DISPLAY_NAME;
	}

	public Field<String> field5() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID;
	}

	public Field<String> field6() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.PARENT_GUID;
	}

	public Field<Timestamp> field7() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.BACKUP_TIME;
	}

	public Field<Long> field8() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.FILE_SIZE;
	}

	public Field<Timestamp> field9() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.MODIFICATION_TIME;
	}

	public Field<String> field10() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH;
	}

	public Field<byte[]> field11() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.METADATA;
	}

	// The componentN methods are also 1-based and delegate to the getters. For example, component7
	// reads slot 6, BACKUP_TIME.
	@Override
	public String component1() {
		return getGuid();
	}

	@Override
	public String component2() {
		return getType();
	}

	@Override
	public String component3() {
		return getName();
	}

	@Override
	public String component4() {
		return getDisplayName();
	}

	@Override
	public String component5() {
		return getExternalSourceId();
	}

	@Override
	public String component6() {
		return getParentGuid();
	}

	@Override
	public Timestamp component7() {
		return getBackupTime();
	}

	@Override
	public Long component8() {
		return getFileSize();
	}

	@Override
	public Timestamp component9() {
		return getModificationTime();
	}

	@Override
	public String component10() {
		return getQuickXorHash();
	}

	@Override
	public byte[] component11() {
		return getMetadata();
	}

	// valueN reads the same slot as componentN; both exist because Record11 requires them.
	@Override
	public String value1() {
		return getGuid();
	}

	@Override
	public String value2() {
		return getType();
	}

	@Override
	public String value3() {
		return getName();
	}

	@Override
	public String value4() {
		return getDisplayName();
	}

	@Override
	public String value5() {
		return getExternalSourceId();
	}

	@Override
	public String value6() {
		return getParentGuid();
	}

	@Override
	public Timestamp value7() {
		return getBackupTime();
	}

	@Override
	public Long value8() {
		return getFileSize();
	}

	@Override
	public Timestamp value9() {
		return getModificationTime();
	}

	@Override
	public String value10() {
		return getQuickXorHash();
	}

	@Override
	public byte[] value11() {
		return getMetadata();
	}

	// The one-argument valueN overloads write through the named setters, so they also mark the
	// slot changed and return this for chaining.
	@Override
	public ProtectedObjectTempRecord value1(String value) {
		setGuid(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value2(String value) {
		setType(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value3(String value) {
		setName(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value4(String value) {
		setDisplayName(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value5(String value) {
		setExternalSourceId(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value6(String value) {
		setParentGuid(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value7(Timestamp value) {
		setBackupTime(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value8(Long value) {
		setFileSize(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value9(Timestamp value) {
		setModificationTime(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value10(String value) {
		setQuickXorHash(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value11(byte[] value) {
		setMetadata(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord values(String value1, String value2, String value3, String value4, String value5, String value6, Timestamp value7, Long value8, Timestamp value9, String value10, byte[] value11) {
		// Assigns all eleven slots in order, so every column is written and marked changed, even
		// those given null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		value10(value10);
		value11(value11);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------
	/**
	 * Create a detached ProtectedObjectTempRecord
	 */
	public ProtectedObjectTempRecord() {
		// Binds the record to the PROTECTED_OBJECT_TEMP singleton with every slot null and not yet
		// attached to any database configuration.
		super(ProtectedObjectTemp.PROTECTED_OBJECT_TEMP);
	}

	/**
	 * Create a detached, initialised ProtectedObjectTempRecord
	 */
	public ProtectedObjectTempRecord(String guid, String type, String name, String displayName, String externalSourceId, String parentGuid, Timestamp backupTime, Long fileSize, Timestamp modificationTime, String quickXorHash, byte[] metadata) {
		super(ProtectedObjectTemp.PROTECTED_OBJECT_TEMP);

		// Each argument goes through its setter in slot order, so the constructor and the setters
		// always agree on positions.
		setGuid(guid);
		setType(type);
		setName(name);
		setDisplayName(displayName);
		setExternalSourceId(externalSourceId);
		setParentGuid(parentGuid);
		setBackupTime(backupTime);
		setFileSize(fileSize);
		setModificationTime(modificationTime);
		setQuickXorHash(quickXorHash);
		setMetadata(metadata);
	}
}
