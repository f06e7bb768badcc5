/*
 * Exposes the task lifecycle to clients and agents. It creates tasks, lets an agent pull its next
 * task, and takes state, progress and optional-property updates keyed by task guid. Next-task
 * polling and progress reports also refresh the agent's last-seen time through AgentService, so
 * either call counts as a sign of life. Most of the work is delegated to TaskService, with Mapper
 * converting stored Task rows into TaskDTOs.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.BooleanDTO;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.CreateTaskResponse;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.BackupVerifierService;
import eu.jaldato.cloudserver.service.TaskService;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "TaskController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("tasks")
@RequiredArgsConstructor
public class TaskController {
    private static final Logger log = Logger.getLogger(TaskController.class);

    private final TaskService taskService;
    private final AgentService agentService;
    private final BackupVerifierService backupVerifierService;
    private final Mapper mapper;

    @POST
    public CreateTaskResponse createTask(CreateTaskRequest ctr) {
        // The Task returned by addTask is what BackupVerifierService.run receives. The client only
        // gets back that task's guid.
        Task task = taskService.addTask(ctr);
        backupVerifierService.run(task);
        return new CreateTaskResponse(task.getGuid());
    }

    @PUT
    @Path("{guid}/state")
    public void updateTaskState(@PathParam("guid") String guid, TaskStateDTO taskState) {
        taskService.updateTaskState(guid, taskState);
    }

    @GET
    @Path("next")
    public TaskDTO nextTask(@HeaderParam("CloudAgent-agent-guid")  String agentGuid) {
        // May be null when no task is available for this agent; the null is returned to the caller
        // unchanged.
        TaskDTO task = taskService.getNextTask(agentGuid);
        if (task!= null) {
            log.debugv("Task {0} picked up by agent", task.getGuid());
        }
        // Runs whether or not a task was found, so an idle poll still marks the agent as alive.
        agentService.updateLastSeen(agentGuid);
        return task;
    }

    @PUT
    @Path("{guid}/progress")
    public void updateTaskProgress(@PathParam("guid") String guid, ProgressRequest pr) {
        Task task = taskService.updateTaskProgress(guid, pr);
        // The agent guid is taken from the stored task rather than from a header, so the owning
        // agent's last-seen time is refreshed.
        agentService.updateLastSeen(task.getAgentGuid());

        // Called only after both the progress write and the last-seen update have been made.
        taskService.throwIfIsFinished(task);
    }

    @PUT
    @Path("{guid}/settings/optional-properties")
    public void updateOptionalProperties(@PathParam("guid") String guid, Map<String, String> properties) {
        // PUT passes false and PATCH passes true as the third argument; that flag is the only
        // difference between the two endpoints.
        taskService.updateTaskOptionalProperties(taskService.getTaskByGuid(guid), properties, false);
    }

    @PATCH
    @Path("{guid}/settings/optional-properties")
    public void patchOptionalProperties(@PathParam("guid") String guid, Map<String, String> properties) {
        taskService.updateTaskOptionalProperties(taskService.getTaskByGuid(guid), properties, true);
    }

    @POST
    @Path("task-list")
    public List<TaskDTO> getTaskList(List<String> taskGuids) {
        // The guids arrive in the request body, which is why this lookup is a POST; the resulting
        // tasks are mapped to DTOs.
        return mapper.toTaskDTOs(taskService.getListByGuids(taskGuids));
    }

    @GET
    @Path("all-finished")
    public BooleanDTO allFinished() {
        // Wrapped in BooleanDTO so the reply is a JSON object rather than a bare boolean.
        return new BooleanDTO(taskService.allFinished());
    }

    @POST
    @Path("{guid}/convert-to-force-full-backup")
    public void convertToForceFullBackup(@PathParam("guid") String guid) {
        taskService.convertToForceFullBackup(guid);
    }
}
