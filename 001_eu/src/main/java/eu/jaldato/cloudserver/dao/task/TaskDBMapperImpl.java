/*
 * Converts backup tasks in both directions between the domain model (Task with its state, options
 * and backup policy) and the persistence model (TaskDB with its matching DB types). toTaskDB and
 * toTask are the entry points, and each hands every nested object to a protected helper. Each list
 * helper loops over its element helper, so a backup policy is rebuilt rule by rule, then range by
 * range, filter by filter and condition by condition. Every converter here returns null for null
 * input. Lists and byte arrays are rebuilt as new objects, so later edits on one side do not show
 * through on the other. The class keeps no fields, so its methods need no particular call order.
 */
package eu.jaldato.cloudserver.dao.task;

import eu.jaldato.cloudserver.enums.BackupDestinationRoleType;
import eu.jaldato.cloudserver.enums.BackupRuleFilterComparator;
import eu.jaldato.cloudserver.enums.BackupRuleFilterType;
import eu.jaldato.cloudserver.enums.BackupRuleRangeType;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.task.BackupPolicy;
import eu.jaldato.cloudserver.task.BackupRetentionSettings;
import eu.jaldato.cloudserver.task.BackupRule;
import eu.jaldato.cloudserver.task.BackupRuleFilter;
import eu.jaldato.cloudserver.task.BackupRuleFilterCondition;
import eu.jaldato.cloudserver.task.BackupRuleRange;
import eu.jaldato.cloudserver.task.RuleBackupDestination;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.task.TaskOptions;
import eu.jaldato.cloudserver.task.TaskState;
import eu.jaldato.cloudserver.task.TaskStateErrorCode;
import eu.jaldato.cloudserver.task.TaskStateSummary;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered as an application-scoped CDI bean. Callers share one instance, which holds no state
 * of its own, so one call cannot influence the next.
 */
@ApplicationScoped
class TaskDBMapperImpl extends TaskDBMapper {

    /**
     * Reads every value into locals first because TaskDB is built through a single all-arguments
     * constructor rather than setters. Many of those arguments share a type (String, Boolean,
     * Long, byte[]), so two swapped arguments would still compile but silently store one field's
     * value in another.
     */
    @Override
    TaskDB toTaskDB(Task task) {
        // A null task gives a null TaskDB rather than an exception, so callers must handle a null
        // result.
        if ( task == null ) {
            return null;
        }

        // Stays null until the constructor call below; there is no partial TaskDB to return on any
        // path.
        TaskDB taskDB = null;

        boolean inProgress = false;
        String rootGuid = null;

        // The primitive locals start at false and 0 only to satisfy definite assignment. Any
        // non-null task overwrites them from its getters before the constructor runs.
        boolean pSTMode = false;
        List<String> includeInRestore = null;
        String guid = null;
        String sbrTaskGuid = null;
        TaskType type = null;
        TaskStateDB state = null;
        String stagingPath = null;
        String agentGuid = null;
        ProtectedEntityType protectedEntityType = null;
        String protectedEntityGuid = null;
        TaskOptionsDB taskOptions = null;
        TaskContextDB taskContext = null;
        BackupPolicyDB backupPolicy = null;
        TaskSubType subtype = null;
        String groupGuid = null;
        String siteGuid = null;
        ServiceFeature serviceFeature = null;
        String path = null;
        String container = null;
        String destinationExternalSourceId = null;
        String destinationEmail = null;
        Boolean deleted = null;
        Long pointInTime = null;
        Boolean overwrite = null;
        Boolean forceFullBackup = null;
        String tenantId = null;
        String clientId = null;
        String clientSecret = null;
        Boolean importUsers = null;
        Boolean importSites = null;
        Boolean importGroups = null;
        Boolean importTeams = null;
        Integer progress = null;
        String spConfigGuid = null;
        int minFreeSpaceForExport = 0;
        Long itemsCounter = null;
        Long transferSize = null;
        byte[] taskProgress = null;
        String lastReturnedGuidForDeleted = null;
        byte[] backupSize = null;
        Integer retentionKeepLastN = null;
        Long retentionKeepNewerThan = null;
        Long objectsTimeRangeStart = null;
        Long objectsTimeRangeEnd = null;
        Boolean backupDeletedItemsFolder = null;
        byte[] filterUser = null;
        String endpointUrl = null;
        Boolean pathStyleAccess = null;
        String region = null;
        inProgress = task.isInProgress();
        rootGuid = task.getRootGuid();

        pSTMode = task.isPSTMode();
        // The list is copied so that adding to or removing from the Task's list later does not
        // change the stored TaskDB. A null list stays null and is not replaced by an empty one.
        List<String> list = task.getIncludeInRestore();
        if ( list != null ) {
            includeInRestore = new ArrayList<String>( list );
        }
        guid = task.getGuid();
        sbrTaskGuid = task.getSbrTaskGuid();
        type = task.getType();
        // The state is converted through taskStateToTaskStateDB, which also rebuilds its summary,
        // error codes and summary bytes; a null state stays null.
        state = taskStateToTaskStateDB( task.getState() );
        stagingPath = task.getStagingPath();
        agentGuid = task.getAgentGuid();
        protectedEntityType = task.getProtectedEntityType();
        protectedEntityGuid = task.getProtectedEntityGuid();
        // Options, context and backup policy each go through their own converter. The context uses
        // toTaskDBContext, which this class inherits, while the policy starts the deep rule,
        // range, filter and condition chain.
        taskOptions = taskOptionsToTaskOptionsDB( task.getTaskOptions() );
        taskContext = toTaskDBContext( task.getTaskContext() );
        backupPolicy = backupPolicyToBackupPolicyDB( task.getBackupPolicy() );
        subtype = task.getSubtype();
        groupGuid = task.getGroupGuid();
        siteGuid = task.getSiteGuid();
        serviceFeature = task.getServiceFeature();
        path = task.getPath();
        container = task.getContainer();
        destinationExternalSourceId = task.getDestinationExternalSourceId();
        destinationEmail = task.getDestinationEmail();
        deleted = task.getDeleted();
        pointInTime = task.getPointInTime();
        overwrite = task.getOverwrite();
        forceFullBackup = task.getForceFullBackup();
        tenantId = task.getTenantId();
        clientId = task.getClientId();
        clientSecret = task.getClientSecret();
        importUsers = task.getImportUsers();
        importSites = task.getImportSites();
        importGroups = task.getImportGroups();
        importTeams = task.getImportTeams();
        progress = task.getProgress();
        spConfigGuid = task.getSpConfigGuid();
        // Stored in a primitive int local, so the TaskDB always receives a number for this field,
        // never null.
        minFreeSpaceForExport = task.getMinFreeSpaceForExport();
        itemsCounter = task.getItemsCounter();
        transferSize = task.getTransferSize();
        // Each byte array is copied with Arrays.copyOf over its full length, so a 16-byte array
        // becomes a separate 16-byte array with the same content. A null array stays null.
        byte[] taskProgressBytes = task.getTaskProgress();
        if ( taskProgressBytes != null ) {
            taskProgress = Arrays.copyOf( taskProgressBytes, taskProgressBytes.length );
        }
        lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();
        // Same copy rule as taskProgress: the backup size bytes in the TaskDB never alias the
        // Task's array.
        byte[] backupSizeBytes = task.getBackupSize();
        if ( backupSizeBytes != null ) {
            backupSize = Arrays.copyOf( backupSizeBytes, backupSizeBytes.length );
        }
        retentionKeepLastN = task.getRetentionKeepLastN();
        retentionKeepNewerThan = task.getRetentionKeepNewerThan();
        objectsTimeRangeStart = task.getObjectsTimeRangeStart();
        objectsTimeRangeEnd = task.getObjectsTimeRangeEnd();
        backupDeletedItemsFolder = task.getBackupDeletedItemsFolder();
        // Same copy rule again for the user filter bytes.
        byte[] filterUserBytes = task.getFilterUser();
        if ( filterUserBytes != null ) {
            filterUser = Arrays.copyOf( filterUserBytes, filterUserBytes.length );
        }
        endpointUrl = task.getEndpointUrl();
        pathStyleAccess = task.getPathStyleAccess();
        region = task.getRegion();
        // These two values are not read from the task. Every TaskDB built here therefore starts
        // with commandTheEnd false and commandCounter 0, whatever the Task held.
        boolean commandTheEnd=false;
        int commandCounter=0;

        // The argument order must match the TaskDB constructor exactly. It does not follow the
        // order of the locals: includeInRestore comes after forceFullBackup, and pSTMode,
        // inProgress and rootGuid come near the end, just before the two command values.
        taskDB = new TaskDB( guid, sbrTaskGuid, type, state, stagingPath, agentGuid, protectedEntityType, protectedEntityGuid, taskOptions, taskContext, backupPolicy, subtype, groupGuid, siteGuid, serviceFeature, path, container, destinationExternalSourceId, destinationEmail, deleted, pointInTime, overwrite, forceFullBackup, includeInRestore, tenantId, clientId, clientSecret, importUsers, importSites, importGroups, importTeams, progress, spConfigGuid, minFreeSpaceForExport, itemsCounter, transferSize, taskProgress, lastReturnedGuidForDeleted, backupSize, retentionKeepLastN, retentionKeepNewerThan, objectsTimeRangeStart, objectsTimeRangeEnd, backupDeletedItemsFolder, filterUser, endpointUrl, pathStyleAccess, region, pSTMode, inProgress, rootGuid,commandCounter,commandTheEnd);

        return taskDB;
    }

    /**
     * Goes the other way through the no-argument Task constructor and setters. Any field that is
     * skipped keeps whatever value Task starts with.
     */
    @Override
    Task toTask(TaskDB task) {
        if ( task == null ) {
            return null;
        }

        // Named task1 only because the parameter already uses the name task.
        Task task1 = new Task();

        task1.setGuid( task.getGuid() );
        task1.setSbrTaskGuid( task.getSbrTaskGuid() );
        task1.setType( task.getType() );
        // The state is rebuilt through taskStateDBToTaskState, the mirror of the helper used by
        // toTaskDB.
        task1.setState( taskStateDBToTaskState( task.getState() ) );
        task1.setStagingPath( task.getStagingPath() );
        task1.setAgentGuid( task.getAgentGuid() );
        task1.setProtectedEntityType( task.getProtectedEntityType() );
        task1.setProtectedEntityGuid( task.getProtectedEntityGuid() );
        task1.setRootGuid( task.getRootGuid() );
        // Options use taskOptionsDBToTaskOptions, the context uses the inherited toTaskContext,
        // and the policy uses the reverse rule chain that ends in backupPolicyDBToBackupPolicy.
        task1.setTaskOptions( taskOptionsDBToTaskOptions( task.getTaskOptions() ) );
        task1.setTaskContext( toTaskContext( task.getTaskContext() ) );
        task1.setBackupPolicy( backupPolicyDBToBackupPolicy( task.getBackupPolicy() ) );
        task1.setSubtype( task.getSubtype() );
        task1.setGroupGuid( task.getGroupGuid() );
        task1.setSiteGuid( task.getSiteGuid() );
        task1.setServiceFeature( task.getServiceFeature() );
        task1.setPath( task.getPath() );
        task1.setContainer( task.getContainer() );
        task1.setDestinationExternalSourceId( task.getDestinationExternalSourceId() );
        task1.setDestinationEmail( task.getDestinationEmail() );
        task1.setDeleted( task.getDeleted() );
        task1.setPointInTime( task.getPointInTime() );
        task1.setOverwrite( task.getOverwrite() );
        task1.setForceFullBackup( task.getForceFullBackup() );
        // When the stored list is null, the setter is not called at all. The Task then keeps its
        // own initial value for includeInRestore instead of being set to null.
        List<String> list = task.getIncludeInRestore();
        if ( list != null ) {
            task1.setIncludeInRestore( new ArrayList<String>( list ) );
        }
        task1.setTenantId( task.getTenantId() );
        task1.setClientId( task.getClientId() );
        task1.setClientSecret( task.getClientSecret() );
        task1.setImportUsers( task.getImportUsers() );
        task1.setImportSites( task.getImportSites() );
        task1.setImportGroups( task.getImportGroups() );
        task1.setImportTeams( task.getImportTeams() );
        task1.setProgress( task.getProgress() );
        task1.setSpConfigGuid( task.getSpConfigGuid() );
        task1.setItemsCounter( task.getItemsCounter() );
        task1.setTransferSize( task.getTransferSize() );
        // The byte arrays follow the same rule as the list above. A non-null array is copied in
        // full, and a null one leaves the Task's initial value untouched because the setter is
        // skipped.
        byte[] taskProgressBytes =  task.getTaskProgress();
        if ( taskProgressBytes != null ) {
            task1.setTaskProgress( Arrays.copyOf( taskProgressBytes, taskProgressBytes.length ) );
        }
        task1.setLastReturnedGuidForDeleted( task.getLastReturnedGuidForDeleted() );
        byte[] backupSizeBytes =  task.getBackupSize();
        if ( backupSizeBytes != null ) {
            task1.setBackupSize( Arrays.copyOf( backupSizeBytes, backupSizeBytes.length ) );
        }
        task1.setRetentionKeepLastN( task.getRetentionKeepLastN() );
        task1.setRetentionKeepNewerThan( task.getRetentionKeepNewerThan() );
        task1.setObjectsTimeRangeStart( task.getObjectsTimeRangeStart() );
        task1.setObjectsTimeRangeEnd( task.getObjectsTimeRangeEnd() );
        task1.setBackupDeletedItemsFolder( task.getBackupDeletedItemsFolder() );
        byte[] filterUserBytes = task.getFilterUser();
        if ( filterUserBytes != null ) {
            task1.setFilterUser( Arrays.copyOf( filterUserBytes, filterUserBytes.length ) );
        }
        task1.setEndpointUrl( task.getEndpointUrl() );
        task1.setPathStyleAccess( task.getPathStyleAccess() );
        task1.setRegion( task.getRegion() );
        // The two boolean flags are read last through is-style getters. Their position has no
        // effect on the result because each setter writes a separate field.
        task1.setInProgress( task.isInProgress() );

        task1.setPSTMode( task.isPSTMode() );

        return task1;
    }

    /**
     * Converts a list element by element, keeping its size and order. A null list gives null, and
     * an empty list gives a new empty list. A null element becomes a null entry because toTask
     * returns null for it, so [a, null, b] becomes [Task(a), null, Task(b)].
     */
    @Override
    List<Task> toTask(List<TaskDB> taskList) {
        if ( taskList == null ) {
            return null;
        }

        // Pre-sized to the input size, since exactly one entry is added per input element.
        List<Task> list = new ArrayList<Task>( taskList.size() );
        for ( TaskDB taskDB : taskList ) {
            list.add( toTask( taskDB ) );
        }

        return list;
    }

    /**
     * Copies the nine file, directory and size counters one to one. Nothing is recomputed or
     * checked, so totals that do not add up, such as total files below successful plus failed, are
     * stored as given.
     */
    protected TaskStateSummaryDB taskStateSummaryToTaskStateSummaryDB(TaskStateSummary taskStateSummary) {
        if ( taskStateSummary == null ) {
            return null;
        }

        TaskStateSummaryDB taskStateSummaryDB = new TaskStateSummaryDB();

        taskStateSummaryDB.setTotalFiles( taskStateSummary.getTotalFiles() );
        taskStateSummaryDB.setSuccessfulFiles( taskStateSummary.getSuccessfulFiles() );
        taskStateSummaryDB.setFailedFiles( taskStateSummary.getFailedFiles() );
        taskStateSummaryDB.setTotalDirectories( taskStateSummary.getTotalDirectories() );
        taskStateSummaryDB.setSuccessfulDirectories( taskStateSummary.getSuccessfulDirectories() );
        taskStateSummaryDB.setFailedDirectories( taskStateSummary.getFailedDirectories() );
        taskStateSummaryDB.setTotalSize( taskStateSummary.getTotalSize() );
        taskStateSummaryDB.setSuccessfulSize( taskStateSummary.getSuccessfulSize() );
        taskStateSummaryDB.setTransferSize( taskStateSummary.getTransferSize() );

        return taskStateSummaryDB;
    }

    /**
     * Builds the DB error code through its (code, count, message) constructor. The zero defaults
     * of the primitive locals are always overwritten by the getter values before use.
     */
    protected TaskStateErrorCodeDB taskStateErrorCodeToTaskStateErrorCodeDB(TaskStateErrorCode taskStateErrorCode) {
        if ( taskStateErrorCode == null ) {
            return null;
        }

        TaskStateErrorCodeDB taskStateErrorCodeDB = null;

        int code = 0;
        long count = 0L;
        String message = null;

        code = taskStateErrorCode.getCode();
        count = taskStateErrorCode.getCount();
        message = taskStateErrorCode.getMessage();

        taskStateErrorCodeDB = new TaskStateErrorCodeDB( code, count, message );

        return taskStateErrorCodeDB;
    }

    /**
     * Maps each error code in order. Null entries stay null, and a null list stays null, so the DB
     * state can hold a null errorCodes list.
     */
    protected List<TaskStateErrorCodeDB> taskStateErrorCodeListToTaskStateErrorCodeDBList(List<TaskStateErrorCode> list) {
        if ( list == null ) {
            return null;
        }

        List<TaskStateErrorCodeDB> list1 = new ArrayList<TaskStateErrorCodeDB>( list.size() );
        for ( TaskStateErrorCode taskStateErrorCode : list ) {
            list1.add( taskStateErrorCodeToTaskStateErrorCodeDB( taskStateErrorCode ) );
        }

        return list1;
    }

    /**
     * Carries two forms of the summary: the structured summary object, converted by its own
     * helper, and the raw taskStateSummary bytes, copied separately. The helper links neither form
     * to the other, so the two can disagree if the caller set them differently.
     */
    protected TaskStateDB taskStateToTaskStateDB(TaskState taskState) {
        if ( taskState == null ) {
            return null;
        }

        TaskStateDB taskStateDB = new TaskStateDB();

        taskStateDB.setType( taskState.getType() );
        taskStateDB.setSummary( taskStateSummaryToTaskStateSummaryDB( taskState.getSummary() ) );
        taskStateDB.setErrorCodes( taskStateErrorCodeListToTaskStateErrorCodeDBList( taskState.getErrorCodes() ) );
        taskStateDB.setStartTime( taskState.getStartTime() );
        taskStateDB.setEndTime( taskState.getEndTime() );
        // The summary bytes are copied so the DB state does not share the array with the domain
        // state; null leaves the DB field unset.
        byte[] summaryBytes = taskState.getTaskStateSummary();
        if ( summaryBytes != null ) {
            taskStateDB.setTaskStateSummary( Arrays.copyOf( summaryBytes, summaryBytes.length ) );
        }
        taskStateDB.setTaskStage( taskState.getTaskStage() );

        return taskStateDB;
    }

    /**
     * These options carry their own includeInRestore list, separate from the Task's top-level
     * includeInRestore field. Each list is copied on its own, so the two can hold different
     * entries.
     */
    protected TaskOptionsDB taskOptionsToTaskOptionsDB(TaskOptions taskOptions) {
        if ( taskOptions == null ) {
            return null;
        }

        TaskOptionsDB taskOptionsDB = new TaskOptionsDB();

        taskOptionsDB.setForceFullBackup( taskOptions.isForceFullBackup() );
        List<String> list = taskOptions.getIncludeInRestore();
        if ( list != null ) {
            taskOptionsDB.setIncludeInRestore( new ArrayList<String>( list ) );
        }
        taskOptionsDB.setPointInTime( taskOptions.getPointInTime() );
        taskOptionsDB.setRestorePath( taskOptions.getRestorePath() );
        taskOptionsDB.setRestoreMode( taskOptions.getRestoreMode() );
        taskOptionsDB.setDestinationAgentGuid( taskOptions.getDestinationAgentGuid() );

        return taskOptionsDB;
    }

    /**
     * Builds retention settings through a two-argument constructor (keep the last N full backups,
     * keep full backups newer than a value). Both are primitives, so a non-null input always
     * yields concrete numbers.
     */
    protected BackupRetentionSettingsDB backupRetentionSettingsToBackupRetentionSettingsDB(BackupRetentionSettings backupRetentionSettings) {
        if ( backupRetentionSettings == null ) {
            return null;
        }

        BackupRetentionSettingsDB backupRetentionSettingsDB = null;

        int retentionKeepLastNFull = 0;
        long retentionKeepFullNewerThan = 0L;

        retentionKeepLastNFull = backupRetentionSettings.getRetentionKeepLastNFull();
        retentionKeepFullNewerThan = backupRetentionSettings.getRetentionKeepFullNewerThan();

        backupRetentionSettingsDB = new BackupRetentionSettingsDB( retentionKeepLastNFull, retentionKeepFullNewerThan );

        return backupRetentionSettingsDB;
    }

    /**
     * The role type enum is passed through unchanged, and the retention settings are converted by
     * the helper above. A destination without retention settings gets null there, not zero values.
     */
    protected RuleBackupDestinationDB ruleBackupDestinationToRuleBackupDestinationDB(RuleBackupDestination ruleBackupDestination) {
        if ( ruleBackupDestination == null ) {
            return null;
        }

        RuleBackupDestinationDB ruleBackupDestinationDB = null;

        BackupDestinationRoleType roleType = null;
        BackupRetentionSettingsDB backupRetentionSettings = null;

        roleType = ruleBackupDestination.getRoleType();
        backupRetentionSettings = backupRetentionSettingsToBackupRetentionSettingsDB( ruleBackupDestination.getBackupRetentionSettings() );

        ruleBackupDestinationDB = new RuleBackupDestinationDB( roleType, backupRetentionSettings );

        return ruleBackupDestinationDB;
    }

    /**
     * Maps each destination of a rule in order, keeping null entries as nulls.
     */
    protected List<RuleBackupDestinationDB> ruleBackupDestinationListToRuleBackupDestinationDBList(List<RuleBackupDestination> list) {
        if ( list == null ) {
            return null;
        }

        List<RuleBackupDestinationDB> list1 = new ArrayList<RuleBackupDestinationDB>( list.size() );
        for ( RuleBackupDestination ruleBackupDestination : list ) {
            list1.add( ruleBackupDestinationToRuleBackupDestinationDB( ruleBackupDestination ) );
        }

        return list1;
    }

    /**
     * Builds a condition from its value and comparator. The constructor takes value first and
     * comparator second, matching the order in which the locals are read.
     */
    protected BackupRuleFilterConditionDB backupRuleFilterConditionToBackupRuleFilterConditionDB(BackupRuleFilterCondition backupRuleFilterCondition) {
        if ( backupRuleFilterCondition == null ) {
            return null;
        }

        BackupRuleFilterConditionDB backupRuleFilterConditionDB = null;

        String value = null;
        BackupRuleFilterComparator comparator = null;

        value = backupRuleFilterCondition.getValue();
        comparator = backupRuleFilterCondition.getComparator();

        backupRuleFilterConditionDB = new BackupRuleFilterConditionDB( value, comparator );

        return backupRuleFilterConditionDB;
    }

    /**
     * Maps the conditions of one filter in order. A null list becomes null, not an empty list.
     */
    protected List<BackupRuleFilterConditionDB> backupRuleFilterConditionListToBackupRuleFilterConditionDBList(List<BackupRuleFilterCondition> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleFilterConditionDB> list1 = new ArrayList<BackupRuleFilterConditionDB>( list.size() );
        for ( BackupRuleFilterCondition backupRuleFilterCondition : list ) {
            list1.add( backupRuleFilterConditionToBackupRuleFilterConditionDB( backupRuleFilterCondition ) );
        }

        return list1;
    }

    /**
     * The conditions are read first, but the BackupRuleFilterDB constructor takes type first and
     * the conditions list second. The argument order follows the constructor, not the order of the
     * reads.
     */
    protected BackupRuleFilterDB backupRuleFilterToBackupRuleFilterDB(BackupRuleFilter backupRuleFilter) {
        if ( backupRuleFilter == null ) {
            return null;
        }

        BackupRuleFilterDB backupRuleFilterDB = null;

        List<BackupRuleFilterConditionDB> conditions = null;
        BackupRuleFilterType type = null;

        conditions = backupRuleFilterConditionListToBackupRuleFilterConditionDBList( backupRuleFilter.getConditions() );
        type = backupRuleFilter.getType();

        backupRuleFilterDB = new BackupRuleFilterDB( type, conditions );

        return backupRuleFilterDB;
    }

    /**
     * Maps the filters attached to one range, element by element.
     */
    protected List<BackupRuleFilterDB> backupRuleFilterListToBackupRuleFilterDBList(List<BackupRuleFilter> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleFilterDB> list1 = new ArrayList<BackupRuleFilterDB>( list.size() );
        for ( BackupRuleFilter backupRuleFilter : list ) {
            list1.add( backupRuleFilterToBackupRuleFilterDB( backupRuleFilter ) );
        }

        return list1;
    }

    /**
     * Builds the range through a (type, directory, includeMountedFileSystems, filters)
     * constructor. The flag is a primitive boolean, so the DB range always holds true or false.
     */
    protected BackupRuleRangeDB backupRuleRangeToBackupRuleRangeDB(BackupRuleRange backupRuleRange) {
        if ( backupRuleRange == null ) {
            return null;
        }

        BackupRuleRangeDB backupRuleRangeDB = null;

        List<BackupRuleFilterDB> filters = null;
        BackupRuleRangeType type = null;
        String directory = null;
        boolean includeMountedFileSystems = false;

        filters = backupRuleFilterListToBackupRuleFilterDBList( backupRuleRange.getFilters() );
        type = backupRuleRange.getType();
        directory = backupRuleRange.getDirectory();
        includeMountedFileSystems = backupRuleRange.isIncludeMountedFileSystems();

        backupRuleRangeDB = new BackupRuleRangeDB( type, directory, includeMountedFileSystems, filters );

        return backupRuleRangeDB;
    }

    /**
     * Used for both the include and the exclude ranges of a rule, so a change here affects both
     * lists.
     */
    protected List<BackupRuleRangeDB> backupRuleRangeListToBackupRuleRangeDBList(List<BackupRuleRange> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleRangeDB> list1 = new ArrayList<BackupRuleRangeDB>( list.size() );
        for ( BackupRuleRange backupRuleRange : list ) {
            list1.add( backupRuleRangeToBackupRuleRangeDB( backupRuleRange ) );
        }

        return list1;
    }

    /**
     * Converts the destinations and both range lists with their list helpers. The constructor
     * takes destinations, then includes, then excludes; swapping the last two would turn included
     * paths into excluded ones.
     */
    protected BackupRuleDB backupRuleToBackupRuleDB(BackupRule backupRule) {
        if ( backupRule == null ) {
            return null;
        }

        BackupRuleDB backupRuleDB = null;

        List<RuleBackupDestinationDB> ruleBackupDestinations = null;
        List<BackupRuleRangeDB> includes = null;
        List<BackupRuleRangeDB> excludes = null;

        ruleBackupDestinations = ruleBackupDestinationListToRuleBackupDestinationDBList( backupRule.getRuleBackupDestinations() );
        includes = backupRuleRangeListToBackupRuleRangeDBList( backupRule.getIncludes() );
        excludes = backupRuleRangeListToBackupRuleRangeDBList( backupRule.getExcludes() );

        backupRuleDB = new BackupRuleDB( ruleBackupDestinations, includes, excludes );

        return backupRuleDB;
    }

    /**
     * Maps the rules of a policy in order, one BackupRuleDB per BackupRule.
     */
    protected List<BackupRuleDB> backupRuleListToBackupRuleDBList(List<BackupRule> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleDB> list1 = new ArrayList<BackupRuleDB>( list.size() );
        for ( BackupRule backupRule : list ) {
            list1.add( backupRuleToBackupRuleDB( backupRule ) );
        }

        return list1;
    }

    /**
     * Top of the backup policy chain called from toTaskDB. A policy whose rule list is null
     * becomes a BackupPolicyDB holding null rules, not an empty list.
     */
    protected BackupPolicyDB backupPolicyToBackupPolicyDB(BackupPolicy backupPolicy) {
        if ( backupPolicy == null ) {
            return null;
        }

        BackupPolicyDB backupPolicyDB = null;

        List<BackupRuleDB> rules = null;

        rules = backupRuleListToBackupRuleDBList( backupPolicy.getRules() );

        backupPolicyDB = new BackupPolicyDB( rules );

        return backupPolicyDB;
    }

    /**
     * Mirror of taskStateSummaryToTaskStateSummaryDB. It copies the same nine counters back
     * through setters with no recalculation.
     */
    protected TaskStateSummary taskStateSummaryDBToTaskStateSummary(TaskStateSummaryDB taskStateSummaryDB) {
        if ( taskStateSummaryDB == null ) {
            return null;
        }

        TaskStateSummary taskStateSummary = new TaskStateSummary();

        taskStateSummary.setTotalFiles( taskStateSummaryDB.getTotalFiles() );
        taskStateSummary.setSuccessfulFiles( taskStateSummaryDB.getSuccessfulFiles() );
        taskStateSummary.setFailedFiles( taskStateSummaryDB.getFailedFiles() );
        taskStateSummary.setTotalDirectories( taskStateSummaryDB.getTotalDirectories() );
        taskStateSummary.setSuccessfulDirectories( taskStateSummaryDB.getSuccessfulDirectories() );
        taskStateSummary.setFailedDirectories( taskStateSummaryDB.getFailedDirectories() );
        taskStateSummary.setTotalSize( taskStateSummaryDB.getTotalSize() );
        taskStateSummary.setSuccessfulSize( taskStateSummaryDB.getSuccessfulSize() );
        taskStateSummary.setTransferSize( taskStateSummaryDB.getTransferSize() );

        return taskStateSummary;
    }

    /**
     * Rebuilds the domain error code through setters rather than a constructor; the code, count
     * and message are copied as stored.
     */
    protected TaskStateErrorCode taskStateErrorCodeDBToTaskStateErrorCode(TaskStateErrorCodeDB taskStateErrorCodeDB) {
        if ( taskStateErrorCodeDB == null ) {
            return null;
        }

        TaskStateErrorCode taskStateErrorCode = new TaskStateErrorCode();

        taskStateErrorCode.setCode( taskStateErrorCodeDB.getCode() );
        taskStateErrorCode.setCount( taskStateErrorCodeDB.getCount() );
        taskStateErrorCode.setMessage( taskStateErrorCodeDB.getMessage() );

        return taskStateErrorCode;
    }

    /**
     * Maps stored error codes back in order, keeping null entries and a null list as they are.
     */
    protected List<TaskStateErrorCode> taskStateErrorCodeDBListToTaskStateErrorCodeList(List<TaskStateErrorCodeDB> list) {
        if ( list == null ) {
            return null;
        }

        List<TaskStateErrorCode> list1 = new ArrayList<TaskStateErrorCode>( list.size() );
        for ( TaskStateErrorCodeDB taskStateErrorCodeDB : list ) {
            list1.add( taskStateErrorCodeDBToTaskStateErrorCode( taskStateErrorCodeDB ) );
        }

        return list1;
    }

    /**
     * Reverse of taskStateToTaskStateDB. It converts the structured summary and error codes
     * through helpers and copies the raw summary bytes separately, leaving the Task state's
     * initial value in place when the bytes are null.
     */
    protected TaskState taskStateDBToTaskState(TaskStateDB taskStateDB) {
        if ( taskStateDB == null ) {
            return null;
        }

        TaskState taskState = new TaskState();

        taskState.setType( taskStateDB.getType() );
        taskState.setSummary( taskStateSummaryDBToTaskStateSummary( taskStateDB.getSummary() ) );
        taskState.setErrorCodes( taskStateErrorCodeDBListToTaskStateErrorCodeList( taskStateDB.getErrorCodes() ) );
        taskState.setStartTime( taskStateDB.getStartTime() );
        taskState.setEndTime( taskStateDB.getEndTime() );
        byte[] summaryBytes = taskStateDB.getTaskStateSummary();
        if ( summaryBytes != null ) {
            taskState.setTaskStateSummary( Arrays.copyOf( summaryBytes, summaryBytes.length ) );
        }
        taskState.setTaskStage( taskStateDB.getTaskStage() );

        return taskState;
    }

    /**
     * Reverse of taskOptionsToTaskOptionsDB. When the stored includeInRestore list is null, the
     * setter is skipped, so the options keep their own initial value.
     */
    protected TaskOptions taskOptionsDBToTaskOptions(TaskOptionsDB taskOptionsDB) {
        if ( taskOptionsDB == null ) {
            return null;
        }

        TaskOptions taskOptions = new TaskOptions();

        taskOptions.setForceFullBackup( taskOptionsDB.isForceFullBackup() );
        List<String> list = taskOptionsDB.getIncludeInRestore();
        if ( list != null ) {
            taskOptions.setIncludeInRestore( new ArrayList<String>( list ) );
        }
        taskOptions.setPointInTime( taskOptionsDB.getPointInTime() );
        taskOptions.setRestorePath( taskOptionsDB.getRestorePath() );
        taskOptions.setRestoreMode( taskOptionsDB.getRestoreMode() );
        taskOptions.setDestinationAgentGuid( taskOptionsDB.getDestinationAgentGuid() );

        return taskOptions;
    }

    /**
     * Rebuilds retention settings through setters from the two stored numbers.
     */
    protected BackupRetentionSettings backupRetentionSettingsDBToBackupRetentionSettings(BackupRetentionSettingsDB backupRetentionSettingsDB) {
        if ( backupRetentionSettingsDB == null ) {
            return null;
        }

        BackupRetentionSettings backupRetentionSettings = new BackupRetentionSettings();

        backupRetentionSettings.setRetentionKeepLastNFull( backupRetentionSettingsDB.getRetentionKeepLastNFull() );
        backupRetentionSettings.setRetentionKeepFullNewerThan( backupRetentionSettingsDB.getRetentionKeepFullNewerThan() );

        return backupRetentionSettings;
    }

    /**
     * Restores the role type as is and rebuilds the retention settings. Null stored settings give
     * a destination with null settings.
     */
    protected RuleBackupDestination ruleBackupDestinationDBToRuleBackupDestination(RuleBackupDestinationDB ruleBackupDestinationDB) {
        if ( ruleBackupDestinationDB == null ) {
            return null;
        }

        RuleBackupDestination ruleBackupDestination = new RuleBackupDestination();

        ruleBackupDestination.setRoleType( ruleBackupDestinationDB.getRoleType() );
        ruleBackupDestination.setBackupRetentionSettings( backupRetentionSettingsDBToBackupRetentionSettings( ruleBackupDestinationDB.getBackupRetentionSettings() ) );

        return ruleBackupDestination;
    }

    /**
     * Maps stored destinations back in order, one entry per element, nulls included.
     */
    protected List<RuleBackupDestination> ruleBackupDestinationDBListToRuleBackupDestinationList(List<RuleBackupDestinationDB> list) {
        if ( list == null ) {
            return null;
        }

        List<RuleBackupDestination> list1 = new ArrayList<RuleBackupDestination>( list.size() );
        for ( RuleBackupDestinationDB ruleBackupDestinationDB : list ) {
            list1.add( ruleBackupDestinationDBToRuleBackupDestination( ruleBackupDestinationDB ) );
        }

        return list1;
    }

    /**
     * Copies the condition value and comparator back unchanged.
     */
    protected BackupRuleFilterCondition backupRuleFilterConditionDBToBackupRuleFilterCondition(BackupRuleFilterConditionDB backupRuleFilterConditionDB) {
        if ( backupRuleFilterConditionDB == null ) {
            return null;
        }

        BackupRuleFilterCondition backupRuleFilterCondition = new BackupRuleFilterCondition();

        backupRuleFilterCondition.setValue( backupRuleFilterConditionDB.getValue() );
        backupRuleFilterCondition.setComparator( backupRuleFilterConditionDB.getComparator() );

        return backupRuleFilterCondition;
    }

    /**
     * Maps the stored conditions of one filter back in order.
     */
    protected List<BackupRuleFilterCondition> backupRuleFilterConditionDBListToBackupRuleFilterConditionList(List<BackupRuleFilterConditionDB> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleFilterCondition> list1 = new ArrayList<BackupRuleFilterCondition>( list.size() );
        for ( BackupRuleFilterConditionDB backupRuleFilterConditionDB : list ) {
            list1.add( backupRuleFilterConditionDBToBackupRuleFilterCondition( backupRuleFilterConditionDB ) );
        }

        return list1;
    }

    /**
     * Restores the filter type and rebuilds its conditions list; a null conditions list stays
     * null.
     */
    protected BackupRuleFilter backupRuleFilterDBToBackupRuleFilter(BackupRuleFilterDB backupRuleFilterDB) {
        if ( backupRuleFilterDB == null ) {
            return null;
        }

        BackupRuleFilter backupRuleFilter = new BackupRuleFilter();

        backupRuleFilter.setType( backupRuleFilterDB.getType() );
        backupRuleFilter.setConditions( backupRuleFilterConditionDBListToBackupRuleFilterConditionList( backupRuleFilterDB.getConditions() ) );

        return backupRuleFilter;
    }

    /**
     * Maps stored filters back, element by element.
     */
    protected List<BackupRuleFilter> backupRuleFilterDBListToBackupRuleFilterList(List<BackupRuleFilterDB> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleFilter> list1 = new ArrayList<BackupRuleFilter>( list.size() );
        for ( BackupRuleFilterDB backupRuleFilterDB : list ) {
            list1.add( backupRuleFilterDBToBackupRuleFilter( backupRuleFilterDB ) );
        }

        return list1;
    }

    /**
     * Restores type, directory and the mounted file system flag, then rebuilds the nested filters
     * through the filter list helper.
     */
    protected BackupRuleRange backupRuleRangeDBToBackupRuleRange(BackupRuleRangeDB backupRuleRangeDB) {
        if ( backupRuleRangeDB == null ) {
            return null;
        }

        BackupRuleRange backupRuleRange = new BackupRuleRange();

        backupRuleRange.setType( backupRuleRangeDB.getType() );
        backupRuleRange.setDirectory( backupRuleRangeDB.getDirectory() );
        backupRuleRange.setIncludeMountedFileSystems( backupRuleRangeDB.isIncludeMountedFileSystems() );
        backupRuleRange.setFilters( backupRuleFilterDBListToBackupRuleFilterList( backupRuleRangeDB.getFilters() ) );

        return backupRuleRange;
    }

    /**
     * Like its forward counterpart, it serves both the includes and the excludes of a stored rule.
     */
    protected List<BackupRuleRange> backupRuleRangeDBListToBackupRuleRangeList(List<BackupRuleRangeDB> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRuleRange> list1 = new ArrayList<BackupRuleRange>( list.size() );
        for ( BackupRuleRangeDB backupRuleRangeDB : list ) {
            list1.add( backupRuleRangeDBToBackupRuleRange( backupRuleRangeDB ) );
        }

        return list1;
    }

    /**
     * Rebuilds the destinations, includes and excludes through their list helpers. Each null list
     * stays null on the domain rule rather than becoming empty.
     */
    protected BackupRule backupRuleDBToBackupRule(BackupRuleDB backupRuleDB) {
        if ( backupRuleDB == null ) {
            return null;
        }

        BackupRule backupRule = new BackupRule();

        backupRule.setRuleBackupDestinations( ruleBackupDestinationDBListToRuleBackupDestinationList( backupRuleDB.getRuleBackupDestinations() ) );
        backupRule.setIncludes( backupRuleRangeDBListToBackupRuleRangeList( backupRuleDB.getIncludes() ) );
        backupRule.setExcludes( backupRuleRangeDBListToBackupRuleRangeList( backupRuleDB.getExcludes() ) );

        return backupRule;
    }

    /**
     * Maps the stored rules back in order, keeping null entries.
     */
    protected List<BackupRule> backupRuleDBListToBackupRuleList(List<BackupRuleDB> list) {
        if ( list == null ) {
            return null;
        }

        List<BackupRule> list1 = new ArrayList<BackupRule>( list.size() );
        for ( BackupRuleDB backupRuleDB : list ) {
            list1.add( backupRuleDBToBackupRule( backupRuleDB ) );
        }

        return list1;
    }

    /**
     * Top of the reverse policy chain used by toTask. It delegates every rule to
     * backupRuleDBToBackupRule through the list helper.
     */
    protected BackupPolicy backupPolicyDBToBackupPolicy(BackupPolicyDB backupPolicyDB) {
        if ( backupPolicyDB == null ) {
            return null;
        }

        BackupPolicy backupPolicy = new BackupPolicy();

        backupPolicy.setRules( backupRuleDBListToBackupRuleList( backupPolicyDB.getRules() ) );

        return backupPolicy;
    }
}
