/*
 * Accepts user lists from the agent and hands them, together with the raw CloudAgent-task-guid
 * header, to ImportService. The GET listing always returns an empty list.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.service.ImportService;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "UserController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-entity/storwareuser")
@RequiredArgsConstructor
public class UserController {
    private static final Logger log = Logger.getLogger(UserController.class);

    private final ImportService importService;

    @GET
    public List<UserDTO> getUsers() {
        // Always empty: users are accepted through POST but are not listed by this endpoint.
        return Collections.emptyList();
    }

    @POST
    public void addUsers(List<UserDTO> users, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The header is passed on as a plain string; it is not resolved to a Task here.
        importService.addUsers(users, taskGuid);
    }
}
