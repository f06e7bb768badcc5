/*
 * Holds one task record as a plain mutable value object: every field is a nullable reference
 * (String, boxed number or Boolean, enum, or byte array) with a getter and a chaining setter.
 * Instances are built empty, from a full positional argument list, or as a copy of another Task,
 * then adjusted through setters. equals and hashCode compare all fields by value, using Arrays
 * methods for the six byte arrays so that content, not identity, decides. toString prints every
 * field in declaration order but shows the byte arrays only as a placeholder. The class keeps no
 * invariants between fields; any checks on values happen outside it.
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
 * No field is volatile and no method synchronizes, so a Task shared between threads needs outside
 * locking if any thread calls a setter. Because equals and hashCode read every field, a setter
 * call changes the object's identity for hashed collections.
 */
public class Task implements Serializable{

	/**
	 * Fixed so that serialized streams stay readable after edits that Java serialization treats as
	 * compatible. A stream written with a different value fails to deserialize with
	 * InvalidClassException. Every field type here (String, enum, boxed number, Boolean, byte
	 * array) is itself serializable, which default serialization requires.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Compared first in equals and appended first in toString. Nothing here requires it to be
	 * non-null or unique.
	 */
	private String guid;
	/**
	 * Enum fields compare by identity through equals, and null is a legal value that equals and
	 * hashCode treat as its own case.
	 */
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
	 * Boxed, so it has three states: TRUE, FALSE and null. Auto-unboxing a null, as in an if test
	 * on the getter's result, throws NullPointerException.
	 */
	private Boolean deleted;
	/**
	 * A Long with no unit or range enforced by this class; null is distinct from zero in both
	 * equals and hashCode.
	 */
	private Long pointInTime;
	private Boolean overwrite;
	private Boolean forceFullBackup;
	/**
	 * First of six byte-array fields. Arrays.equals and Arrays.hashCode compare them by content,
	 * and toString never prints their bytes.
	 */
	private byte[] includeInRestore;
	private TaskStateType taskStateType;
	/**
	 * Compared by content like the other arrays; an empty array and null are not equal here, since
	 * equals sends null to its own branch.
	 */
	private byte[] taskStateSummary;
	private byte[] taskStateErrorCodes;
	private TaskStage taskStage;
	private String tenantId;
	private String clientId;
	/**
	 * Held as an ordinary String and compared, hashed and copied like every other String field.
	 */
	private String clientSecret;
	private Boolean importUsers;
	private Boolean importSites;
	private Boolean importGroups;
	private Boolean importTeams;
	/**
	 * No bounds are checked, so any Integer, including negatives or null, can be stored.
	 */
	private Integer progress;
	private String spConfigGuid;
	private String dbDir;
	private String stagingDir;
	private String guestSessionDir;
	/**
	 * Boxed counters; null means unset and is distinct from zero for equality.
	 */
	private Long itemsCounter;
	private Long transferSize;
	private String agentGuid;
	private Long startTime;
	private Long endTime;
	/**
	 * Byte array with content-based equality; its format is not interpreted anywhere in this
	 * class.
	 */
	private byte[] taskProgress;
	private String databaseName;
	private String databasePrimaryKey;
	private String lastReturnedGuidForDeleted;
	/**
	 * A byte array, not a number, so two tasks match here only when the byte contents are
	 * identical, element by element.
	 */
	private byte[] backupSize;
	/**
	 * No check ties this to any other field or limits its range.
	 */
	private Integer retentionKeepLastN;
	private Long retentionKeepNewerThan;
	/**
	 * Nothing here ensures the start is at or before objectsTimeRangeEnd; either may be null on
	 * its own.
	 */
	private Long objectsTimeRangeStart;
	private Long objectsTimeRangeEnd;
	private Boolean backupDeletedItemsFolder;
	/**
	 * Last of the byte-array fields; like the others it is shared, not cloned, by the constructors
	 * and accessors.
	 */
	private byte[] filterUser;
	private String endpointUrl;
	private Boolean pathStyleAccess;
	private String region;
	private String taskStateMessage;
	/**
	 * Last field, and therefore the last argument of the full constructor and the last value in
	 * equals, hashCode and toString.
	 */
	private Boolean lockedForVerification;

	/**
	 * Leaves every field null, since none is a primitive and none has an initializer; callers fill
	 * it in through the chaining setters.
	 */
	public Task() {}

	/**
	 * Copies field by field without cloning. Strings, enums and boxed values are immutable so
	 * sharing them is harmless, but the six byte arrays end up shared, so writing into one array
	 * changes both tasks. Passing null throws NullPointerException at the first field read.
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
		// Only the reference is copied here; the same holds for the five other array fields below.
		this.includeInRestore = value.includeInRestore;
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
		this.importTeams = value.importTeams;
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
		this.databaseName = value.databaseName;
		this.databasePrimaryKey = value.databasePrimaryKey;
		this.lastReturnedGuidForDeleted = value.lastReturnedGuidForDeleted;
		this.backupSize = value.backupSize;
		this.retentionKeepLastN = value.retentionKeepLastN;
		this.retentionKeepNewerThan = value.retentionKeepNewerThan;
		this.objectsTimeRangeStart = value.objectsTimeRangeStart;
		this.objectsTimeRangeEnd = value.objectsTimeRangeEnd;
		this.backupDeletedItemsFolder = value.backupDeletedItemsFolder;
		this.filterUser = value.filterUser;
		this.endpointUrl = value.endpointUrl;
		this.pathStyleAccess = value.pathStyleAccess;
		this.region = value.region;
		this.taskStateMessage = value.taskStateMessage;
		this.lockedForVerification = value.lockedForVerification;
	}

	/**
	 * Arguments are positional in field declaration order. Many neighbors share a type, such as
	 * the runs of Strings and Booleans, so two swapped arguments compile without complaint and
	 * land in the wrong fields.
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
		Boolean importTeams,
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
		String databaseName,
		String databasePrimaryKey,
		String lastReturnedGuidForDeleted,
		byte[] backupSize,
		Integer retentionKeepLastN,
		Long retentionKeepNewerThan,
		Long objectsTimeRangeStart,
		Long objectsTimeRangeEnd,
		Boolean backupDeletedItemsFolder,
		byte[] filterUser,
		String endpointUrl,
		Boolean pathStyleAccess,
		String region,
		String taskStateMessage,
		Boolean lockedForVerification
	) {
		// Every argument is stored as given, null included, with no validation; arrays keep the
		// caller's reference, so later writes to them show through this task.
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
		this.importTeams = importTeams;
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
		this.databaseName = databaseName;
		this.databasePrimaryKey = databasePrimaryKey;
		this.lastReturnedGuidForDeleted = lastReturnedGuidForDeleted;
		this.backupSize = backupSize;
		this.retentionKeepLastN = retentionKeepLastN;
		this.retentionKeepNewerThan = retentionKeepNewerThan;
		this.objectsTimeRangeStart = objectsTimeRangeStart;
		this.objectsTimeRangeEnd = objectsTimeRangeEnd;
		this.backupDeletedItemsFolder = backupDeletedItemsFolder;
		this.filterUser = filterUser;
		this.endpointUrl = endpointUrl;
		this.pathStyleAccess = pathStyleAccess;
		this.region = region;
		this.taskStateMessage = taskStateMessage;
		this.lockedForVerification = lockedForVerification;
	}

	/**
	 * Returns the stored value as is, possibly null; every getter here works the same way.
	 */
	public String getGuid() {
		return this.guid;
	}

	/**
	 * Returns this so calls can be chained, for example new Task().setGuid(g).setType(t). Every
	 * setter in the class follows this pattern and none validates its argument.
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
	 * May return null, so callers that need a plain boolean must test for null or compare with
	 * Boolean.TRUE.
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
	 * Hands out the internal array itself, so writing into the result changes this task, and with
	 * it the values equals and hashCode see.
	 */
	public byte[] getIncludeInRestore() {
		return this.includeInRestore;
	}

	/**
	 * Stores the caller's array without copying; later changes by the caller show through here.
	 */
	public Task setIncludeInRestore(byte[] includeInRestore) {
		this.includeInRestore = includeInRestore;
		return this;
	}

	public TaskStateType getTaskStateType() {
		return this.taskStateType;
	}

	public Task setTaskStateType(TaskStateType taskStateType) {
		this.taskStateType = taskStateType;
		return this;
	}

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

	public Boolean getImportTeams() {
		return this.importTeams;
	}

	public Task setImportTeams(Boolean importTeams) {
		this.importTeams = importTeams;
		return this;
	}

	/**
	 * Returns whatever was last stored; the class itself never updates this value.
	 */
	public Integer getProgress() {
		return this.progress;
	}

	/**
	 * Accepts any Integer or null; keeping it within a meaningful range is left to callers.
	 */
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

	/**
	 * Returns the shared internal array, not a copy.
	 */
	public byte[] getTaskProgress() {
		return this.taskProgress;
	}

	public Task setTaskProgress(byte[] taskProgress) {
		this.taskProgress = taskProgress;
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

	/**
	 * Returns the stored bytes as they are; interpreting them as a size is left to callers.
	 */
	public byte[] getBackupSize() {
		return this.backupSize;
	}

	public Task setBackupSize(byte[] backupSize) {
		this.backupSize = backupSize;
		return this;
	}

	public Integer getRetentionKeepLastN() {
		return this.retentionKeepLastN;
	}

	public Task setRetentionKeepLastN(Integer retentionKeepLastN) {
		this.retentionKeepLastN = retentionKeepLastN;
		return this;
	}

	public Long getRetentionKeepNewerThan() {
		return this.retentionKeepNewerThan;
	}

	public Task setRetentionKeepNewerThan(Long retentionKeepNewerThan) {
		this.retentionKeepNewerThan = retentionKeepNewerThan;
		return this;
	}

	public Long getObjectsTimeRangeStart() {
		return this.objectsTimeRangeStart;
	}

	/**
	 * Stores the value even when it is later than objectsTimeRangeEnd; ordering between the two is
	 * not checked.
	 */
	public Task setObjectsTimeRangeStart(Long objectsTimeRangeStart) {
		this.objectsTimeRangeStart = objectsTimeRangeStart;
		return this;
	}

	public Long getObjectsTimeRangeEnd() {
		return this.objectsTimeRangeEnd;
	}

	public Task setObjectsTimeRangeEnd(Long objectsTimeRangeEnd) {
		this.objectsTimeRangeEnd = objectsTimeRangeEnd;
		return this;
	}

	public Boolean getBackupDeletedItemsFolder() {
		return this.backupDeletedItemsFolder;
	}

	public Task setBackupDeletedItemsFolder(Boolean backupDeletedItemsFolder) {
		this.backupDeletedItemsFolder = backupDeletedItemsFolder;
		return this;
	}

	public byte[] getFilterUser() {
		return this.filterUser;
	}

	/**
	 * Stores the reference; passing an empty array differs from passing null in both equals and
	 * hashCode.
	 */
	public Task setFilterUser(byte[] filterUser) {
		this.filterUser = filterUser;
		return this;
	}

	public String getEndpointUrl() {
		return this.endpointUrl;
	}

	public Task setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
		return this;
	}

	public Boolean getPathStyleAccess() {
		return this.pathStyleAccess;
	}

	public Task setPathStyleAccess(Boolean pathStyleAccess) {
		this.pathStyleAccess = pathStyleAccess;
		return this;
	}

	public String getRegion() {
		return this.region;
	}

	public Task setRegion(String region) {
		this.region = region;
		return this;
	}

	public String getTaskStateMessage() {
		return this.taskStateMessage;
	}

	public Task setTaskStateMessage(String taskStateMessage) {
		this.taskStateMessage = taskStateMessage;
		return this;
	}

	public Boolean getLockedForVerification() {
		return this.lockedForVerification;
	}

	/**
	 * Like every setter, this replaces the value at once, with no locking or compare-and-set.
	 */
	public Task setLockedForVerification(Boolean lockedForVerification) {
		this.lockedForVerification = lockedForVerification;
		return this;
	}

	/**
	 * Checks in a fixed order and returns false at the first differing field. Each field passes
	 * only when both sides are null or, for a non-null left side, when equals (or Arrays.equals
	 * for byte arrays) reports a match.
	 */
	@Override
	public boolean equals(Object obj) {
		// A shortcut for self-comparison, which also makes any task equal to itself without
		// walking the fields.
		if (this == obj)
			return true;
		// Required by the equals contract: no task equals null.
		if (obj == null)
			return false;
		// Uses exact class, not instanceof, so a subclass instance never equals a plain Task even
		// if all fields match; this keeps the relation symmetric in both directions.
		if (getClass() != obj.getClass())
			return false;
		// Every one of the 54 fields takes part in equality, including mutable progress and timing
		// fields. A task whose progress, endTime or taskStateType changes stops being equal to an
		// earlier snapshot of itself.
		final Task other = (Task) obj;
		// Pattern used for every field: a null here matches only a null there, and a non-null
		// value delegates to its own equals, which returns false for a null argument.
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
		// Arrays.equals compares length and each byte; two distinct arrays holding [1, 2] match,
		// while [1, 2] and [1, 2, 0] do not.
		if (this.includeInRestore == null) {
			if (other.includeInRestore != null)
				return false;
		}
		else if (!Arrays.equals(this.includeInRestore, other.includeInRestore))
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
		if (this.importTeams == null) {
			if (other.importTeams != null)
				return false;
		}
		else if (!this.importTeams.equals(other.importTeams))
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
		if (this.retentionKeepLastN == null) {
			if (other.retentionKeepLastN != null)
				return false;
		}
		else if (!this.retentionKeepLastN.equals(other.retentionKeepLastN))
			return false;
		if (this.retentionKeepNewerThan == null) {
			if (other.retentionKeepNewerThan != null)
				return false;
		}
		else if (!this.retentionKeepNewerThan.equals(other.retentionKeepNewerThan))
			return false;
		if (this.objectsTimeRangeStart == null) {
			if (other.objectsTimeRangeStart != null)
				return false;
		}
		else if (!this.objectsTimeRangeStart.equals(other.objectsTimeRangeStart))
			return false;
		if (this.objectsTimeRangeEnd == null) {
			if (other.objectsTimeRangeEnd != null)
				return false;
		}
		else if (!this.objectsTimeRangeEnd.equals(other.objectsTimeRangeEnd))
			return false;
		if (this.backupDeletedItemsFolder == null) {
			if (other.backupDeletedItemsFolder != null)
				return false;
		}
		else if (!this.backupDeletedItemsFolder.equals(other.backupDeletedItemsFolder))
			return false;
		if (this.filterUser == null) {
			if (other.filterUser != null)
				return false;
		}
		else if (!Arrays.equals(this.filterUser, other.filterUser))
			return false;
		if (this.endpointUrl == null) {
			if (other.endpointUrl != null)
				return false;
		}
		else if (!this.endpointUrl.equals(other.endpointUrl))
			return false;
		if (this.pathStyleAccess == null) {
			if (other.pathStyleAccess != null)
				return false;
		}
		else if (!this.pathStyleAccess.equals(other.pathStyleAccess))
			return false;
		if (this.region == null) {
			if (other.region != null)
				return false;
		}
		else if (!this.region.equals(other.region))
			return false;
		if (this.taskStateMessage == null) {
			if (other.taskStateMessage != null)
				return false;
		}
		else if (!this.taskStateMessage.equals(other.taskStateMessage))
			return false;
		// Last field checked; a mismatch found only here still costs a walk through every field
		// before it.
		if (this.lockedForVerification == null) {
			if (other.lockedForVerification != null)
				return false;
		}
		else if (!this.lockedForVerification.equals(other.lockedForVerification))
			return false;
		// Reached only when all 54 fields matched under the rules above.
		return true;
	}

	/**
	 * The hash uses the same 54 fields as equals, so equal tasks hash alike. A task held as a key
	 * in a HashMap or HashSet must not be changed through its setters while it is stored, or it
	 * can no longer be found.
	 */
	@Override
	public int hashCode() {
		// Standard polynomial fold: each step multiplies the running value by 31 and adds one
		// field's hash, so a field's position affects the result.
		final int prime = 31;
		// Starting at 1 rather than 0 keeps leading null fields from collapsing to zero; a task
		// with all fields null hashes to 31 to the 54th power, wrapped to int.
		int result = 1;
		// A null field adds 0 but the multiply by 31 still runs. With guid hash h and type null,
		// the first two steps give 31 + h, then 31 * (31 + h). Overflow wraps silently, which is
		// expected in int arithmetic.
		result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
		// Enum hashCode is the identity hash, so the same task hashes differently across JVM runs;
		// stored or transmitted hash values cannot be compared between processes.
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
		// Boolean.TRUE contributes 1231 and FALSE 1237, both distinct from the 0 used for null.
		result = prime * result + ((this.deleted == null) ? 0 : this.deleted.hashCode());
		// Long.hashCode folds the high and low halves with xor; a pointInTime of 5 contributes 5,
		// and one of 4294967296 contributes 1.
		result = prime * result + ((this.pointInTime == null) ? 0 : this.pointInTime.hashCode());
		result = prime * result + ((this.overwrite == null) ? 0 : this.overwrite.hashCode());
		result = prime * result + ((this.forceFullBackup == null) ? 0 : this.forceFullBackup.hashCode());
		// Arrays.hashCode works on content to match Arrays.equals above; an empty array
		// contributes 1, while null contributes 0.
		result = prime * result + ((this.includeInRestore == null) ? 0 : Arrays.hashCode(this.includeInRestore));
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
		result = prime * result + ((this.importTeams == null) ? 0 : this.importTeams.hashCode());
		result = prime * result + ((this.progress == null) ? 0 : this.progress.hashCode());
		result = prime * result + ((this.spConfigGuid == null) ? 0 : this.spConfigGuid.hashCode());
		result = prime * result + ((this.dbDir == null) ? 0 : this.dbDir.hashCode());
		result = prime * result + ((this.stagingDir == null) ? 0 : this.stagingDir.hashCode());
		result = prime * result + ((this.guestSessionDir == null) ? 0 : this.guestSessionDir.hashCode());
		result = prime * result + ((this.itemsCounter == null) ? 0 : this.itemsCounter.hashCode());
		result = prime * result + ((this.transferSize == null) ? 0 : this.transferSize.hashCode());
		result = prime * result + ((this.agentGuid == null) ? 0 : this.agentGuid.hashCode());
		result = prime * result + ((this.startTime == null) ? 0 : this.startTime.hashCode());
		result = prime * result + ((this.endTime == null) ? 0 : this.endTime.hashCode());
		result = prime * result + ((this.taskProgress == null) ? 0 : Arrays.hashCode(this.taskProgress));
		result = prime * result + ((this.databaseName == null) ? 0 : this.databaseName.hashCode());
		result = prime * result + ((this.databasePrimaryKey == null) ? 0 : this.databasePrimaryKey.hashCode());
		result = prime * result + ((this.lastReturnedGuidForDeleted == null) ? 0 : this.lastReturnedGuidForDeleted.hashCode());
		result = prime * result + ((this.backupSize == null) ? 0 : Arrays.hashCode(this.backupSize));
		result = prime * result + ((this.retentionKeepLastN == null) ? 0 : this.retentionKeepLastN.hashCode());
		result = prime * result + ((this.retentionKeepNewerThan == null) ? 0 : this.retentionKeepNewerThan.hashCode());
		result = prime * result + ((this.objectsTimeRangeStart == null) ? 0 : this.objectsTimeRangeStart.hashCode());
		result = prime * result + ((this.objectsTimeRangeEnd == null) ? 0 : this.objectsTimeRangeEnd.hashCode());
		result = prime * result + ((this.backupDeletedItemsFolder == null) ? 0 : this.backupDeletedItemsFolder.hashCode());
		result = prime * result + ((this.filterUser == null) ? 0 : Arrays.hashCode(this.filterUser));
		result = prime * result + ((this.endpointUrl == null) ? 0 : this.endpointUrl.hashCode());
		result = prime * result + ((this.pathStyleAccess == null) ? 0 : this.pathStyleAccess.hashCode());
		result = prime * result + ((this.region == null) ? 0 : this.region.hashCode());
		result = prime * result + ((this.taskStateMessage == null) ? 0 : this.taskStateMessage.hashCode());
		result = prime * result + ((this.lockedForVerification == null) ? 0 : this.lockedForVerification.hashCode());
		// The result may be negative after overflow; hashed collections accept any int.
		return result;
	}

	/**
	 * Output looks like "Task (g, t, ...)" with values in field declaration order, separated by a
	 * comma and a space. A null field prints as the word null, as StringBuilder does for null
	 * references.
	 */
	@Override
	public String toString() {
		// The opening text is fixed here; the matching closing parenthesis is added after the last
		// field.
		StringBuilder sb = new StringBuilder("Task (");

		// Appended without a leading separator because it is the first value; every later field is
		// prefixed with ", ".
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
		// Byte arrays print as a fixed placeholder, whether the array is null, empty or full, so
		// the output cannot tell those cases apart.
		sb.append(", ").append("[binary...]");
		sb.append(", ").append(taskStateType);
		sb.append(", ").append("[binary...]");
		sb.append(", ").append("[binary...]");
		sb.append(", ").append(taskStage);
		sb.append(", ").append(tenantId);
		sb.append(", ").append(clientId);
		sb.append(", ").append(clientSecret);
		sb.append(", ").append(importUsers);
		sb.append(", ").append(importSites);
		sb.append(", ").append(importGroups);
		sb.append(", ").append(importTeams);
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
		sb.append(", ").append("[binary...]");
		sb.append(", ").append(databaseName);
		sb.append(", ").append(databasePrimaryKey);
		sb.append(", ").append(lastReturnedGuidForDeleted);
		sb.append(", ").append("[binary...]");
		sb.append(", ").append(retentionKeepLastN);
		sb.append(", ").append(retentionKeepNewerThan);
		sb.append(", ").append(objectsTimeRangeStart);
		sb.append(", ").append(objectsTimeRangeEnd);
		sb.append(", ").append(backupDeletedItemsFolder);
		sb.append(", ").append("[binary...]");
		sb.append(", ").append(endpointUrl);
		sb.append(", ").append(pathStyleAccess);
		sb.append(", ").append(region);
		sb.append(", ").append(taskStateMessage);
		sb.append(", ").append(lockedForVerification);

		// Closes the list opened in the constructor text, giving one line per task.
		sb.append(")");
		return sb.toString();
	}
}
