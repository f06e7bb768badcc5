/*
 * Deletes a task's protected objects on a separate thread. It walks the object tree below the
 * task's root directory breadth-first and collects only non-directory entries into batches of up
 * to DELETE_BATCH_SIZE DeleteFilesObject items. It sends each batch as a DeleteFilesCommand
 * through WebsocketServerEndpoint and records each command with taskService.countNewCommand. The
 * run ends with a theEnd command. An interrupted task stops before any further send, and any
 * exception marks the task FAILED.
 */
package eu.jaldato.cloudserver.worker;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
public class DeleteWorker extends Thread {
    /**
     * With 650 files, the worker sends batches of 300 and 300 inside the loop, then the remaining
     * 50 after it, then theEnd: four counted commands.
     */
    private static final int DELETE_BATCH_SIZE = 300;
    private final Task task;
    private final ProtectedObjectService poService;
    private final TaskService taskService;
    private final DBObjects dbObjects;
    private final Mapper mapper;
    private final WebsocketService websocketService;

    /**
     * Holds the files waiting for the next batch; sendBatch empties it after each send.
     */
    private final List<DeleteFilesObject> batchingCache = new ArrayList<>(DELETE_BATCH_SIZE);

    public DeleteWorker(Task task, TaskService taskService, ProtectedObjectService poService, DBObjects dbObjects, Mapper mapper, WebsocketService websocketService) {
        this.task = task;
        this.poService = poService;
        this.dbObjects = dbObjects;
        this.taskService = taskService;
        this.mapper = mapper;
        this.websocketService = websocketService;
    }

    @Override
    public void run() {
        log.infov("Delete worker started for task [{0}]", this.task.getGuid());

        try {

            // Called before any lookup through poService, which receives the same task.
            this.dbObjects.open(task);

            // Finding this task root directory
            ProtectedObject rootPo = this.poService.getRootDirectory(task, task.getProtectedEntityGuid());
            // Collects the guids of the root's direct children; these seed the traversal rather
            // than the root itself.
            List<String> toDelete = this.poService.findChildrenForDeleteTask(task, rootPo.getGuid()).stream().map(child -> child.getPo().getGuid()).collect(Collectors.toList());

            Queue<ProtectedObjectFull> processingQueue;

            // Create initial processing queue
            processingQueue = new LinkedList<>(poService.findObjectsForDeleteTask(task, toDelete));

            // When nothing is found, the worker reports completion through deletedFilesProcess and
            // returns without sending theEnd.
            if (processingQueue.isEmpty()) { // Empty Delete Task
                taskService.countNewCommand(task);
                websocketService.deletedFilesProcess(task.getGuid(), null, true, null);
                return;
            }

            ProtectedObjectFull pof;
            while ((pof = processingQueue.poll()) != null) {
                // A directory is never sent itself; its children are appended to the tail of the
                // queue, so the tree is expanded level by level.
                if (pof.getPo().getType().isDirectory()) {
                    // Add children to queue
                    processingQueue.addAll(poService.findChildrenForDeleteTask(task, pof.getPo().getGuid()));
                    continue;
                }
                this.batchingCache.add(new DeleteFilesObject(pof.getPo().getGuid(), pof.getPov().getGuid(), null, null, pof.getPov().getBackupTime(), mapper.toStorageSessionDTO(pof.getSs()), pof.getPo().getType().isDirectory()));

                // The finished check runs only when a batch is full, so a stop request takes
                // effect at the next send.
                if (batchingCache.size() >= DELETE_BATCH_SIZE) {
                    // Check if this task has not been interrupted
                    if (taskService.isFinished(task.getGuid())) {
                        log.info("Delete worker interrupted");
                        return;
                    }
                    sendBatch();
                }
            }

            // Sends the final partial batch, which the loop's size check did not reach.
            if (!batchingCache.isEmpty()) {
                // Check if this task has not been interrupted
                if (taskService.isFinished(task.getGuid())) {
                    log.info("Delete worker interrupted");
                    return;
                }
                sendBatch();
            }

            // Send theEnd information
            taskService.countNewCommand(task);
            WebsocketServerEndpoint.sendCommand(DeleteFilesCommand.theEnd(task.getGuid(), task.getSbrTaskGuid()));
        } catch (Exception e) {
            log.error("Delete task error", e);
            taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.FAILED).build());
        } finally {
            log.infov("Delete worker finished for task [{0}]", this.task.getGuid());
        }
    }

    /**
     * Records the command before sending it, the same order used for the empty and theEnd cases.
     */
    private void sendBatch() {
        taskService.countNewCommand(task);
        WebsocketServerEndpoint.sendCommand(new DeleteFilesCommand(task.getGuid(), task.getSbrTaskGuid(), this.batchingCache));
        batchingCache.clear();
    }
}
