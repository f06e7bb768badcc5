/*
 * Exposes the task lifecycle over HTTP. Clients create tasks and get back a GUID, and agents poll
 * for work with their agent GUID in a header and then report progress and state. Callers can also
 * fetch, delete or convert tasks by GUID. Each endpoint hands its work to TaskService. Polling and
 * progress reporting also refresh the agent's last-seen time through AgentService, and the bulk
 * task list fills in error messages from Messages before it is returned.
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
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

/**
 * REST endpoints under "tasks" for creating tasks, handing them to agents and recording their
 * state, progress and properties. The container injects every dependency through the all-args
 * constructor.
 */
@Tag(name = "TaskController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("tasks")
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class TaskController {
    private static final Logger log = Logger.getLogger(TaskController.class);

    private TaskService taskService;
    private AgentService agentService;
    private Mapper mapper;
    private Messages messages;

    @POST
    public CreateTaskResponse createTask(CreateTaskRequest ctr) {
        Task task = taskService.addTask(ctr);
        // Only the GUID of the stored task is returned, and the caller uses it in the {guid} paths
        // of the other endpoints.
        return new CreateTaskResponse(task.getGuid());
    }

    @PUT
    @Path("{guid}/state")
    public void updateTaskState(@PathParam("guid") String guid, TaskStateDTO taskState) {
        taskService.updateTaskState(guid, taskState);
    }

    @GET
    @Path("next")
    public TaskDTO nextTask(@HeaderParam("CloudAgent-agent-guid") String agentGuid) {
        // A null result means no task was handed out, and JAX-RS then answers with an empty 204
        // response instead of a task body.
        TaskDTO task = taskService.getNextTask(agentGuid);
        if (task != null)
            log.debugv("Task {0} picked up by agent", task.getGuid());
        // This runs whether or not a task was found, so an agent that polls with nothing to do
        // still counts as seen.
        agentService.updateLastSeen(agentGuid);
        return task;
    }

    @PUT
    @Path("{guid}/progress")
    public void updateTaskProgress(@PathParam("guid") String guid, ProgressRequest pr) {
        Task task = taskService.updateTaskProgress(guid, pr);
        // The agent to refresh is read from the stored task rather than from a header, so progress
        // calls need no agent GUID.
        agentService.updateLastSeen(task.getAgentGuid());
        // The finished check runs last, after the progress write and the last-seen refresh, so
        // both have already happened whatever this call does.
        taskService.throwIfIsFinished(task);
    }

    @PUT
    @Path("{guid}/settings/optional-properties")
    public void updateOptionalProperties(@PathParam("guid") String guid, Map<String, String> properties) {
        // PUT and PATCH share one service call and differ only in the flag, which is false here
        // and true in the PATCH handler below.
        taskService.updateTaskOptionalProperties(guid, properties, false);
    }

    @PATCH
    @Path("{guid}/settings/optional-properties")
    public void patchOptionalProperties(@PathParam("guid") String guid, Map<String, String> properties) {
        taskService.updateTaskOptionalProperties(guid, properties, true);
    }

    @POST
    @Path("task-list")
    public List<TaskDTO> getTaskList(List<String> taskGuids) {
        List<TaskDTO> list = mapper.toTaskDTOs(taskService.getListByGuids(taskGuids));
        for (TaskDTO t : list) {
            // A task state's error codes may be null. When they are present, each one gets its
            // text looked up by its code, so the stored codes are returned with readable messages.
            if (t.getState().getErrorCodes() != null) {
                t.getState().getErrorCodes().forEach(e -> e.setMessage(messages.getByErrorCode(e.getCode())));
            }
        }
        return list;
    }

    @GET
    @Path("all-finished")
    public BooleanDTO allFinished() {
        return new BooleanDTO(taskService.allFinished());
    }

    @POST
    @Path("{guid}/convert-to-force-full-backup")
    public void convertToForceFullBackup(@PathParam("guid") String guid) {
        taskService.convertToForceFullBackup(guid);
    }

    @DELETE
    public void deleteList(List<String> taskGuids) {
        taskService.delete(taskGuids);
    }
}
