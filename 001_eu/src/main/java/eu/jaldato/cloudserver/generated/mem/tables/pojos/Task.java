/*
 * Holds one task record as a mutable set of 44 nullable fields: strings, boxed numbers and
 * booleans, enum values and raw byte arrays. A task is built empty and filled through chained
 * setters, built in one call with every value, or copied from another task. Two tasks are equal
 * when every field matches, with byte arrays compared by content, and hashCode folds the same
 * fields in the same order so equal tasks always hash alike. toString lists every field in
 * declaration order but prints a fixed placeholder for each byte array.
 */
package eu.jaldato.cloudserver.generated.mem.tables.pojos;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable, so every field, byte arrays included, is written when an instance is serialized
 * with standard Java serialization.
 */
public class Task implements Serializable {

    /**
     * Fixed at 1L, so a serialized stream from a class with a different field list is not rejected
     * by the version check; it is read by matching field names instead.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a reference type, so null is a legal value throughout and simply means
     * nothing was set; no field has a default.
     */
    private String guid;
    private TaskType type;
    private TaskSubType subtype;
    private ProtectedEntityType protectedEntityType;
    private String protectedEntityGuid;
    private String groupGuid;
    private String siteGuid;
    private ServiceFeature serviceFeature;
    private String path;
    private String container;
    private String destinationExternalSourceId;
    private String destinationEmail;
    /**
     * A Boolean here, as with the other flags, has three states: true, false and null. Unboxing a
     * null one into a primitive boolean throws NullPointerException.
     */
    private Boolean deleted;
    private Long pointInTime;
    private Boolean overwrite;
    private Boolean forceFullBackup;
    /**
     * Opaque bytes: nothing in this class reads their contents. equals and hashCode compare them
     * by content, while toString never prints them.
     */
    private byte[] includeInRestore;
    private String taskStateMessage;
    private TaskStateType taskStateType;
    private byte[] taskStateSummary;
    private byte[] taskStateErrorCodes;
    private TaskStage taskStage;
    private String tenantId;
    private String clientId;
    /**
     * Stored and compared like any other String, and toString prints it in full along with the
     * rest of the text fields.
     */
    private String clientSecret;
    private Boolean importUsers;
    private Boolean importSites;
    private Boolean importGroups;
    /**
     * An Integer, unlike the Long counters around it, so its range is that of int. No bounds are
     * checked on set.
     */
    private Integer progress;
    private String spConfigGuid;
    private String dbDir;
    private String stagingDir;
    private String guestSessionDir;
    private Long itemsCounter;
    private Long transferSize;
    private String agentGuid;
    private Long startTime;
    private Long endTime;
    /**
     * Another opaque byte array, separate from the Integer progress field; both are set and read
     * independently and nothing keeps them in step.
     */
    private byte[] taskProgress;
    private Boolean lockedForVerification;
    private String databaseName;
    private String databasePrimaryKey;
    private String lastReturnedGuidForDeleted;
    private byte[] backupSize;

    /**
     * Leaves every field null; callers fill it in afterwards through the chained setters.
     */
    public Task() {}

    /**
     * Copies each field by plain assignment. Strings, boxed values and enums cannot change, so
     * sharing them is harmless, but the five byte arrays end up as the same array objects in both
     * tasks, so writing into one task's array also changes the other's. A null argument throws
     * NullPointerException on the first field read.
     */
    public Task(Task value) {
        this.guid = value.guid;
        this.type = value.type;
        this.subtype = value.subtype;
        this.protectedEntityType = value.protectedEntityType;
        this.protectedEntityGuid = value.protectedEntityGuid;
        this.groupGuid = value.groupGuid;
        this.siteGuid = value.siteGuid;
        this.serviceFeature = value.serviceFeature;
        this.path = value.path;
        this.container = value.container;
        this.destinationExternalSourceId = value.destinationExternalSourceId;
        this.destinationEmail = value.destinationEmail;
        this.deleted = value.deleted;
        this.pointInTime = value.pointInTime;
        this.overwrite = value.overwrite;
        this.forceFullBackup = value.forceFullBackup;
        this.includeInRestore = value.includeInRestore;
        this.taskStateMessage = value.taskStateMessage;
        this.taskStateType = value.taskStateType;
        this.taskStateSummary = value.taskStateSummary;
        this.taskStateErrorCodes = value.taskStateErrorCodes;
        this.taskStage = value.taskStage;
        this.tenantId = value.tenantId;
        this.clientId = value.clientId;
        this.clientSecret = value.clientSecret;
        this.importUsers = value.importUsers;
        this.importSites = value.importSites;
        this.importGroups = value.importGroups;
        this.progress = value.progress;
        this.spConfigGuid = value.spConfigGuid;
        this.dbDir = value.dbDir;
        this.stagingDir = value.stagingDir;
        this.guestSessionDir = value.guestSessionDir;
        this.itemsCounter = value.itemsCounter;
        this.transferSize = value.transferSize;
        this.agentGuid = value.agentGuid;
        this.startTime = value.startTime;
        this.endTime = value.endTime;
        this.taskProgress = value.taskProgress;
        this.lockedForVerification = value.lockedForVerification;
        this.databaseName = value.databaseName;
        this.databasePrimaryKey = value.databasePrimaryKey;
        this.lastReturnedGuidForDeleted = value.lastReturnedGuidForDeleted;
        this.backupSize = value.backupSize;
    }

    /**
     * Parameters come in the same order as the fields and are assigned one to one with no checks.
     * Many neighbours share a type, for example groupGuid and siteGuid or startTime and endTime,
     * so the compiler cannot catch two arguments passed in the wrong order. Array arguments are
     * stored as given, not copied.
     */
    public Task(
        String guid,
        TaskType type,
        TaskSubType subtype,
        ProtectedEntityType protectedEntityType,
        String protectedEntityGuid,
        String groupGuid,
        String siteGuid,
        ServiceFeature serviceFeature,
        String path,
        String container,
        String destinationExternalSourceId,
        String destinationEmail,
        Boolean deleted,
        Long pointInTime,
        Boolean overwrite,
        Boolean forceFullBackup,
        byte[] includeInRestore,
        String taskStateMessage,
        TaskStateType taskStateType,
        byte[] taskStateSummary,
        byte[] taskStateErrorCodes,
        TaskStage taskStage,
        String tenantId,
        String clientId,
        String clientSecret,
        Boolean importUsers,
        Boolean importSites,
        Boolean importGroups,
        Integer progress,
        String spConfigGuid,
        String dbDir,
        String stagingDir,
        String guestSessionDir,
        Long itemsCounter,
        Long transferSize,
        String agentGuid,
        Long startTime,
        Long endTime,
        byte[] taskProgress,
        Boolean lockedForVerification,
        String databaseName,
        String databasePrimaryKey,
        String lastReturnedGuidForDeleted,
        byte[] backupSize
    ) {
        this.guid = guid;
        this.type = type;
        this.subtype = subtype;
        this.protectedEntityType = protectedEntityType;
        this.protectedEntityGuid = protectedEntityGuid;
        this.groupGuid = groupGuid;
        this.siteGuid = siteGuid;
        this.serviceFeature = serviceFeature;
        this.path = path;
        this.container = container;
        this.destinationExternalSourceId = destinationExternalSourceId;
        this.destinationEmail = destinationEmail;
        this.deleted = deleted;
        this.pointInTime = pointInTime;
        this.overwrite = overwrite;
        this.forceFullBackup = forceFullBackup;
        this.includeInRestore = includeInRestore;
        this.taskStateMessage = taskStateMessage;
        this.taskStateType = taskStateType;
        this.taskStateSummary = taskStateSummary;
        this.taskStateErrorCodes = taskStateErrorCodes;
        this.taskStage = taskStage;
        this.tenantId = tenantId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.importUsers = importUsers;
        this.importSites = importSites;
        this.importGroups = importGroups;
        this.progress = progress;
        this.spConfigGuid = spConfigGuid;
        this.dbDir = dbDir;
        this.stagingDir = stagingDir;
        this.guestSessionDir = guestSessionDir;
        this.itemsCounter = itemsCounter;
        this.transferSize = transferSize;
        this.agentGuid = agentGuid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.taskProgress = taskProgress;
        this.lockedForVerification = lockedForVerification;
        this.databaseName = databaseName;
        this.databasePrimaryKey = databasePrimaryKey;
        this.lastReturnedGuidForDeleted = lastReturnedGuidForDeleted;
        this.backupSize = backupSize;
    }

    /**
     * Getters return the field as stored, null included; none of them computes or defaults
     * anything.
     */
    public String getGuid() {
        return this.guid;
    }

    /**
     * Each setter assigns and returns this, so calls chain, for example new
     * Task().setGuid(g).setType(t). Nothing is checked, so null or any other value is stored
     * unchanged.
     */
    public Task setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public TaskType getType() {
        return this.type;
    }

    public Task setType(TaskType type) {
        this.type = type;
        return this;
    }

    public TaskSubType getSubtype() {
        return this.subtype;
    }

    public Task setSubtype(TaskSubType subtype) {
        this.subtype = subtype;
        return this;
    }

    public ProtectedEntityType getProtectedEntityType() {
        return this.protectedEntityType;
    }

    public Task setProtectedEntityType(ProtectedEntityType protectedEntityType) {
        this.protectedEntityType = protectedEntityType;
        return this;
    }

    public String getProtectedEntityGuid() {
        return this.protectedEntityGuid;
    }

    public Task setProtectedEntityGuid(String protectedEntityGuid) {
        this.protectedEntityGuid = protectedEntityGuid;
        return this;
    }

    public String getGroupGuid() {
        return this.groupGuid;
    }

    public Task setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
        return this;
    }

    public String getSiteGuid() {
        return this.siteGuid;
    }

    public Task setSiteGuid(String siteGuid) {
        this.siteGuid = siteGuid;
        return this;
    }

    public ServiceFeature getServiceFeature() {
        return this.serviceFeature;
    }

    public Task setServiceFeature(ServiceFeature serviceFeature) {
        this.serviceFeature = serviceFeature;
        return this;
    }

    public String getPath() {
        return this.path;
    }

    public Task setPath(String path) {
        this.path = path;
        return this;
    }

    public String getContainer() {
        return this.container;
    }

    public Task setContainer(String container) {
        this.container = container;
        return this;
    }

    public String getDestinationExternalSourceId() {
        return this.destinationExternalSourceId;
    }

    public Task setDestinationExternalSourceId(String destinationExternalSourceId) {
        this.destinationExternalSourceId = destinationExternalSourceId;
        return this;
    }

    public String getDestinationEmail() {
        return this.destinationEmail;
    }

    public Task setDestinationEmail(String destinationEmail) {
        this.destinationEmail = destinationEmail;
        return this;
    }

    /**
     * May return null when the flag was never set, so compare with Boolean.TRUE.equals(...) rather
     * than unboxing.
     */
    public Boolean getDeleted() {
        return this.deleted;
    }

    public Task setDeleted(Boolean deleted) {
        this.deleted = deleted;
        return this;
    }

    public Long getPointInTime() {
        return this.pointInTime;
    }

    public Task setPointInTime(Long pointInTime) {
        this.pointInTime = pointInTime;
        return this;
    }

    public Boolean getOverwrite() {
        return this.overwrite;
    }

    public Task setOverwrite(Boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public Boolean getForceFullBackup() {
        return this.forceFullBackup;
    }

    public Task setForceFullBackup(Boolean forceFullBackup) {
        this.forceFullBackup = forceFullBackup;
        return this;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this task and its
     * hashCode.
     */
    public byte[] getIncludeInRestore() {
        return this.includeInRestore;
    }

    /**
     * Keeps the caller's array as it is passed in; later writes by the caller into that array show
     * up in this task.
     */
    public Task setIncludeInRestore(byte[] includeInRestore) {
        this.includeInRestore = includeInRestore;
        return this;
    }

    public String getTaskStateMessage() {
        return this.taskStateMessage;
    }

    public Task setTaskStateMessage(String taskStateMessage) {
        this.taskStateMessage = taskStateMessage;
        return this;
    }

    public TaskStateType getTaskStateType() {
        return this.taskStateType;
    }

    public Task setTaskStateType(TaskStateType taskStateType) {
        this.taskStateType = taskStateType;
        return this;
    }

    /**
     * Same sharing as the other byte-array getters: the returned array is the one this task holds.
     */
    public byte[] getTaskStateSummary() {
        return this.taskStateSummary;
    }

    public Task setTaskStateSummary(byte[] taskStateSummary) {
        this.taskStateSummary = taskStateSummary;
        return this;
    }

    public byte[] getTaskStateErrorCodes() {
        return this.taskStateErrorCodes;
    }

    public Task setTaskStateErrorCodes(byte[] taskStateErrorCodes) {
        this.taskStateErrorCodes = taskStateErrorCodes;
        return this;
    }

    public TaskStage getTaskStage() {
        return this.taskStage;
    }

    public Task setTaskStage(TaskStage taskStage) {
        this.taskStage = taskStage;
        return this;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public Task setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getClientId() {
        return this.clientId;
    }

    public Task setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public Task setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public Boolean getImportUsers() {
        return this.importUsers;
    }

    public Task setImportUsers(Boolean importUsers) {
        this.importUsers = importUsers;
        return this;
    }

    public Boolean getImportSites() {
        return this.importSites;
    }

    public Task setImportSites(Boolean importSites) {
        this.importSites = importSites;
        return this;
    }

    public Boolean getImportGroups() {
        return this.importGroups;
    }

    public Task setImportGroups(Boolean importGroups) {
        this.importGroups = importGroups;
        return this;
    }

    /**
     * Null when unset; unboxing it directly into an int throws NullPointerException.
     */
    public Integer getProgress() {
        return this.progress;
    }

    public Task setProgress(Integer progress) {
        this.progress = progress;
        return this;
    }

    public String getSpConfigGuid() {
        return this.spConfigGuid;
    }

    public Task setSpConfigGuid(String spConfigGuid) {
        this.spConfigGuid = spConfigGuid;
        return this;
    }

    public String getDbDir() {
        return this.dbDir;
    }

    public Task setDbDir(String dbDir) {
        this.dbDir = dbDir;
        return this;
    }

    public String getStagingDir() {
        return this.stagingDir;
    }

    public Task setStagingDir(String stagingDir) {
        this.stagingDir = stagingDir;
        return this;
    }

    public String getGuestSessionDir() {
        return this.guestSessionDir;
    }

    public Task setGuestSessionDir(String guestSessionDir) {
        this.guestSessionDir = guestSessionDir;
        return this;
    }

    /**
     * Boxed Long, so null is distinct from zero; callers adding to it must handle the null case
     * first.
     */
    public Long getItemsCounter() {
        return this.itemsCounter;
    }

    public Task setItemsCounter(Long itemsCounter) {
        this.itemsCounter = itemsCounter;
        return this;
    }

    public Long getTransferSize() {
        return this.transferSize;
    }

    public Task setTransferSize(Long transferSize) {
        this.transferSize = transferSize;
        return this;
    }

    public String getAgentGuid() {
        return this.agentGuid;
    }

    public Task setAgentGuid(String agentGuid) {
        this.agentGuid = agentGuid;
        return this;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    /**
     * Stored as a bare Long with no check against endTime; any ordering between the two is left to
     * callers.
     */
    public Task setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Task setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public byte[] getTaskProgress() {
        return this.taskProgress;
    }

    /**
     * Replaces the whole array reference; setting null makes the field count as unset in equals,
     * hashCode and toString.
     */
    public Task setTaskProgress(byte[] taskProgress) {
        this.taskProgress = taskProgress;
        return this;
    }

    public Boolean getLockedForVerification() {
        return this.lockedForVerification;
    }

    public Task setLockedForVerification(Boolean lockedForVerification) {
        this.lockedForVerification = lockedForVerification;
        return this;
    }

    public String getDatabaseName() {
        return this.databaseName;
    }

    public Task setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public String getDatabasePrimaryKey() {
        return this.databasePrimaryKey;
    }

    public Task setDatabasePrimaryKey(String databasePrimaryKey) {
        this.databasePrimaryKey = databasePrimaryKey;
        return this;
    }

    public String getLastReturnedGuidForDeleted() {
        return this.lastReturnedGuidForDeleted;
    }

    public Task setLastReturnedGuidForDeleted(String lastReturnedGuidForDeleted) {
        this.lastReturnedGuidForDeleted = lastReturnedGuidForDeleted;
        return this;
    }

    public byte[] getBackupSize() {
        return this.backupSize;
    }

    /**
     * Last setter; its field is also the last one folded into equals, hashCode and toString.
     */
    public Task setBackupSize(byte[] backupSize) {
        this.backupSize = backupSize;
        return this;
    }

    /**
     * Compares all 44 fields one after another and returns false at the first difference. The
     * order has no effect on the result, only on how early a mismatch is found.
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference means equal without touching any field.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so a subclass instance never equals a plain Task
        // even when every field matches.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail, because the class check above has already passed.
        final Task other = (Task) obj;
        // Each field follows one null-aware pattern. If this side is null, the other must also be
        // null. Otherwise equals decides. For example, a null guid against "a" returns false,
        // while null against null moves on to the next field.
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.type == null) {
            if (other.type != null)
                return false;
        }
        else if (!this.type.equals(other.type))
            return false;
        if (this.subtype == null) {
            if (other.subtype != null)
                return false;
        }
        else if (!this.subtype.equals(other.subtype))
            return false;
        if (this.protectedEntityType == null) {
            if (other.protectedEntityType != null)
                return false;
        }
        else if (!this.protectedEntityType.equals(other.protectedEntityType))
            return false;
        if (this.protectedEntityGuid == null) {
            if (other.protectedEntityGuid != null)
                return false;
        }
        else if (!this.protectedEntityGuid.equals(other.protectedEntityGuid))
            return false;
        if (this.groupGuid == null) {
            if (other.groupGuid != null)
                return false;
        }
        else if (!this.groupGuid.equals(other.groupGuid))
            return false;
        if (this.siteGuid == null) {
            if (other.siteGuid != null)
                return false;
        }
        else if (!this.siteGuid.equals(other.siteGuid))
            return false;
        if (this.serviceFeature == null) {
            if (other.serviceFeature != null)
                return false;
        }
        else if (!this.serviceFeature.equals(other.serviceFeature))
            return false;
        if (this.path == null) {
            if (other.path != null)
                return false;
        }
        else if (!this.path.equals(other.path))
            return false;
        if (this.container == null) {
            if (other.container != null)
                return false;
        }
        else if (!this.container.equals(other.container))
            return false;
        // Text fields are compared with String.equals, so the check is case-sensitive and "A"
        // differs from "a".
        if (this.destinationExternalSourceId == null) {
            if (other.destinationExternalSourceId != null)
                return false;
        }
        else if (!this.destinationExternalSourceId.equals(other.destinationExternalSourceId))
            return false;
        if (this.destinationEmail == null) {
            if (other.destinationEmail != null)
                return false;
        }
        else if (!this.destinationEmail.equals(other.destinationEmail))
            return false;
        // Boxed values compare by value, so two separate Boolean or Long objects holding the same
        // value match.
        if (this.deleted == null) {
            if (other.deleted != null)
                return false;
        }
        else if (!this.deleted.equals(other.deleted))
            return false;
        if (this.pointInTime == null) {
            if (other.pointInTime != null)
                return false;
        }
        else if (!this.pointInTime.equals(other.pointInTime))
            return false;
        if (this.overwrite == null) {
            if (other.overwrite != null)
                return false;
        }
        else if (!this.overwrite.equals(other.overwrite))
            return false;
        if (this.forceFullBackup == null) {
            if (other.forceFullBackup != null)
                return false;
        }
        else if (!this.forceFullBackup.equals(other.forceFullBackup))
            return false;
        // Byte arrays use Arrays.equals, which compares length and contents, not identity. Two
        // tasks holding distinct arrays {1, 2} and {1, 2} match; {1, 2} against {1, 2, 3} does
        // not.
        if (this.includeInRestore == null) {
            if (other.includeInRestore != null)
                return false;
        }
        else if (!Arrays.equals(this.includeInRestore, other.includeInRestore))
            return false;
        if (this.taskStateMessage == null) {
            if (other.taskStateMessage != null)
                return false;
        }
        else if (!this.taskStateMessage.equals(other.taskStateMessage))
            return false;
        if (this.taskStateType == null) {
            if (other.taskStateType != null)
                return false;
        }
        else if (!this.taskStateType.equals(other.taskStateType))
            return false;
        if (this.taskStateSummary == null) {
            if (other.taskStateSummary != null)
                return false;
        }
        else if (!Arrays.equals(this.taskStateSummary, other.taskStateSummary))
            return false;
        if (this.taskStateErrorCodes == null) {
            if (other.taskStateErrorCodes != null)
                return false;
        }
        else if (!Arrays.equals(this.taskStateErrorCodes, other.taskStateErrorCodes))
            return false;
        // Enum fields compare with equals, which for enums is identity, so each constant matches
        // only itself.
        if (this.taskStage == null) {
            if (other.taskStage != null)
                return false;
        }
        else if (!this.taskStage.equals(other.taskStage))
            return false;
        if (this.tenantId == null) {
            if (other.tenantId != null)
                return false;
        }
        else if (!this.tenantId.equals(other.tenantId))
            return false;
        if (this.clientId == null) {
            if (other.clientId != null)
                return false;
        }
        else if (!this.clientId.equals(other.clientId))
            return false;
        if (this.clientSecret == null) {
            if (other.clientSecret != null)
                return false;
        }
        else if (!this.clientSecret.equals(other.clientSecret))
            return false;
        if (this.importUsers == null) {
            if (other.importUsers != null)
                return false;
        }
        else if (!this.importUsers.equals(other.importUsers))
            return false;
        if (this.importSites == null) {
            if (other.importSites != null)
                return false;
        }
        else if (!this.importSites.equals(other.importSites))
            return false;
        if (this.importGroups == null) {
            if (other.importGroups != null)
                return false;
        }
        else if (!this.importGroups.equals(other.importGroups))
            return false;
        if (this.progress == null) {
            if (other.progress != null)
                return false;
        }
        else if (!this.progress.equals(other.progress))
            return false;
        if (this.spConfigGuid == null) {
            if (other.spConfigGuid != null)
                return false;
        }
        else if (!this.spConfigGuid.equals(other.spConfigGuid))
            return false;
        if (this.dbDir == null) {
            if (other.dbDir != null)
                return false;
        }
        else if (!this.dbDir.equals(other.dbDir))
            return false;
        if (this.stagingDir == null) {
            if (other.stagingDir != null)
                return false;
        }
        else if (!this.stagingDir.equals(other.stagingDir))
            return false;
        if (this.guestSessionDir == null) {
            if (other.guestSessionDir != null)
                return false;
        }
        else if (!this.guestSessionDir.equals(other.guestSessionDir))
            return false;
        if (this.itemsCounter == null) {
            if (other.itemsCounter != null)
                return false;
        }
        else if (!this.itemsCounter.equals(other.itemsCounter))
            return false;
        if (this.transferSize == null) {
            if (other.transferSize != null)
                return false;
        }
        else if (!this.transferSize.equals(other.transferSize))
            return false;
        if (this.agentGuid == null) {
            if (other.agentGuid != null)
                return false;
        }
        else if (!this.agentGuid.equals(other.agentGuid))
            return false;
        if (this.startTime == null) {
            if (other.startTime != null)
                return false;
        }
        else if (!this.startTime.equals(other.startTime))
            return false;
        if (this.endTime == null) {
            if (other.endTime != null)
                return false;
        }
        else if (!this.endTime.equals(other.endTime))
            return false;
        if (this.taskProgress == null) {
            if (other.taskProgress != null)
                return false;
        }
        else if (!Arrays.equals(this.taskProgress, other.taskProgress))
            return false;
        if (this.lockedForVerification == null) {
            if (other.lockedForVerification != null)
                return false;
        }
        else if (!this.lockedForVerification.equals(other.lockedForVerification))
            return false;
        if (this.databaseName == null) {
            if (other.databaseName != null)
                return false;
        }
        else if (!this.databaseName.equals(other.databaseName))
            return false;
        if (this.databasePrimaryKey == null) {
            if (other.databasePrimaryKey != null)
                return false;
        }
        else if (!this.databasePrimaryKey.equals(other.databasePrimaryKey))
            return false;
        // Same null-aware check as the others. A missing comparison here would make two tasks that
        // differ only in this field compare equal.
        if (this.lastReturnedGuidForDeleted == null) {
            if (other.lastReturnedGuidForDeleted != null)
                return false;
        }
        else if (!this.lastReturnedGuidForDeleted.equals(other.lastReturnedGuidForDeleted))
            return false;
        if (this.backupSize == null) {
            if (other.backupSize != null)
                return false;
        }
        else if (!Arrays.equals(this.backupSize, other.backupSize))
            return false;
        // Reached only when every field has matched.
        return true;
    }

    /**
     * Uses exactly the fields equals compares and the same content rule for arrays, so two equal
     * tasks always get the same hash. Adding a field to equals without adding it here, or the
     * reverse, would break hash-based collections.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds one field's hash, so position
        // matters: swapping two field values usually changes the result.
        final int prime = 31;
        int result = 1;
        // A null field adds 0. For example, if only guid is set and its hash is 5, this step gives
        // 31 * 1 + 5 = 36, and each of the 43 later null fields then multiplies by 31 and adds 0.
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        result = prime * result + ((this.subtype == null) ? 0 : this.subtype.hashCode());
        result = prime * result + ((this.protectedEntityType == null) ? 0 : this.protectedEntityType.hashCode());
        result = prime * result + ((this.protectedEntityGuid == null) ? 0 : this.protectedEntityGuid.hashCode());
        result = prime * result + ((this.groupGuid == null) ? 0 : this.groupGuid.hashCode());
        result = prime * result + ((this.siteGuid == null) ? 0 : this.siteGuid.hashCode());
        result = prime * result + ((this.serviceFeature == null) ? 0 : this.serviceFeature.hashCode());
        result = prime * result + ((this.path == null) ? 0 : this.path.hashCode());
        result = prime * result + ((this.container == null) ? 0 : this.container.hashCode());
        result = prime * result + ((this.destinationExternalSourceId == null) ? 0 : this.destinationExternalSourceId.hashCode());
        result = prime * result + ((this.destinationEmail == null) ? 0 : this.destinationEmail.hashCode());
        result = prime * result + ((this.deleted == null) ? 0 : this.deleted.hashCode());
        result = prime * result + ((this.pointInTime == null) ? 0 : this.pointInTime.hashCode());
        result = prime * result + ((this.overwrite == null) ? 0 : this.overwrite.hashCode());
        result = prime * result + ((this.forceFullBackup == null) ? 0 : this.forceFullBackup.hashCode());
        // Arrays.hashCode hashes the contents, matching Arrays.equals above; the array's own
        // identity hash would differ between equal tasks.
        result = prime * result + ((this.includeInRestore == null) ? 0 : Arrays.hashCode(this.includeInRestore));
        result = prime * result + ((this.taskStateMessage == null) ? 0 : this.taskStateMessage.hashCode());
        result = prime * result + ((this.taskStateType == null) ? 0 : this.taskStateType.hashCode());
        result = prime * result + ((this.taskStateSummary == null) ? 0 : Arrays.hashCode(this.taskStateSummary));
        result = prime * result + ((this.taskStateErrorCodes == null) ? 0 : Arrays.hashCode(this.taskStateErrorCodes));
        result = prime * result + ((this.taskStage == null) ? 0 : this.taskStage.hashCode());
        result = prime * result + ((this.tenantId == null) ? 0 : this.tenantId.hashCode());
        result = prime * result + ((this.clientId == null) ? 0 : this.clientId.hashCode());
        result = prime * result + ((this.clientSecret == null) ? 0 : this.clientSecret.hashCode());
        result = prime * result + ((this.importUsers == null) ? 0 : this.importUsers.hashCode());
        result = prime * result + ((this.importSites == null) ? 0 : this.importSites.hashCode());
        result = prime * result + ((this.importGroups == null) ? 0 : this.importGroups.hashCode());
        result = prime * result + ((this.progress == null) ? 0 : this.progress.hashCode());
        result = prime * result + ((this.spConfigGuid == null) ? 0 : this.spConfigGuid.hashCode());
        result = prime * result + ((this.dbDir == null) ? 0 : this.dbDir.hashCode());
        result = prime * result + ((this.stagingDir == null) ? 0 : this.stagingDir.hashCode());
        result = prime * result + ((this.guestSessionDir == null) ? 0 : this.guestSessionDir.hashCode());
        // The multiplications overflow int and wrap silently, which is expected here; only
        // consistency between equal tasks matters.
        result = prime * result + ((this.itemsCounter == null) ? 0 : this.itemsCounter.hashCode());
        result = prime * result + ((this.transferSize == null) ? 0 : this.transferSize.hashCode());
        result = prime * result + ((this.agentGuid == null) ? 0 : this.agentGuid.hashCode());
        result = prime * result + ((this.startTime == null) ? 0 : this.startTime.hashCode());
        result = prime * result + ((this.endTime == null) ? 0 : this.endTime.hashCode());
        result = prime * result + ((this.taskProgress == null) ? 0 : Arrays.hashCode(this.taskProgress));
        result = prime * result + ((this.lockedForVerification == null) ? 0 : this.lockedForVerification.hashCode());
        result = prime * result + ((this.databaseName == null) ? 0 : this.databaseName.hashCode());
        result = prime * result + ((this.databasePrimaryKey == null) ? 0 : this.databasePrimaryKey.hashCode());
        result = prime * result + ((this.lastReturnedGuidForDeleted == null) ? 0 : this.lastReturnedGuidForDeleted.hashCode());
        // Last array field, hashed by content like the others.
        result = prime * result + ((this.backupSize == null) ? 0 : Arrays.hashCode(this.backupSize));
        // Mutating any field, or writing into one of the shared arrays, changes this value, so a
        // task used as a key in a HashMap or HashSet should not be changed while it is stored
        // there.
        return result;
    }

    /**
     * Builds "Task (" followed by every field in declaration order, separated by ", ", and then
     * ")". Null fields print as "null"; enums print their constant names.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Task (");

        // The first value is written without a leading separator, and every later one starts with
        // ", ", so the output has no trailing comma.
        sb.append(guid);
        sb.append(", ").append(type);
        sb.append(", ").append(subtype);
        sb.append(", ").append(protectedEntityType);
        sb.append(", ").append(protectedEntityGuid);
        sb.append(", ").append(groupGuid);
        sb.append(", ").append(siteGuid);
        sb.append(", ").append(serviceFeature);
        sb.append(", ").append(path);
        sb.append(", ").append(container);
        sb.append(", ").append(destinationExternalSourceId);
        sb.append(", ").append(destinationEmail);
        sb.append(", ").append(deleted);
        sb.append(", ").append(pointInTime);
        sb.append(", ").append(overwrite);
        sb.append(", ").append(forceFullBackup);
        // Byte arrays always print as the fixed text "[binary...]", even when the field is null,
        // so the output cannot tell an empty array, a full one or an unset one apart.
        sb.append(", ").append("[binary...]");
        sb.append(", ").append(taskStateMessage);
        sb.append(", ").append(taskStateType);
        sb.append(", ").append("[binary...]");
        sb.append(", ").append("[binary...]");
        sb.append(", ").append(taskStage);
        sb.append(", ").append(tenantId);
        sb.append(", ").append(clientId);
        // Appended verbatim like the neighbouring text fields.
        sb.append(", ").append(clientSecret);
        sb.append(", ").append(importUsers);
        sb.append(", ").append(importSites);
        sb.append(", ").append(importGroups);
        sb.append(", ").append(progress);
        sb.append(", ").append(spConfigGuid);
        sb.append(", ").append(dbDir);
        sb.append(", ").append(stagingDir);
        sb.append(", ").append(guestSessionDir);
        sb.append(", ").append(itemsCounter);
        sb.append(", ").append(transferSize);
        sb.append(", ").append(agentGuid);
        sb.append(", ").append(startTime);
        sb.append(", ").append(endTime);
        // Same placeholder for the task progress array, which keeps the output length independent
        // of array sizes.
        sb.append(", ").append("[binary...]");
        sb.append(", ").append(lockedForVerification);
        sb.append(", ").append(databaseName);
        sb.append(", ").append(databasePrimaryKey);
        sb.append(", ").append(lastReturnedGuidForDeleted);
        // Placeholder for the last array field.
        sb.append(", ").append("[binary...]");

        // Closes the parenthesis opened by the builder's initial text; for a freshly built task
        // the result reads "Task (null, null, ..." with placeholders at the five array positions.
        sb.append(")");
        return sb.toString();
    }
}
