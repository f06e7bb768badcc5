/*
 * Appends one line per noteworthy state change of a task to taskState.log in the task's guest
 * session directory, only when microserver.spp is on. A line is written when the task is finished
 * or moves from QUEUED to RUNNING or THROTTLED. Each line holds the task guid, a state name, the
 * summary size and the backup transfer time.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.exception.TaskStateLoggerException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class TaskStateLogger {

    private static final Logger log = Logger.getLogger(TaskStateLogger.class);

    private static final String FILE_NAME = "taskState.log";

    /**
     * Static lock shared by all tasks, guarding the check-then-create of the log file.
     */
    private static final Object MUTEX = new Object();
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;
    private TaskService taskService;

    public TaskStateLogger() {
        // Constructor for CDI
    }

    public void log(TaskStateType oldState, Task task) {
        if (!isSPP) {
            return;
        }
        // && binds tighter than ||, so this reads: finished, or QUEUED changing to RUNNING or
        // THROTTLED.
        if (taskService.isFinished(task) || oldState == TaskStateType.QUEUED && (task.getTaskStateType() == TaskStateType.RUNNING || task.getTaskStateType() == TaskStateType.THROTTLED)) {
            Path path = Paths.get(task.getGuestSessionDir(), FILE_NAME);
            if (!path.toFile().exists()) {
                synchronized (MUTEX) {
                    // Rechecked under the lock so two concurrent callers don't both call
                    // createFile. A failed create is only logged; the later write, which has no
                    // CREATE option, then fails and throws.
                    if (!path.toFile().exists()) {
                        log.debugv("Creating {0}", FILE_NAME);
                        try {
                            Files.createFile(path);
                        } catch (IOException e) {
                            log.errorv("Can not create {0}", FILE_NAME);
                        }
                    }
                }
            }
            TaskStateSummaryDTO summary = taskService.unwrapTaskStateSummary(task);
            List<TaskStateErrorCodeDTO> errorCodes = taskService.unwrapTaskStateErrorCodes(task);
            String stateName;
            // A FAILED task with more than zero successful objects, or a COMPLETED task with any
            // error code 1610, is reported as PARTIAL; every other case uses the enum name.
            if (task.getTaskStateType() == TaskStateType.FAILED && summary != null &&
                    summary.getTotalSuccessfulObjects() != null && summary.getTotalSuccessfulObjects() > 0) {
                stateName = "PARTIAL";
            } else if (task.getTaskStateType() == TaskStateType.COMPLETED && errorCodes != null &&
                    errorCodes.stream().anyMatch(errorCode -> errorCode.getCode() == 1610)) {
                stateName = "PARTIAL";
            } else {
                stateName = task.getTaskStateType().name();
            }
            // A missing summary or field defaults to 0, so each line always has four fields, e.g.
            // "g1|PARTIAL|2048|0".
            long size = 0L;
            long transfer = 0L;
            if (summary != null) {
                if (summary.getSize() != null) {
                    size = summary.getSize();
                }
                if (summary.getBackupTransferTime() != null) {
                    transfer = summary.getBackupTransferTime();
                }
            }
            try {
                Files.writeString(path, String.format("%s|%s|%d|%d%n", task.getGuid(), stateName, size, transfer),
                                  StandardOpenOption.WRITE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                log.error("Cannot create or write to TaskState log!", e);
                throw new TaskStateLoggerException("Cannot create or write to TaskState log!", e);
            }
        }
    }

    /**
     * TaskService arrives here, while isSPP is field-injected, so both are set only on the
     * CDI-managed instance.
     */
    @Inject
    public TaskStateLogger(final TaskService taskService) {
        this.taskService = taskService;
    }
}
