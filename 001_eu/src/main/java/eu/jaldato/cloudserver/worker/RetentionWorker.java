/*
 * Drives a retention run by paging through the objects that retention selects, 300 at a time, and
 * sending each page to connected agents as a delete-files command over the websocket. The last
 * returned guid serves as the paging cursor. Every command sent is first counted through the task
 * service. When nothing qualifies, a completion notice is sent through the websocket service
 * instead of commands. A normal run, including one cut off by the one-hour limit, ends with an
 * end-marker command. A task that is already finished stops the worker without that marker, and
 * exceptions mark the task FAILED.
 */
package eu.jaldato.cloudserver.worker;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.RetentionTaskNextBatch;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
public class RetentionWorker extends Thread {

    private static final int DELETE_BATCH_SIZE = 300;

    private final Task task;
    private final ProtectedObjectService poService;
    private final TaskService taskService;
    private final DBObjects dbObjects;
    private final Mapper mapper;
    private final WebsocketService websocketService;

    public RetentionWorker(
            Task task,
            TaskService taskService,
            ProtectedObjectService poService,
            DBObjects dbObjects,
            Mapper mapper,
            WebsocketService websocketService) {
        this.task = task;
        this.poService = poService;
        this.dbObjects = dbObjects;
        this.taskService = taskService;
        this.mapper = mapper;
        this.websocketService = websocketService;
    }

    @Override
    public void run() {
        log.infov("Retention worker started for task [{0}]", task.getGuid());
        try {
            // Opens the task's database objects before the first batch query.
            dbObjects.open(task);

            // A null cursor starts paging from the beginning.
            RetentionTaskNextBatch batch = poService.retentionTaskNextBatch(task, null, DELETE_BATCH_SIZE);

            if (batch == null) {
                // The counter is bumped before the completion notice, the same way it is before
                // every command sent below.
                taskService.countNewCommand(task);

                websocketService.deletedFilesProcess(task.getGuid(), null, true, null);
                return;
            }

            // The one-hour window starts only after the first batch has been found.
            LocalDateTime endTime = LocalDateTime.now().plusHours(1);

            do {
                // Each entry carries the object and version guids, backup time, storage session
                // and directory flag, with the two remaining fields left null.
                List<DeleteFilesObject> list = batch.getList().stream()
                        .map(pof -> new DeleteFilesObject(
                                pof.getPo().getGuid(),
                                pof.getPov().getGuid(),
                                null,
                                null,
                                pof.getPov().getBackupTime(),
                                mapper.toStorageSessionDTO(pof.getSs()),
                                pof.getPo().getType().isDirectory()))
                        .collect(Collectors.toList());

                taskService.countNewCommand(task);

                WebsocketServerEndpoint.sendCommand(
                        new DeleteFilesCommand(task.getGuid(), task.getSbrTaskGuid(), list));

                // The deadline is checked after a send, so the current batch always goes out.
                // Breaking still sends the end marker below.
                if (LocalDateTime.now().isAfter(endTime)) {
                    log.info("Retention worker interrupted (1 hour limit)");
                    break;
                }

                // Returning here skips the end marker.
                if (taskService.isFinished(task.getGuid())) {
                    log.info("Retention worker interrupted");
                    return;
                }

                batch = poService.retentionTaskNextBatch(task, batch.getLastReturnedGuid(), DELETE_BATCH_SIZE);
            } while (batch != null);

            taskService.countNewCommand(task);

            // Tells agents that no more delete batches will follow.
            WebsocketServerEndpoint.sendCommand(DeleteFilesCommand.theEnd(task.getGuid(), task.getSbrTaskGuid()));

        } catch (Exception e) {
            log.error("Retention task error", e);
            taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.FAILED).build());
        } finally {
            log.infov("Retention worker finished for task [{0}]", task.getGuid());
        }
    }
}
