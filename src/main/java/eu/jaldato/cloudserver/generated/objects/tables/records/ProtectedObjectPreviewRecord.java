/*
 * Holds one PROTECTED_OBJECT_PREVIEW row as a jOOQ updatable record that pairs a String at index 0
 * with a byte array at index 1. key() returns its one-column String primary key, and the setters
 * chain by returning the record.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectPreview;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class ProtectedObjectPreviewRecord extends UpdatableRecordImpl<ProtectedObjectPreviewRecord> {

	private static final long serialVersionUID = 1L;

	public ProtectedObjectPreviewRecord setProtectedObjectGuid(String value) {
		set(0, value);
		return this;
	}

	
	public String getProtectedObjectGuid() {
		return (String) get(0);
	}

	public ProtectedObjectPreviewRecord setData(byte[] value) {
		set(1, value);
		return this;
	}

	
	public byte[] getData() {
		return (byte[]) get(1);
	}

	@Override
	public Record1<String> key() {
		// Unchecked cast of the inherited key record to a one-field String key.
		return (Record1) super.key();
	}

	public ProtectedObjectPreviewRecord() {
		super(ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW);
	}

	public ProtectedObjectPreviewRecord(String protectedObjectGuid, byte[] data) {
		super(ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW);

		setProtectedObjectGuid(protectedObjectGuid);
		setData(data);
		// Runs after both setters, so a setter called later would flag its field as changed again.
		resetChangedOnNotNull();
	}

	public ProtectedObjectPreviewRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview value) {
		super(ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW);
		// With a null POJO both fields stay null, including data, and the reset is skipped.
		if (value != null) {
			setProtectedObjectGuid(value.getProtectedObjectGuid());
			setData(value.getData());
			resetChangedOnNotNull();
		}
	}
}
