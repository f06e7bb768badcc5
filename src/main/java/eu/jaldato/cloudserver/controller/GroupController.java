/*
 * Serves group entities under protected-entity/group for cloud agents. Listing always yields an
 * empty list, and bulk adds go to ImportService with the raw task-guid header. Metadata reads and
 * writes first resolve the Task from that header and then go through GroupService with Mapper.
 * Lombok generates a no-argument constructor and an injectable constructor that takes
 * importService, taskService, groupService and mapper in field order, leaving out the static
 * logger.
 */
package eu.jaldato.cloudserver.controller;

import javax.inject.Inject;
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

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "GroupController")
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/group")
public class GroupController {

    private static final Logger log = Logger.getLogger(GroupController.class);

    private ImportService importService;
    private TaskService taskService;
    private GroupService groupService;
    private Mapper mapper;

    @GET
    public List<GroupDTO> list() {
        // Ignores any stored data and returns an immutable empty list.
        return Collections.emptyList();
    }

    @POST
    public void addGroups(List<GroupDTO> requestList, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The header string is passed unresolved, so any task lookup happens inside ImportService.
        importService.addGroups(requestList, taskGuid);
    }

    @GET
    @Path("{guid}/metadata")
    public MetadataDTO getGroupMetadata(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The task is resolved but not checked for being finished before the metadata is read.
        Task task = taskService.getTaskByGuid(taskGuid);

        return mapper.toMetadataDTO(groupService.getMetadataByGuid(task, guid));
    }

    @POST
    @Path("metadata")
    public void addGroupMetadata(MetadataDTO request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The entity type is forced to GROUP before mapping, so the stored record carries it
        // whatever the client sent.
        request.setEntityType(ProtectedEntityType.GROUP);

        groupService.addMetadata(task, mapper.toMetadata(request));
    }
}
