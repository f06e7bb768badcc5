/*
 * Holds one FLYWAY_SCHEMA_HISTORY row as a jOOQ updatable record with ten fields at indexes 0 to
 * 9, in the order of the ten-argument constructor. Each setter writes its index and returns the
 * record so calls can chain. Each getter casts the value at the same index, so a value of another
 * type there fails with ClassCastException. key() narrows the inherited key to a single Integer
 * column. Both filled constructors run every setter before calling resetChangedOnNotNull.
 */
package eu.jaldato.cloudserver.generated.objects.tables.records;

import eu.jaldato.cloudserver.generated.objects.tables.FlywaySchemaHistory;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

public class FlywaySchemaHistoryRecord extends UpdatableRecordImpl<FlywaySchemaHistoryRecord> {

	private static final long serialVersionUID = 1L;

	public FlywaySchemaHistoryRecord setInstalledRank(Integer value) {
		set(0, value);
		return this;
	}

	
	public Integer getInstalledRank() {
		return (Integer) get(0);
	}

	public FlywaySchemaHistoryRecord setVersion(String value) {
		set(1, value);
		return this;
	}

	
	public String getVersion() {
		return (String) get(1);
	}

	public FlywaySchemaHistoryRecord setDescription(String value) {
		set(2, value);
		return this;
	}

	
	public String getDescription() {
		return (String) get(2);
	}

	public FlywaySchemaHistoryRecord setType(String value) {
		set(3, value);
		return this;
	}

	
	public String getType() {
		return (String) get(3);
	}

	public FlywaySchemaHistoryRecord setScript(String value) {
		set(4, value);
		return this;
	}

	
	public String getScript() {
		return (String) get(4);
	}

	public FlywaySchemaHistoryRecord setChecksum(Integer value) {
		set(5, value);
		return this;
	}

	
	public Integer getChecksum() {
		return (Integer) get(5);
	}

	public FlywaySchemaHistoryRecord setInstalledBy(String value) {
		set(6, value);
		return this;
	}

	
	public String getInstalledBy() {
		return (String) get(6);
	}

	/**
	 * installedOn is typed String at index 7, unlike the Timestamp fields of
	 * ProtectedObjectVersionRecord, so its getter never returns a date object.
	 */
	public FlywaySchemaHistoryRecord setInstalledOn(String value) {
		set(7, value);
		return this;
	}

	
	public String getInstalledOn() {
		return (String) get(7);
	}

	public FlywaySchemaHistoryRecord setExecutionTime(Integer value) {
		set(8, value);
		return this;
	}

	
	public Integer getExecutionTime() {
		return (Integer) get(8);
	}

	public FlywaySchemaHistoryRecord setSuccess(Boolean value) {
		set(9, value);
		return this;
	}

	
	public Boolean getSuccess() {
		return (Boolean) get(9);
	}

	@Override
	public Record1<Integer> key() {
		return (Record1) super.key();
	}

	public FlywaySchemaHistoryRecord() {
		super(FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY);
	}

	/**
	 * Arguments map to indexes 0 to 9 in order, and six of them are Strings and three are
	 * Integers, so swapping two of the same type still compiles but fills the wrong columns.
	 */
	public FlywaySchemaHistoryRecord(Integer installedRank, String version, String description, String type, String script, Integer checksum, String installedBy, String installedOn, Integer executionTime, Boolean success) {
		super(FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY);

		setInstalledRank(installedRank);
		setVersion(version);
		setDescription(description);
		setType(type);
		setScript(script);
		setChecksum(checksum);
		setInstalledBy(installedBy);
		setInstalledOn(installedOn);
		setExecutionTime(executionTime);
		setSuccess(success);
		// The reset runs after all ten setters so it covers every value set above; a setter called
		// later marks its field changed again.
		resetChangedOnNotNull();
	}

	public FlywaySchemaHistoryRecord(eu.jaldato.cloudserver.generated.objects.tables.pojos.FlywaySchemaHistory value) {
		super(FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY);
		// A null POJO leaves all ten fields null and skips the reset.
		if (value != null) {
			setInstalledRank(value.getInstalledRank());
			setVersion(value.getVersion());
			setDescription(value.getDescription());
			setType(value.getType());
			setScript(value.getScript());
			setChecksum(value.getChecksum());
			setInstalledBy(value.getInstalledBy());
			setInstalledOn(value.getInstalledOn());
			setExecutionTime(value.getExecutionTime());
			setSuccess(value.getSuccess());
			resetChangedOnNotNull();
		}
	}
}
