/*
 * Exposes JSON endpoints under "tasks", each of which hands its work to TaskService. The endpoints
 * create tasks, let agents poll for work and report state and progress, edit a task's optional
 * properties, and list, query, convert and delete tasks. Agent-facing calls also refresh the
 * agent's last-seen time through AgentService, so polls and progress reports act as heartbeats.
 * Returned lists go through Mapper, and task-list also fills error texts from Messages.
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
          // The response carries only the GUID the service assigned, which later calls use as
          // their {guid} path segment.
          Task task = taskService.addTask(ctr);
          return new CreateTaskResponse(task.getGuid());
     }

     @PUT
     @Path("{guid}/state")
     public void updateTaskState(@PathParam("guid") String guid, TaskStateDTO taskState) {
          // Validation runs first, so the state is written only after the summary check returns
          // without throwing.
          taskService.validateTaskSummary(taskState);
          taskService.updateTaskState(guid, taskState);
     }

     @GET
     @Path("next")
     public TaskDTO nextTask(@HeaderParam("CloudAgent-agent-guid") String agentGuid) {
          // The service may return null when nothing is waiting; null is passed back as-is and
          // only a real pickup is logged.
          TaskDTO task = taskService.getNextTask(agentGuid);
          if (task != null) {
               log.infov("Task {0} picked up by agent", task.getGuid());
          }
          // Runs whether or not a task was handed out, so an idle poll still marks the agent as
          // seen.
          agentService.updateLastSeen(agentGuid);
          return task;
     }

     @PUT
     @Path("{guid}/progress")
     public void updateTaskProgress(@PathParam("guid") String guid, ProgressRequest pr) {
          // The agent to refresh is read from the stored task rather than from a request header.
          Task task = taskService.updateTaskProgress(guid, pr);
          agentService.updateLastSeen(task.getAgentGuid());
          // The finished check runs after the update and the last-seen refresh, so both take
          // effect even when this call then throws for a finished task.
          taskService.throwIfIsFinished(task);
     }

     @PUT
     @Path("{guid}/settings/optional-properties")
     public void updateOptionalProperties(@PathParam("guid") String taskGuid, Map<String, String> properties) {
          Task task = taskService.getTaskByGuid(taskGuid);
          // Finished tasks are rejected before any property is written.
          taskService.throwIfIsFinished(task);
          // PUT passes false and PATCH passes true; that flag is the only difference between the
          // two endpoints.
          taskService.updateTaskOptionalProperties(task, properties, false);
     }

     @PATCH
     @Path("{guid}/settings/optional-properties")
     public void patchOptionalProperties(@PathParam("guid") String taskGuid, Map<String, String> properties) {
          Task task = taskService.getTaskByGuid(taskGuid);
          taskService.throwIfIsFinished(task);
          taskService.updateTaskOptionalProperties(task, properties, true);
     }

     @POST
     @Path("task-list")
     public List<TaskDTO> getTaskList(List<String> taskGuids) {
          List<TaskDTO> list = mapper.toTaskDTOs(taskService.getListByGuids(taskGuids));
          for (TaskDTO t : list) {
               // Tasks without an error-code list are skipped; each listed code gets its text from
               // Messages, looked up by code, and the DTOs are changed in place before being
               // returned.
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
      * Constructor injection fills the final collaborator fields.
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
