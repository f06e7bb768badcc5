/*
 * Holds one BACKUP_INFO row as a jOOQ updatable record, with a BackupInfoKey enum at index 0 and a
 * String value at index 1. The setters write by index and return the record so calls can chain,
 * and the getters cast the value back from the same index. key() exposes the one-column primary
 * key, typed by BackupInfoKey.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.generated.objects.tables.BackupInfo;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class BackupInfoRecord extends UpdatableRecordImpl<BackupInfoRecord> {

	private static final long serialVersionUID = 1L;

	public BackupInfoRecord setInfoKey(BackupInfoKey value) {
		set(0, value);
		return this;
	}

	
	public BackupInfoKey getInfoKey() {
		return (BackupInfoKey) get(0);
	}

	public BackupInfoRecord setInfoValue(String value) {
		set(1, value);
		return this;
	}

	
	public String getInfoValue() {
		return (String) get(1);
	}

	@Override
	public Record1<BackupInfoKey> key() {
		// Unchecked raw cast of the inherited key record to a single-field key of BackupInfoKey.
		return (Record1) super.key();
	}

	public BackupInfoRecord() {
		super(BackupInfo.BACKUP_INFO);
	}

	public BackupInfoRecord(BackupInfoKey infoKey, String infoValue) {
		super(BackupInfo.BACKUP_INFO);

		setInfoKey(infoKey);
		setInfoValue(infoValue);
		resetChangedOnNotNull();
	}

	public BackupInfoRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.BackupInfo value) {
		super(BackupInfo.BACKUP_INFO);
		// A null POJO leaves both fields null and skips the reset.
		if (value != null) {
			setInfoKey(value.getInfoKey());
			setInfoValue(value.getInfoValue());
			resetChangedOnNotNull();
		}
	}
}
