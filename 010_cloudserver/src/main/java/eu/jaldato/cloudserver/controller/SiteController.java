/*
 * Exposes endpoints under protected-entity/site for importing sites and reading or writing site
 * metadata. The metadata endpoints resolve the task from the CloudAgent-task-guid header and pass
 * it, together with the site data, to SiteService, converting values through Mapper. Site import
 * instead hands the raw task guid to ImportService.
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

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "SiteController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/site")
@NoArgsConstructor
@AllArgsConstructor
public class SiteController {

    private static final Logger log = Logger.getLogger(SiteController.class);

    @Inject
    private ImportService importService;
    @Inject
    private SiteService siteService;
    @Inject
    private TaskService taskService;
    @Inject
    private Mapper mapper;

    @GET
    public List<SiteDTO> getSiteList() {
        return Collections.emptyList();
    }

    @POST
    public void addSites(List<SiteDTO> sites, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The header value goes to ImportService unresolved; this endpoint does not load the task
        // itself.
        this.importService.addSites(sites, taskGuid);
    }

    @GET
    @Path("{guid}/metadata")
    public MetadataDTO getSiteMetadata(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The task is loaded first and passed with the site guid; the service result is mapped to
        // a MetadataDTO.
        return mapper.toMetadataDTO(siteService.getMetadataByGuid(task, guid));
    }

    @POST
    @Path("metadata")
    public void addSiteMetadata(MetadataDTO request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The type is overwritten with SITE before mapping, so whatever type the client sent is
        // ignored.
        request.setType(ProtectedEntityType.SITE);
        siteService.addMetadata(task, mapper.toMetadata(request));
    }
}
