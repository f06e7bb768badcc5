/*
 * Maps one PROTECTED_OBJECT_VERSION row to a jOOQ updatable record. Its fields carry identifiers,
 * two timestamps, name strings, a deleted flag, a size, a hash, a metadata byte array, a storage
 * session reference and two integers. Values enter through chaining setters, through the full
 * constructor, or by copying each getter of the matching POJO, and they leave through casting
 * getters. key() narrows the inherited key to one String column. Every filled construction path
 * calls resetChangedOnNotNull only after its last setter.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Row of PROTECTED_OBJECT_VERSION with fifteen fields at indexes 0 to 14 in table column order.
 * Each setter and getter pair must use the same index, and a getter cast fails with
 * ClassCastException if a different type sits there.
 */
public class ProtectedObjectVersionRecord extends UpdatableRecordImpl<ProtectedObjectVersionRecord> {

	private static final long serialVersionUID = 1L;

	public ProtectedObjectVersionRecord setGuid(String value) {
		set(0, value);
		return this;
	}

	
	public String getGuid() {
		return (String) get(0);
	}

	public ProtectedObjectVersionRecord setProtectedObjectGuid(String value) {
		set(1, value);
		return this;
	}

	
	public String getProtectedObjectGuid() {
		return (String) get(1);
	}

	public ProtectedObjectVersionRecord setSpConfigGuid(String value) {
		set(2, value);
		return this;
	}

	
	public String getSpConfigGuid() {
		return (String) get(2);
	}

	public ProtectedObjectVersionRecord setParentGuid(String value) {
		set(3, value);
		return this;
	}

	
	public String getParentGuid() {
		return (String) get(3);
	}

	/**
	 * backupTime and modificationTime both take java.sql.Timestamp, at indexes 4 and 5, so the
	 * compiler cannot catch one passed in place of the other.
	 */
	public ProtectedObjectVersionRecord setBackupTime(java.sql.Timestamp value) {
		set(4, value);
		return this;
	}

	
	public java.sql.Timestamp getBackupTime() {
		return (java.sql.Timestamp) get(4);
	}

	public ProtectedObjectVersionRecord setModificationTime(java.sql.Timestamp value) {
		set(5, value);
		return this;
	}

	
	public java.sql.Timestamp getModificationTime() {
		return (java.sql.Timestamp) get(5);
	}

	public ProtectedObjectVersionRecord setName(String value) {
		set(6, value);
		return this;
	}

	
	public String getName() {
		return (String) get(6);
	}

	public ProtectedObjectVersionRecord setDisplayName(String value) {
		set(7, value);
		return this;
	}

	
	public String getDisplayName() {
		return (String) get(7);
	}

	public ProtectedObjectVersionRecord setDeleted(Boolean value) {
		set(8, value);
		return this;
	}

	
	public Boolean getDeleted() {
		return (Boolean) get(8);
	}

	/**
	 * fileSize is a Long, so sizes above Integer.MAX_VALUE (2147483647) fit; a null here means no
	 * size was stored, not zero.
	 */
	public ProtectedObjectVersionRecord setFileSize(Long value) {
		set(9, value);
		return this;
	}

	
	public Long getFileSize() {
		return (Long) get(9);
	}

	public ProtectedObjectVersionRecord setQuickXorHash(String value) {
		set(10, value);
		return this;
	}

	
	public String getQuickXorHash() {
		return (String) get(10);
	}

	/**
	 * metadata is a raw byte array at index 11, unlike the String metadata of
	 * UnprotectedObjectRecord, and nothing here parses it.
	 */
	public ProtectedObjectVersionRecord setMetadata(byte[] value) {
		set(11, value);
		return this;
	}

	
	public byte[] getMetadata() {
		return (byte[]) get(11);
	}

	public ProtectedObjectVersionRecord setStorageSessionGuid(String value) {
		set(12, value);
		return this;
	}

	
	public String getStorageSessionGuid() {
		return (String) get(12);
	}

	/**
	 * cloudVersion and encryption are both Integer, at indexes 13 and 14, and are the last two
	 * constructor arguments, so their order can be swapped without a compile error.
	 */
	public ProtectedObjectVersionRecord setCloudVersion(Integer value) {
		set(13, value);
		return this;
	}

	
	public Integer getCloudVersion() {
		return (Integer) get(13);
	}

	public ProtectedObjectVersionRecord setEncryption(Integer value) {
		set(14, value);
		return this;
	}

	
	public Integer getEncryption() {
		return (Integer) get(14);
	}

	@Override
	public Record1<String> key() {
		// Unchecked cast of the inherited key record to a one-column String key.
		return (Record1) super.key();
	}

	public ProtectedObjectVersionRecord() {
		super(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION);
	}

	/**
	 * Argument order matches field indexes 0 to 14. Swapping two String arguments still compiles
	 * but writes the wrong columns.
	 */
	public ProtectedObjectVersionRecord(String guid, String protectedObjectGuid, String spConfigGuid, String parentGuid, java.sql.Timestamp backupTime, java.sql.Timestamp modificationTime, String name, String displayName, Boolean deleted, Long fileSize, String quickXorHash, byte[] metadata, String storageSessionGuid, Integer cloudVersion, Integer encryption) {
		super(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION);

		setGuid(guid);
		setProtectedObjectGuid(protectedObjectGuid);
		setSpConfigGuid(spConfigGuid);
		setParentGuid(parentGuid);
		setBackupTime(backupTime);
		setModificationTime(modificationTime);
		setName(name);
		setDisplayName(displayName);
		setDeleted(deleted);
		setFileSize(fileSize);
		setQuickXorHash(quickXorHash);
		setMetadata(metadata);
		setStorageSessionGuid(storageSessionGuid);
		setCloudVersion(cloudVersion);
		setEncryption(encryption);
		// Runs after all fifteen setters so it sees every value; moving a setter below it would
		// leave that field flagged as changed.
		resetChangedOnNotNull();
	}

	public ProtectedObjectVersionRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion value) {
		super(ProtectedObjectVersion.PROTECTED_OBJECT_VERSION);
		// A null POJO leaves all fifteen fields null and skips the reset, the same state as the
		// no-argument constructor.
		if (value != null) {
			setGuid(value.getGuid());
			setProtectedObjectGuid(value.getProtectedObjectGuid());
			setSpConfigGuid(value.getSpConfigGuid());
			setParentGuid(value.getParentGuid());
			setBackupTime(value.getBackupTime());
			setModificationTime(value.getModificationTime());
			setName(value.getName());
			setDisplayName(value.getDisplayName());
			setDeleted(value.getDeleted());
			setFileSize(value.getFileSize());
			setQuickXorHash(value.getQuickXorHash());
			setMetadata(value.getMetadata());
			setStorageSessionGuid(value.getStorageSessionGuid());
			setCloudVersion(value.getCloudVersion());
			setEncryption(value.getEncryption());
			resetChangedOnNotNull();
		}
	}
}
