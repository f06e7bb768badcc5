/*
 * Reports the application version, taken from the quarkus.application.version configuration
 * property and wrapped in a VersionDTO.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.VersionDTO;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Tag(name = "VersionController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("version")
public class VersionController {


    /**
     * Injected at startup by MicroProfile Config; since no default value is given, a property that
     * cannot be resolved fails deployment.
     */
    @ConfigProperty(name = "quarkus.application.version")
    String version;

    @GET
    public VersionDTO getVersion(){
        return new VersionDTO(version);
    }

}
