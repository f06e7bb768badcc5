/*
 * Holds at most one service record in memory: a POST replaces the stored record and a GET reports
 * it back in list form. The record lives only in this controller's field.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.RestResponse;
import eu.jaldato.cloudserver.dto.ServiceDTO;
import eu.jaldato.cloudserver.helper.API;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "ServiceController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("services")
@RequiredArgsConstructor
public class ServiceController {

    private static final Logger log = Logger.getLogger(ServiceController.class);

    /**
     * Null until the first POST; each POST overwrites it with whatever the request body maps to,
     * so only the latest one is kept.
     */
    private ServiceDTO serviceDTO;

    @GET
    public List<ServiceDTO> getServices() {
        // Clients always get a list: one element once something is stored, an empty list while the
        // field is null.
        if(serviceDTO != null) {
            return Collections.singletonList(serviceDTO);
        }
        return Collections.emptyList();
    }

    // Keeps the last posted service and echoes it back to the agent
    @POST
    public RestResponse postServices(ServiceDTO serviceDTO) {
        this.serviceDTO = serviceDTO;
        return API.toAgent(serviceDTO);
    }
}
