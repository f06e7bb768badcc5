/*
 * Holds one row of the PROTECTED_OBJECT_TEMP table as a mutable jOOQ record with twelve typed
 * columns. Each named setter writes into a fixed slot index from 0 to 11 held by
 * UpdatableRecordImpl, and the matching getter casts that slot back to its column type. The
 * Record12 accessors (valueN, componentN and values) all delegate to those named getters and
 * setters, so every path reads and writes the same twelve slots. The fieldN methods return column
 * objects from the ProtectedObjectTemp table singleton, which both constructors bind the record
 * to.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record12;
import org.jooq.Row12;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The generic parameter order of Record12 must match the slot indexes used by the setters, with
 * type position n stored at index n-1. For example, Long is the eighth parameter, and FILE_SIZE is
 * stored with set(7, ...).
 */
public class ProtectedObjectTempRecord extends UpdatableRecordImpl<ProtectedObjectTempRecord> implements Record12<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[], String> {

	/**
	 * Fixed serialization version for the record; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.GUID</code>.
	 */
	public ProtectedObjectTempRecord setGuid(String value) {
		set(0, value);
		// Returning the record itself lets setters chain, as in new
		// ProtectedObjectTempRecord().setGuid(g).setType(t).
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.GUID</code>.
	 */
	public String getGuid() {
		// The cast relies on slot 0 holding a String, which the typed setter guarantees; a slot
		// that was never assigned reads as null.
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
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.BACKUP_TIME</code>.
	 */
	public Timestamp getBackupTime() {
		// Slot 6 is typed Timestamp, so the cast returns the stored java.sql.Timestamp, or null if
		// the column was never set.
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
		// The value is a boxed Long and may be null, so unboxing it into a primitive long without
		// a null check can throw NullPointerException.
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
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.METADATA</code>.
	 */
	public byte[] getMetadata() {
		return (byte[]) get(10);
	}

	/**
	 * Setter for <code>PROTECTED_OBJECT_TEMP.TASK_GUID</code>.
	 */
	public ProtectedObjectTempRecord setTaskGuid(String value) {
		set(11, value);
		return this;
	}

	/**
	 * Getter for <code>PROTECTED_OBJECT_TEMP.TASK_GUID</code>.
	 */
	public String getTaskGuid() {
		return (String) get(11);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<String> key() {
		// Narrows the superclass key to a one-column String record, matching the Record1<String>
		// declared on the method.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record12 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row12<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[], String> fieldsRow() {
		// Casts the superclass row to the twelve-typed Row12 form so callers get column types in
		// slot order.
		return (Row12) super.fieldsRow();
	}

	@Override
	public Row12<String, String, String, String, String, String, Timestamp, Long, Timestamp, String, byte[], String> valuesRow() {
		// Same cast as fieldsRow, but the row carries the current values instead of the column
		// definitions.
		return (Row12) super.valuesRow();
	}

	@Override
	public Field<String> field1() {
		// Position 1 maps to the GUID column of the shared table instance, matching slot 0 used by
		// setGuid.
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID;
	}

	@Override
	public Field<String> field2() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.TYPE;
	}

	@Override
	public Field<String> field3() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.NAME;
	}

	@Override
	public Field<String> field4() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.DISPLAY_NAME;
	}

	@Override
	public Field<String> field5() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID;
	}

	@Override
	public Field<String> field6() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.PARENT_GUID;
	}

	@Override
	public Field<Timestamp> field7() {
		// Position 7 maps to BACKUP_TIME, matching slot 6 and the Timestamp returned by value7 and
		// component7.
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.BACKUP_TIME;
	}

	@Override
	public Field<Long> field8() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.FILE_SIZE;
	}

	@Override
	public Field<Timestamp> field9() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.MODIFICATION_TIME;
	}

	public Field<String> field10() {
		// Position 10 maps to QUICK_XOR_HASH, matching slot 9 used by setQuickXorHash.
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH;
	}

	@Override
	public Field<byte[]> field11() {
		// Position 11 maps to METADATA, the only byte[] column, stored in slot 10.
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.METADATA;
	}

	@Override
	public Field<String> field12() {
		return ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.TASK_GUID;
	}

	@Override
	public String component1() {
		// componentN returns the same value as valueN by calling the named getter, so both
		// accessors always agree.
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
		// Returns the boxed FILE_SIZE value from slot 7, which may be null.
		return getFileSize();
	}

	@Override
	public Timestamp component9() {
		return getModificationTime();
	}

	public String component10() {
		return getQuickXorHash();
	}

	@Override
	public byte[] component11() {
		return getMetadata();
	}

	@Override
	public String component12() {
		return getTaskGuid();
	}

	@Override
	public String value1() {
		// Positional read through the named getter, so value1 and getGuid cannot drift apart.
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
		// Returns QUICK_XOR_HASH from slot 9 through the named getter.
		return getQuickXorHash();
	}

	@Override
	public byte[] value11() {
		return getMetadata();
	}

	@Override
	public String value12() {
		return getTaskGuid();
	}

	@Override
	public ProtectedObjectTempRecord value1(String value) {
		setGuid(value);
		// Returning the record allows positional writes to chain in the same way as the named
		// setters.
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
		// Writes slot 7 through setFileSize, so a null argument clears FILE_SIZE rather than being
		// rejected.
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value9(Timestamp value) {
		setModificationTime(value);
		return this;
	}

	public ProtectedObjectTempRecord value10(String value) {
		setQuickXorHash(value);
		// Routes through setQuickXorHash, so slot 9 receives the value exactly as the named setter
		// would store it.
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value11(byte[] value) {
		setMetadata(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord value12(String value) {
		setTaskGuid(value);
		return this;
	}

	@Override
	public ProtectedObjectTempRecord values(String value1, String value2, String value3, String value4, String value5, String value6, Timestamp value7, Long value8, Timestamp value9, String value10,
			byte[] value11, String value12) {
		// Assigns all twelve columns in slot order through the valueN methods. Every column is
		// overwritten, including with null, so to change only some columns, call the individual
		// setters instead.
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
		value12(value12);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProtectedObjectTempRecord
	 */
	public ProtectedObjectTempRecord() {
		// Binds the empty record to the PROTECTED_OBJECT_TEMP table so field lookups and key()
		// resolve against its columns; the record starts detached.
		super(ProtectedObjectTemp.PROTECTED_OBJECT_TEMP);
	}

	/**
	 * Create a detached, initialised ProtectedObjectTempRecord
	 */
	public ProtectedObjectTempRecord(String guid, String type, String name, String displayName, String externalSourceId, String parentGuid, Timestamp backupTime, Long fileSize,
			Timestamp modificationTime, String quickXorHash, byte[] metadata, String taskGuid) {
		// The superclass call must come first because it allocates the slots that the setters
		// below write into.
		super(ProtectedObjectTemp.PROTECTED_OBJECT_TEMP);

		// Each setter call marks its field as changed, so all twelve columns count as assigned
		// even when a null argument is passed.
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
		// METADATA receives the array reference as passed in.
		setMetadata(metadata);
		setTaskGuid(taskGuid);
	}
}
