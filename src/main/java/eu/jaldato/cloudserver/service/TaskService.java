/*
 * Creates, dispatches, updates and removes backup, restore, import, retention, delete, download
 * and data-verification tasks whose rows live behind TaskDAO. addTask builds a QUEUED row from a
 * request by resolving the protected entity, staging and storage, then doing type-specific
 * preparation. getNextTask gives an agent the first queued task whose target account is not busy,
 * switches it to RUNNING, opens its per-task databases and assembles its settings. updateTaskState
 * records each reported state and, once a task reaches a terminal state, runs type-specific
 * cleanup, closes those databases and writes job-log entries. Methods that read, change and write
 * back one task row lock the same per-guid object from mutexMap, so their updates to that task do
 * not interleave.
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
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.OrganizationDTO;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ServiceConfigDTO;
import eu.jaldato.cloudserver.dto.ServiceDTO;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.ServiceSettingDTO;
import eu.jaldato.cloudserver.dto.SettingKeyDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.AdditionalProperties;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.RestoreType;
import eu.jaldato.cloudserver.enums.Service;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.ServiceSettingKey;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.exception.RequiredParameterException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.logger.ProgressLogger;
import eu.jaldato.cloudserver.logger.StatusLogger;
import eu.jaldato.cloudserver.logger.TaskStateLogger;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.util.UUID.randomUUID;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * Application-scoped bean, so all callers share one instance and one mutexMap. Lombok's generated
 * constructor receives the final collaborators, while isSPP is injected from configuration.
 */
@ApplicationScoped
@RequiredArgsConstructor
public class TaskService {

    private static final Logger log = Logger.getLogger(TaskService.class);

    /**
     * When true, finishing USER, SITE, TEAMS or GROUP tasks reports objects still marked
     * corrupted, and finishing RETENTION tasks force-deletes deleted directories.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    // per-task lock objects, keyed by task guid
    private final Map<String, Object> mutexMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Writes the user-visible job log, keyed by message ids such as "startTask" with positional
     * arguments.
     */
    private final StatusLogger statusLogger;
    private final ObjectMapper objectMapper;
    private final TaskCancellationWatcher taskCancellationWatcher;
    private final ProtectedObjectService poService;
    private final OptionalPropertiesService optionalPropertiesService;
    private final TaskStateLogger taskStateLogger;
    private final ProgressLogger progressLogger;
    private final UserService userService;
    private final ServiceService serviceService;
    private final TaskDAO taskDAO;
    private final SiteService siteService;
    private final GroupService groupService;
    private final DBObjects dbObjects;
    private final DBMetadata dbMetadata;
    private final DAOManager daoManager;
    private final ProtectedObjectService protectedObjectService;
    private final Mapper mapper;
    private final ImportService importService;
    private final SPConfigService spConfigService;
    private final UnprotectedObjectService unprotectedObjectService;

    /**
     * Only task types that act on one protected entity have a context, and it is that entity's
     * guid. configureStagingAndStorage appends it to the backup location to get a per-entity
     * staging directory. Any other type, IMPORT for example, gets an IllegalStateException.
     */
    public String getContextGuid(Task task) {
        if (!List.of(TaskType.USER, TaskType.SITE, TaskType.TEAMS, TaskType.GROUP, TaskType.RETENTION, TaskType.DELETE,
                        TaskType.DOWNLOAD, TaskType.DATA_VERIFICATION).contains(task.getType())) {
            throw new IllegalStateException("ContextGuid makes no sense for task type " + task.getType());
        }
        return task.getProtectedEntityGuid();
    }

    @SneakyThrows
    public Task updateTaskState(String guid, TaskStateDTO state) {
        // Under the synchronized map, computeIfAbsent is atomic, so every caller gets the same
        // lock object for a guid. Updates to one task are serialized while different tasks run in
        // parallel.
        synchronized (mutexMap.computeIfAbsent(guid, (k) -> new Object())) {
            // The task is reloaded from the DAO inside the lock, so decisions use the stored state
            // rather than a caller's copy. A missing row raises ApiException.
            Task task = getTaskByGuid(guid);
            if (isFinished(task)) {
                log.infov("Task status can not be changed from {0}", task.getTaskStateType());
                return task;
            }
            // The previous state and stage are kept for the comparisons made after the overwrite:
            // the throttling message, the stage-change message and taskStateLogger.
            TaskStateType oldStateType = task.getTaskStateType();
            TaskStage oldStage = task.getTaskStage();
            // a queued task that ends without ever having been started
            boolean wasQueued = task.getTaskStateType() == TaskStateType.QUEUED && isFinished(state.getType());

            task.setTaskStateType(state.getType());

            // Times are epoch seconds, for example 1234567 ms is stored as 1234. The start time is
            // set only when leaving QUEUED for RUNNING or THROTTLED, so later switches between
            // RUNNING and THROTTLED keep the first start.
            if (isFinished(state.getType())) {
                task.setEndTime(System.currentTimeMillis() / 1000);
            } else if (oldStateType == TaskStateType.QUEUED && (state.getType() == TaskStateType.RUNNING ||
                    state.getType() == TaskStateType.THROTTLED)) {
                task.setStartTime(System.currentTimeMillis() / 1000);
            }

            // Each call replaces the summary and error codes instead of merging them. A null value
            // is written as JSON null, which the unwrap methods read back as null.
            task.setTaskStateSummary(objectMapper.writeValueAsBytes(state.getSummary()));
            task.setTaskStateErrorCodes(objectMapper.writeValueAsBytes(state.getErrorCodes()));

            // The stage is overwritten too, so a report without a stage clears it.
            task.setTaskStage(state.getStage());

            // Cleanup runs only for a task that getNextTask actually started. wasQueued excludes
            // one that goes straight from QUEUED to a terminal state, whose databases getNextTask
            // never opened.
            if (isFinished(task) && !wasQueued) {
                switch (task.getType()) {
                    case USER:
                    case SITE:
                    case TEAMS:
                    case GROUP:
                        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
                        // Only in SPP mode, each object still reported as corrupted gets one
                        // job-log line, naming its version.
                        if (Boolean.TRUE.equals(isSPP)) {
                            for (ProtectedObjectFull pof : poDAO.findCorrupted()) {
                                statusLogger.joblogInfo("onedriveVerificationNotFixed", task, pof.getPov().getName());
                            }
                        }
                        // After a completed force-full backup, every file that got no version
                        // after the task's start point is deleted. startTime is in seconds, so it
                        // is multiplied by 1000 for Timestamp's milliseconds.
                        if (task.getSubtype() == TaskSubType.BACKUP && task.getTaskStateType() == TaskStateType.COMPLETED
                                && task.getForceFullBackup()) {
                            List<String> guids = poDAO.findFilesWithoutVersionsAfterPointInTime(
                                    new Timestamp(task.getStartTime() * 1000));
                            log.infov("{0} objects to delete after force full backup.", guids.size());
                            long time = System.currentTimeMillis();
                            for (String poGuid : guids) {
                                protectedObjectService.delete(task, poGuid, null, false);
                            }
                            log.infov("Deletion after force full backup finished in {0}ms.", System.currentTimeMillis() - time);
                        }
                        break;
                    case RETENTION:
                        // The directory force-delete runs only in SPP mode. The items counter
                        // holds the number of objects that this retention run deleted.
                        if (isSPP) {
                            long dirsCount = daoManager.getDAO(task, ProtectedObjectDAO.class).forceDeleteDeletedDirsSPP();
                            log.infov("Retention - Deleted dirs: {0}", dirsCount);
                        }
                        log.infov("Retention - Deleted objects: {0}", task.getItemsCounter());
                        break;
                    case DATA_VERIFICATION:
                        // Stamps the verification as done now, then writes the total and corrupted
                        // summary to the job log.
                        BackupInfoDAO backupInfoDAO = daoManager.getDAO(task, BackupInfoDAO.class);
                        backupInfoDAO.set(BackupInfoKey.ONEDRIVE_QUICKXORHASH_VERIFICATION, new Timestamp(System.currentTimeMillis()));
                        statusLogDataVerificationTaskSummary(task);
                        log.infov("Data Verification - Processed objects: {0}", task.getItemsCounter());
                        break;
                    case DELETE:
                        // Directories are removed first, then every storage session, and only then
                        // is the database checked for leftovers. If throwIfSomethingLeftInDB
                        // throws, the row update and database closing below do not run for this
                        // call.
                        long dirsCount = poService.forceDeleteAllDirs(task);
                        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
                        ssDAO.delete(ssDAO.findAll());
                        poService.throwIfSomethingLeftInDB(task);
                        log.infov("Deleted files: {0}, dirs: {1}", task.getItemsCounter(), dirsCount);
                        break;

                    case IMPORT:
                        // IMPORT finishing is left to ImportService. DOWNLOAD has no case here and
                        // gets only the shared steps below.
                        importService.finishImport(task);
                        break;
                }
                // The backup size is recomputed from the version table for every finished type
                // except IMPORT and DOWNLOAD. This runs before the row update, so the stored size
                // reflects the result of the task.
                if (task.getType() != TaskType.IMPORT
                        && task.getType() != TaskType.DOWNLOAD) {
                    updateBackupSizeForTask(task);
                }
            }
            // The row is saved before the databases are closed and before logging, so readers see
            // the terminal state even if a later step fails.
            taskDAO.update(task);
            // Closing mirrors the opening in getNextTask: IMPORT tasks never opened a database.
            // The metadata database is closed only for SITE, TEAMS and GROUP entity types, and
            // temporary files are cleared last.
            if (isFinished(task) && task.getType() != TaskType.IMPORT && !wasQueued) {
                log.infov("[{0}] --- Unprotected objects: {1}", guid, unprotectedObjectService.count(task));
                dbObjects.close(task);
                if (task.getProtectedEntityType() == ProtectedEntityType.SITE
                        || task.getProtectedEntityType() == ProtectedEntityType.TEAMS
                        || task.getProtectedEntityType() == ProtectedEntityType.GROUP) {
                    dbMetadata.close(task);
                }
                poService.clearTemp(task);
            }
            // Throttling is logged only on the transition into THROTTLED, not when the same state
            // is reported again.
            if (oldStateType != TaskStateType.THROTTLED && task.getTaskStateType() == TaskStateType.THROTTLED) {
                statusLogger.joblogInfo("throttling", task);
            }
            log.infov("Task [{0}] state changed to {1}.", guid, task.getTaskStateType());
            logInfoUpdateState(task);
            logTaskStageChange(oldStage, state, task);
            taskStateLogger.log(oldStateType, task);
            progressLogger.log();
            return task;
        }
    }

    /**
     * Serializes the version table's backup-size list into the task. The callers run it while the
     * task's object database is open, and they persist the task themselves afterwards.
     */
    @SneakyThrows
    private void updateBackupSizeForTask(Task task) {
        Collection<BackupSizeDTO> bsList = daoManager.getDAO(task, ProtectedObjectVersionDAO.class)
                .getBackupSize();
        task.setBackupSize(objectMapper.writeValueAsBytes(bsList));
    }

    /**
     * A COMPLETED IMPORT logs its item count. A COMPLETED USER, SITE or TEAMS task logs an end
     * message plus a restore or backup summary. For any other terminal state, USER, SITE, TEAMS
     * and GROUP tasks are logged as failed with every error code and a summary, and IMPORT is
     * logged as failed with its errors.
     */
    private void logInfoUpdateState(Task task) {
        if (task.getTaskStateType() == TaskStateType.COMPLETED) {
            if (task.getType() == TaskType.IMPORT) {
                long count = task.getItemsCounter();
                statusLogger.joblogSummary("endUsersImport", task, Long.toString(count));
            } else if (task.getType() == TaskType.USER || task.getType() == TaskType.SITE || task.getType() == TaskType.TEAMS) {
                // Only a RESTORE subtype gets the restore wording; any other subtype, including
                // null, is summarised as a backup.
                if (task.getSubtype() == TaskSubType.RESTORE) {
                    statusLogger.joblogInfo("endRestoreTask", task);
                    statusLogRestoreTaskSummary(task);
                } else {
                    statusLogger.joblogInfo("endBackupTask", task);
                    statusLogBackupTaskSummary(task);
                }
            }
        } else if (isFinished(task)) {
            if (task.getType() == TaskType.USER || task.getType() == TaskType.SITE
                    || task.getType() == TaskType.TEAMS || task.getType() == TaskType.GROUP) {
                statusLogger.error("failedTask", task);
                statusLogTaskErrors(task);
                if (task.getSubtype() == TaskSubType.RESTORE) {
                    statusLogRestoreTaskSummary(task);
                } else {
                    statusLogBackupTaskSummary(task);
                }
            } else if (task.getType() == TaskType.IMPORT) {
                statusLogger.error("failedTaskImport", task);
                statusLogTaskErrors(task);
            }
        }
    }

    /**
     * Writes one error line for each stored error code, with a message id chosen per task. A task
     * with no stored codes logs nothing.
     */
    private void statusLogTaskErrors(Task task) {
        List<TaskStateErrorCodeDTO> list = unwrapTaskStateErrorCodes(task);
        if (list != null) {
            list.forEach(e -> statusLogger.error(e.getMessageId(task), task));
        }
    }

    /**
     * Arguments are passed in the order total, successful, skipped, failed, and a missing count is
     * shown as "0". Nothing is logged when there is no summary.
     */
    private void statusLogBackupTaskSummary(Task task) {
        TaskStateSummaryDTO tss = unwrapTaskStateSummary(task);
        if (tss != null) {
            statusLogger.joblogSummary("backupTaskSummary", task,
                    stringValueOrZero(tss.getTotalObjects()),
                    stringValueOrZero(tss.getTotalSuccessfulObjects()),
                    stringValueOrZero(tss.getTotalSkippedObjects()),
                    stringValueOrZero(tss.getTotalFailedObjects()));
        }
    }

    /**
     * Writes the total and the corrupted counts, then the end message. Both lines are skipped when
     * the task has no summary.
     */
    private void statusLogDataVerificationTaskSummary(Task task) {
        TaskStateSummaryDTO tss = unwrapTaskStateSummary(task);
        if (tss != null) {
            statusLogger.joblogInfo("onedriveVerificationSummary", task,
                    stringValueOrZero(tss.getTotalObjects()),
                    stringValueOrZero(tss.getCorrupted()));
            statusLogger.joblogInfo("onedriveVerificationEnded", task);
        }
    }

    /**
     * Decodes the JSON bytes stored by updateTaskState, and returns null when the column is null.
     * A parse failure escapes unchecked.
     */
    @SneakyThrows
    public TaskStateSummaryDTO unwrapTaskStateSummary(Task task) {
        return task.getTaskStateSummary() != null ? objectMapper.readValue(task.getTaskStateSummary(),
                TaskStateSummaryDTO.class) : null;
    }

    /**
     * The anonymous TypeReference keeps the generic element type, so Jackson builds
     * TaskStateErrorCodeDTO elements instead of plain maps.
     */
    @SneakyThrows
    public List<TaskStateErrorCodeDTO> unwrapTaskStateErrorCodes(Task task) {
        return task.getTaskStateErrorCodes() != null ? objectMapper.readValue(task.getTaskStateErrorCodes(),
                new TypeReference<List<TaskStateErrorCodeDTO>>() {
                }) : null;
    }

    /**
     * Decodes the progress details stored by updateTaskProgress, or returns null when none were
     * stored.
     */
    @SneakyThrows
    public TaskProgressDTO unwrapTaskProgress(Task task) {
        return task.getTaskProgress() != null ? objectMapper.readValue(task.getTaskProgress(), TaskProgressDTO.class) :
                null;
    }

    private void statusLogRestoreTaskSummary(Task task) {
        TaskStateSummaryDTO tss = unwrapTaskStateSummary(task);
        if (tss != null) {
            statusLogger.joblogSummary("restoreTaskSummary", task,
                    stringValueOrZero(tss.getTotalObjects()),
                    stringValueOrZero(tss.getTotalSuccessfulObjects()),
                    stringValueOrZero(tss.getTotalSkippedObjects()),
                    stringValueOrZero(tss.getTotalFailedObjects()));
        }
    }

    /**
     * For example, null gives "0" and 42L gives "42".
     */
    private String stringValueOrZero(Long value) {
        return value != null ? value.toString() : "0";
    }

    /**
     * Logs a stage change only for a running or throttled ONEDRIVE backup when the new stage is
     * non-null and differs from the old one. The switch ignores stages other than collecting and
     * processing.
     */
    private void logTaskStageChange(TaskStage oldStage, TaskStateDTO state, Task task) {
        if ((state.getType() == TaskStateType.RUNNING || state.getType() == TaskStateType.THROTTLED)
                && task.getServiceFeature() == ServiceFeature.ONEDRIVE && task.getSubtype() == TaskSubType.BACKUP
                && state.getStage() != null && oldStage != state.getStage()) {
            switch (state.getStage()) {
                case ONEDRIVE_COLLECTING:
                    statusLogger.joblogInfo("taskStageCollecting", task);
                    break;
                case ONEDRIVE_PROCESSING:
                    statusLogger.joblogInfo("taskStageProcessing", task);
                    break;
            }
        }
    }

    /**
     * A missing row is reported with the TASK_IS_NOT_RUNNING code, the same code that
     * throwIfIsFinished uses.
     */
    public Task getTaskByGuid(String guid) {
        Task task = taskDAO.findById(guid);

        if (task == null) {
            throw new ApiException(ErrorCode.TASK_IS_NOT_RUNNING, "Task not exist in database.");
        }

        return task;
    }

    /**
     * The list is converted to an array for the DAO's varargs fetch.
     */
    public List<Task> getListByGuids(List<String> guids) {
        return taskDAO.fetchByGuid(guids.toArray(new String[]{}));
    }

    public List<Task> getAllTasks() {
        return taskDAO.findAll();
    }

    /**
     * Only tasks in RUNNING state count here; THROTTLED tasks for the agent are left out.
     */
    public List<String> getRunningTasks(String agentGuid) {
        return taskDAO.fetchByAgentGuid(agentGuid).stream()
                .filter(t -> t.getTaskStateType().equals(TaskStateType.RUNNING))
                .map(t -> t.getGuid())
                .collect(Collectors.toList());
    }

    /**
     * Terminal means COMPLETED, CANCELLED, COMPLETED_WITH_ERRORS or FAILED. QUEUED, RUNNING,
     * THROTTLED and any other state are not terminal.
     */
    public boolean isFinished(Task task) {
        return isFinished(task.getTaskStateType());
    }

    /**
     * Guard for operations that need a live task. It logs and throws ApiException when the task
     * has ended.
     */
    public void throwIfIsFinished(Task task) {
        if (isFinished(task)) {
            log.warnv("Task [{0}] is not running.", task.getGuid());
            throw new ApiException(ErrorCode.TASK_IS_NOT_RUNNING);
        }
    }

    public boolean isFinished(TaskStateType taskStateType) {
        return taskStateType == TaskStateType.COMPLETED
                || taskStateType == TaskStateType.CANCELLED
                || taskStateType == TaskStateType.COMPLETED_WITH_ERRORS
                || taskStateType == TaskStateType.FAILED;
    }

    /**
     * Synchronized on the service, so concurrent agent polls cannot both pick the same queued
     * task. Choosing a task and switching it to RUNNING happen under one monitor. Returns null
     * when no queued task is eligible.
     */
    @SneakyThrows
    public synchronized TaskDTO getNextTask(String agentGuid) {
        List<Task> list = taskDAO.findAll();
        // Scans every task in the DAO's order and takes the first QUEUED one whose target account
        // is not in use by a RUNNING or THROTTLED task.
        Task task = findNotConflictedQueuedTask(list);
        if (task == null) return null;

        // Going through updateTaskState sets the start time and logs the state change. The task
        // returned from it replaces the scanned copy.
        task = updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.RUNNING).build());

        // The databases opened here stay open until updateTaskState closes them on the task's
        // terminal state. The metadata database opens only for SITE, TEAMS and GROUP task types.
        if (task.getType() != TaskType.IMPORT) {
            dbObjects.open(task);
            if (task.getType() == TaskType.SITE || task.getType() == TaskType.TEAMS || task.getType() == TaskType.GROUP) {
                dbMetadata.open(task);
            }
        }

        // The agent guid is written with a second update after the state change.
        task.setAgentGuid(agentGuid);
        taskDAO.update(task);

        TaskDTO taskDTO = mapper.toTaskDTO(task);
        // The config, service and organization guids are random on every call and are not stored.
        // serviceSettingDTO returns null for a null value and the nonNull filter drops it, so
        // absent task fields produce no setting. The certificate entries are always sent as empty
        // strings.
        taskDTO.setSettings(
                TaskSettingsDTO.builder()
                        .serviceConfig(ServiceConfigDTO.builder().guid(randomUUID().toString()).name("Config")
                                .service(ServiceDTO.builder().guid(randomUUID().toString())
                                        .name(Service.OFFICE365.name()).build())
                                .settings(Stream.of(
                                                serviceSettingDTO(ServiceSettingKey.TENANT_ID.getKey(),
                                                        task.getTenantId()),

                                                serviceSettingDTO(ServiceSettingKey.CLIENT_ID.getKey(),
                                                        task.getClientId()),

                                                serviceSettingDTO(ServiceSettingKey.PRIVATE_CERTIFICATE.getKey(), ""),

                                                serviceSettingDTO(ServiceSettingKey.CLIENT_SECRET.getKey(),
                                                        task.getClientSecret()),

                                                serviceSettingDTO(ServiceSettingKey.CERTIFICATE_PASSWORD.getKey(), ""),

                                                serviceSettingDTO(ServiceSettingKey.IMPORT_USERS.getKey(),
                                                        task.getImportUsers() != null
                                                                ? task.getImportUsers().toString() : null),
                                                serviceSettingDTO(ServiceSettingKey.IMPORT_GROUPS.getKey(),
                                                        task.getImportSites() != null
                                                                ? task.getImportSites().toString() : null),
                                                serviceSettingDTO(ServiceSettingKey.IMPORT_SITES.getKey(),
                                                        task.getImportGroups() != null
                                                                ? task.getImportGroups().toString() : null),
                                                serviceSettingDTO(ServiceSettingKey.IMPORT_TEAMS.getKey(),
                                                        task.getImportTeams() != null
                                                                ? task.getImportTeams().toString() : null),

                                                serviceSettingDTO(ServiceSettingKey.FILTER_USER.getKey(),
                                                        mapper.mapToServiceConfigFilterUser(task.getFilterUser())))
                                        .filter(Objects::nonNull)
                                        .collect(Collectors.toList()))
                                .build())
                        .organization(OrganizationDTO.builder().guid(randomUUID().toString()).name("DefaultOrg").build())
                        .build());

        // IMPORT tasks receive only the Office settings. Every other type also gets its feature,
        // its protected entity records and its container and storage details.
        if (task.getType() != TaskType.IMPORT) {
            taskDTO.getSettings().setServiceFeature(ServiceFeatureDTO.builder().guid(randomUUID().toString())
                    .name(task.getServiceFeature().getFeatureName(task.getSubtype())).build());
            taskDTO.getSettings().setProtectedEntityType(task.getProtectedEntityType());
            // Attaches the records of the protected entity: a SITE task also carries its group,
            // and a TEAMS task also carries its site.
            if (task.getProtectedEntityType() == ProtectedEntityType.STORWAREUSER)
                taskDTO.getSettings().setUser(userService.getUserByGuid(task.getProtectedEntityGuid()));
            if (task.getProtectedEntityType() == ProtectedEntityType.SITE) {
                taskDTO.getSettings().setSite(siteService.getSiteByGuid(task.getProtectedEntityGuid()));
                taskDTO.getSettings().setGroup(groupService.getGroupByGuid(task.getGroupGuid()));
            }
            if (task.getProtectedEntityType() == ProtectedEntityType.TEAMS) {
                taskDTO.getSettings().setTeams(groupService.getGroupByGuid(task.getProtectedEntityGuid()));
                taskDTO.getSettings().setSite(siteService.getSiteByGuid(task.getSiteGuid()));
            }
            if (task.getProtectedEntityType() == ProtectedEntityType.GROUP)
                taskDTO.getSettings().setGroup(groupService.getGroupByGuid(task.getProtectedEntityGuid()));

            // This may create container directories in the object database, which is open by this
            // point.
            taskDTO.getSettings().setFeatureContainerGuid(featureContainerGuid(task));

            // A restore or download with no selection defaults to the feature container, sent as a
            // one-element JSON array.
            if ((taskDTO.getTaskOptions().getIncludeInRestore() == null || !taskDTO.getTaskOptions().getIncludeInRestore().iterator().hasNext())
                    && (task.getSubtype() == TaskSubType.RESTORE || task.getType() == TaskType.DOWNLOAD)) {
                taskDTO.getTaskOptions().setIncludeInRestore(objectMapper.valueToTree(
                        List.of(taskDTO.getSettings().getFeatureContainerGuid())));
            }

            // Optional properties are stored as a JSON string and handed to the agent as a parsed
            // tree.
            taskDTO.getSettings().setOptionalProperties(
                    objectMapper.readTree(optionalPropertiesService.get(task)));

            // The staging path is always sent. A backup sends its single storage config, the
            // object time range and the deleted-items flag. Other types send every storage config
            // that any stored version uses.
            HashMap<String, Object> additionalProp = new HashMap<>();
            additionalProp.put(AdditionalProperties.STAGING_PATH.name(), task.getStagingDir());
            if (task.getSubtype() == TaskSubType.BACKUP) {
                additionalProp.put(AdditionalProperties.STORAGE_CONFIGS.name(), Collections.singletonList(task.getSpConfigGuid()));
                additionalProp.put(AdditionalProperties.OBJECTS_TIME_RANGE_START.name(), task.getObjectsTimeRangeStart());
                additionalProp.put(AdditionalProperties.OBJECTS_TIME_RANGE_END.name(), task.getObjectsTimeRangeEnd());
                additionalProp.put(AdditionalProperties.BACKUP_DELETED_ITEMS_FOLDER.name(), task.getBackupDeletedItemsFolder());
            } else if (task.getType() != TaskType.IMPORT) {
                ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
                additionalProp.put(AdditionalProperties.STORAGE_CONFIGS.name(), povDAO.findAllUsedSPConfigs());
            }
            taskDTO.setAdditionalPropertiesMap(additionalProp);
        }

        logInfoNextTask(task);
        return taskDTO;
    }

    /**
     * A null key throws. A null value returns null, so the caller's stream filter leaves the
     * setting out.
     */
    private ServiceSettingDTO serviceSettingDTO(String key, Object value) {
        Objects.requireNonNull(key);
        if (value == null) return null;
        return ServiceSettingDTO.builder().key(SettingKeyDTO.builder().name(key).build()).value(value).build();
    }

    /**
     * Only IMPORT and the four entity task types get a start message.
     */
    private void logInfoNextTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            statusLogger.joblogInfo("startUsersImport", task);
        } else if (task.getType() == TaskType.USER || task.getType() == TaskType.SITE
                || task.getType() == TaskType.TEAMS || task.getType() == TaskType.GROUP) {
            statusLogger.joblogInfo("startTask", task);
        }
    }

    /**
     * Resolves the feature's container directory at "/" plus the lowercased service name plus the
     * container name, creating what is missing. If the service directory is also missing, it is
     * created under the entity's root, with substring(1) removing the leading slash from its name.
     * The container is then created under it.
     */
    private String featureContainerGuid(Task task) {
        String dir = "/" + Service.OFFICE365.name().toLowerCase();
        String name = serviceService.containerNameForFeature(task.getServiceFeature());
        String poGuid = poService.findGuidByPath(task, dir + "/" + name);
        if (poGuid == null) {
            String parentGuid = poService.findGuidByPath(task, dir);
            if (parentGuid == null) {
                ProtectedObjectFull rootPOF = poService.getRootDirectory(task, task.getProtectedEntityGuid());
                parentGuid = poService.createContainerDirectory(task, dir.substring(1), rootPOF.getPo().getGuid()).getPo().getGuid();
            }
            poGuid = poService.createContainerDirectory(task, name, parentGuid).getPo().getGuid();
        }
        return poGuid;
    }

    /**
     * RESTORE is checked first. BACKUP only stores the force-full flag, with null treated as
     * false. The DOWNLOAD branch is reached only when the subtype is neither of these, and
     * anything else is left unchanged.
     */
    private void configureRequestParameters(CreateTaskRequest ctr, Task task) {
        if (task.getSubtype() == TaskSubType.RESTORE) {
            configureRestoreRequestParameters(ctr, task);
        } else if (task.getSubtype() == TaskSubType.BACKUP) {
            task.setForceFullBackup(ctr.getForceFullBackup() != null ? ctr.getForceFullBackup() : false);
        } else if (task.getType() == TaskType.DOWNLOAD) {
            configureDownloadRequestParameters(ctr, task);
        }
    }

    /**
     * An empty or missing selection defaults to the feature container. An absent container raises
     * PROBLEM_WITH_DATABASE here, where the restore path uses EMPTY_DATABASE. The selection is
     * stored as JSON bytes along with the point in time.
     */
    @SneakyThrows
    private void configureDownloadRequestParameters(CreateTaskRequest ctr, Task task) {
        List<String> includeInRestore;
        if (ctr.getIncludeInRestore() == null || ctr.getIncludeInRestore().isEmpty()) {
            String containerPath = serviceService.containerPathForFeature(task.getServiceFeature());
            String poGuid = poService.findGuidByPath(task, containerPath);
            if (poGuid == null) throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, "Empty database.");
            includeInRestore = List.of(poGuid);
        } else {
            includeInRestore = ctr.getIncludeInRestore();
        }

        configureIncludeInRestoreForCalendar(ctr, task, includeInRestore);

        task.setIncludeInRestore(objectMapper.writeValueAsBytes(includeInRestore));
        task.setPointInTime(ctr.getPointInTime());
    }

    /**
     * Uses the same defaulting as download and then copies the destination fields. Null deleted
     * and overwrite flags become false.
     */
    @SneakyThrows
    private void configureRestoreRequestParameters(CreateTaskRequest ctr, Task task) {
        List<String> includeInRestore;
        if (ctr.getIncludeInRestore() == null || ctr.getIncludeInRestore().isEmpty()) {
            String containerPath = serviceService.containerPathForFeature(task.getServiceFeature());
            String poGuid = poService.findGuidByPath(task, containerPath);
            if (poGuid == null) throw new ApiException(ErrorCode.EMPTY_DATABASE, "Empty database.");
            includeInRestore = List.of(poGuid);
        } else {
            includeInRestore = ctr.getIncludeInRestore();
        }

        configureIncludeInRestoreForCalendar(ctr, task, includeInRestore);

        task.setIncludeInRestore(objectMapper.writeValueAsBytes(includeInRestore));
        task.setDestinationExternalSourceId(ctr.getDestinationExternalSourceId());
        task.setDestinationEmail(ctr.getDestinationEmail());
        task.setContainer(ctr.getContainer());
        task.setPath(ctr.getPath());
        task.setDeleted(ctr.getDeleted() != null ? ctr.getDeleted(): false);
        task.setPointInTime(ctr.getPointInTime());
        task.setOverwrite(ctr.getOverwrite() != null ? ctr.getOverwrite() : false);

        // For SITE and TEAMS task types restoring a document library or list, the destination is
        // normalized to a protected-object guid.
        if (List.of(TaskType.SITE, TaskType.TEAMS).contains(task.getType())
                && List.of(ServiceFeature.SHAREPOINT_DOCUMENT_LIBRARY, ServiceFeature.SHAREPOINT_LIST,
                ServiceFeature.TEAMS_DOCUMENT_LIBRARY, ServiceFeature.TEAMS_LIST)
                .contains(task.getServiceFeature())){
            setSharepointOrTeamsDestinationField(task, includeInRestore);
        }
    }

    /**
     * Mutates the passed list in place when the single selected object is an event of a series.
     * Any other selection, such as the defaulted feature container, is kept as it is.
     */
    private void configureIncludeInRestoreForCalendar(CreateTaskRequest ctr, Task task, List<String> includeInRestore) {
        // For a whole calendar series the selected event is replaced by the series master object
        if (task.getServiceFeature() == ServiceFeature.EXCHANGE_CALENDARS && ctr.getRestoreType() == RestoreType.ALL_SERIES
                && includeInRestore.size() == 1) {
            ProtectedObjectFull masterPof = poService.getCalendarEventSeriesMaterObject(task, includeInRestore.get(0));
            if (masterPof != null)
                includeInRestore.set(0, masterPof.getPo().getGuid());
        }
    }

    /**
     * An explicit destination is looked up as a protected object. Otherwise the destination is
     * derived from the first selected object. If nothing is found, the destination stays as the
     * request gave it.
     */
    private void setSharepointOrTeamsDestinationField(Task task, List<String> includeInRestore){
        ProtectedObjectFull pof;
        String value = task.getDestinationExternalSourceId();
        if (value != null && !value.isEmpty()){
            pof = poService.getByGuid(task, value);
        } else {
            pof = findSharepointOrTeamsElementRoot(task, includeInRestore.get(0));
        }
        if (pof != null){
            task.setDestinationExternalSourceId(pof.getPo().getGuid());
        }
    }

    /**
     * Only list items, list templates and library files have an element root; any other object
     * type gives null. split("/") yields a leading empty part, so "/a/b/c" gives four parts and
     * the object itself is returned. "/a/b/c/d/e" gives six parts and resolves the object at
     * "/a/b/c/d". Fewer than four parts gives null.
     */
    private ProtectedObjectFull findSharepointOrTeamsElementRoot(Task task, String poGuid){

        ProtectedObjectFull pof = poService.getByGuid(task, poGuid);
        if(!List.of(ProtectedObjectType.SHAREPOINT_LIST_ITEM, ProtectedObjectType.SHAREPOINT_LIST_TEMPLATE,
                ProtectedObjectType.SHAREPOINT_LIB_FILE, ProtectedObjectType.TEAMS_LIST_ITEM,
                ProtectedObjectType.TEAMS_LIST_TEMPLATE, ProtectedObjectType.TEAMS_LIB_FILE)
                .contains(pof.getPo().getType())){
            return null;
        }

        String dir = poService.getOriginalObjectDirectoryPath(task, pof);
        String[] parts = dir.split("/");

        if(parts.length == 4) {
            return pof;
        } else if(parts.length > 4){
            String path = "/" + parts[1] + "/" + parts[2] + "/" + parts[3] + "/" + parts[4];
            return poService.getByGuid(task, poService.findGuidByPath(task, path));
        } else {
            return null;
        }


    }

    /**
     * A queued task whose target email is null or empty never conflicts, so it is eligible as soon
     * as the scan reaches it.
     */
    private Task findNotConflictedQueuedTask(List<Task> list) {
        for (Task task : list) {
            if (task.getTaskStateType() == TaskStateType.QUEUED) {
                String taskEmail = getTargetAccountEmail(task);
                if (taskEmail == null || taskEmail.isEmpty() || !isConflicted(list, taskEmail))
                    return task;
            }
        }
        return null;
    }

    /**
     * Only RUNNING and THROTTLED tasks are compared. The QUEUED candidate is never in those
     * states, so it cannot conflict with itself.
     */
    private boolean isConflicted(List<Task> list, String taskEmail) {
        for (Task otherTask : list) {
            if (otherTask.getTaskStateType() == TaskStateType.RUNNING || otherTask.getTaskStateType() == TaskStateType.THROTTLED) {
                String otherTaskEmail = getTargetAccountEmail(otherTask);
                if (taskEmail != null && otherTaskEmail != null && !otherTaskEmail.isEmpty() && taskEmail.equals(otherTaskEmail))
                    return true;
            }
        }
        return false;
    }

    /**
     * Only tasks for the STORWAREUSER entity type with a feature have a target account. A backup,
     * or a task with no subtype, targets the user's email. A restore targets the destination email
     * when one is set, and otherwise the user's email. Every other task gives null.
     */
    private String getTargetAccountEmail(Task task) {
        String res = null;
        if (task.getProtectedEntityType() == ProtectedEntityType.STORWAREUSER && task.getServiceFeature() != null) {
            if (task.getSubtype() == null || task.getSubtype() == TaskSubType.BACKUP) {
                User user = userService.getUserByGuid(task.getProtectedEntityGuid());
                res = user.getEmail();
            } else if (task.getSubtype() == TaskSubType.RESTORE) {
                if (task.getDestinationEmail() != null && !task.getDestinationEmail().isEmpty()) {
                    res = task.getDestinationEmail();
                } else {
                    User user = userService.getUserByGuid(task.getProtectedEntityGuid());
                    res = user.getEmail();
                }
            }
        }
        return res;
    }

    /**
     * Counts a single item of the given size.
     */
    public void incrementItemsAndTransferCounter(Task task, long size) {
        incrementItemsAndTransferCounter(task, 1, size);
    }

    /**
     * The caller's copy is updated outside the lock. The DAO receives the deltas rather than the
     * totals from this copy, under the task's lock.
     */
    public void incrementItemsAndTransferCounter(Task task, long count, long size) {
        Objects.requireNonNull(task);
        task.setItemsCounter(task.getItemsCounter() + count);
        task.setTransferSize(task.getTransferSize() + size);
        synchronized (mutexMap.computeIfAbsent(task.getGuid(), (k) -> new Object())) {
            taskDAO.incrementItemsAndTransferCounter(task.getGuid(), count, size);
        }
    }

    /**
     * Reads the current row under the lock and replaces the progress value and details. If the
     * details fail to serialize, the error is logged and the value is still saved. A missing row
     * throws NullPointerException.
     */
    public Task updateTaskProgress(String guid, ProgressRequest pr) {
        synchronized (mutexMap.computeIfAbsent(guid, (k) -> new Object())) {
            Task t = taskDAO.findById(guid);
            Objects.requireNonNull(t);
            t.setProgress(pr.getValue());
            try {
                t.setTaskProgress(objectMapper.writeValueAsBytes(pr.getDetails()));
            } catch (JsonProcessingException e) {
                log.error(e.getMessage());
            }
            taskDAO.update(t);
            return t;
        }
    }

    /**
     * Synchronized on the service, not on the per-guid lock. With patch, stored keys are kept and
     * the given ones override them: stored {a:1,b:2} patched with {b:3} becomes {a:1,b:3}. Without
     * patch, the given map replaces the stored one entirely.
     */
    @SneakyThrows
    public synchronized void updateTaskOptionalProperties(Task task, Map<String, String> properties, boolean patch) {
        if (patch) {
            Map<String, String> values = objectMapper.readValue(optionalPropertiesService.get(task), new TypeReference<Map<String, String>>() {
            });
            if (!values.isEmpty()) {
                values.putAll(properties);
                properties = values;
            }
        }
        optionalPropertiesService.update(task, objectMapper.writeValueAsString(properties));
    }

    /**
     * Order matters here: the entity must be resolved before staging, because the SPP staging path
     * uses getContextGuid, which reads the protected entity guid.
     */
    public Task addTask(CreateTaskRequest ctr) {
        progressLogger.setInstancePrimaryKey(ctr.getInstancePrimaryKey());
        progressLogger.setInstanceName(ctr.getInstanceName());
        Task task = createTask(ctr);
        configureTaskTypeSpecificData(ctr, task);
        configureStagingAndStorage(ctr, task);

        // The sites-and-groups request flag sets the site, group and teams import flags alike. The
        // guest session directory is overridden by the request's own value, or else its staging
        // path, and is left as set when both are null.
        if (task.getType() == TaskType.IMPORT) {
            task.setImportUsers(ctr.isImportUsers());
            task.setImportSites(ctr.isImportSitesAndGroups());
            task.setImportGroups(ctr.isImportSitesAndGroups());
            task.setImportTeams(ctr.isImportSitesAndGroups());
            task.setFilterUser(this.mapper.mapToByteArray(ctr.getFilterUser()));
            if (ctr.getGuestSessionDir() != null)
                task.setGuestSessionDir(ctr.getGuestSessionDir());
            else if (ctr.getStagingPath() != null)
                task.setGuestSessionDir(ctr.getStagingPath());

            importService.startImport(task);
        } else if (ctr.getTaskType() == TaskType.USER
                || ctr.getTaskType() == TaskType.SITE
                || ctr.getTaskType() == TaskType.TEAMS
                || ctr.getTaskType() == TaskType.GROUP) {
            // The databases are opened only to resolve restore or download selections and are
            // closed again before insert. getNextTask reopens them when an agent takes the task.
            dbObjects.open(task);
            if (ctr.getTaskType() == TaskType.SITE || ctr.getTaskType() == TaskType.TEAMS || ctr.getTaskType() == TaskType.GROUP) {
                dbMetadata.open(task);
            }
            configureRequestParameters(ctr, task);
            dbObjects.close(task);

            if (ctr.getTaskType() == TaskType.SITE || ctr.getTaskType() == TaskType.TEAMS || ctr.getTaskType() == TaskType.GROUP) {
                dbMetadata.close(task);
            }
        } else if (ctr.getTaskType() == TaskType.RETENTION) {
            // When no stored version uses any storage config, there is nothing to process: the
            // size is recomputed and the task is inserted already COMPLETED. getNextTask never
            // picks such a task, and updateTaskState's cleanup never runs for it.
            dbObjects.open(task);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            if (povDAO.findAllUsedSPConfigs().isEmpty()) {
                updateBackupSizeForTask(task);
                task.setTaskStateType(TaskStateType.COMPLETED);
            }
            dbObjects.close(task);

            task.setRetentionKeepNewerThan(ctr.getRetentionKeepNewerThan());
            task.setRetentionKeepLastN(ctr.getRetentionKeepLastN());
        } else if (ctr.getTaskType() == TaskType.DELETE) {
            // Uses the same completed-on-creation shortcut as RETENTION when no storage config is
            // in use.
            dbObjects.open(task);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            if (povDAO.findAllUsedSPConfigs().isEmpty()) {
                updateBackupSizeForTask(task);
                task.setTaskStateType(TaskStateType.COMPLETED);
            }
            dbObjects.close(task);
        } else if (ctr.getTaskType() == TaskType.DOWNLOAD) {
            // Opens only the object database, which is enough to resolve the download selection.
            dbObjects.open(task);
            configureRequestParameters(ctr, task);
            dbObjects.close(task);
        } else if (ctr.getTaskType() == TaskType.DATA_VERIFICATION) {
            // Uses the same completed-on-creation shortcut, so there is no verification run when
            // nothing is stored.
            dbObjects.open(task);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            if (povDAO.findAllUsedSPConfigs().isEmpty()) {
                updateBackupSizeForTask(task);
                task.setTaskStateType(TaskStateType.COMPLETED);
            }
            dbObjects.close(task);
        }
        // The row is inserted only after all configuration has succeeded, so a validation
        // exception leaves no task behind. The cancellation watcher is then registered for the
        // guest session directory.
        taskDAO.insert(task);
        log.infov("Created task type:{0} guid:{1} status:{2} peGuid:{3}", task.getType(), task.getGuid(),
                task.getTaskStateType(), task.getProtectedEntityGuid());
        taskCancellationWatcher.register(task.getGuestSessionDir());
        logInfoNewTask(task);
        return task;
    }

    /**
     * Start and end times are -1 until updateTaskState sets them. The object time range defaults
     * to 10 years either side of now, in epoch milliseconds in the system zone; a range of 2 in
     * year Y gives Y-2 to Y+2.
     */
    private Task createTask(CreateTaskRequest ctr) {
        Task task = new Task();
        task.setGuid(randomUUID().toString());
        task.setStartTime(Long.valueOf(-1));
        task.setEndTime(Long.valueOf(-1));
        task.setType(ctr.getTaskType());
        task.setSubtype(ctr.getTaskSubType());
        task.setServiceFeature(ctr.getFeature());
        task.setTaskStateType(TaskStateType.QUEUED);

        task.setDatabaseName(ctr.getDatabaseName());
        task.setDatabasePrimaryKey(ctr.getDatabasePrimaryKey());

        task.setTenantId(ctr.getTenantId());
        task.setClientId(ctr.getClientId());
        task.setClientSecret(ctr.getClientSecret());

        task.setEndpointUrl(ctr.getEndpointUrl());
        task.setPathStyleAccess(ctr.isPathStyleAccess());
        task.setRegion(ctr.getRegion());

        Integer objectsTimeRange = ctr.getObjectsTimeRange();
        if (objectsTimeRange == null) objectsTimeRange = 10;
        task.setObjectsTimeRangeStart(LocalDateTime.now().minusYears(objectsTimeRange)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        task.setObjectsTimeRangeEnd(LocalDateTime.now().plusYears(objectsTimeRange)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());

        task.setBackupDeletedItemsFolder(ctr.getBackupDeletedItemsFolder());
        task.setLockedForVerification(ctr.getLockedForVerification());
        return task;
    }

    /**
     * When both a backup location and a guest session dir are given, a storage config is created
     * from the location, and the staging dir becomes location, separator, context guid ("/b" and
     * "g" give "/b/g" on Unix). Otherwise a staging path is required and serves as the staging,
     * guest session and database directory, with an existing storage config taken by guid if one
     * is given.
     */
    private void configureStagingAndStorage(CreateTaskRequest ctr, Task task) {
        if (ctr.getBackupLocation() != null && ctr.getGuestSessionDir() != null) {
            SpConfig spConfig = spConfigService.createForSPP(ctr.getBackupLocation());

            task.setSpConfigGuid(spConfig.getGuid());

            String stagingPath = ctr.getBackupLocation() + File.separator + getContextGuid(task);
            task.setStagingDir(stagingPath);
            task.setGuestSessionDir(ctr.getGuestSessionDir());
            task.setDbDir(ctr.getBackupLocation());
        } else {
            if (ctr.getStagingPath() == null) {
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Missing staging configuration.");
            }
            if (ctr.getSpConfigGuid() != null) {
                SpConfig spConfig = spConfigService.getByGuid(task, ctr.getSpConfigGuid());
                task.setSpConfigGuid(spConfig.getGuid());
            }

            task.setStagingDir(ctr.getStagingPath());
            task.setGuestSessionDir(ctr.getStagingPath());
            task.setDbDir(ctr.getStagingPath());
        }
    }

    /**
     * Requires the ids that belong to the task type, or to the request's entity type after
     * mapping. Each failure is logged and raises RequiredParameterException. Users, groups and
     * sites are then looked up by guid and created when absent.
     */
    private void configureTaskTypeSpecificData(CreateTaskRequest ctr, Task task) {
        ProtectedEntityType protectedEntityType = VPProtectedEntityType.mapFromVPProtectedEntityType(ctr.getVpProtectedEntityType());
        if ((ctr.getTaskType() == TaskType.USER || protectedEntityType == ProtectedEntityType.STORWAREUSER)
                && (ctr.getUserEmail() == null || ctr.getUserEmail().isEmpty()
                || ctr.getUserId() == null || ctr.getUserId().isEmpty()
                || ctr.getUserGuid() == null || ctr.getUserGuid().isEmpty())) {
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

        // When all three user fields are non-null the task becomes a user task, even if group or
        // site ids are also present.
        if (ctr.getUserEmail() != null && ctr.getUserId() != null && ctr.getUserGuid() != null) {
            User user = userService.getUserByGuid(ctr.getUserGuid());
            if (user == null) {
                user = new User().setGuid(ctr.getUserGuid()).setEmail(ctr.getUserEmail()).setExternalSourceId(ctr.getUserId());
                userService.addUser(user);
            }
            task.setProtectedEntityGuid(user.getGuid());
            task.setProtectedEntityType(ProtectedEntityType.STORWAREUSER);
        } else {
            Group group = null;
            // The group id decides whether a group is resolved, but the lookup and creation use
            // the group guid. A newly created site is linked to the resolved group.
            if (ctr.getGroupId() != null) {
                group = groupService.getGroupByGuid(ctr.getGroupGuid());
                if (group == null) {
                    group = new Group().setGuid(ctr.getGroupGuid()).setExternalSourceId(ctr.getGroupId());
                    groupService.addGroup(group);
                }
            }
            Site site = null;
            if (ctr.getSiteId() != null) {
                site = siteService.getSiteByGuid(ctr.getSiteGuid());
                if (site == null) {
                    site = new Site().setGuid(ctr.getSiteGuid()).setExternalSourceId(ctr.getSiteId());
                    if (group != null) site.setGroupGuid(group.getGuid());
                    siteService.addSite(site);
                }
            }

            // TEAMS is checked before GROUP, and GROUP before SITE. requireNonNull throws when the
            // entity those types need was not resolved. Other types leave the protected entity
            // unset.
            if (ctr.getTaskType() == TaskType.TEAMS || protectedEntityType == ProtectedEntityType.TEAMS) {
                Objects.requireNonNull(group);
                if (site != null) task.setSiteGuid(site.getGuid());
                task.setProtectedEntityGuid(group.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.TEAMS);
            } else if (ctr.getTaskType() == TaskType.GROUP || protectedEntityType == ProtectedEntityType.GROUP) {
                Objects.requireNonNull(group);
                if (site != null) task.setSiteGuid(site.getGuid());
                task.setProtectedEntityGuid(group.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.GROUP);
            } else if (ctr.getTaskType() == TaskType.SITE || protectedEntityType == ProtectedEntityType.SITE) {
                Objects.requireNonNull(site);
                if (group != null) task.setGroupGuid(group.getGuid());
                task.setProtectedEntityGuid(site.getGuid());
                task.setProtectedEntityType(ProtectedEntityType.SITE);
            }
        }
    }

    /**
     * Creation messages are written only for IMPORT, USER and SITE tasks.
     */
    private void logInfoNewTask(Task task) {
        if (task.getType() == TaskType.IMPORT) {
            statusLogger.joblogInfo("addUsersImport", task);
        } else if (task.getType() == TaskType.USER || task.getType() == TaskType.SITE) {
            statusLogger.joblogInfo("addTask", task);
        }
    }

    public List<Task> findByGuestSessionDir(String guestSessionDir) {
        return taskDAO.fetchByGuestSessionDir(guestSessionDir);
    }

    /**
     * The check here uses the caller's copy, which may be stale. updateTaskState checks again
     * under the lock against the stored row.
     */
    public void cancelTask(Task task) {
        if (!isFinished(task)) {
            TaskStateDTO cancelState = TaskStateDTO.builder().type(TaskStateType.CANCELLED).build();
            updateTaskState(task.getGuid(), cancelState);
        } else {
            log.infov("Finished task can not be cancelled [{0}]", task.getGuid());
        }
    }

    public boolean allFinished() {
        return taskDAO.allFinished();
    }

    /**
     * Replaces the stored marker under the task's lock. A missing task throws
     * NullPointerException.
     */
    public void updateLastReturnedGuidForDeleted(String taskGuid, String lastReturnedGuidForDeleted) {
        synchronized (mutexMap.computeIfAbsent(taskGuid, (k) -> new Object())) {
            Task task = taskDAO.findById(taskGuid);
            Objects.requireNonNull(task);
            task.setLastReturnedGuidForDeleted(lastReturnedGuidForDeleted);
            taskDAO.update(task);
        }
    }

    /**
     * Only BACKUP tasks accept this. updateTaskState reads the flag on completion to delete files
     * left without a newer version.
     */
    public void convertToForceFullBackup(String taskGuid) {
        synchronized (mutexMap.computeIfAbsent(taskGuid, (k) -> new Object())) {
            Task task = taskDAO.findById(taskGuid);
            if (task.getSubtype() != TaskSubType.BACKUP)
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Only backup task can have force full option.");
            task.setForceFullBackup(true);
            taskDAO.update(task);
            log.infov("Task [{0}] changed to ForceFullBackup.", taskGuid);
        }
    }

    /**
     * Clears the verification lock under the task's lock and persists it.
     */
    public void unlockForVerification(String taskGuid) {
        synchronized (mutexMap.computeIfAbsent(taskGuid, (k) -> new Object())) {
            Task task = taskDAO.findById(taskGuid);
            task.setLockedForVerification(false);
            taskDAO.update(task);
        }
    }

    /**
     * Inserts and removes the given row directly, with no validation, staging, locking or watcher
     * registration.
     */
    public void addSyntheticTask(Task task) {
        taskDAO.insert(task);
    }

    public void removeSyntheticTask(Task task) {
        taskDAO.delete(task);
    }

    /**
     * Deletion is all or nothing: one unfinished task rejects the whole list. Guids with no row do
     * not block it, because allMatch is true on an empty stream.
     */
    public void delete(List<String> taskGuids) {
        if (!taskDAO.fetchByGuid(taskGuids.toArray(new String[]{})).stream().allMatch(this::isFinished)) {
            log.errorv("Trying to delete tasks: {0}", taskGuids);
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Only finished tasks can be deleted.");
        }
        taskDAO.deleteById(taskGuids);
        log.infov("Deleted tasks: {0}", taskGuids);
    }

    /**
     * Only logs a warning and never rejects. For example, successful 7 + failed 2 + skipped 0 = 9
     * against a total of 10 triggers the warning, as does any negative count, size or transfer
     * time.
     */
    public void validateTaskSummary(TaskStateDTO taskState) {
        TaskStateSummaryDTO summary = taskState.getSummary();
        if (summary != null && (
                summary.getTotalObjects() < 0 ||
                        summary.getTotalSuccessfulObjects() < 0 ||
                        summary.getTotalFailedObjects() < 0 ||
                        summary.getTotalDirectories() < 0 ||
                        summary.getTotalProcessedDirectories() < 0 ||
                        summary.getTotalSkippedObjects() < 0 ||
                        summary.getSize() < 0 ||
                        summary.getBackupTransferTime() < 0 ||
                        (summary.getTotalSuccessfulObjects() + summary.getTotalFailedObjects() + summary.getTotalSkippedObjects()
                                != summary.getTotalObjects()))
        ) {
            log.warnv("Invalid value received in task summary: {0}", summary);
        }
    }

}
