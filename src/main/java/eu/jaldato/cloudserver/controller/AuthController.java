/*
 * Exposes a JSON POST endpoint at auth/login that hands the request's guid and password to the
 * authentication service and returns its response, logging an error when that response is null.
 */
package eu.jaldato.cloudserver.controller;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dto.AuthenticationResponse;
import eu.jaldato.cloudserver.dto.LoginRequest;
import eu.jaldato.cloudserver.service.AuthService;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "AuthController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("auth/login")
@NoArgsConstructor
@AllArgsConstructor(onConstructor_ = @Inject)
public class AuthController {

    private static final Logger log = Logger.getLogger(AuthController.class);

    private AuthService authService;

    @POST
    public AuthenticationResponse login(LoginRequest loginRequest) {
        AuthenticationResponse authResponse = authService.authenticate(loginRequest.getGuid(), loginRequest.getPassword());
        // A null result stands for rejected credentials; it is only logged, and the null is still
        // returned as the response.
        if (authResponse == null) {
            log.error("Invalid credentials");
        }
        return authResponse;
    }
}
