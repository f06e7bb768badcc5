/*
 * Lets an agent list, add and remove the unprotected objects recorded for one task, which the
 * agent names in the CloudAgent-task-guid header. Each call first resolves that header to a Task
 * and passes it to UnprotectedObjectService, which does the storage. Adding also refreshes the
 * agent's last-seen time and rejects the whole batch if any entry lacks a type.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.UnprotectedObjectService;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "UnprotectedObjectController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("unprotected-objects")
@RequiredArgsConstructor
public class UnprotectedObjectController {
    private static final Logger log = Logger.getLogger(UnprotectedObjectController.class);

    private final TaskService taskService;
    private final UnprotectedObjectService unprotectedObjectService;
    private final AgentService agentService;

    @GET
    public List<UnprotectedObject> getUnprotectedObjects(@QueryParam("type") String type,
                                                         @QueryParam("page") int page,
                                                         @QueryParam("size") int size,
                                                         @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The comma-separated type filter becomes an array (type=x,y gives {x, y}), or null when
        // the parameter is absent. The page is shifted down by one, so page=1 becomes index 0, and
        // an omitted page (an int defaults to 0) becomes -1.
        return unprotectedObjectService.getByTypes(task, (type != null) ? type.split(",") : null, page-1, size);
    }

    @POST
    public void addUnprotectedObjects(List<UnprotectedObject> list, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // Last-seen is updated before validation, so even a rejected batch counts as agent
        // activity.
        agentService.updateLastSeen(task.getAgentGuid());
        // Every entry is checked before anything is stored. A single null or empty type aborts the
        // call with IllegalArgumentException, and nothing reaches the service.
        list.forEach(u -> {
            if(u.getType() == null || u.getType().isEmpty()) {
                log.error("Unprotectedobject - field type can not be empty.");
                throw new IllegalArgumentException("Unprotectedobject - field type can not be empty.");
            }
        });
        unprotectedObjectService.add(task, list);
    }

    @DELETE
    public void deleteUnprotectedObjects(List<UnprotectedObject> list, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // Unlike adding, deletion neither validates types nor updates the agent's last-seen time.
        unprotectedObjectService.delete(task, list);
    }
}
