/*
 * Holds one UNPROTECTED_OBJECT row as a jOOQ updatable record with three String fields:
 * externalSourceId at index 0, metadata at 1 and type at 2. Setters return the record for
 * chaining, getters cast back to String, and key() narrows the inherited key to one String column.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class UnprotectedObjectRecord extends UpdatableRecordImpl<UnprotectedObjectRecord> {

	private static final long serialVersionUID = 1L;

	public UnprotectedObjectRecord setExternalSourceId(String value) {
		set(0, value);
		return this;
	}

	
	public String getExternalSourceId() {
		return (String) get(0);
	}

	/**
	 * metadata here is a String, unlike the byte array metadata of ProtectedObjectVersionRecord.
	 */
	public UnprotectedObjectRecord setMetadata(String value) {
		set(1, value);
		return this;
	}

	
	public String getMetadata() {
		return (String) get(1);
	}

	public UnprotectedObjectRecord setType(String value) {
		set(2, value);
		return this;
	}

	
	public String getType() {
		return (String) get(2);
	}

	@Override
	public Record1<String> key() {
		return (Record1) super.key();
	}

	public UnprotectedObjectRecord() {
		super(UnprotectedObject.UNPROTECTED_OBJECT);
	}

	public UnprotectedObjectRecord(String externalSourceId, String metadata, String type) {
		super(UnprotectedObject.UNPROTECTED_OBJECT);

		setExternalSourceId(externalSourceId);
		setMetadata(metadata);
		setType(type);
		resetChangedOnNotNull();
	}

	public UnprotectedObjectRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject value) {
		super(UnprotectedObject.UNPROTECTED_OBJECT);
		// A null POJO leaves all three fields null and skips resetChangedOnNotNull.
		if (value != null) {
			setExternalSourceId(value.getExternalSourceId());
			setMetadata(value.getMetadata());
			setType(value.getType());
			resetChangedOnNotNull();
		}
	}
}
