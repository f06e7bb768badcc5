/*
 * Handles teams through the group types. Group lists posted by the agent go to ImportService with
 * the raw CloudAgent-task-guid header value. Metadata reads and writes instead resolve that header
 * to a Task and go through GroupService, with Mapper converting MetadataDTO to and from the stored
 * form. The plain GET listing returns an empty list whatever is stored.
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

@Tag(name = "TeamsController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/teams")
@RequiredArgsConstructor
public class TeamsController {

    private static final Logger log = Logger.getLogger(TeamsController.class);

    private final ImportService  importService;
    private final TaskService    taskService;
    private final GroupService   groupService;
    private final Mapper         mapper;

    @GET
    public List<GroupDTO> list() {
        // Always empty: teams are accepted through POST but are not listed by this endpoint.
        return Collections.emptyList();
    }

    @POST
    public void addGroups(List<GroupDTO> requestList, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        importService.addGroups(requestList, taskGuid);
    }

    @GET
    @Path("{guid}/metadata")
    public MetadataDTO getTeamsMetadata(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The lookup is scoped to the header's task as well as to the team guid from the path.
        Task task = taskService.getTaskByGuid(taskGuid);
        return mapper.toMetadataDTO(groupService.getMetadataByGuid(task, guid));
    }

    @POST
    @Path("metadata")
    public void addTeamsMetadata(MetadataDTO request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // TEAMS is forced as the entity type, replacing whatever the client sent, before the
        // request is mapped and stored.
        request.setEntityType(ProtectedEntityType.TEAMS);
        groupService.addMetadata(task, mapper.toMetadata(request));
    }
}
