/*
 * Exposes endpoints under spconfig that read one SpConfig entry within a task and replace the
 * cached set of entries. Lookups resolve the task from the CloudAgent-task-guid header first,
 * while the cache reload needs no task.
 */
package eu.jaldato.cloudserver.controller;

import javax.inject.Inject;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "SPConfigController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("spconfig")
@NoArgsConstructor
@AllArgsConstructor(onConstructor_ = @Inject)
public class SPConfigController {

    private static final Logger log = Logger.getLogger(SPConfigController.class);

    private SPConfigService spConfigService;
    private TaskService taskService;

    @GET
    @Path("{guid}")
    public SpConfig getSPConfig(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The task is loaded from the header guid and passed with the config guid; the SpConfig
        // row is returned without mapping.
        Task task = taskService.getTaskByGuid(taskGuid);
        return spConfigService.getByGuid(task, guid);
    }

    @PUT
    public void reloadCache(List<SpConfig> list) {
        // The whole list from the request body is passed to reloadCache in one call, with no task
        // resolved.
        spConfigService.reloadCache(list);
    }
    
}
