/*
 * Checks an agent's guid and password against the stored agent and, on a match, issues a signed
 * JWT that carries the agent guid. The token is returned together with the agent's data and its
 * configuration. Issuing a token also records the agent as last seen. The stored password is
 * cleared on the agent object before that object is mapped into the response.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AuthenticationResponse;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.helper.Mapper;

import io.smallrye.jwt.build.Jwt;

import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class AuthService {

    private static final Logger log = Logger.getLogger(AuthService.class);

    /**
     * Symmetric key handed to signWithSecret each time a token is signed.
     */
    @ConfigProperty(name = "microserver.jwt.secret")
    String secret;

    private AgentService agentService;

    private AgentConfigService agentConfigService;

    private Mapper mapper;

    public AuthService() {
    }

    public AuthService(final AgentService agentService, final AgentConfigService agentConfigService,
            final Mapper mapper) {
        this.agentService = agentService;
        this.agentConfigService = agentConfigService;
        this.mapper = mapper;
    }

    /**
     * Returns null when no agent has this guid or the password is not the one it was issued, so
     * callers must treat null as a failed authentication rather than an error.
     */
    public AuthenticationResponse authenticate(String guid, String password) {
        Agent agent = agentService.getAgentByGuid(guid);
        log.debugv("Authentication request. Agent with guid {0} found {1}", guid, agent != null);

        if (agent == null || !agent.getPassword().equals(password)) {
            return null;
        }

        // issuedAt is given in epoch seconds. Expiry is one calendar day after the current local
        // time, converted back to an instant through the system time zone.
        String jws = Jwt.claims()
                .issuer("Jaldato")
                .subject("AGENT")
                .claim("ver", "2")
                .claim("guid", agent.getGuid())
                .issuedAt(System.currentTimeMillis() / 1000)
                .expiresAt(LocalDateTime.now().plusDays(1).atZone(ZoneId.systemDefault()).toInstant())
                .signWithSecret(secret);

        // Last-seen is updated only after the password check has passed and the token has been
        // built.
        agentService.updateLastSeen(agent.getGuid());

        agent.setPassword(null);
        AgentConfigDTO agentConfig = agentConfigService.getForAgent(guid);
        return new AuthenticationResponse(jws, mapper.toAgentDTO(agent, agentConfig));
    }

}
