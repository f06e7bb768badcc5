/*
 * REST entry point for the sites handled within a task. The agent names the task in the
 * CloudAgent-task-guid header. Posted site lists go to ImportService together with the raw header
 * value. Metadata calls first resolve that guid to a Task and then pass it, along with the site
 * guid, to SiteService, with Mapper converting between MetadataDTO and the stored form.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ImportService;
import eu.jaldato.cloudserver.service.SiteService;
import eu.jaldato.cloudserver.service.TaskService;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "SiteController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/site")
@RequiredArgsConstructor
public class SiteController {
    private static final Logger log = Logger.getLogger(SiteController.class);

    private final ImportService  importService;
    private final SiteService    siteService;
    private final TaskService    taskService;
    private final Mapper         mapper;

    @GET
    public List<SiteDTO> getSiteList() {
        // Always empty: sites are accepted through POST but are not listed by this endpoint.
        return Collections.emptyList();
    }

    @POST
    public void addSites(List<SiteDTO> sites, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        importService.addSites(sites, taskGuid);
    }

    @GET
    @Path("{guid}/metadata")
    public MetadataDTO getSiteMetadata(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The task is resolved first so that the metadata lookup is scoped to that task as well as
        // to the site guid.
        Task task = taskService.getTaskByGuid(taskGuid);
        return mapper.toMetadataDTO(siteService.getMetadataByGuid(task, guid));
    }

    @POST
    @Path("metadata")
    public void addSiteMetadata(MetadataDTO request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The entity type is forced to SITE before mapping, replacing any value the client sent,
        // so stored metadata is tagged by the endpoint it came through.
        request.setEntityType(ProtectedEntityType.SITE);
        siteService.addMetadata(task,  mapper.toMetadata(request));
    }
}
