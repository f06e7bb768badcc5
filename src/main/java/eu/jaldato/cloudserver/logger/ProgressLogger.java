/*
 * On each scheduled run, reads every task and builds progress snapshots at three levels: one per
 * user task, one per protected user summing that user's tasks, and one for the whole instance. It
 * writes them as JSON to progress.json in the first task's guest session directory. log() drives
 * the whole flow: each user task fills a DatabaseLevelProgress and is folded into its user's
 * FolderLevelProgress and into the instance total. finalUpdateTimes then fixes elapsed times
 * before serialization. The instance key and name come from the setters and are copied into every
 * snapshot, so they should be set before the first run; configuration flags choose which levels
 * appear in the output.
 */
package eu.jaldato.cloudserver.logger;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.StatusLogException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.enterprise.context.ApplicationScoped;

import lombok.SneakyThrows;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class ProgressLogger {

    private static final Logger log = Logger.getLogger(ProgressLogger.class);
    /**
     * Output file name, resolved against the guest session directory of the first task found and
     * overwritten on every run.
     */
    private static final String FILE_NAME = "progress.json";

    /**
     * Each of the three level flags only decides whether its level is put into the written JSON;
     * all snapshots are built either way.
     */
    @ConfigProperty(name = "microserver.progresslog.databaseLevelProgress")
    boolean databaseLevelProgress;

    @ConfigProperty(name = "microserver.progresslog.folderLevelProgress")
    boolean folderLevelProgress;

    @ConfigProperty(name = "microserver.progresslog.instanceLevelProgress")
    boolean instanceLevelProgress;

    /**
     * Compared against "off" in log() to skip the work; the scheduler reads the same property for
     * its period.
     */
    @ConfigProperty(name = "microserver.progresslog.progress.interval")
    String interval;

    /**
     * Stamped into every snapshot built by log(); stays null until the setter is called.
     */
    private String instancePrimaryKey;
    private String instanceName;
    private final TaskService taskService;
    private final UserDAO userDAO;
    private final TaskDAO taskDAO;
    private final ObjectMapper objectMapper;

    @SneakyThrows
    @Scheduled(identity = "ProgressLogTimer", every = "{microserver.progresslog.progress.interval}", delayed = "{microserver.progresslog.progress.delayed}")
    public void log() {
        // The scheduler still fires when the interval is "off"; this check turns each firing into
        // a no-op.
        if (interval.equals("off")) return;

        final List<Task> taskList = taskDAO.findAll();
        // With no tasks nothing is written, so an existing progress.json keeps its last content.
        if (taskList.isEmpty()) {
            log.debug("No tasks");
            return;
        }

        // Keyed by task GUID and by protected user GUID respectively; the user map merges all
        // tasks of one user into a single folder entry.
        final Map<String, DatabaseLevelProgress> tasks = new HashMap<>();
        final Map<String, FolderLevelProgress> users = new HashMap<>();

        // Counts tasks in a final state; an AtomicInteger is used because the lambda cannot modify
        // a local int.
        final AtomicInteger endedTaskNumber = new AtomicInteger();
        final InstanceLevelProgress global = new InstanceLevelProgress();
        global.setInstancePrimaryKey(instancePrimaryKey);
        global.setInstanceName(instanceName);
        taskList.forEach(task -> {
            // Tasks of other types are ignored entirely and do not count toward the overall
            // percentage.
            if (task.getType() == TaskType.USER) {

                final DatabaseLevelProgress dlp = new DatabaseLevelProgress();
                dlp.setInstancePrimaryKey(instancePrimaryKey);
                dlp.setInstanceName(instanceName);
                dlp.setDatabasePrimaryKey(task.getDatabasePrimaryKey());
                dlp.setDatabaseName(task.getDatabaseName());
                dlp.setCurrentPhase(mapToPhase(task.getTaskStateType()));
                dlp.setMessage(mapToMessage(task));
                dlp.addTransferSize(task.getTransferSize());
                dlp.updateTimes(task.getStartTime(), task.getEndTime());
                final TaskProgressDTO tp = taskService.unwrapTaskProgress(task);
                // Progress stored without details unwraps to null, so the unwrapped object is
                // checked before it is read.
                if (tp != null && tp.getTotalSize() != null) {
                    dlp.setBackupSize(tp.getTotalSize());
                    // Percentage of the backup transferred, e.g. total 400 and transferred 100
                    // gives (100.0 / 400) * 100 = 25.
                    dlp.setCurrentPhaseProgress((int) ((100.0 / dlp.getBackupSize()) * task.getTransferSize()));
                } else {
                    // -1 marks both the backup size and the phase progress as unknown when no
                    // total size is stored.
                    dlp.setBackupSize(-1);
                    dlp.setCurrentPhaseProgress(-1);
                }
                tasks.put(task.getGuid(), dlp);

                if (task.getProtectedEntityType() == ProtectedEntityType.STORWAREUSER) {
                    // The user is looked up for its email, which becomes the folder name.
                    final User user = userDAO.findById(task.getProtectedEntityGuid());
                    FolderLevelProgress flp = users.get(user.getGuid());
                    // The first task seen for a user creates the folder entry; later tasks of the
                    // same user add to it.
                    if (flp == null) {
                        flp = new FolderLevelProgress();
                        flp.setInstancePrimaryKey(instancePrimaryKey);
                        flp.setInstanceName(instanceName);
                        flp.setFolderName(user.getEmail());
                        flp.setFolderPrimaryKey(task.getProtectedEntityGuid());
                        users.put(task.getProtectedEntityGuid(), flp);
                    }
                    flp.addTransferSize(task.getTransferSize());
                    // Merges this task's phase into the folder's phase using the precedence rules
                    // of the two-argument mapToPhase.
                    flp.setCurrentPhase(mapToPhase(flp.getCurrentPhase(), task.getTaskStateType()));
                    flp.updateTimes(task.getStartTime(), task.getEndTime());

                    // The instance totals fold in every STORWAREUSER task the same way the folder
                    // totals do.
                    global.addTransferSize(task.getTransferSize());
                    global.setCurrentPhase(mapToPhase(global.getCurrentPhase(), task.getTaskStateType()));
                    global.updateTimes(task.getStartTime(), task.getEndTime());

                    final TaskStateType type = task.getTaskStateType();
                    // These four states count as ended for the overall percentage; RUNNING,
                    // THROTTLED and QUEUED do not.
                    if (type.equals(TaskStateType.CANCELLED) || type.equals(TaskStateType.COMPLETED) ||
                            type.equals(TaskStateType.COMPLETED_WITH_ERRORS) || type.equals(TaskStateType.FAILED)) {
                        endedTaskNumber.getAndIncrement();
                    }
                } else throw new RuntimeException("Progress logger not working with task type other than STORWAREUSER.");
            }
        });

        // Elapsed times are computed only after every task is folded in, because start and end are
        // the minimum and maximum over all merged tasks.
        tasks.values().forEach(v -> {
            v.finalUpdateTimes();
        });
        users.values().forEach(v -> {
            v.finalUpdateTimes();
        });
        global.finalUpdateTimes();
        // Share of ended tasks among all user tasks, e.g. 3 ended of 4 gives 3 / 4 * 100 = 75.
        // With no user tasks, 0.0 / 0 is NaN, which the int cast turns into 0.
        global.setOverallProgress((int) ((double) endedTaskNumber.get() / tasks.size() * 100));
        // The instance's phase progress mirrors the overall percentage only while some task is
        // transferring data; otherwise it stays -1.
        if (global.getCurrentPhase() != null && global.getCurrentPhase().equals(Phase.DATA_TRANSFER)) {
            global.setCurrentPhaseProgress(global.getOverallProgress());
        }

        final Progress progress = new Progress();
        // A level that is switched off leaves its collection null in the Progress object.
        if (databaseLevelProgress) {
            progress.setDatabaseLevelProgress(tasks.values());
        }
        if (folderLevelProgress) {
            progress.setFolderLevelProgress(users.values());
        }
        if (instanceLevelProgress) {
            progress.setInstanceLevelProgress(Collections.singletonList(global));
        }

        // Writes into the first task's directory, which is why an empty task list has to return
        // earlier.
        save(taskList.get(0), objectMapper.writeValueAsString(progress));
    }

    private void save(Task task, String json) {
        // TRUNCATE_EXISTING replaces the previous snapshot instead of appending, so the file holds
        // a single JSON document.
        final Path path = Paths.get(task.getGuestSessionDir(), FILE_NAME);
        try {
            Files.writeString(path, json, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            // The error is logged and then rethrown as StatusLogException, which ends the
            // scheduled run.
            log.error("Cannot create or write to progress log!", e);
            throw new StatusLogException("Cannot create or write to progress log!", e);
        }
    }

    /**
     * Must be called before log() runs so that snapshots carry the key; until then they hold null.
     */
    public void setInstancePrimaryKey(String instancePrimaryKey) {
        this.instancePrimaryKey = instancePrimaryKey;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * Combines an accumulated phase with one more task's phase. DATA_TRANSFER wins if either side
     * is transferring, and WAITING results only if both wait. Among final phases CANCELLED
     * outranks FAILED, which outranks COMPLETED_PARTIAL, which outranks COMPLETED. Any other pair
     * keeps the current phase, e.g. current WAITING with a COMPLETED task stays WAITING, and a
     * null task phase leaves a non-null current phase unchanged.
     */
    private Phase mapToPhase(Phase currentPhase, TaskStateType taskState) {
        final Phase taskPhase = mapToPhase(taskState);
        // A null current phase means nothing has been merged yet, so the task's phase is taken as
        // is.
        if (currentPhase == null) {
            return taskPhase;
        }

        if (taskPhase == Phase.WAITING && currentPhase == Phase.WAITING) {
            return Phase.WAITING;
        }
        if (taskPhase == Phase.DATA_TRANSFER || currentPhase == Phase.DATA_TRANSFER) {
            return Phase.DATA_TRANSFER;
        }
        if (taskPhase == Phase.COMPLETED_PARTIAL && currentPhase == Phase.COMPLETED) {
            return Phase.COMPLETED_PARTIAL;
        }
        if (taskPhase == Phase.FAILED && (currentPhase == Phase.COMPLETED || currentPhase == Phase.COMPLETED_PARTIAL)) {
            return Phase.FAILED;
        }
        if (taskPhase == Phase.CANCELLED && (currentPhase == Phase.COMPLETED || currentPhase == Phase.COMPLETED_PARTIAL || currentPhase == Phase.FAILED)) {
            return Phase.CANCELLED;
        }
        return currentPhase;
    }

    /**
     * Translates a task state into a phase; a state not listed yields null, which leaves the phase
     * unset.
     */
    private Phase mapToPhase(TaskStateType state) {
        switch (state) {
            case COMPLETED:
                return Phase.COMPLETED;
            case COMPLETED_WITH_ERRORS:
                return Phase.COMPLETED_PARTIAL;
            case FAILED:
                return Phase.FAILED;
            case CANCELLED:
                return Phase.CANCELLED;
            case RUNNING:
                return Phase.DATA_TRANSFER;
            case THROTTLED:
            case QUEUED:
                return Phase.WAITING;
        }
        return null;
    }

    /**
     * CANCELLED and COMPLETED_WITH_ERRORS fall through to null, so tasks in those states carry no
     * message.
     */
    private String mapToMessage(Task task) {
        switch (task.getTaskStateType()) {
            case COMPLETED:
                return "Completed.";
            case FAILED:
                return "Failed.";
            case RUNNING:
                long items = 0;
                // Progress is unwrapped only when the task stores some, and each null counter
                // counts as 0, e.g. 10 successful, 2 skipped and no failed count gives 12 items.
                final TaskProgressDTO tp = task.getTaskProgress() != null ? taskService.unwrapTaskProgress(task) : null;
                if (tp != null) {
                    items += tp.getTotalSuccessfulObjects() != null ? tp.getTotalSuccessfulObjects() : 0;
                    items += tp.getTotalSkippedObjects() != null ? tp.getTotalSkippedObjects() : 0;
                    items += tp.getTotalFailedObjects() != null ? tp.getTotalFailedObjects() : 0;
                }
                return "In progress. Items processed: " + items;
            case THROTTLED:
                return "Agent has been throttled by Office365 service. Waiting.";
            case QUEUED:
                return "Task has been added to the queue and waiting to be executed by the agent.";
        }
        return null;
    }

    /**
     * Dependencies arrive by constructor injection, while the config fields are injected
     * separately.
     */
    public ProgressLogger(final TaskService taskService,
                          final UserDAO userDAO,
                          final TaskDAO taskDAO,
                          final ObjectMapper objectMapper) {
        this.taskService = taskService;
        this.userDAO = userDAO;
        this.taskDAO = taskDAO;
        this.objectMapper = objectMapper;
    }

    // DTO classes
    @SuppressWarnings("unused")
    private static class Progress {
        /**
         * Root of the written JSON; each collection holds one level of snapshots and stays null
         * when that level is disabled.
         */
        private Collection<DatabaseLevelProgress> databaseLevelProgress;
        private Collection<FolderLevelProgress> folderLevelProgress;
        private Collection<InstanceLevelProgress> instanceLevelProgress;

        public Collection<DatabaseLevelProgress> getDatabaseLevelProgress() {
            return databaseLevelProgress;
        }

        public Collection<FolderLevelProgress> getFolderLevelProgress() {
            return folderLevelProgress;
        }

        public Collection<InstanceLevelProgress> getInstanceLevelProgress() {
            return instanceLevelProgress;
        }

        public void setDatabaseLevelProgress(final Collection<DatabaseLevelProgress> databaseLevelProgress) {
            this.databaseLevelProgress = databaseLevelProgress;
        }

        public void setFolderLevelProgress(final Collection<FolderLevelProgress> folderLevelProgress) {
            this.folderLevelProgress = folderLevelProgress;
        }

        public void setInstanceLevelProgress(final Collection<InstanceLevelProgress> instanceLevelProgress) {
            this.instanceLevelProgress = instanceLevelProgress;
        }

        public Progress(final Collection<DatabaseLevelProgress> databaseLevelProgress, final Collection<FolderLevelProgress> folderLevelProgress, final Collection<InstanceLevelProgress> instanceLevelProgress) {
            this.databaseLevelProgress = databaseLevelProgress;
            this.folderLevelProgress = folderLevelProgress;
            this.instanceLevelProgress = instanceLevelProgress;
        }

        public Progress() {
        }
    }

    @SuppressWarnings("unused")
    private static class DatabaseLevelProgress extends GeneralProgress {
        /**
         * Per-task snapshot, stored in log() under the task GUID; the message comes from
         * mapToMessage.
         */
        private String databasePrimaryKey;
        private String databaseName;
        private String partitionId;
        private String message;

        public String getDatabasePrimaryKey() {
            return databasePrimaryKey;
        }

        public String getDatabaseName() {
            return databaseName;
        }

        public String getPartitionId() {
            return partitionId;
        }

        public String getMessage() {
            return message;
        }

        public void setDatabasePrimaryKey(final String databasePrimaryKey) {
            this.databasePrimaryKey = databasePrimaryKey;
        }

        public void setDatabaseName(final String databaseName) {
            this.databaseName = databaseName;
        }

        public void setPartitionId(final String partitionId) {
            this.partitionId = partitionId;
        }

        public void setMessage(final String message) {
            this.message = message;
        }
    }

    @SuppressWarnings("unused")
    private static class FolderLevelProgress extends GeneralProgress {
        /**
         * Per-user snapshot aggregating all of that user's tasks; the name holds the user's email
         * and the key holds the protected entity GUID.
         */
        private String folderPrimaryKey;
        private String folderName;

        public String getFolderPrimaryKey() {
            return folderPrimaryKey;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderPrimaryKey(final String folderPrimaryKey) {
            this.folderPrimaryKey = folderPrimaryKey;
        }

        public void setFolderName(final String folderName) {
            this.folderName = folderName;
        }
    }

    /**
     * Instance-wide totals; log() builds one per run and wraps it in a singleton list.
     */
    @SuppressWarnings("unused")
    private static class InstanceLevelProgress extends GeneralProgress {
    }

    /**
     * Counters and times shared by all three levels; -1 means unknown for start, end, elapsed
     * time, backup size and both progress values.
     */
    private static class GeneralProgress {
        private String instancePrimaryKey;
        private String instanceName;
        private long transferSize;
        private long startTime = -1;
        /**
         * Starts at 0, meaning no task end has been seen yet; finalUpdateTimes turns a remaining 0
         * into -1.
         */
        private long endTime;
        private long elapsedTime;
        private long backupSize = -1;
        private int overallProgress = -1;
        private Phase currentPhase;
        private int currentPhaseProgress = -1;

        void addTransferSize(long size) {
            this.transferSize += size;
        }

        /**
         * Keeps the earliest known start and the latest end across merged tasks, e.g. starts 50,
         * 30 and -1 leave 30. Once any task reports end -1, the end stays -1, because later ends
         * are taken only while the current end is not -1.
         */
        void updateTimes(long startTime, long endTime) {
            if (startTime != -1 && (this.startTime == -1 || this.startTime > startTime)) {
                this.startTime = startTime;
            }
            if (endTime == -1) {
                this.endTime = -1;
            } else if (this.endTime != -1 && this.endTime < endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Computes elapsed time: end minus start when both are known, otherwise the current time
         * in epoch seconds minus start. For example, start 1000 and end 1600 gives 600, and an
         * unknown start gives -1.
         */
        void finalUpdateTimes() {
            if (this.endTime == 0) {
                this.endTime = -1;
            }
            if (this.startTime != -1) {
                if (endTime != -1) {
                    this.elapsedTime = endTime - startTime;
                } else {
                    this.elapsedTime = (System.currentTimeMillis() / 1000L) - startTime;
                }
            } else {
                this.elapsedTime = -1;
            }
        }

        public String getInstancePrimaryKey() {
            return instancePrimaryKey;
        }

        public String getInstanceName() {
            return instanceName;
        }

        public long getTransferSize() {
            return transferSize;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public long getBackupSize() {
            return backupSize;
        }

        public int getOverallProgress() {
            return overallProgress;
        }

        public Phase getCurrentPhase() {
            return currentPhase;
        }

        public int getCurrentPhaseProgress() {
            return currentPhaseProgress;
        }

        public void setInstancePrimaryKey(final String instancePrimaryKey) {
            this.instancePrimaryKey = instancePrimaryKey;
        }

        public void setInstanceName(final String instanceName) {
            this.instanceName = instanceName;
        }

        public void setTransferSize(final long transferSize) {
            this.transferSize = transferSize;
        }

        public void setStartTime(final long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(final long endTime) {
            this.endTime = endTime;
        }

        public void setElapsedTime(final long elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        public void setBackupSize(final long backupSize) {
            this.backupSize = backupSize;
        }

        public void setOverallProgress(final int overallProgress) {
            this.overallProgress = overallProgress;
        }

        public void setCurrentPhase(final Phase currentPhase) {
            this.currentPhase = currentPhase;
        }

        public void setCurrentPhaseProgress(final int currentPhaseProgress) {
            this.currentPhaseProgress = currentPhaseProgress;
        }
    }

    /**
     * Phases written to the JSON; the two-argument mapToPhase decides how they combine across
     * tasks.
     */
    private enum Phase {
        WAITING,
        CHANGED_BLOCK_CALCULATION,
        DATA_TRANSFER,
        SNAPSHOT,
        COMPLETED,
        FAILED,
        COMPLETED_PARTIAL,
        CANCELLED,
    }
}
