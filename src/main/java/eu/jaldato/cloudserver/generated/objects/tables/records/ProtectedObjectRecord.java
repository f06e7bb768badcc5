/*
 * Holds one PROTECTED_OBJECT row as a jOOQ updatable record with six fields: String identifiers at
 * indexes 0, 2, 3 and 4, a ProtectedObjectType at 1 and a VerificationStatus at 5. Setters write
 * by index and return the record for chaining, and getters cast the value back to the declared
 * type. key() narrows the inherited key to one String column. Both filled constructors set every
 * field in index order and then call resetChangedOnNotNull.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class ProtectedObjectRecord extends UpdatableRecordImpl<ProtectedObjectRecord> {

	private static final long serialVersionUID = 1L;

	public ProtectedObjectRecord setGuid(String value) {
		set(0, value);
		return this;
	}

	
	public String getGuid() {
		return (String) get(0);
	}

	public ProtectedObjectRecord setType(ProtectedObjectType value) {
		set(1, value);
		return this;
	}

	
	public ProtectedObjectType getType() {
		return (ProtectedObjectType) get(1);
	}

	public ProtectedObjectRecord setExternalSourceId(String value) {
		set(2, value);
		return this;
	}

	
	public String getExternalSourceId() {
		return (String) get(2);
	}

	/**
	 * externalSourceId and newExternalSourceId are separate columns at indexes 2 and 3, so setting
	 * one never touches the other.
	 */
	public ProtectedObjectRecord setNewExternalSourceId(String value) {
		set(3, value);
		return this;
	}

	
	public String getNewExternalSourceId() {
		return (String) get(3);
	}

	public ProtectedObjectRecord setLastVersionGuid(String value) {
		set(4, value);
		return this;
	}

	
	public String getLastVersionGuid() {
		return (String) get(4);
	}

	public ProtectedObjectRecord setVerificationStatus(VerificationStatus value) {
		set(5, value);
		return this;
	}

	
	public VerificationStatus getVerificationStatus() {
		return (VerificationStatus) get(5);
	}

	@Override
	public Record1<String> key() {
		return (Record1) super.key();
	}

	public ProtectedObjectRecord() {
		super(ProtectedObject.PROTECTED_OBJECT);
	}

	/**
	 * Four of the six arguments are Strings at indexes 0, 2, 3 and 4, so swapping guid with
	 * lastVersionGuid compiles yet writes each value into the other's column.
	 */
	public ProtectedObjectRecord(String guid, ProtectedObjectType type, String externalSourceId, String newExternalSourceId, String lastVersionGuid, VerificationStatus verificationStatus) {
		super(ProtectedObject.PROTECTED_OBJECT);

		setGuid(guid);
		setType(type);
		setExternalSourceId(externalSourceId);
		setNewExternalSourceId(newExternalSourceId);
		setLastVersionGuid(lastVersionGuid);
		setVerificationStatus(verificationStatus);
		resetChangedOnNotNull();
	}

	public ProtectedObjectRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject value) {
		super(ProtectedObject.PROTECTED_OBJECT);
		// A null POJO leaves every field null, the same state as the no-argument constructor.
		if (value != null) {
			setGuid(value.getGuid());
			setType(value.getType());
			setExternalSourceId(value.getExternalSourceId());
			setNewExternalSourceId(value.getNewExternalSourceId());
			setLastVersionGuid(value.getLastVersionGuid());
			setVerificationStatus(value.getVerificationStatus());
			resetChangedOnNotNull();
		}
	}
}
