/*
 * Appends a line to taskState.log in the task's guest session directory whenever a task finishes
 * or leaves QUEUED for RUNNING or THROTTLED. This happens only when the microserver.spp setting is
 * true. Each line reads guid|state|size|transfer. The state is the task's own unless its summary
 * or error codes, read through TaskService, turn it into PARTIAL.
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

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class TaskStateLogger {

    private final static Logger log = Logger.getLogger(TaskStateLogger.class);

    private final static String FILE_NAME = "taskState.log";
    private final static String PARTIAL_STATE = "PARTIAL";
    private final static Object MUTEX = new Object();

    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private final TaskService taskService;

    public void log(TaskStateType oldState, Task task) {

        // When the server is not in SPP mode, no state is logged at all.
        if (!isSPP)
            return;

        boolean isFinished = taskService.isFinished(task);
        if (isFinished || (oldState == TaskStateType.QUEUED && (task.getTaskStateType() == TaskStateType.RUNNING || task.getTaskStateType() == TaskStateType.THROTTLED))) {

            final var filePath = Paths.get(task.getGuestSessionDir(), FILE_NAME);
            // The outer check skips locking once the file exists, and the inner check under the
            // shared MUTEX stops two threads from both creating it. A failed create is only
            // logged; the append below, which lacks CREATE, then fails and throws
            // TaskStateLoggerException.
            if (!filePath.toFile().exists()) {
                synchronized (MUTEX) {
                    if (!filePath.toFile().exists()) {
                        log.debugv("Creating {0}", FILE_NAME);
                        try {
                            Files.createFile(filePath);
                        } catch (IOException e) {
                            log.errorv("Can not create {0}", FILE_NAME);
                        }
                    }
                }

            }

            var stateObj = taskService.unwrapTaskStateSummary(task);
            var errorCodes = taskService.unwrapTaskStateErrorCodes(task);

            String stateName;
            // A FAILED task with at least one successful object, say 3, is logged as PARTIAL,
            // while 0 or null keeps FAILED. A COMPLETED task is also PARTIAL when any error code
            // equals 1610.
            if (task.getTaskStateType() == TaskStateType.FAILED && stateObj != null
                    && (stateObj.getTotalSuccessfulObjects() != null && stateObj.getTotalSuccessfulObjects() > 0)) {
                stateName = PARTIAL_STATE;
            } else if (task.getTaskStateType() == TaskStateType.COMPLETED && errorCodes != null && errorCodes.stream().anyMatch(errorCode -> errorCode.getCode() == 1610)) {
                stateName = PARTIAL_STATE;
            } else {
                stateName = task.getTaskStateType().name();
            }
            // A missing summary, size or transfer time is written as 0.
            long size = 0L;
            long transfer = 0L;
            if (stateObj != null) {
                if (stateObj.getSize() != null) {
                    size = stateObj.getSize();
                }
                if (stateObj.getBackupTransferTime() != null) {
                    transfer = stateObj.getBackupTransferTime();
                }
            }

            try {
                // For example, guid g1, state PARTIAL, size 2048 and transfer 15 append the line
                // g1|PARTIAL|2048|15 followed by the platform line separator.
                Files.writeString(
                        filePath,
                        String.format("%s|%s|%d|%d%n", task.getGuid(), stateName, size, transfer),
                        StandardOpenOption.WRITE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                log.error("Cannot create or write to TaskState log!", e);
                throw new TaskStateLoggerException("Cannot create or write to TaskState log!", e);
            }
        }

    }

    public TaskStateLogger(final TaskService taskService) {
        this.taskService = taskService;
    }
}
