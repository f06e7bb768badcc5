/*
 * Holds one row of the mem.task table as a mutable jOOQ record with forty-four columns in slots 0
 * to 43. Each named getter and setter pair casts or stores the value at a fixed position. The
 * class implements no typed RecordN interface, because jOOQ offers typed Record and Row interfaces
 * only up to degree 22, so callers use the named accessors or Field-based access on the base
 * class. Setters flag their column as changed for a later store. key() exposes the String primary
 * key used by update and delete, and both constructors produce a detached record bound to
 * Task.TASK.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.Task;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Every accessor hard-codes its slot index, so slot order must match the column order of the Task
 * table object. If a column were added in the middle of the table, every later index here would
 * have to shift with it. Otherwise values would land in the wrong columns, or a getter's cast
 * would fail when its slot holds another type.
 */
public class TaskRecord extends UpdatableRecordImpl<TaskRecord> {

    /**
     * Fixed serialization version for record state, which is serializable through jOOQ's record
     * base type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>mem.task.guid</code>.
     */
    public TaskRecord setGuid(String value) {
        set(0, value);
        // The base set writes slot 0 and flags it as changed. Returning this allows chaining, e.g.
        // new TaskRecord().setGuid(g).setType(t).setDeleted(false).
        return this;
    }

    /**
     * Getter for <code>mem.task.guid</code>.
     */
    public String getGuid() {
        // An unset guid reads back as null; nothing here generates one.
        return (String) get(0);
    }

    /**
     * Setter for <code>mem.task.type</code>.
     */
    public TaskRecord setType(TaskType value) {
        set(1, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.type</code>.
     */
    public TaskType getType() {
        // The six enum columns (type, subtype, protected entity type, service feature, task state
        // type and task stage) come back as Java enums, or null when unset. A switch over a null
        // result throws NullPointerException, so test for null first.
        return (TaskType) get(1);
    }

    /**
     * Setter for <code>mem.task.subtype</code>.
     */
    public TaskRecord setSubtype(TaskSubType value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.subtype</code>.
     */
    public TaskSubType getSubtype() {
        // Subtype in slot 2 is independent of type in slot 1; the record accepts any pairing of
        // the two enums, or null for either.
        return (TaskSubType) get(2);
    }

    /**
     * Setter for <code>mem.task.protected_entity_type</code>.
     */
    public TaskRecord setProtectedEntityType(ProtectedEntityType value) {
        set(3, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.protected_entity_type</code>.
     */
    public ProtectedEntityType getProtectedEntityType() {
        return (ProtectedEntityType) get(3);
    }

    /**
     * Setter for <code>mem.task.protected_entity_guid</code>.
     */
    public TaskRecord setProtectedEntityGuid(String value) {
        set(4, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.protected_entity_guid</code>.
     */
    public String getProtectedEntityGuid() {
        // Slot 4 is a plain String, and the record does not check it against the protected entity
        // type in slot 3.
        return (String) get(4);
    }

    /**
     * Setter for <code>mem.task.group_guid</code>.
     */
    public TaskRecord setGroupGuid(String value) {
        set(5, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.group_guid</code>.
     */
    public String getGroupGuid() {
        return (String) get(5);
    }

    /**
     * Setter for <code>mem.task.site_guid</code>.
     */
    public TaskRecord setSiteGuid(String value) {
        set(6, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.site_guid</code>.
     */
    public String getSiteGuid() {
        return (String) get(6);
    }

    /**
     * Setter for <code>mem.task.service_feature</code>.
     */
    public TaskRecord setServiceFeature(ServiceFeature value) {
        set(7, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.service_feature</code>.
     */
    public ServiceFeature getServiceFeature() {
        // Slot 7 holds the ServiceFeature enum; its database representation is decided by the
        // field declared on the table object.
        return (ServiceFeature) get(7);
    }

    /**
     * Setter for <code>mem.task.path</code>.
     */
    public TaskRecord setPath(String value) {
        set(8, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.path</code>.
     */
    public String getPath() {
        return (String) get(8);
    }

    /**
     * Setter for <code>mem.task.container</code>.
     */
    public TaskRecord setContainer(String value) {
        set(9, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.container</code>.
     */
    public String getContainer() {
        return (String) get(9);
    }

    /**
     * Setter for <code>mem.task.destination_external_source_id</code>.
     */
    public TaskRecord setDestinationExternalSourceId(String value) {
        set(10, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.destination_external_source_id</code>.
     */
    public String getDestinationExternalSourceId() {
        return (String) get(10);
    }

    /**
     * Setter for <code>mem.task.destination_email</code>.
     */
    public TaskRecord setDestinationEmail(String value) {
        set(11, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.destination_email</code>.
     */
    public String getDestinationEmail() {
        return (String) get(11);
    }

    /**
     * Setter for <code>mem.task.deleted</code>.
     */
    public TaskRecord setDeleted(Boolean value) {
        set(12, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.deleted</code>.
     */
    public Boolean getDeleted() {
        // Boolean columns are boxed, so null is a third state distinct from false. Unboxing a null
        // from getDeleted into a primitive boolean throws NullPointerException. The same holds for
        // overwrite, forceFullBackup, the three import flags and lockedForVerification.
        return (Boolean) get(12);
    }

    /**
     * Setter for <code>mem.task.point_in_time</code>.
     */
    public TaskRecord setPointInTime(Long value) {
        set(13, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.point_in_time</code>.
     */
    public Long getPointInTime() {
        // Long columns such as point in time, items counter, transfer size, start time and end
        // time return null when unset. The record applies no unit, range or sign check to these
        // numbers.
        return (Long) get(13);
    }

    /**
     * Setter for <code>mem.task.overwrite</code>.
     */
    public TaskRecord setOverwrite(Boolean value) {
        set(14, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.overwrite</code>.
     */
    public Boolean getOverwrite() {
        return (Boolean) get(14);
    }

    /**
     * Setter for <code>mem.task.force_full_backup</code>.
     */
    public TaskRecord setForceFullBackup(Boolean value) {
        set(15, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.force_full_backup</code>.
     */
    public Boolean getForceFullBackup() {
        return (Boolean) get(15);
    }

    /**
     * Setter for <code>mem.task.include_in_restore</code>.
     */
    public TaskRecord setIncludeInRestore(byte[] value) {
        set(16, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.include_in_restore</code>.
     */
    public byte[] getIncludeInRestore() {
        // The byte[] columns (include in restore, task state summary, task state error codes, task
        // progress and backup size) are held as raw bytes in slots 16, 19, 20, 38 and 43. The
        // record does not parse them, so the reader must decode them with whatever encoding the
        // writer used.
        return (byte[]) get(16);
    }

    /**
     * Setter for <code>mem.task.task_state_message</code>.
     */
    public TaskRecord setTaskStateMessage(String value) {
        set(17, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_state_message</code>.
     */
    public String getTaskStateMessage() {
        return (String) get(17);
    }

    /**
     * Setter for <code>mem.task.task_state_type</code>.
     */
    public TaskRecord setTaskStateType(TaskStateType value) {
        set(18, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_state_type</code>.
     */
    public TaskStateType getTaskStateType() {
        // Task state type in slot 18, message in slot 17 and summary in slot 19 are separate
        // columns; setting one does not reset or check the others.
        return (TaskStateType) get(18);
    }

    /**
     * Setter for <code>mem.task.task_state_summary</code>.
     */
    public TaskRecord setTaskStateSummary(byte[] value) {
        set(19, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_state_summary</code>.
     */
    public byte[] getTaskStateSummary() {
        return (byte[]) get(19);
    }

    /**
     * Setter for <code>mem.task.task_state_error_codes</code>.
     */
    public TaskRecord setTaskStateErrorCodes(byte[] value) {
        set(20, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_state_error_codes</code>.
     */
    public byte[] getTaskStateErrorCodes() {
        return (byte[]) get(20);
    }

    /**
     * Setter for <code>mem.task.task_stage</code>.
     */
    public TaskRecord setTaskStage(TaskStage value) {
        set(21, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_stage</code>.
     */
    public TaskStage getTaskStage() {
        // Slot 21 holds the TaskStage enum; the record enforces no transition order between
        // stages, so any value may replace any other.
        return (TaskStage) get(21);
    }

    /**
     * Setter for <code>mem.task.tenant_id</code>.
     */
    public TaskRecord setTenantId(String value) {
        set(22, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.tenant_id</code>.
     */
    public String getTenantId() {
        return (String) get(22);
    }

    /**
     * Setter for <code>mem.task.client_id</code>.
     */
    public TaskRecord setClientId(String value) {
        set(23, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.client_id</code>.
     */
    public String getClientId() {
        return (String) get(23);
    }

    /**
     * Setter for <code>mem.task.client_secret</code>.
     */
    public TaskRecord setClientSecret(String value) {
        set(24, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.client_secret</code>.
     */
    public String getClientSecret() {
        return (String) get(24);
    }

    /**
     * Setter for <code>mem.task.import_users</code>.
     */
    public TaskRecord setImportUsers(Boolean value) {
        set(25, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.import_users</code>.
     */
    public Boolean getImportUsers() {
        return (Boolean) get(25);
    }

    /**
     * Setter for <code>mem.task.import_sites</code>.
     */
    public TaskRecord setImportSites(Boolean value) {
        set(26, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.import_sites</code>.
     */
    public Boolean getImportSites() {
        return (Boolean) get(26);
    }

    /**
     * Setter for <code>mem.task.import_groups</code>.
     */
    public TaskRecord setImportGroups(Boolean value) {
        set(27, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.import_groups</code>.
     */
    public Boolean getImportGroups() {
        return (Boolean) get(27);
    }

    /**
     * Setter for <code>mem.task.progress</code>.
     */
    public TaskRecord setProgress(Integer value) {
        set(28, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.progress</code>.
     */
    public Integer getProgress() {
        // Progress in slot 28 is an Integer with no bounds enforced here; any int value or null is
        // stored as given.
        return (Integer) get(28);
    }

    /**
     * Setter for <code>mem.task.sp_config_guid</code>.
     */
    public TaskRecord setSpConfigGuid(String value) {
        set(29, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.sp_config_guid</code>.
     */
    public String getSpConfigGuid() {
        // Slot 29 holds a String; this record itself does not check that it matches any other row.
        return (String) get(29);
    }

    /**
     * Setter for <code>mem.task.db_dir</code>.
     */
    public TaskRecord setDbDir(String value) {
        set(30, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.db_dir</code>.
     */
    public String getDbDir() {
        return (String) get(30);
    }

    /**
     * Setter for <code>mem.task.staging_dir</code>.
     */
    public TaskRecord setStagingDir(String value) {
        set(31, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.staging_dir</code>.
     */
    public String getStagingDir() {
        return (String) get(31);
    }

    /**
     * Setter for <code>mem.task.guest_session_dir</code>.
     */
    public TaskRecord setGuestSessionDir(String value) {
        set(32, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.guest_session_dir</code>.
     */
    public String getGuestSessionDir() {
        return (String) get(32);
    }

    /**
     * Setter for <code>mem.task.items_counter</code>.
     */
    public TaskRecord setItemsCounter(Long value) {
        set(33, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.items_counter</code>.
     */
    public Long getItemsCounter() {
        // The items counter is a Long in slot 33; incrementing it means a read, add and set, and
        // only the set flags the column as changed.
        return (Long) get(33);
    }

    /**
     * Setter for <code>mem.task.transfer_size</code>.
     */
    public TaskRecord setTransferSize(Long value) {
        set(34, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.transfer_size</code>.
     */
    public Long getTransferSize() {
        return (Long) get(34);
    }

    /**
     * Setter for <code>mem.task.agent_guid</code>.
     */
    public TaskRecord setAgentGuid(String value) {
        set(35, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.agent_guid</code>.
     */
    public String getAgentGuid() {
        return (String) get(35);
    }

    /**
     * Setter for <code>mem.task.start_time</code>.
     */
    public TaskRecord setStartTime(Long value) {
        set(36, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.start_time</code>.
     */
    public Long getStartTime() {
        // The record enforces no ordering between start time (slot 36) and end time (slot 37);
        // either may be null independently.
        return (Long) get(36);
    }

    /**
     * Setter for <code>mem.task.end_time</code>.
     */
    public TaskRecord setEndTime(Long value) {
        set(37, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.end_time</code>.
     */
    public Long getEndTime() {
        return (Long) get(37);
    }

    /**
     * Setter for <code>mem.task.task_progress</code>.
     */
    public TaskRecord setTaskProgress(byte[] value) {
        set(38, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.task_progress</code>.
     */
    public byte[] getTaskProgress() {
        return (byte[]) get(38);
    }

    /**
     * Setter for <code>mem.task.locked_for_verification</code>.
     */
    public TaskRecord setLockedForVerification(Boolean value) {
        set(39, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.locked_for_verification</code>.
     */
    public Boolean getLockedForVerification() {
        // Slot 39 is a boxed Boolean like the other flags, so null and false must be told apart by
        // the caller.
        return (Boolean) get(39);
    }

    /**
     * Setter for <code>mem.task.database_name</code>.
     */
    public TaskRecord setDatabaseName(String value) {
        set(40, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.database_name</code>.
     */
    public String getDatabaseName() {
        return (String) get(40);
    }

    /**
     * Setter for <code>mem.task.database_primary_key</code>.
     */
    public TaskRecord setDatabasePrimaryKey(String value) {
        set(41, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.database_primary_key</code>.
     */
    public String getDatabasePrimaryKey() {
        return (String) get(41);
    }

    /**
     * Setter for
     * <code>mem.task.last_returned_guid_for_deleted</code>.
     */
    public TaskRecord setLastReturnedGuidForDeleted(String value) {
        set(42, value);
        return this;
    }

    /**
     * Getter for
     * <code>mem.task.last_returned_guid_for_deleted</code>.
     */
    public String getLastReturnedGuidForDeleted() {
        return (String) get(42);
    }

    /**
     * Setter for <code>mem.task.backup_size</code>.
     */
    public TaskRecord setBackupSize(byte[] value) {
        set(43, value);
        return this;
    }

    /**
     * Getter for <code>mem.task.backup_size</code>.
     */
    public byte[] getBackupSize() {
        // Slot 43 is the last slot; a getter for any index from 44 on would have no column behind
        // it.
        return (byte[]) get(43);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<String> key() {
        // Returns this record's primary key values as computed by the base class. The cast to
        // Record1<String> relies on the table declaring exactly one String key column. jOOQ uses
        // these key values to target the row in update, delete and refresh.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TaskRecord
     */
    public TaskRecord() {
        // Binds the record to the TASK table definition, which fixes forty-four slots. Without an
        // attached configuration, the record can hold values but cannot run SQL.
        super(Task.TASK);
    }

    /**
     * Create a detached, initialised TaskRecord
     */
    public TaskRecord(String guid, TaskType type, TaskSubType subtype, ProtectedEntityType protectedEntityType, String protectedEntityGuid, String groupGuid, String siteGuid, ServiceFeature serviceFeature, String path, String container, String destinationExternalSourceId, String destinationEmail, Boolean deleted, Long pointInTime, Boolean overwrite, Boolean forceFullBackup, byte[] includeInRestore, String taskStateMessage, TaskStateType taskStateType, byte[] taskStateSummary, byte[] taskStateErrorCodes, TaskStage taskStage, String tenantId, String clientId, String clientSecret, Boolean importUsers, Boolean importSites, Boolean importGroups, Integer progress, String spConfigGuid, String dbDir, String stagingDir, String guestSessionDir, Long itemsCounter, Long transferSize, String agentGuid, Long startTime, Long endTime, byte[] taskProgress, Boolean lockedForVerification, String databaseName, String databasePrimaryKey, String lastReturnedGuidForDeleted, byte[] backupSize) {
        super(Task.TASK);

        // Assigns all forty-four slots through their setters, so each column is flagged as changed
        // even when its argument is null. The parameter order equals slot order. Swapping two
        // arguments of the same type still compiles but stores them in the wrong columns, e.g.
        // dbDir and stagingDir, both Strings in slots 30 and 31.
        setGuid(guid);
        setType(type);
        setSubtype(subtype);
        setProtectedEntityType(protectedEntityType);
        setProtectedEntityGuid(protectedEntityGuid);
        setGroupGuid(groupGuid);
        setSiteGuid(siteGuid);
        setServiceFeature(serviceFeature);
        setPath(path);
        setContainer(container);
        setDestinationExternalSourceId(destinationExternalSourceId);
        setDestinationEmail(destinationEmail);
        setDeleted(deleted);
        setPointInTime(pointInTime);
        setOverwrite(overwrite);
        setForceFullBackup(forceFullBackup);
        // includeInRestore is passed straight to its setter; no empty array is substituted when
        // null is given.
        setIncludeInRestore(includeInRestore);
        setTaskStateMessage(taskStateMessage);
        setTaskStateType(taskStateType);
        setTaskStateSummary(taskStateSummary);
        setTaskStateErrorCodes(taskStateErrorCodes);
        setTaskStage(taskStage);
        setTenantId(tenantId);
        setClientId(clientId);
        setClientSecret(clientSecret);
        setImportUsers(importUsers);
        setImportSites(importSites);
        setImportGroups(importGroups);
        // A null progress is kept as null rather than turned into 0, so readers must handle both.
        setProgress(progress);
        setSpConfigGuid(spConfigGuid);
        setDbDir(dbDir);
        setStagingDir(stagingDir);
        setGuestSessionDir(guestSessionDir);
        setItemsCounter(itemsCounter);
        setTransferSize(transferSize);
        setAgentGuid(agentGuid);
        setStartTime(startTime);
        setEndTime(endTime);
        setTaskProgress(taskProgress);
        setLockedForVerification(lockedForVerification);
        setDatabaseName(databaseName);
        setDatabasePrimaryKey(databasePrimaryKey);
        setLastReturnedGuidForDeleted(lastReturnedGuidForDeleted);
        setBackupSize(backupSize);
    }
}
