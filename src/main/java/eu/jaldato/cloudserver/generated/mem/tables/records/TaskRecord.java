/*
 * Holds one row of the TASK table as a jOOQ updatable record. Each typed setter writes its value
 * into a fixed positional slot with set(index, value) and returns the record, so calls can be
 * chained. Each getter reads the same slot back and casts it to the declared Java type. Slots 0 to
 * 53 must match the field order of Task.TASK, which both constructors pass to the superclass, and
 * the full constructor fills all 54 slots in that order. key() exposes the table's primary key as
 * a one-column String record, which jOOQ uses to target the row when a stored record is updated or
 * deleted.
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
 * Silences the raw and unchecked warnings from the raw (Record1) cast in key() and from the
 * Object-to-type casts that every getter applies to the result of get(index).
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TaskRecord extends UpdatableRecordImpl<TaskRecord> {

    // Fixed serialization id for the record, which is serializable through jOOQ's record types.
    // The id is a constant and is not derived from the 54-slot layout, so it does not change when
    // columns are added or reordered.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>TASK.guid</code>.
     */
    public TaskRecord setGuid(String value) {
        set(0, value);
        // Returning this lets calls chain, for example new TaskRecord().setGuid(g).setType(t). The
        // value goes to slot 0, so if the field order of Task.TASK changed and slot 0 no longer
        // held guid, the value would silently land in another column.
        return this;
    }

    /**
     * Getter for <code>TASK.guid</code>.
     */
    public String getGuid() {
        // The cast is unchecked at compile time. It holds because the typed setter and the full
        // constructor only put a String into slot 0. A record that was never given a guid returns
        // null here.
        return (String) get(0);
    }

    /**
     * Setter for <code>TASK.type</code>.
     */
    public TaskRecord setType(TaskType value) {
        set(1, value);
        // Slot 1 takes a TaskType enum object. Any mapping between the enum and the value stored
        // in the database is left to the field definitions of Task.TASK, since this method only
        // places the object in the slot.
        return this;
    }

    /**
     * Getter for <code>TASK.type</code>.
     */
    public TaskType getType() {
        // Returns null when slot 1 was never set. A caller that switches on the result must test
        // for null first, because a Java switch on a null enum throws a NullPointerException.
        return (TaskType) get(1);
    }

    /**
     * Setter for <code>TASK.subtype</code>.
     */
    public TaskRecord setSubtype(TaskSubType value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>TASK.subtype</code>.
     */
    public TaskSubType getSubtype() {
        // Same null rule as the type getter. A fresh record made with the no-argument constructor
        // returns null here until setSubtype is called.
        return (TaskSubType) get(2);
    }

    /**
     * Setter for <code>TASK.protectedEntityType</code>.
     */
    public TaskRecord setProtectedEntityType(ProtectedEntityType value) {
        set(3, value);
        // Passing null is accepted. It clears slot 3, and through jOOQ's set it still marks the
        // field as changed, so a later store() writes NULL to that column.
        return this;
    }

    /**
     * Getter for <code>TASK.protectedEntityType</code>.
     */
    public ProtectedEntityType getProtectedEntityType() {
        return (ProtectedEntityType) get(3);
    }

    /**
     * Setter for <code>TASK.protectedEntityGuid</code>.
     */
    public TaskRecord setProtectedEntityGuid(String value) {
        set(4, value);
        // Slots 4 to 6 hold plain Strings with no format check. Any string, including an empty
        // one, is stored as given.
        return this;
    }

    /**
     * Getter for <code>TASK.protectedEntityGuid</code>.
     */
    public String getProtectedEntityGuid() {
        return (String) get(4);
    }

    /**
     * Setter for <code>TASK.groupGuid</code>.
     */
    public TaskRecord setGroupGuid(String value) {
        set(5, value);
        return this;
    }

    /**
     * Getter for <code>TASK.groupGuid</code>.
     */
    public String getGroupGuid() {
        return (String) get(5);
    }

    /**
     * Setter for <code>TASK.siteGuid</code>.
     */
    public TaskRecord setSiteGuid(String value) {
        set(6, value);
        return this;
    }

    /**
     * Getter for <code>TASK.siteGuid</code>.
     */
    public String getSiteGuid() {
        return (String) get(6);
    }

    /**
     * Setter for <code>TASK.serviceFeature</code>.
     */
    public TaskRecord setServiceFeature(ServiceFeature value) {
        set(7, value);
        return this;
    }

    /**
     * Getter for <code>TASK.serviceFeature</code>.
     */
    public ServiceFeature getServiceFeature() {
        // Slot 7 holds a ServiceFeature enum object. As with the other enum slots, null is
        // returned when the slot was never set.
        return (ServiceFeature) get(7);
    }

    /**
     * Setter for <code>TASK.path</code>.
     */
    public TaskRecord setPath(String value) {
        set(8, value);
        return this;
    }

    /**
     * Getter for <code>TASK.path</code>.
     */
    public String getPath() {
        return (String) get(8);
    }

    /**
     * Setter for <code>TASK.container</code>.
     */
    public TaskRecord setContainer(String value) {
        set(9, value);
        return this;
    }

    /**
     * Getter for <code>TASK.container</code>.
     */
    public String getContainer() {
        return (String) get(9);
    }

    /**
     * Setter for <code>TASK.destinationExternalSourceId</code>.
     */
    public TaskRecord setDestinationExternalSourceId(String value) {
        set(10, value);
        return this;
    }

    /**
     * Getter for <code>TASK.destinationExternalSourceId</code>.
     */
    public String getDestinationExternalSourceId() {
        return (String) get(10);
    }

    /**
     * Setter for <code>TASK.destinationEmail</code>.
     */
    public TaskRecord setDestinationEmail(String value) {
        set(11, value);
        return this;
    }

    /**
     * Getter for <code>TASK.destinationEmail</code>.
     */
    public String getDestinationEmail() {
        return (String) get(11);
    }

    /**
     * Setter for <code>TASK.deleted</code>.
     */
    public TaskRecord setDeleted(Boolean value) {
        set(12, value);
        // Boolean is a wrapper type, so slot 12 can hold null as well as true or false. This
        // setter does not turn null into false.
        return this;
    }

    /**
     * Getter for <code>TASK.deleted</code>.
     */
    public Boolean getDeleted() {
        // Auto-unboxing this result into a primitive boolean, as in if (r.getDeleted()), throws a
        // NullPointerException when the slot holds null. Use Boolean.TRUE.equals(r.getDeleted())
        // to treat null as false.
        return (Boolean) get(12);
    }

    /**
     * Setter for <code>TASK.pointInTime</code>.
     */
    public TaskRecord setPointInTime(Long value) {
        set(13, value);
        return this;
    }

    /**
     * Getter for <code>TASK.pointInTime</code>.
     */
    public Long getPointInTime() {
        // Returns a Long that may be null. Assigning it to a primitive long unboxes it and throws
        // a NullPointerException on null. This record applies no unit or range to the number.
        return (Long) get(13);
    }

    /**
     * Setter for <code>TASK.overwrite</code>.
     */
    public TaskRecord setOverwrite(Boolean value) {
        set(14, value);
        return this;
    }

    /**
     * Getter for <code>TASK.overwrite</code>.
     */
    public Boolean getOverwrite() {
        return (Boolean) get(14);
    }

    /**
     * Setter for <code>TASK.forceFullBackup</code>.
     */
    public TaskRecord setForceFullBackup(Boolean value) {
        set(15, value);
        // Like the other Boolean slots, null is stored as given. Slots 14 and 15 are separate, and
        // setting one has no effect on the other.
        return this;
    }

    /**
     * Getter for <code>TASK.forceFullBackup</code>.
     */
    public Boolean getForceFullBackup() {
        return (Boolean) get(15);
    }

    /**
     * Setter for <code>TASK.includeInRestore</code>.
     */
    public TaskRecord setIncludeInRestore(byte[] value) {
        set(16, value);
        // Slot 16 takes a raw byte array. This method neither reads nor checks the bytes, so any
        // encoding of the content is handled outside this record.
        return this;
    }

    /**
     * Getter for <code>TASK.includeInRestore</code>.
     */
    public byte[] getIncludeInRestore() {
        // Returns whatever array slot 16 holds, or null. No decoding happens here, and the caller
        // gets back the same object that get(16) returns.
        return (byte[]) get(16);
    }

    /**
     * Setter for <code>TASK.taskStateType</code>.
     */
    public TaskRecord setTaskStateType(TaskStateType value) {
        set(17, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskStateType</code>.
     */
    public TaskStateType getTaskStateType() {
        // Slot 17 holds a TaskStateType enum object. It is the 18th constructor argument, so the
        // constructor and this accessor agree on index 17.
        return (TaskStateType) get(17);
    }

    /**
     * Setter for <code>TASK.taskStateSummary</code>.
     */
    public TaskRecord setTaskStateSummary(byte[] value) {
        set(18, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskStateSummary</code>.
     */
    public byte[] getTaskStateSummary() {
        // Returns the raw bytes in slot 18, or null. This record does not decode the summary.
        return (byte[]) get(18);
    }

    /**
     * Setter for <code>TASK.taskStateErrorCodes</code>.
     */
    public TaskRecord setTaskStateErrorCodes(byte[] value) {
        set(19, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskStateErrorCodes</code>.
     */
    public byte[] getTaskStateErrorCodes() {
        // Slot 19 likewise holds raw bytes, or null, with no parsing in this record.
        return (byte[]) get(19);
    }

    /**
     * Setter for <code>TASK.taskStage</code>.
     */
    public TaskRecord setTaskStage(TaskStage value) {
        set(20, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskStage</code>.
     */
    public TaskStage getTaskStage() {
        // Slot 20 holds a TaskStage enum object and is read back with the same cast as the other
        // enum getters.
        return (TaskStage) get(20);
    }

    /**
     * Setter for <code>TASK.tenantId</code>.
     */
    public TaskRecord setTenantId(String value) {
        set(21, value);
        return this;
    }

    /**
     * Getter for <code>TASK.tenantId</code>.
     */
    public String getTenantId() {
        return (String) get(21);
    }

    /**
     * Setter for <code>TASK.clientId</code>.
     */
    public TaskRecord setClientId(String value) {
        set(22, value);
        return this;
    }

    /**
     * Getter for <code>TASK.clientId</code>.
     */
    public String getClientId() {
        return (String) get(22);
    }

    /**
     * Setter for <code>TASK.clientSecret</code>.
     */
    public TaskRecord setClientSecret(String value) {
        set(23, value);
        return this;
    }

    /**
     * Getter for <code>TASK.clientSecret</code>.
     */
    public String getClientSecret() {
        return (String) get(23);
    }

    /**
     * Setter for <code>TASK.importUsers</code>.
     */
    public TaskRecord setImportUsers(Boolean value) {
        set(24, value);
        return this;
    }

    /**
     * Getter for <code>TASK.importUsers</code>.
     */
    public Boolean getImportUsers() {
        // Slots 24 to 27 are four independent Boolean columns. Each may be null, and none is
        // derived from another.
        return (Boolean) get(24);
    }

    /**
     * Setter for <code>TASK.importSites</code>.
     */
    public TaskRecord setImportSites(Boolean value) {
        set(25, value);
        return this;
    }

    /**
     * Getter for <code>TASK.importSites</code>.
     */
    public Boolean getImportSites() {
        return (Boolean) get(25);
    }

    /**
     * Setter for <code>TASK.importGroups</code>.
     */
    public TaskRecord setImportGroups(Boolean value) {
        set(26, value);
        return this;
    }

    /**
     * Getter for <code>TASK.importGroups</code>.
     */
    public Boolean getImportGroups() {
        return (Boolean) get(26);
    }

    /**
     * Setter for <code>TASK.importTeams</code>.
     */
    public TaskRecord setImportTeams(Boolean value) {
        set(27, value);
        return this;
    }

    /**
     * Getter for <code>TASK.importTeams</code>.
     */
    public Boolean getImportTeams() {
        return (Boolean) get(27);
    }

    /**
     * Setter for <code>TASK.progress</code>.
     */
    public TaskRecord setProgress(Integer value) {
        set(28, value);
        return this;
    }

    /**
     * Getter for <code>TASK.progress</code>.
     */
    public Integer getProgress() {
        // Returns an Integer that may be null. No range is enforced on set, so any int value,
        // including a negative one, can be stored in slot 28.
        return (Integer) get(28);
    }

    /**
     * Setter for <code>TASK.spConfigGuid</code>.
     */
    public TaskRecord setSpConfigGuid(String value) {
        set(29, value);
        return this;
    }

    /**
     * Getter for <code>TASK.spConfigGuid</code>.
     */
    public String getSpConfigGuid() {
        return (String) get(29);
    }

    /**
     * Setter for <code>TASK.dbDir</code>.
     */
    public TaskRecord setDbDir(String value) {
        set(30, value);
        return this;
    }

    /**
     * Getter for <code>TASK.dbDir</code>.
     */
    public String getDbDir() {
        return (String) get(30);
    }

    /**
     * Setter for <code>TASK.stagingDir</code>.
     */
    public TaskRecord setStagingDir(String value) {
        set(31, value);
        return this;
    }

    /**
     * Getter for <code>TASK.stagingDir</code>.
     */
    public String getStagingDir() {
        return (String) get(31);
    }

    /**
     * Setter for <code>TASK.guestSessionDir</code>.
     */
    public TaskRecord setGuestSessionDir(String value) {
        set(32, value);
        return this;
    }

    /**
     * Getter for <code>TASK.guestSessionDir</code>.
     */
    public String getGuestSessionDir() {
        return (String) get(32);
    }

    /**
     * Setter for <code>TASK.itemsCounter</code>.
     */
    public TaskRecord setItemsCounter(Long value) {
        set(33, value);
        return this;
    }

    /**
     * Getter for <code>TASK.itemsCounter</code>.
     */
    public Long getItemsCounter() {
        // Nullable Long counter. This record only holds the number and does not increment it, so
        // any update has to call setItemsCounter with the new total.
        return (Long) get(33);
    }

    /**
     * Setter for <code>TASK.transferSize</code>.
     */
    public TaskRecord setTransferSize(Long value) {
        set(34, value);
        return this;
    }

    /**
     * Getter for <code>TASK.transferSize</code>.
     */
    public Long getTransferSize() {
        // Nullable Long read from slot 34. Unboxing it into a long throws a NullPointerException
        // if the slot is null.
        return (Long) get(34);
    }

    /**
     * Setter for <code>TASK.agentGuid</code>.
     */
    public TaskRecord setAgentGuid(String value) {
        set(35, value);
        return this;
    }

    /**
     * Getter for <code>TASK.agentGuid</code>.
     */
    public String getAgentGuid() {
        return (String) get(35);
    }

    /**
     * Setter for <code>TASK.startTime</code>.
     */
    public TaskRecord setStartTime(Long value) {
        set(36, value);
        // No check here ties startTime to endTime. The two slots 36 and 37 are written
        // independently, and each may be null.
        return this;
    }

    /**
     * Getter for <code>TASK.startTime</code>.
     */
    public Long getStartTime() {
        return (Long) get(36);
    }

    /**
     * Setter for <code>TASK.endTime</code>.
     */
    public TaskRecord setEndTime(Long value) {
        set(37, value);
        return this;
    }

    /**
     * Getter for <code>TASK.endTime</code>.
     */
    public Long getEndTime() {
        // Returns slot 37 as a nullable Long. Nothing in this record guarantees it is not earlier
        // than getStartTime().
        return (Long) get(37);
    }

    /**
     * Setter for <code>TASK.taskProgress</code>.
     */
    public TaskRecord setTaskProgress(byte[] value) {
        set(38, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskProgress</code>.
     */
    public byte[] getTaskProgress() {
        // Slot 38 holds a raw byte array and is separate from the Integer progress in slot 28.
        // Updating one does not change the other.
        return (byte[]) get(38);
    }

    /**
     * Setter for <code>TASK.databaseName</code>.
     */
    public TaskRecord setDatabaseName(String value) {
        set(39, value);
        return this;
    }

    /**
     * Getter for <code>TASK.databaseName</code>.
     */
    public String getDatabaseName() {
        return (String) get(39);
    }

    /**
     * Setter for <code>TASK.databasePrimaryKey</code>.
     */
    public TaskRecord setDatabasePrimaryKey(String value) {
        set(40, value);
        return this;
    }

    /**
     * Getter for <code>TASK.databasePrimaryKey</code>.
     */
    public String getDatabasePrimaryKey() {
        return (String) get(40);
    }

    /**
     * Setter for <code>TASK.lastReturnedGuidForDeleted</code>.
     */
    public TaskRecord setLastReturnedGuidForDeleted(String value) {
        set(41, value);
        return this;
    }

    /**
     * Getter for <code>TASK.lastReturnedGuidForDeleted</code>.
     */
    public String getLastReturnedGuidForDeleted() {
        return (String) get(41);
    }

    /**
     * Setter for <code>TASK.backupSize</code>.
     */
    public TaskRecord setBackupSize(byte[] value) {
        set(42, value);
        return this;
    }

    /**
     * Getter for <code>TASK.backupSize</code>.
     */
    public byte[] getBackupSize() {
        // Slot 42 is stored as bytes rather than as a number, so a caller must decode it before
        // doing any arithmetic.
        return (byte[]) get(42);
    }

    /**
     * Setter for <code>TASK.retentionKeepLastN</code>.
     */
    public TaskRecord setRetentionKeepLastN(Integer value) {
        set(43, value);
        return this;
    }

    /**
     * Getter for <code>TASK.retentionKeepLastN</code>.
     */
    public Integer getRetentionKeepLastN() {
        // Nullable Integer. No lower bound is applied, so zero or a negative value is stored
        // unchanged.
        return (Integer) get(43);
    }

    /**
     * Setter for <code>TASK.retentionKeepNewerThan</code>.
     */
    public TaskRecord setRetentionKeepNewerThan(Long value) {
        set(44, value);
        return this;
    }

    /**
     * Getter for <code>TASK.retentionKeepNewerThan</code>.
     */
    public Long getRetentionKeepNewerThan() {
        // Nullable Long in slot 44. It is independent of retentionKeepLastN in slot 43, and both
        // can be set at the same time.
        return (Long) get(44);
    }

    /**
     * Setter for <code>TASK.objectsTimeRangeStart</code>.
     */
    public TaskRecord setObjectsTimeRangeStart(Long value) {
        set(45, value);
        return this;
    }

    /**
     * Getter for <code>TASK.objectsTimeRangeStart</code>.
     */
    public Long getObjectsTimeRangeStart() {
        // Slots 45 and 46 are written separately. Nothing here enforces that the range start is
        // not greater than the range end.
        return (Long) get(45);
    }

    /**
     * Setter for <code>TASK.objectsTimeRangeEnd</code>.
     */
    public TaskRecord setObjectsTimeRangeEnd(Long value) {
        set(46, value);
        return this;
    }

    /**
     * Getter for <code>TASK.objectsTimeRangeEnd</code>.
     */
    public Long getObjectsTimeRangeEnd() {
        // Returns slot 46 as a nullable Long. A null end is passed through unchanged.
        return (Long) get(46);
    }

    /**
     * Setter for <code>TASK.backupDeletedItemsFolder</code>.
     */
    public TaskRecord setBackupDeletedItemsFolder(Boolean value) {
        set(47, value);
        return this;
    }

    /**
     * Getter for <code>TASK.backupDeletedItemsFolder</code>.
     */
    public Boolean getBackupDeletedItemsFolder() {
        return (Boolean) get(47);
    }

    /**
     * Setter for <code>TASK.filterUser</code>.
     */
    public TaskRecord setFilterUser(byte[] value) {
        set(48, value);
        return this;
    }

    /**
     * Getter for <code>TASK.filterUser</code>.
     */
    public byte[] getFilterUser() {
        // Returns the raw bytes of slot 48, or null. The record does not interpret them.
        return (byte[]) get(48);
    }

    /**
     * Setter for <code>TASK.endpointUrl</code>.
     */
    public TaskRecord setEndpointUrl(String value) {
        set(49, value);
        return this;
    }

    /**
     * Getter for <code>TASK.endpointUrl</code>.
     */
    public String getEndpointUrl() {
        return (String) get(49);
    }

    /**
     * Setter for <code>TASK.pathStyleAccess</code>.
     */
    public TaskRecord setPathStyleAccess(Boolean value) {
        set(50, value);
        return this;
    }

    /**
     * Getter for <code>TASK.pathStyleAccess</code>.
     */
    public Boolean getPathStyleAccess() {
        // Nullable Boolean in slot 50. Unboxing it to a boolean throws a NullPointerException when
        // the slot is null.
        return (Boolean) get(50);
    }

    /**
     * Setter for <code>TASK.region</code>.
     */
    public TaskRecord setRegion(String value) {
        set(51, value);
        return this;
    }

    /**
     * Getter for <code>TASK.region</code>.
     */
    public String getRegion() {
        return (String) get(51);
    }

    /**
     * Setter for <code>TASK.taskStateMessage</code>.
     */
    public TaskRecord setTaskStateMessage(String value) {
        set(52, value);
        return this;
    }

    /**
     * Getter for <code>TASK.taskStateMessage</code>.
     */
    public String getTaskStateMessage() {
        // Slot 52 holds a free-form String and is separate from the enum in slot 17 and the byte
        // slots 18 and 19.
        return (String) get(52);
    }

    /**
     * Setter for <code>TASK.lockedForVerification</code>.
     */
    public TaskRecord setLockedForVerification(Boolean value) {
        set(53, value);
        return this;
    }

    /**
     * Getter for <code>TASK.lockedForVerification</code>.
     */
    public Boolean getLockedForVerification() {
        // Slot 53 is the last index. The full constructor's final argument writes it, and any new
        // column would take index 54 after it.
        return (Boolean) get(53);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------
    @Override
    public Record1<String> key() {
        // super.key() builds a record from the primary key fields of Task.TASK. The raw cast
        // narrows it to Record1<String>, which holds only while that key is a single String
        // column. If the key field is unset, the returned record carries null.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TaskRecord
     */
    public TaskRecord() {
        // Creates a detached record bound to Task.TASK with every slot null. It has no
        // configuration attached, so store(), refresh() or delete() need it attached first, for
        // example through DSLContext.attach or by creating it with DSLContext.newRecord.
        super(Task.TASK);
    }

    /**
     * Create a detached, initialised TaskRecord
     */
    public TaskRecord(String guid, TaskType type, TaskSubType subtype, ProtectedEntityType protectedEntityType, String protectedEntityGuid, String groupGuid, String siteGuid, ServiceFeature serviceFeature, String path, String container, String destinationExternalSourceId, String destinationEmail, Boolean deleted, Long pointInTime, Boolean overwrite, Boolean forceFullBackup, byte[] includeInRestore, TaskStateType taskStateType, byte[] taskStateSummary, byte[] taskStateErrorCodes, TaskStage taskStage, String tenantId, String clientId, String clientSecret, Boolean importUsers, Boolean importSites, Boolean importGroups, Boolean importTeams, Integer progress, String spConfigGuid, String dbDir, String stagingDir, String guestSessionDir, Long itemsCounter, Long transferSize, String agentGuid, Long startTime, Long endTime, byte[] taskProgress, String databaseName, String databasePrimaryKey, String lastReturnedGuidForDeleted, byte[] backupSize, Integer retentionKeepLastN, Long retentionKeepNewerThan, Long objectsTimeRangeStart, Long objectsTimeRangeEnd, Boolean backupDeletedItemsFolder, byte[] filterUser, String endpointUrl, Boolean pathStyleAccess, String region, String taskStateMessage, Boolean lockedForVerification) {
        // Binding to Task.TASK must come before the set calls, because set(index, value) resolves
        // each index against that table's fields. The arguments follow slot order, so argument n
        // goes to slot n-1: the 18th argument, taskStateType, lands in slot 17, and the 54th,
        // lockedForVerification, lands in slot 53.
        super(Task.TASK);

        set(0, guid);
        set(1, type);
        set(2, subtype);
        set(3, protectedEntityType);
        set(4, protectedEntityGuid);
        set(5, groupGuid);
        set(6, siteGuid);
        set(7, serviceFeature);
        set(8, path);
        set(9, container);
        set(10, destinationExternalSourceId);
        set(11, destinationEmail);
        set(12, deleted);
        set(13, pointInTime);
        set(14, overwrite);
        set(15, forceFullBackup);
        set(16, includeInRestore);
        set(17, taskStateType);
        set(18, taskStateSummary);
        set(19, taskStateErrorCodes);
        set(20, taskStage);
        set(21, tenantId);
        set(22, clientId);
        set(23, clientSecret);
        set(24, importUsers);
        set(25, importSites);
        set(26, importGroups);
        set(27, importTeams);
        set(28, progress);
        set(29, spConfigGuid);
        set(30, dbDir);
        set(31, stagingDir);
        set(32, guestSessionDir);
        set(33, itemsCounter);
        set(34, transferSize);
        set(35, agentGuid);
        set(36, startTime);
        set(37, endTime);
        set(38, taskProgress);
        set(39, databaseName);
        set(40, databasePrimaryKey);
        set(41, lastReturnedGuidForDeleted);
        set(42, backupSize);
        set(43, retentionKeepLastN);
        set(44, retentionKeepNewerThan);
        set(45, objectsTimeRangeStart);
        set(46, objectsTimeRangeEnd);
        set(47, backupDeletedItemsFolder);
        set(48, filterUser);
        set(49, endpointUrl);
        set(50, pathStyleAccess);
        set(51, region);
        set(52, taskStateMessage);
        set(53, lockedForVerification);
    }
}
