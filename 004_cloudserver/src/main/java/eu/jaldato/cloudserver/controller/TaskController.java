/*
 * Exposes the task endpoints under the "tasks" path, reading and writing JSON. Most methods hand
 * their work to TaskService. The polling and progress endpoints also record agent activity through
 * AgentService. The task-list endpoint fills in each error code's message text from Messages
 * before returning. The controller keeps no state of its own beyond the injected collaborators.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.BooleanDTO;
import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.CreateTaskResponse;
import eu.jaldato.cloudserver.dto.NextTaskDTO;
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

import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "TaskController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("tasks")
public class TaskController {

    private static final Logger log = Logger.getLogger(TaskController.class);

    private final TaskService taskService;
    private final AgentService agentService;
    private final Mapper mapper;
    private final Messages messages;

    @POST
    public CreateTaskResponse createTask(CreateTaskRequest ctr) {
        // The response carries only the GUID that the service assigned to the new task, not the
        // full task.
        Task task = taskService.addTask(ctr);
        return new CreateTaskResponse(task.getGuid());
    }

    @PUT
    @Path("{guid}/state")
    public void updateTaskState(@PathParam("guid") String guid, TaskStateDTO taskState) {
        // Validation runs before the state is written, so any exception it raises happens before
        // updateTaskState is reached.
        taskService.validateTaskSummary(taskState);

        taskService.updateTaskState(guid, taskState);
    }

    @GET
    @Path("next")
    public NextTaskDTO nextTask(@HeaderParam("CloudAgent-agent-guid") String agentGuid) {
        NextTaskDTO nextTaskResponse = new NextTaskDTO();

        TaskDTO task = taskService.getNextTask(agentGuid);
        if (task != null) {
            log.infov("Task {0} picked up by agent", task.getGuid());
        }
        // Running tasks are reported on every poll, whether or not a new task was handed out.
        nextTaskResponse.setRunningTasks(taskService.getRunningTasks(agentGuid));
        // newTask stays null when getNextTask returned null, so the client sees an empty slot
        // rather than an error.
        nextTaskResponse.setNewTask(task);

        // polling counts as agent activity even when no task is handed out
        agentService.updateLastSeen(agentGuid);

        return nextTaskResponse;
    }

    @PUT
    @Path("{guid}/progress")
    public void updateTaskProgress(@PathParam("guid") String guid, ProgressRequest pr) {
        // The progress write happens first, and the agent GUID used for last-seen is taken from
        // the returned task.
        Task task = taskService.updateTaskProgress(guid, pr);
        agentService.updateLastSeen(task.getAgentGuid());
        // Any exception from this check comes after the progress and last-seen writes have been
        // issued.
        taskService.throwIfIsFinished(task);
    }

    @PUT
    @Path("{guid}/settings/optional-properties")
    public void updateOptionalProperties(@PathParam("guid") String taskGuid, Map<String, String> properties) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The finished check runs before the properties are written, so if it throws, the update
        // is never attempted.
        taskService.throwIfIsFinished(task);
        taskService.updateTaskOptionalProperties(task, properties, false);
    }

    @PATCH
    @Path("{guid}/settings/optional-properties")
    public void patchOptionalProperties(@PathParam("guid") String taskGuid, Map<String, String> properties) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // This endpoint differs from the PUT variant only in passing true instead of false as the
        // last argument.
        taskService.updateTaskOptionalProperties(task, properties, true);
    }

    @POST
    @Path("task-list")
    public List<TaskDTO> getTaskList(List<String> taskGuids) {
        // The tasks are mapped to DTOs before the messages are filled in, so the message text is
        // set on the returned DTOs.
        List<TaskDTO> list = mapper.toTaskDTOs(taskService.getListByGuids(taskGuids));

        for(TaskDTO t : list) {
            // A null error-code list is skipped, but getState() itself is dereferenced for every
            // task and must not be null.
            if(t.getState().getErrorCodes()!=null) {
                // Each error code's message is looked up by its code, so two entries with the same
                // code get the same text.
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

    @GET
    @Path("all-tasks")
    public List<TaskDTO> allTasks() {
        return mapper.toTaskDTOs(taskService.getAllTasks());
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

    /**
     * All four collaborators arrive through this constructor, which is how the fields can be
     * final.
     */
    public TaskController(final TaskService taskService,
                          final AgentService agentService,
                          final Mapper mapper,
                          final Messages messages) {
        this.taskService = taskService;
        this.agentService = agentService;
        this.mapper = mapper;
        this.messages = messages;
    }

}
