/*
 * Accumulates posted service features in an in-memory list and returns the whole list on GET. Both
 * responses are shaped by API.toAgent. Features are only appended here; nothing removes or
 * de-duplicates them.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.RestResponse;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.helper.API;

import java.util.ArrayList;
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

@Tag(name = "ServiceFeatureController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("service-features")
@RequiredArgsConstructor
public class ServiceFeatureController {
    private static final Logger log = Logger.getLogger(ServiceFeatureController.class);

    /**
     * Grows by one entry per POST, in arrival order; duplicate features are kept as separate
     * entries.
     */
    private final List<ServiceFeatureDTO> serviceFeatures = new ArrayList<>();

    @GET
    public RestResponse getServiceFeatures() {
        return API.toAgent(serviceFeatures);
    }

    @POST
    public RestResponse addServiceFeatures(ServiceFeatureDTO serviceFeatureDTO) {
        // Appends before replying, so the echoed feature is already part of the list a following
        // GET returns.
        serviceFeatures.add(serviceFeatureDTO);
        return API.toAgent(serviceFeatureDTO);
    }
}
