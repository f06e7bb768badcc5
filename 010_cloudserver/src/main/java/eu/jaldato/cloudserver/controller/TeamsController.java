/*
 * Serves Teams entries under protected-entity/teams for the task named in the CloudAgent-task-guid
 * header. Group lists go straight to ImportService. Metadata reads and writes first resolve the
 * Task from that header and then go through GroupService, with Mapper converting between DTOs and
 * stored records.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.GroupService;
import eu.jaldato.cloudserver.service.ImportService;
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

@Tag(name = "TeamsController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/teams")
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class TeamsController {
    private static final Logger log = Logger.getLogger(TeamsController.class);

    private ImportService importService;
    private TaskService taskService;
    private GroupService groupService;
    private Mapper mapper;

    @GET
    public List<GroupDTO> list() {
        // Listing is not backed by any data here, and every call returns an empty, immutable list.
        return Collections.emptyList();
    }

    @POST
    public void addGroups(List<GroupDTO> requestList, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        importService.addGroups(requestList, taskGuid);
    }

    @GET
    @Path("{guid}/metadata")
    public MetadataDTO getTeamsMetadata(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The lookup needs both values: the path GUID selects the entity's metadata within the
        // task taken from the header.
        return mapper.toMetadataDTO(groupService.getMetadataByGuid(task, guid));
    }

    @POST
    @Path("metadata")
    public void addTeamsMetadata(MetadataDTO request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The type is overwritten before mapping, so the stored metadata is always marked as TEAMS
        // whatever the client sent.
        request.setType(ProtectedEntityType.TEAMS);
        groupService.addMetadata(task, mapper.toMetadata(request));
    }
}
