/*
 * Receives user lists for the task named in the CloudAgent-task-guid header and passes them to
 * ImportService. The GET endpoint is not backed by any data and always answers with an empty list.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.service.ImportService;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "UserController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/storwareuser")
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class UserController {
    private static final Logger log = Logger.getLogger(UserController.class);

    private ImportService importService;

    @GET
    public List<UserDTO> getUsers() {
        return Collections.emptyList();
    }

    @POST
    public void addUsers(List<UserDTO> users, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The task GUID is forwarded untouched, and ImportService is left to resolve it to a task.
        importService.addUsers(users, taskGuid);
    }
}
