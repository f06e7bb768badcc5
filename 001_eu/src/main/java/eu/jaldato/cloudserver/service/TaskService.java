/*
 * Manages the lifecycle of tasks stored through TaskDAO. addTask validates a create request,
 * records the protected user, group or site, and resolves the restore or download scope; it then
 * either leaves the task QUEUED or starts a worker thread for it. getNextTask hands the first
 * non-conflicting queued task to an agent together with its settings, and updateTaskState moves
 * tasks between states and runs per-type finishing work. Per-task database handles are opened with
 * dbObjects and dbMetadata when work starts and released in finishTask. Updates to one task are
 * serialized by a lock object per task guid kept in mutexMap.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dao.BackupInfoDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectVersionDAO;
import eu.jaldato.cloudserver.dao.StorageSessionDAO;
import eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataDAO;
import eu.jaldato.cloudserver.dao.task.TaskDAO;
import eu.jaldato.cloudserver.dao.task.TaskStateErrorCodeDB;
import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.db.DBPreviewConnectionHolder;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.CloudCredentialDTO;
import eu.jaldato.cloudserver.dto.CloudEntityImportDTO;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.OptionalPropertyDTO;
import eu.jaldato.cloudserver.dto.OrganizationDTO;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ServiceConfigDTO;
import eu.jaldato.cloudserver.dto.ServiceDTO;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.ServiceSettingDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.dto.Token;
import eu.jaldato.cloudserver.enums.AdditionalProperties;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.RestoreType;
import eu.jaldato.cloudserver.enums.Service;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.ServiceSettingKey;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.exception.RequiredParameterException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.task.TaskContext;
import eu.jaldato.cloudserver.task.TaskState;
import eu.jaldato.cloudserver.timer.StagingSpaceMonitoringTimer;
import eu.jaldato.cloudserver.worker.DeleteWorker;
import eu.jaldato.cloudserver.worker.DownloadTeamsWorker;
import eu.jaldato.cloudserver.worker.DownloadWorker;
import eu.jaldato.cloudserver.worker.DownloadZipWorker;
import eu.jaldato.cloudserver.worker.RetentionWorker;

import jakarta.enterprise.context.ApplicationScoped;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import lombok.extern.jbosslog.JBossLog;

/**
 * Application-scoped CDI bean, so one instance is shared by all callers, and its synchronized
 * methods lock across every request and every task.
 */
@JBossLog
@ApplicationScoped
public class TaskService {

    /**
     * Capacity of the bounded agent queue that initRestoreQueuesBeforeInsert gives restore and
     * download tasks; once 100 entries are waiting, blocking puts wait until the consumer takes
     * one.
     */
    private static final int RESTORE_QUEUE_SIZE = 100;

    /**
     * Maps a task guid to the lock object that serializes read-modify-write updates of that task.
     * The constructor makes it a synchronized map, so concurrent computeIfAbsent calls for one
     * guid get the same object.
     */
    private Map<String, Object> mutexMap;
    private ObjectMapper objectMapper;
    /**
     * Both poService and protectedObjectService receive a ProtectedObjectService from the
     * constructor; the force-full-backup cleanup calls the latter, all other code the former.
     */
    private ProtectedObjectService poService;
    private OptionalPropertiesService optionalPropertiesService;
    private UserService userService;
    private ServiceService serviceService;

    private TaskDAO taskDAO;
    private SiteService siteService;
    private GroupService groupService;
    private DBObjects dbObjects;

    private DBMetadata dbMetadata;

    private DAOManager daoManager;
    private ProtectedObjectService protectedObjectService;
    private Mapper mapper;
    private ImportService importService;
    private UnprotectedObjectService unprotectedObjectService;
    private ObjectMetadataDAO objectMetadataDAO;
    private DownloaderService downloaderService;
    private ConverterService converterService;
    private StagingSpaceMonitoringTimer stagingSpaceMonitoringTimer;
    private WebsocketService websocketService;
    private DBPreviewConnectionHolder dbPreviewConnectionHolder;

    /**
     * Static lock around the check-then-insert of users, groups and sites in
     * configureTaskTypeSpecificData, so two concurrent requests for the same guid add only one
     * record.
     */
    private static final Object ADD_TASK_LOCK = new Object();

    /**
     * Import tasks are rejected with IllegalStateException instead of returning their protected
     * entity guid.
     */
    public String getContextGuid(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            throw new IllegalStateException("ContextGuid makes no sense for task type " + task.getType());
        }

        return task.getProtectedEntityGuid();
    }

    @SneakyThrows
    public Task updateTaskState(String guid, TaskStateDTO state) {
        synchronized (mutexMap.computeIfAbsent(guid, k -> new Object())) {
            Task task = getTaskByGuid(guid);
            // Finished states are terminal: a late RUNNING or FAILED report after COMPLETED
            // returns the stored task unchanged.
            if (isFinished(task)) {
                log.infov("Task status can not be changed from {0}", task.getState().getType());
                return task;
            }
            var oldStateType = task.getState().getType();
            // True when a task goes straight from QUEUED to a finished state, for example when it
            // is cancelled before an agent takes it. getNextTask never opened databases for such a
            // task, so per-type finishing work and the resource cleanup in finishTask are skipped.
            boolean wasQueued = task.getState().getType() == TaskStateType.QUEUED && isFinished(state.getType());
            task.getState().setType(state.getType());
            if (isFinished(state.getType())) {
                // End time is in seconds since the epoch: a millisecond clock of 1700000000123 is
                // stored as 1700000000.
                task.getState().setEndTime(System.currentTimeMillis() / 1000L);
            } else if (oldStateType == TaskStateType.QUEUED && (state.getType() == TaskStateType.RUNNING || state.getType() == TaskStateType.THROTTLED)) {
                // Start time is set only when leaving QUEUED, so a later RUNNING to THROTTLED to
                // RUNNING cycle keeps the original start; inProgress marks the task as taken.
                task.getState().setStartTime(System.currentTimeMillis() / 1000L);
                task.setInProgress(true);
            }
            // Summary, error codes and stage are overwritten only when present, so a plain state
            // change keeps previously reported values.
            if (state.getSummary() != null) {
                task.getState().setTaskStateSummary(objectMapper.writeValueAsBytes(state.getSummary()));
            }
            if (state.getErrorCodes() != null) {
                task.getState().setErrorCodes(mapper.toTaskStateErrorCodes(state.getErrorCodes()));
            }
            if (state.getStage() != null) {
                task.getState().setTaskStage(state.getStage());
            }
            // On TRANSFER_COMPLETED, object metadata still marked as transferring for this task is
            // cleared; a non-empty result is only logged.
            if (task.getState().getType() == TaskStateType.TRANSFER_COMPLETED) {
                List<String> transferingList = objectMetadataDAO.cleanObjectsWithTransferringState(task.getGuid());
                if (!transferingList.isEmpty()) {
                    log.errorv("Objects with state TRANSFERRING_DATA was still in queue. Count: {0}. POV: {1}", transferingList.size(), transferingList);
                }
            }
            // Per-type finishing runs on the first transition into COMPLETED, CANCELLED or FAILED,
            // because the isFinished guard above returns early on every later call.
            if (isFinished(task) && !wasQueued) {
                switch (task.getType()) {
                    case USER, SITE, TEAMS, GROUP -> {
                        // After a completed forced full backup, objects that got no new version
                        // since the task started are deleted. The start time is in seconds and is
                        // multiplied by 1000 because Timestamp takes milliseconds.
                        if (task.getSubtype() == TaskSubType.BACKUP && task.getState().getType() == TaskStateType.COMPLETED && task.getForceFullBackup()) {
                            ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
                            // delete objects without real version only
                            List<String> guids = poDAO.findFilesWithoutVersionsAfterPointInTime(new Timestamp(task.getState().getStartTime() * 1000L));
                            log.infov("{0} objects to delete after force full backup.", guids.size());
                            long time = System.currentTimeMillis();
                            for (String poGuid : guids) {
                                protectedObjectService.delete(task, poGuid, null, false);
                            }
                            log.infov("Deletion after force full backup finished in {0}ms.", System.currentTimeMillis() - time);
                        }
                    }
                    case RETENTION -> log.infov("Retention - Deleted objects: {0}", task.getItemsCounter());
                    case DATA_VERIFICATION -> {
                        // Stores the current time in the task's backup info under the verification
                        // key once the data verification task finishes.
                        BackupInfoDAO backupInfoDAO = daoManager.getDAO(task, BackupInfoDAO.class);
                        backupInfoDAO.set(BackupInfoKey.ONEDRIVE_QUICKXORHASH_VERIFICATION, new Timestamp(System.currentTimeMillis()));
                        log.infov("Data Verification - Processed objects: {0}", task.getItemsCounter());
                    }
                    case DELETE -> {
                        // A finished delete task removes the remaining directories and every
                        // storage session, then lets checkIfSomethingLeftInDB inspect what is
                        // left; itemsCounter is logged as the file count.
                        long dirsCount = poService.forceDeleteAllDirs(task);
                        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
                        ssDAO.delete(ssDAO.findAll());
                        poService.checkIfSomethingLeftInDB(task);
                        log.infov("Deleted files: {0}, dirs: {1}", task.getItemsCounter(), dirsCount);
                    }
                    case IMPORT -> importService.finishImport(task);
                    default -> {
                    }
                }
                // Backup size is recomputed for every finished type except import and download,
                // and set on the task before the update below persists it.
                if (task.getType() != TaskType.IMPORT && task.getType() != TaskType.DOWNLOAD) {
                    updateBackupSizeForTask(task);
                }
            }

            // Persists the state, times, summary and backup size before finishTask runs, which
            // writes inProgress=false through a separate DAO call.
            taskDAO.update(task);

            // COMPLETED and CANCELLED always qualify for closing. FAILED qualifies only once
            // objectMetadataDAO reports no objects ready for or in the store process; otherwise
            // the handles stay open at this point.
            if (isTaskReadyToCloseDB(task.getGuid(), task.getState().getType())) {
                this.finishTask(task, wasQueued);
            }

            log.infov("Task [{0}] state changed to {1}.", guid, task.getState().getType());

            return task;
        }
    }

    /**
     * Clears the stored inProgress flag. For non-import tasks that actually ran, it also logs the
     * unprotected object count and releases the preview connection, the objects DB, the metadata
     * DB where one applies, and the task's in-memory object metadata.
     */
    public void finishTask(Task task, boolean wasQueued) {
        taskDAO.updateInProgress(task.getGuid(), false);
        if (task.getType() != TaskType.IMPORT && !wasQueued) {
            log.infov("[{0}] --- Unprotected objects: {1}", task.getGuid(), unprotectedObjectService.count(task));
            dbPreviewConnectionHolder.closeImmediately(task);
            dbObjects.close(task);
            // Mirrors getNextTask, which opens the metadata DB only for site, teams and group
            // tasks.
            if (task.getProtectedEntityType() == ProtectedEntityType.SITE
                    || task.getProtectedEntityType() == ProtectedEntityType.TEAMS
                    || task.getProtectedEntityType() == ProtectedEntityType.GROUP) {
                dbMetadata.close(task);
            }
            objectMetadataDAO.removeTask(task.getGuid());
        }
    }

    private boolean isTaskReadyToCloseDB(String taskGuid, TaskStateType updatedStateType) {
        return List.of(TaskStateType.COMPLETED, TaskStateType.CANCELLED).contains(updatedStateType)
                || (updatedStateType == TaskStateType.FAILED && !objectMetadataDAO.areObjectsReadyForStoreOrInStoreProcess(taskGuid));
    }

    @SneakyThrows
    private void updateBackupSizeForTask(Task task) {
        Collection<BackupSizeDTO> bsList = daoManager.getDAO(task, ProtectedObjectVersionDAO.class).getBackupSize();
        task.setBackupSize(objectMapper.writeValueAsBytes(bsList));
    }

    public Task getTaskByGuid(String guid) {
        // Throws ApiException with TASK_IS_NOT_RUNNING for an unknown guid, so callers never
        // receive null.
        var task = taskDAO.fetchByGuid(guid);
        if (task == null) {
            throw new ApiException(ErrorCode.TASK_IS_NOT_RUNNING, "Task not exist in database");
        }
        return task;
    }

    public List<Task> getListByGuids(List<String> guids) {
        return taskDAO.fetchByGuid(guids.toArray(new String[0]));
    }

    public List<Task> getAllTasks() {
        return taskDAO.findAll();
    }

    public List<String> getRunningTasks(String agentGuid) {
        // Only RUNNING counts here; THROTTLED tasks of the same agent are not returned.
        return taskDAO.fetchByAgentGuid(agentGuid).stream()
                .filter(t -> t.getState().getType().equals(TaskStateType.RUNNING))
                .map(Task::getGuid)
                .collect(Collectors.toList());
    }

    public boolean isFinished(Task task) {
        return isFinished(task.getState().getType());
    }

    /**
     * Guard for calls that must only act on live tasks; finished means COMPLETED, CANCELLED or
     * FAILED.
     */
    public void throwIfIsFinished(Task task) {
        if (isFinished(task)) {
            throw new ApiException(ErrorCode.TASK_IS_NOT_RUNNING, "Task [" + task.getGuid() + "] is not running");
        }
    }

    /**
     * Evaluates the predicate through the DAO's check, so the caller needs only the guid and not a
     * Task instance.
     */
    public boolean isFinished(String taskGuid) {
        return taskDAO.check(taskGuid, t -> isFinished(t.getState().getType()));
    }

    public void updateStagingSpaceMonitoringTimer(Task task) {
        // The timer watches the parent of the staging path: for a staging path /data/staging/task1
        // it checks /data/staging against the task's minimum free space.
        Path staging = Paths.get(task.getStagingPath()).getParent();
        stagingSpaceMonitoringTimer.updateMonitoringParams(staging, task.getMinFreeSpaceForExport());
    }

    public void validateStagingSpace() {
        // Fails with STAGING_SPACE_INSUFFICIENT whenever the monitoring timer reports too little
        // free space.
        if (!stagingSpaceMonitoringTimer.isStagingSpaceSufficient()) {
            throw new ApiException(ErrorCode.STAGING_SPACE_INSUFFICIENT, "Staging space is not sufficient");
        }
    }

    /**
     * Defines the terminal states; QUEUED, RUNNING, THROTTLED and TRANSFER_COMPLETED are not
     * finished.
     */
    public boolean isFinished(TaskStateType taskStateType) {
        return taskStateType == TaskStateType.COMPLETED || taskStateType == TaskStateType.CANCELLED
                || taskStateType == TaskStateType.FAILED;
    }

    @SneakyThrows
    public synchronized TaskDTO getNextTask(String agentGuid) {
        List<Task> list = taskDAO.findAll();

        Task task = this.findNotConflictedQueuedTask(list);

        if (task == null) {
            return null;
        }
        // Going through updateTaskState records the start time and inProgress under the task mutex
        // before the DBs are opened.
        task = updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.RUNNING).build());

        // Opened here for non-import tasks and released by finishTask when the task ends.
        if (task.getType() != TaskType.IMPORT) {
            dbObjects.open(task);
            if (task.getType() == TaskType.SITE || task.getType() == TaskType.TEAMS || task.getType() == TaskType.GROUP) {
                dbMetadata.open(task);
            }
        }

        // A second update persists the agent binding, which updateTaskState does not set.
        task.setAgentGuid(agentGuid);
        taskDAO.update(task);
        TaskDTO taskDTO = mapper.toTaskDTO(task);
        // Settings are rebuilt on every hand-out; the config, service and organization guids are
        // fresh random values each time, so they are not stable across calls.
        TaskSettingsDTO taskSettingsDTO = TaskSettingsDTO.builder()
                .serviceConfig(ServiceConfigDTO.builder()
                        .guid(UUID.randomUUID().toString())
                        .name("Config")
                        .service(ServiceDTO.builder()
                                .guid(UUID.randomUUID().toString())
                                .name(Service.OFFICE365.name())
                                .build())
                        .settings(ServiceSettingDTO.builder()
                                .credentialsList(List.of(CloudCredentialDTO.builder()
                                                .settingKey(ServiceSettingKey.TENANT_ID)
                                                .settingValue(task.getTenantId())
                                                .build(),
                                        CloudCredentialDTO.builder()
                                                .settingKey(ServiceSettingKey.CLIENT_ID)
                                                .settingValue(task.getClientId())
                                                .build(),
                                        CloudCredentialDTO.builder()
                                                .settingKey(ServiceSettingKey.PRIVATE_CERTIFICATE)
                                                .settingValue("")
                                                .build(),
                                        CloudCredentialDTO.builder()
                                                .settingKey(ServiceSettingKey.CLIENT_SECRET)
                                                .settingValue(task.getClientSecret())
                                                .build(),
                                        CloudCredentialDTO.builder()
                                                .settingKey(ServiceSettingKey.CERTIFICATE_PASSWORD)
                                                .settingValue("")
                                                .build()))
                                .entityImportList(List.of(CloudEntityImportDTO.builder()
                                                .settingKey(ServiceSettingKey.IMPORT_USERS)
                                                .settingValue(task.getImportUsers() != null ? task.getImportUsers().toString() : null)
                                                .build(),
                                        CloudEntityImportDTO.builder()
                                                .settingKey(ServiceSettingKey.IMPORT_GROUPS)
                                                .settingValue(task.getImportGroups() != null ? task.getImportGroups().toString() : null)
                                                .build(),
                                        CloudEntityImportDTO.builder()
                                                .settingKey(ServiceSettingKey.IMPORT_SITES)
                                                .settingValue(task.getImportSites() != null ? task.getImportSites().toString()  : null)
                                                .build(),
                                        CloudEntityImportDTO.builder()
                                                .settingKey(ServiceSettingKey.IMPORT_TEAMS)
                                                .settingValue(task.getImportTeams() != null ? task.getImportTeams().toString() : null)
                                                .build()))
                                .configFilterUser(mapper.mapToServiceConfigFilterUser(task.getFilterUser()))
                                .build())
                        .build())
                .organization(OrganizationDTO.builder()
                        .guid(UUID.randomUUID().toString())
                        .name("DefaultOrg")
                        .build())
                .build();
        taskDTO.setSettings(taskSettingsDTO);

        if (task.getType() != TaskType.IMPORT) {
            taskDTO.getSettings().setServiceFeature(ServiceFeatureDTO
                    .builder()
                    .guid(UUID.randomUUID().toString())
                    .name(task.getServiceFeature().getFeatureName(task.getSubtype()))
                    .build());
            taskDTO.getSettings().setProtectedEntityType(task.getProtectedEntityType());

            // Entity data depends on the entity type. Users get the user record and sites get the
            // site plus its group. Teams get one group set as both teams and group, plus its site.
            // Groups get the group.
            if (task.getProtectedEntityType() == ProtectedEntityType.STORWAREUSER) {
                taskDTO.getSettings().setUser(userService.getUserByGuid(task.getProtectedEntityGuid()));
            }
            if (task.getProtectedEntityType() == ProtectedEntityType.SITE) {
                taskDTO.getSettings().setSite(siteService.getSiteByGuid(task.getProtectedEntityGuid()));
                taskDTO.getSettings().setGroup(groupService.getGroupByGuid(task.getGroupGuid()));
            }

            if (task.getProtectedEntityType() == ProtectedEntityType.TEAMS) {
                Group group = groupService.getGroupByGuid(task.getProtectedEntityGuid());
                taskDTO.getSettings().setTeams(group);
                taskDTO.getSettings().setGroup(group);
                taskDTO.getSettings().setSite(siteService.getSiteByGuid(task.getSiteGuid()));
            }
            if (task.getProtectedEntityType() == ProtectedEntityType.GROUP) {
                taskDTO.getSettings().setGroup(groupService.getGroupByGuid(task.getProtectedEntityGuid()));
            }

            taskDTO.getSettings().setFeatureContainerGuid(featureContainerGuid(task));
            // Restore and download tasks without an explicit scope default to the whole feature
            // container: a null or empty includeInRestore becomes a one-element list holding the
            // container guid.
            if ((taskDTO.getTaskOptions().getIncludeInRestore() == null
                    || !taskDTO.getTaskOptions().getIncludeInRestore().iterator().hasNext())
                    && (task.getSubtype() == TaskSubType.RESTORE || task.getType() == TaskType.DOWNLOAD)) {
                taskDTO.getTaskOptions().setIncludeInRestore(List.of(taskDTO.getSettings().getFeatureContainerGuid()));
            }

            // Optional properties are stored as a JSON object whose values are themselves JSON
            // strings, each parsed into a Token; a parse failure aborts the hand-out with an
            // unchecked exception.
            Map<String, String> optionalPropertiesMap = objectMapper.readerFor(Map.class).readValue(optionalPropertiesService.get(task));
            List<OptionalPropertyDTO> optionalPropertyList = optionalPropertiesMap.entrySet().stream()
                    .map(entry -> {
                        try {
                            return OptionalPropertyDTO.builder()
                                    .propertyKey(entry.getKey())
                                    .token(objectMapper.readValue(entry.getValue(), Token.class))
                                    .build();
                        } catch (JsonProcessingException e) {
                            throw new ClassCastException(e.getMessage());
                        }
                    })
                    .collect(Collectors.toList());

            taskDTO.getSettings().setOptionalProperties(optionalPropertyList);
            HashMap<String, Object> additionalProp = new HashMap<>();
            // The staging path is sent to the agent for every non-import task.
            additionalProp.put(AdditionalProperties.STAGING_PATH.name(), task.getStagingPath());
            // Only backup tasks get object-metadata tracking initialised for their guid, plus the
            // time range, deleted-items folder and free-space settings.
            if (task.getSubtype() == TaskSubType.BACKUP) {
                objectMetadataDAO.initTask(task.getGuid());
                additionalProp.put(AdditionalProperties.OBJECTS_TIME_RANGE_START.name(), task.getObjectsTimeRangeStart());
                additionalProp.put(AdditionalProperties.OBJECTS_TIME_RANGE_END.name(), task.getObjectsTimeRangeEnd());
                additionalProp.put(AdditionalProperties.BACKUP_DELETED_ITEMS_FOLDER.name(), task.getBackupDeletedItemsFolder());
                additionalProp.put(AdditionalProperties.STAGING_MIN_FREE_SPACE.name(), task.getMinFreeSpaceForExport());
            }
            taskDTO.setAdditionalPropertiesMap(additionalProp);
        }

        return taskDTO;
    }

    /**
     * Returns the guid of the directory made of the service name in lower case and the feature's
     * container name, creating missing levels. If the container path is absent, the service
     * directory is looked up; if that is absent too, it is created under the entity's root. The
     * container is then created under it.
     */
    private String featureContainerGuid(Task task) {
        String dir = "/" + Service.OFFICE365.name().toLowerCase();
        String name = serviceService.containerNameForFeature(task.getServiceFeature());

        String poGuid = poService.findGuidByPath(task, dir+"/"+name);
        if (poGuid == null) {
            String parentGuid = poService.findGuidByPath(task, dir);
            if (parentGuid == null) {
                ProtectedObject rootPo = poService.getRootDirectory(task, task.getProtectedEntityGuid());
                // substring(1) drops the leading slash, because the directory is created by name
                // under its parent.
                parentGuid = poService.createContainerDirectory(task, dir.substring(1), rootPo.getGuid()).getPo().getGuid();
            }
            poGuid = poService.createContainerDirectory(task, name, parentGuid).getPo().getGuid();
        }

        return poGuid;
    }

    /**
     * Subtype is checked before type: a RESTORE subtype takes the restore branch whatever the
     * type, and the download branch is reached only when the subtype is neither RESTORE nor
     * BACKUP. Backup only records the force-full flag, false when absent.
     */
    private void configureRequestParameters(CreateTaskRequest ctr, Task task) {
        if (task.getSubtype() == TaskSubType.RESTORE) {
            this.configureRestoreRequestParameters(ctr, task);
        } else if (task.getSubtype() == TaskSubType.BACKUP) {
            task.setForceFullBackup(ctr.getForceFullBackup() != null ? ctr.getForceFullBackup() : false);
        } else if (task.getType() == TaskType.DOWNLOAD) {
            this.configureDownloadRequestParameters(ctr, task);
        }
    }

    /**
     * Scope is the requested object guids or, when none are given, the feature container found by
     * path; an objects DB without that container fails the request with an ApiException.
     */
    private void configureDownloadRequestParameters(CreateTaskRequest ctr, Task task) {
        List<String> includeInRestore;
        if (ctr.getIncludeInRestore() != null && !ctr.getIncludeInRestore().isEmpty())
            includeInRestore = ctr.getIncludeInRestore();
        else {
            String containerPath = serviceService.containerPathForFeature(task.getServiceFeature());
            String poGuid = poService.findGuidByPath(task, containerPath);
            if (poGuid == null) {
                throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, "Empty database.");
            }
            includeInRestore = List.of(poGuid);
        }
        configureIncludeInRestoreForCalendar(ctr, task, includeInRestore);
        task.setIncludeInRestore(includeInRestore);
        task.setPointInTime(ctr.getPointInTime());
    }

    /**
     * Beyond the scope, copies destination, container, path and point-in-time options, with
     * deleted and overwrite defaulting to false. For document-library and list features of site
     * and teams tasks, it also resolves the destination to an object guid.
     */
    private void configureRestoreRequestParameters(CreateTaskRequest ctr, Task task) {
        List<String> includeInRestore;
        if (ctr.getIncludeInRestore() != null && !ctr.getIncludeInRestore().isEmpty()) {
            includeInRestore = ctr.getIncludeInRestore();
        } else {
            String containerPath = serviceService.containerPathForFeature(task.getServiceFeature());
            String poGuid = poService.findGuidByPath(task, containerPath);

            if (poGuid == null) {
                throw new ApiException(ErrorCode.EMPTY_DATABASE, "Empty database.");
            }
            includeInRestore = List.of(poGuid.trim());
        }
        configureIncludeInRestoreForCalendar(ctr, task, includeInRestore);
        task.setIncludeInRestore(includeInRestore);
        task.setDestinationExternalSourceId(ctr.getDestinationExternalSourceId());
        task.setDestinationEmail(ctr.getDestinationEmail());
        task.setContainer(ctr.getContainer());
        task.setPath(ctr.getPath());
        task.setDeleted(ctr.getDeleted() != null ? ctr.getDeleted() : false);
        task.setPointInTime(ctr.getPointInTime());
        task.setOverwrite(ctr.getOverwrite() != null ? ctr.getOverwrite() : false);
        if (List.of(TaskType.SITE, TaskType.TEAMS).contains(task.getType())) {
            if (List.of(ServiceFeature.SHAREPOINT_DOCUMENT_LIBRARY, ServiceFeature.SHAREPOINT_LIST,
                    ServiceFeature.TEAMS_DOCUMENT_LIBRARY, ServiceFeature.TEAMS_LIST).contains(task.getServiceFeature())) {
                this.setSharepointOrTeamsDestinationField(task, includeInRestore);
            }
        }
    }

    /**
     * Calendar object change ID to ID of series master object
     */
    private void configureIncludeInRestoreForCalendar(CreateTaskRequest ctr, Task task, List<String> includeInRestore) {
        // Applies only to calendar restores of ALL_SERIES with exactly one selected object: that
        // selection is replaced in place by its series master's guid, and kept when no master is
        // found.
        if (task.getServiceFeature() == ServiceFeature.EXCHANGE_CALENDARS) {
            if (ctr.getRestoreType() == RestoreType.ALL_SERIES && includeInRestore.size() == 1) {
                ProtectedObjectFull masterPof = poService.getCalendarEventSeriesMaterObject(task, includeInRestore.get(0));
                if (masterPof != null) {
                    includeInRestore.set(0, masterPof.getPo().getGuid());
                }
            }
        }
    }

    /**
     * An explicit destination is looked up by guid; otherwise the library or list root of the
     * first selected item is used. When the lookup yields nothing, the destination field is left
     * as it was.
     */
    private void setSharepointOrTeamsDestinationField(Task task, List<String> includeInRestore) {
        ProtectedObjectFull pof;
        String value = task.getDestinationExternalSourceId();
        if (value != null && !value.isEmpty()) {
            pof = poService.getByGuid(task, value);
        } else {
            pof = this.findSharepointOrTeamsElementRoot(task, includeInRestore.get(0));
        }
        if (pof != null) {
            task.setDestinationExternalSourceId(pof.getPo().getGuid());
        }
    }

    /**
     * Returns the library or list ancestor of an item; types other than list items, templates and
     * library files give null. Splitting the original directory path on "/" yields a leading empty
     * part, so /a/b/c gives 4 parts and the item itself is returned. /a/b/c/d gives 5 parts, so
     * the loop climbs one parent. Fewer than 4 parts returns null.
     */
    private ProtectedObjectFull findSharepointOrTeamsElementRoot(Task task, String poGuid) {
        ProtectedObjectFull pof = poService.getByGuid(task, poGuid);
        if (!List.of(ProtectedObjectType.SHAREPOINT_LIST_ITEM, ProtectedObjectType.SHAREPOINT_LIST_TEMPLATE,
                        ProtectedObjectType.SHAREPOINT_LIB_FILE, ProtectedObjectType.TEAMS_LIST_ITEM, ProtectedObjectType.TEAMS_LIST_TEMPLATE,
                        ProtectedObjectType.TEAMS_LIB_FILE)
                .contains(pof.getPo().getType())) {
            return null;
        }
        String dir = poService.getOriginalObjectDirectoryPath(task, pof);
        String[] parts = dir.split("/");
        if (parts.length == 4) {
            return pof;
        } else if (parts.length > 4) {
            for (int parentsCount = parts.length - 4; parentsCount > 0; parentsCount--) {
                pof = poService.getByGuid(task, pof.getPov().getParentGuid());
            }

            return pof;
        } else {
            return null;
        }
    }

    /**
     * Scans tasks in the order the DAO returned them and picks the first QUEUED one whose target
     * mailbox is unknown or not used by a RUNNING or THROTTLED task. For example, with A running
     * for mailbox M, queued B for M and queued C for N, C is chosen and B waits.
     */
    private Task findNotConflictedQueuedTask(List<Task> list) {
        for (Task queuedTask : list) {
            if (queuedTask.getState().getType() == TaskStateType.QUEUED) {
                String queuedEmail = getTargetAccountEmail(queuedTask);
                if (queuedEmail == null || queuedEmail.isEmpty() || !isConflicted(list, queuedEmail)) {
                    return queuedTask;
                }
            }
        }

        return null;
    }

    private boolean isConflicted(List<Task> list, String queuedEmail) {
        for (Task runningTask : list) {
            if (runningTask.getState().getType() == TaskStateType.RUNNING ||
                    runningTask.getState().getType() == TaskStateType.THROTTLED) {
                String runningEmail = getTargetAccountEmail(runningTask);
                // Two tasks conflict only when both addresses are non-null, the running one is
                // non-empty, and the strings are equal.
                if (queuedEmail != null
                        && runningEmail != null && !runningEmail.isEmpty()
                        && queuedEmail.equals(runningEmail)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only tasks for the user entity type that have a feature have a target. Backups, or a missing
     * subtype, use the stored user's email. Restores prefer a non-empty destination email and fall
     * back to the user's. Every other case returns null, which never conflicts.
     */
    private String getTargetAccountEmail(Task task) {
        if (task.getProtectedEntityType() == ProtectedEntityType.STORWAREUSER && task.getServiceFeature() != null) {
            if (task.getSubtype() == null || task.getSubtype() == TaskSubType.BACKUP) {
                User user = userService.getUserByGuid(task.getProtectedEntityGuid());
                return user.getEmail();
            } else if (task.getSubtype() == TaskSubType.RESTORE) {
                if (task.getDestinationEmail() != null && !task.getDestinationEmail().isEmpty()) {
                    return task.getDestinationEmail();
                }

                User user = userService.getUserByGuid(task.getProtectedEntityGuid());
                return user.getEmail();

            }
        }

        return null;
    }

    public void incrementItemsAndTransferCounter(Task task, long size) {
        incrementItemsAndTransferCounter(task, 1L, size);
    }

    /**
     * The passed Task object is updated outside the lock, while the stored record is incremented
     * by the DAO under the task mutex. A null in-memory counter is treated as starting from zero,
     * so adding size 500 to a null transfer size gives 500.
     */
    public void incrementItemsAndTransferCounter(Task task, long count, long size) {
        Objects.requireNonNull(task);
        task.setItemsCounter(task.getItemsCounter() == null ? count : task.getItemsCounter() + count);
        task.setTransferSize(task.getTransferSize() == null ? size : task.getTransferSize() + size);

        synchronized (mutexMap.computeIfAbsent(task.getGuid(), k -> new Object())) {
            taskDAO.incrementItemsAndTransferCounter(task.getGuid(), count, size);
        }
    }

    /**
     * Progress value and JSON details replace the previous ones. A details serialization failure
     * is only logged and the value is still saved; an unknown guid throws NullPointerException.
     */
    public Task updateTaskProgress(String guid, ProgressRequest pr) {
        Task t;
        synchronized (mutexMap.computeIfAbsent(guid, k -> new Object())) {
            t = taskDAO.fetchByGuid(guid);
            Objects.requireNonNull(t);
            t.setProgress(pr.getValue());
            try {
                t.setTaskProgress(objectMapper.writeValueAsBytes(pr.getDetails()));
            } catch (JsonProcessingException e) {
                log.error(e.getMessage());
            }
            taskDAO.update(t);
        }
        return t;
    }

    @SneakyThrows
    public synchronized void updateTaskOptionalProperties(Task task, List<OptionalPropertyDTO> properties, boolean patch) {
        Map<String, String> propertiesMap = properties.stream()
                .collect(Collectors.toMap(OptionalPropertyDTO::getPropertyKey, op -> {
                    try {
                        return objectMapper.writeValueAsString(op.getToken());
                    } catch (JsonProcessingException e) {
                        throw new ApiException(ErrorCode.INVALID_TOKEN, "Cannot write token and skip token.", e);
                    }
                }));

        if (patch) {
            Map<String, String> values = objectMapper.readValue(optionalPropertiesService.get(task), new TypeReference<Map<String, String>>() {
            });
            if (!values.isEmpty()) {
                values.putAll(propertiesMap);
                propertiesMap = values;
            }
        }
        optionalPropertiesService.update(task, objectMapper.writeValueAsString(propertiesMap));
    }

    /**
     * Builds a QUEUED task, binds it to a user, group or site, sets staging, then branches by type
     * before inserting it. Entity backups only configure parameters inside a short DB open/close
     * and stay QUEUED for getNextTask. Delete and download become RUNNING and start worker
     * threads; restore becomes RUNNING with bounded queues. Retention starts its worker, and data
     * verification completes at once when there is nothing to verify.
     */
    public Task addTask(CreateTaskRequest ctr) {
        Task task = createTask(ctr);
        configureTaskTypeSpecificData(ctr, task);

        configureStagingAndStorage(ctr, task);
        task.setMinFreeSpaceForExport(ctr.getMinFreeSpaceForExport());

        if (task.getType() == TaskType.IMPORT) {
            task.setImportUsers(ctr.isImportUsers());
            task.setImportSites(ctr.isImportSitesAndGroups());
            task.setImportGroups(ctr.isImportSitesAndGroups());
            task.setImportTeams(ctr.isImportSitesAndGroups());
            task.setFilterUser( mapper.mapToByteArray(ctr.getFilterUser()));
            // Import starts here, before the task record is inserted below.
            importService.startImport(task);
        } else if (ctr.getTaskType() == TaskType.USER || ctr.getTaskType() == TaskType.SITE
                || ctr.getTaskType() == TaskType.TEAMS || ctr.getTaskType() == TaskType.GROUP) {
            dbObjects.open(task);
            if (ctr.getTaskType() == TaskType.SITE || ctr.getTaskType() == TaskType.TEAMS
                    || ctr.getTaskType() == TaskType.GROUP) {
                dbMetadata.open(task);
            }
            configureRequestParameters(ctr, task);
            dbObjects.close(task);

            if (ctr.getTaskType() == TaskType.SITE || ctr.getTaskType() == TaskType.TEAMS
                    || ctr.getTaskType() == TaskType.GROUP) {
                dbMetadata.close(task);
            }
        } else if (ctr.getTaskType() == TaskType.DELETE) {
            dbObjects.open(task);
            configureRequestParameters(ctr, task);
            // Delete keeps its objects DB open for the worker; this branch does not close it.
            task.getState().setType(TaskStateType.RUNNING);
            startDeleteWorker(task);
        } else if (ctr.getTaskType() == TaskType.DOWNLOAD) {
            dbObjects.open(task);
            configureRequestParameters(ctr, task);
            task.getState().setType(TaskStateType.RUNNING);
            // Queues are replaced before the workers start, so the workers see the bounded queues.
            initRestoreQueuesBeforeInsert(task);
            startDownloadWorker(task);
        } else if (ctr.getTaskType() == TaskType.RESTORE) {
            dbObjects.open(task);
            configureRequestParameters(ctr, task);
            task.getState().setType(TaskStateType.RUNNING);
            initRestoreQueuesBeforeInsert(task);
            dbObjects.close(task);
        } else if (ctr.getTaskType() == TaskType.RETENTION) {
            task.setRetentionKeepNewerThan(ctr.getRetentionKeepNewerThan());
            task.setRetentionKeepLastN(ctr.getRetentionKeepLastN());
            task.getState().setType(TaskStateType.RUNNING);
            startRetentionWorker(task);
        } else if (ctr.getTaskType() == TaskType.DATA_VERIFICATION) {
            dbObjects.open(task);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            // No used backup destinations means nothing to verify, so the backup size is stored
            // and the task is created already COMPLETED.
            if (povDAO.findAllUsedBackupDestinations().isEmpty()) {
                //if there is no versions
                updateBackupSizeForTask(task);
                task.getState().setType(TaskStateType.COMPLETED);
            }
            dbObjects.close(task);
        }

        // Insert happens last, after any worker thread has been started with this same Task
        // object.
        taskDAO.insert(task);
        log.infov("Created task type:{0} guid:{1} status:{2} peGuid:{3}", task.getType(), task.getGuid(),
                task.getState().getType(), task.getProtectedEntityGuid());

        return task;
    }

    /**
     * A new task gets a random guid, an unbounded agent queue with a list node queue, and state
     * QUEUED. It copies type, feature, credentials and storage endpoint from the request, and PST
     * mode defaults to false.
     */
    private Task createTask(CreateTaskRequest ctr) {
        Task task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setTaskContext(new TaskContext(new LinkedBlockingQueue<>(), new LinkedList<>()));
        task.setState(new TaskState(TaskStateType.QUEUED));

        task.setType(ctr.getTaskType());
        task.setSubtype(ctr.getTaskSubType());
        task.setServiceFeature(ctr.getFeature());
        task.setSbrTaskGuid(ctr.getSbrTaskGuid());
        task.setPSTMode(ctr.getPstMode() != null ? ctr.getPstMode() : false);

        task.setTenantId(ctr.getTenantId());
        task.setClientId(ctr.getClientId());
        task.setClientSecret(ctr.getClientSecret());

        task.setEndpointUrl(ctr.getEndpointUrl());
        task.setPathStyleAccess(ctr.isPathStyleAccess());
        task.setRegion(ctr.getRegion());

        // The object time range defaults to 10 years and spans that many years either side of now
        // in the system time zone. A range of 2 taken today gives a start two years earlier and an
        // end two years later, both as epoch milliseconds.
        Integer objectsTimeRange = ctr.getObjectsTimeRange();
        if (objectsTimeRange == null) {
            objectsTimeRange = 10;
        }

        task.setObjectsTimeRangeStart(LocalDateTime.now()
                .minusYears(objectsTimeRange)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli());
        task.setObjectsTimeRangeEnd(LocalDateTime.now()
                .plusYears(objectsTimeRange)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli());
        task.setBackupDeletedItemsFolder(ctr.getBackupDeletedItemsFolder());

        return task;
    }

    private void startDeleteWorker(Task task) {
        new DeleteWorker(task, this, poService, dbObjects, mapper, websocketService).start();
    }

    private void startRetentionWorker(Task task) {
        new RetentionWorker(task, this, poService, dbObjects, mapper, websocketService).start();
    }

    /**
     * Channel and chat features get a single teams download worker; other features run a download
     * worker and a zip worker on the same task.
     */
    private void startDownloadWorker(Task task) {
        if (task.getServiceFeature().getFeatureName().equals(ServiceFeature.TEAMS_CHANNEL.getFeatureName()) ||
                task.getServiceFeature().getFeatureName().equals(ServiceFeature.USER_CHATS.getFeatureName())) {
            new DownloadTeamsWorker(task, poService, this, mapper, downloaderService, dbObjects).start();
        } else {
            new DownloadWorker(task, poService, this, mapper, downloaderService).start();
            new DownloadZipWorker(task, poService, this, converterService).start();
        }
    }

    private void initRestoreQueuesBeforeInsert(Task task) {
        // Replaces the unbounded agent queue from createTask with one capped at
        // RESTORE_QUEUE_SIZE, and the node list with a concurrent queue.
        task.getTaskContext().setAgentQueue(new LinkedBlockingQueue<>(RESTORE_QUEUE_SIZE));
        task.getTaskContext().setNodeQueue(new ConcurrentLinkedQueue<>());
    }

    /**
     * A staging path is mandatory for every task type; a missing one fails with INVALID_REQUEST
     * before anything is stored.
     */
    private void configureStagingAndStorage(CreateTaskRequest ctr, Task task) {
        if (ctr.getStagingPath() == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Missing staging configuration.");
        }
        task.setSpConfigGuid(ctr.getSpConfigGuid());
        task.setStagingPath(ctr.getStagingPath());
    }

    /**
     * Checks that the identifiers needed by the task type, or by the entity type mapped from the
     * request, are present. It then finds or creates the user, group and site records and sets the
     * task's protected entity. A request with non-null user email, id and guid is always treated
     * as a user task; otherwise teams, group and site are checked in that order.
     */
    private void configureTaskTypeSpecificData(CreateTaskRequest ctr, Task task) {

        ProtectedEntityType protectedEntityType = VPProtectedEntityType.mapFromVPProtectedEntityType(ctr.getVpProtectedEntityType());

        if ((ctr.getTaskType() == TaskType.USER || protectedEntityType == ProtectedEntityType.STORWAREUSER)
                && (ctr.getUserEmail() == null || ctr.getUserEmail().isEmpty() || ctr.getUserId() == null
                || ctr.getUserId().isEmpty() || ctr.getUserGuid() == null || ctr.getUserGuid().isEmpty())) {
            log.error("userGuid, userEmail and userId is required.");
            throw new RequiredParameterException("userGuid, userEmail and userId is required.");
        }

        if ((ctr.getTaskType() == TaskType.SITE || protectedEntityType == ProtectedEntityType.SITE)
                && (ctr.getSiteId() == null || ctr.getSiteId().isEmpty())) {
            log.error("siteId is required.");
            throw new RequiredParameterException("siteId is required.");
        }
        if ((ctr.getTaskType() == TaskType.TEAMS || protectedEntityType == ProtectedEntityType.TEAMS)
                && (ctr.getGroupId() == null || ctr.getGroupId().isEmpty())) {
            log.error("teamsId is required.");
            throw new RequiredParameterException("teamsId is required.");
        }
        if ((ctr.getTaskType() == TaskType.GROUP || protectedEntityType == ProtectedEntityType.GROUP)
                && (ctr.getGroupId() == null || ctr.getGroupId().isEmpty())) {
            log.error("groupId is required.");
            throw new RequiredParameterException("groupId is required.");
        }

        // This branch needs all three user values non-null; empty values are rejected above only
        // for user tasks.
        if (ctr.getUserEmail() != null && ctr.getUserId() != null && ctr.getUserGuid() != null) {
            User user;
            // Lookup and insert run under ADD_TASK_LOCK, so concurrent requests for the same guid
            // create one record.
            synchronized (ADD_TASK_LOCK) {
                user = userService.getUserByGuid(ctr.getUserGuid());
                if (user == null) {
                    user = new User()
                            .setGuid(ctr.getUserGuid())
                            .setEmail(ctr.getUserEmail())
                            .setExternalSourceId(ctr.getUserId());
                    userService.addUser(user);
                }
            }

            task.setProtectedEntityGuid(user.getGuid());
            task.setProtectedEntityType(ProtectedEntityType.STORWAREUSER);
        } else {
            Group group = null;
            if (ctr.getGroupId() != null) {
                synchronized (ADD_TASK_LOCK) {
                    group = groupService.getGroupByGuid(ctr.getGroupGuid());
                    if (group == null) {
                        group = new Group()
                                .setGuid(ctr.getGroupGuid())
                                .setExternalSourceId(ctr.getGroupId())
                                .setName(ctr.getGroupName());
                        groupService.addGroup(group);
                    } else if (group.getName() == null || !group.getName().equals(ctr.getGroupName())) {
                        group.setName(ctr.getGroupName());
                        groupService.updateGroup(group);
                    }
                }
            }
            Site site = null;
            if (ctr.getSiteId() != null) {
                synchronized (ADD_TASK_LOCK) {
                    site = siteService.getSiteByGuid(ctr.getSiteGuid());
                    // Sites are only created, never updated, so the group link is set only at
                    // creation and only when a group came in the same request.
                    if (site == null) {
                        site = new Site()
                                .setGuid(ctr.getSiteGuid())
                                .setExternalSourceId(ctr.getSiteId())
                                .setName(ctr.getSiteName());

                        if (group != null) {
                            site.setGroupGuid(group.getGuid());
                        }

                        siteService.addSite(site);
                    }
                }
            }

            // Teams and group tasks require a group, and site tasks require a site; a missing one
            // throws NullPointerException. Teams and group tasks also record the site, and site
            // tasks the group, when present.
            if (ctr.getTaskType() == TaskType.TEAMS || protectedEntityType == ProtectedEntityType.TEAMS) {
                Objects.requireNonNull(group);
                if (site != null) {
                    task.setSiteGuid(site.getGuid());
                }
                task.setProtectedEntityGuid(group.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.TEAMS);
            } else if (ctr.getTaskType() == TaskType.GROUP || protectedEntityType == ProtectedEntityType.GROUP) {
                Objects.requireNonNull(group);
                if (site != null) {
                    task.setSiteGuid(site.getGuid());
                }
                task.setProtectedEntityGuid(group.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.GROUP);
            } else if (ctr.getTaskType() == TaskType.SITE || protectedEntityType == ProtectedEntityType.SITE) {
                Objects.requireNonNull(site);
                if (group != null) {
                    task.setGroupGuid(group.getGuid());
                }
                task.setProtectedEntityGuid(site.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.SITE);
            }
        }
    }

    public boolean allFinished() {
        return taskDAO.allFinished();
    }

    /**
     * Persists lastReturnedGuidForDeleted under the task mutex; an unknown guid throws
     * NullPointerException.
     */
    public void updateLastReturnedGuidForDeleted(String taskGuid, String lastReturnedGuidForDeleted) {
        synchronized (mutexMap.computeIfAbsent(taskGuid, k -> new Object())) {
            Task task = taskDAO.fetchByGuid(taskGuid);
            Objects.requireNonNull(task);
            task.setLastReturnedGuidForDeleted(lastReturnedGuidForDeleted);
            taskDAO.update(task);
        }
    }

    /**
     * Only backup subtypes accept the flag; when such a backup later completes, updateTaskState
     * deletes objects that got no new version.
     */
    public void convertToForceFullBackup(String taskGuid) {
        synchronized (mutexMap.computeIfAbsent(taskGuid, k -> new Object())) {
            Task task = taskDAO.fetchByGuid(taskGuid);

            if (task.getSubtype() != TaskSubType.BACKUP) {
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Only backup task can have force full option.");
            }

            task.setForceFullBackup(true);
            taskDAO.update(task);
            log.infov("Task [{0}] changed to ForceFullBackup.", taskGuid);
        }
    }

    /**
     * Synthetic tasks skip addTask's validation and setup and are inserted as given.
     */
    public void addSyntheticTask(Task task) {
        taskDAO.insert(task);
    }

    public void removeSyntheticTask(Task task) {
        taskDAO.deleteById(task.getGuid());
    }

    /**
     * Deletion is all-or-nothing: if any fetched task is not finished, nothing is deleted.
     * Otherwise the object metadata of each guid is removed before the records.
     */
    public void delete(List<String> taskGuids) {
        if (!taskDAO.fetchByGuid(taskGuids.toArray(new String[0])).stream().allMatch(this::isFinished)) {
            log.errorv("Trying to delete tasks: {0}", taskGuids);
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Only finished tasks can be deleted.");
        }
        taskGuids.forEach(objectMetadataDAO::removeTask);
        taskDAO.deleteById(taskGuids);
        log.infov("Deleted tasks: {0}", taskGuids);
    }

    /**
     * Negative counters, size or transfer time only produce a warning; the state update is not
     * rejected.
     */
    public void validateTaskSummary(TaskStateDTO taskState) {
        TaskStateSummaryDTO summary = taskState.getSummary();
        if (summary != null) {
            if (summary.getTotalObjects() < 0L
                    || summary.getTotalSuccessfulObjects() < 0L
                    || summary.getTotalFailedObjects() < 0L
                    || summary.getTotalDirectories() < 0L
                    || summary.getTotalProcessedDirectories() < 0L
                    || summary.getTotalSkippedObjects() < 0L
                    || summary.getSize() < 0L
                    || summary.getBackupTransferTime() < 0L) {
                log.warnv("Invalid value received in task summary: {0}", summary);
            }
        }
    }

    /**
     * Counts commands sent. countNewCommandResult decrements on each result and may set the end
     * flag, and isCommandsTheEnd is true only when the flag is set and the counter is back to
     * zero. With two commands and one result carrying theEnd, the counter is 1, so it is not done
     * until the second result arrives.
     */
    public void countNewCommand(Task task) {
        taskDAO.update(task.getGuid(), t -> t.setCommandCounter(t.getCommandCounter() + 1));
    }

    public void countNewCommandResult(Task task, boolean theEnd) {
        taskDAO.update(task.getGuid(), t -> {
            t.setCommandCounter(t.getCommandCounter() - 1);
            if (theEnd) {
                t.setCommandTheEnd(true);
            }
        });
    }

    public boolean isCommandsTheEnd(Task task) {
        return taskDAO.check(task.getGuid(), t -> t.isCommandTheEnd() && t.getCommandCounter() == 0);
    }

    /**
     * Keeps one entry per distinct code with a count: reporting code 7 three times gives a single
     * entry with count 3, and a new code starts at 1.
     */
    public void addErrorCode(Task task, int errorCode) {
        taskDAO.update(task.getGuid(), t -> {
            if (t.getState().getErrorCodes() == null) {
                t.getState().setErrorCodes(new ArrayList<>());
            }
            Optional<TaskStateErrorCodeDB> opt = t
                    .getState()
                    .getErrorCodes()
                    .stream()
                    .filter(tse -> tse.getCode() == errorCode)
                    .findAny();
            if (opt.isPresent()) {
                opt.get().setCount(opt.get().getCount() + 1L);
            } else {
                t
                        .getState()
                        .getErrorCodes()
                        .add(new TaskStateErrorCodeDB(errorCode, 1L, null));
            }
        });
    }

    /**
     * Injection constructor; it also creates mutexMap as a synchronized map.
     */
    public TaskService(final ObjectMapper objectMapper, final ProtectedObjectService poService,
            final OptionalPropertiesService optionalPropertiesService, final UserService userService,
            final ServiceService serviceService, final TaskDAO taskDAO, final SiteService siteService,
            final GroupService groupService, final DBObjects dbObjects, final DBMetadata dbMetadata,
            final DAOManager daoManager, final ProtectedObjectService protectedObjectService, final Mapper mapper,
            final ImportService importService, final UnprotectedObjectService unprotectedObjectService,
            final ObjectMetadataDAO objectMetadataDAO, final DownloaderService downloaderService,
            final ConverterService converterService, final StagingSpaceMonitoringTimer stagingSpaceMonitoringTimer,
            final WebsocketService websocketService, final DBPreviewConnectionHolder dbPreviewConnectionHolder) {
        this.mutexMap = Collections.synchronizedMap(new HashMap<>());
        this.objectMapper = objectMapper;
        this.poService = poService;
        this.optionalPropertiesService = optionalPropertiesService;
        this.userService = userService;
        this.serviceService = serviceService;
        this.taskDAO = taskDAO;
        this.siteService = siteService;
        this.groupService = groupService;
        this.dbObjects = dbObjects;
        this.dbMetadata = dbMetadata;
        this.daoManager = daoManager;
        this.protectedObjectService = protectedObjectService;
        this.mapper = mapper;
        this.importService = importService;
        this.unprotectedObjectService = unprotectedObjectService;
        this.objectMetadataDAO = objectMetadataDAO;
        this.downloaderService = downloaderService;
        this.converterService = converterService;
        this.stagingSpaceMonitoringTimer = stagingSpaceMonitoringTimer;
        this.websocketService = websocketService;
        this.dbPreviewConnectionHolder = dbPreviewConnectionHolder;
    }

    /**
     * No-argument constructor that CDI needs to proxy a normal-scoped bean; all fields stay null
     * in an instance built this way.
     */
    public TaskService() {
    }
}
