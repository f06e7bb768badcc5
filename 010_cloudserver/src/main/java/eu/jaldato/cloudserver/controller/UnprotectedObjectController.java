/*
 * Lets an agent list, add and delete unprotected objects belonging to the task named in the
 * CloudAgent-task-guid header. Each handler first resolves that Task through TaskService and then
 * passes it, with the request data, to UnprotectedObjectService. Adding also refreshes the agent's
 * last-seen time and validates every entry before anything is stored.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.UnprotectedObjectService;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "UnprotectedObjectController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("unprotected-objects")
@NoArgsConstructor
@AllArgsConstructor(onConstructor_ = @Inject)
public class UnprotectedObjectController {
    private static final Logger log = Logger.getLogger(UnprotectedObjectController.class);

    private TaskService taskService;
    private UnprotectedObjectService unprotectedObjectService;
    private AgentService agentService;

    @GET
    public List<UnprotectedObject> getUnprotectedObjects(@QueryParam("type") String type,
                                                         @QueryParam("page") int page,
                                                         @QueryParam("size") int size,
                                                         @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The type parameter is a comma list split into an array, so "a,b" gives ["a","b"], and it
        // is null when absent. Page is one-based at the API and shifted to zero-based, so page=1
        // asks for index 0 and page=3 for index 2.
        return unprotectedObjectService.getByTypes(task, type != null ? type.split(",") : null, page - 1, size);
    }

    @POST
    public void addUnprotectedObjects(List<UnprotectedObject> list, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The last-seen refresh happens before validation, so even a batch that is rejected below
        // counts as contact from the agent.
        agentService.updateLastSeen(task.getAgentGuid());
        // Every entry is checked before anything is stored. One entry with a null or empty type
        // rejects the whole batch and nothing is added, while an empty list passes and is handed
        // on as is.
        list.forEach(u -> {
            if (u.getType() == null || u.getType().isEmpty()) {
                log.error("Unprotectedobject - field type can not be empty.");
                throw new IllegalArgumentException("Unprotectedobject - field type can not be empty.");
            }
        });
        unprotectedObjectService.add(task, list);
    }

    @DELETE
    public void deleteUnprotectedObjects(List<UnprotectedObject> list, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        unprotectedObjectService.delete(task, list);
    }
}
