/*
 * Holds one STORAGE_SESSION row as a jOOQ updatable record whose seven fields, at indexes 0 to 6,
 * are all Strings. Setters write by index and return the record for chaining, getters cast back to
 * String, and key() narrows the inherited key to one String column. Because every field shares one
 * type, the compiler cannot tell the constructor arguments apart.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.generated.objects.tables.StorageSession;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class StorageSessionRecord extends UpdatableRecordImpl<StorageSessionRecord> {

	private static final long serialVersionUID = 1L;

	public StorageSessionRecord setGuid(String value) {
		set(0, value);
		return this;
	}

	
	public String getGuid() {
		return (String) get(0);
	}

	public StorageSessionRecord setSessionId(String value) {
		set(1, value);
		return this;
	}

	
	public String getSessionId() {
		return (String) get(1);
	}

	public StorageSessionRecord setBackupPath(String value) {
		set(2, value);
		return this;
	}

	
	public String getBackupPath() {
		return (String) get(2);
	}

	public StorageSessionRecord setMountPoint(String value) {
		set(3, value);
		return this;
	}

	
	public String getMountPoint() {
		return (String) get(3);
	}

	public StorageSessionRecord setBackupDestinationGuid(String value) {
		set(4, value);
		return this;
	}

	
	public String getBackupDestinationGuid() {
		return (String) get(4);
	}

	public StorageSessionRecord setObjectName(String value) {
		set(5, value);
		return this;
	}

	
	public String getObjectName() {
		return (String) get(5);
	}

	/**
	 * compressionType is free text at index 6, not an enum like the types in
	 * ProtectedObjectRecord, so this record stores any String without checking it.
	 */
	public StorageSessionRecord setCompressionType(String value) {
		set(6, value);
		return this;
	}

	
	public String getCompressionType() {
		return (String) get(6);
	}

	@Override
	public Record1<String> key() {
		return (Record1) super.key();
	}

	public StorageSessionRecord() {
		super(StorageSession.STORAGE_SESSION);
	}

	/**
	 * Arguments fill indexes 0 to 6 in the order guid, sessionId, backupPath, mountPoint,
	 * backupDestinationGuid, objectName, compressionType; passing mountPoint before backupPath,
	 * for example, stores each path in the other column.
	 */
	public StorageSessionRecord(String guid, String sessionId, String backupPath, String mountPoint, String backupDestinationGuid, String objectName, String compressionType) {
		super(StorageSession.STORAGE_SESSION);

		setGuid(guid);
		setSessionId(sessionId);
		setBackupPath(backupPath);
		setMountPoint(mountPoint);
		setBackupDestinationGuid(backupDestinationGuid);
		setObjectName(objectName);
		setCompressionType(compressionType);
		resetChangedOnNotNull();
	}

	public StorageSessionRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession value) {
		super(StorageSession.STORAGE_SESSION);
		// With a null POJO all seven fields stay null and the reset is skipped.
		if (value != null) {
			setGuid(value.getGuid());
			setSessionId(value.getSessionId());
			setBackupPath(value.getBackupPath());
			setMountPoint(value.getMountPoint());
			setBackupDestinationGuid(value.getBackupDestinationGuid());
			setObjectName(value.getObjectName());
			setCompressionType(value.getCompressionType());
			resetChangedOnNotNull();
		}
	}
}
