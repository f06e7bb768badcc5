package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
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

/**
 * Issues HMAC-signed JWTs to registered agents. The signing key comes from microserver.jwt.secret.
 */
@ApplicationScoped
public class AuthService {

    private static final Logger log = Logger.getLogger(AuthService.class);

    @ConfigProperty(name = "microserver.jwt.secret")
    String secret;

    private AgentService agentService;
    private AgentConfigService agentConfigService;

    private Mapper mapper;

    public AuthService() {
        // Constructor for CDI
    }

    /**
     * Create an JWT token for an agent.
     *
     * @param guid agent guid
     * @param password the password issued to the agent at registration
     * @return authentication response with JWT
     */
    public AuthenticationResponse authenticate(String guid, String password) {
        // An unknown guid or a wrong password returns null rather than throwing, so callers must
        // check for it.
        Agent agent = agentService.getAgentByGuid(guid);
        log.debugv("Authentication request. Agent with guid {0} found {1}", guid, agent != null);
        if (agent == null || !agent.getPassword().equals(password)) {
            return null;
        }
        // The token carries the agent guid. It is valid for one day from now, measured in the
        // system default zone.
        var jws = Jwt.claims()
                .issuer("Jaldato")
                .claim("guid", agent.getGuid())
                .issuedAt(System.currentTimeMillis() / 1000)
                .expiresAt(LocalDateTime.now().plusDays(1).atZone(ZoneId.systemDefault()).toInstant())
                .signWithSecret(secret);
        agentService.updateLastSeen(agent.getGuid());
        // The password is cleared before the agent is mapped into the response, so it is not
        // returned to the client.
        agent.setPassword(null);
        AgentConfigDTO agentConfig = agentConfigService.getForAgent(guid);
        return new AuthenticationResponse(jws, mapper.toAgentDTO(agent, agentConfig));
    }

    @Inject
    public AuthService(final AgentService agentService,
                       final AgentConfigService agentConfigService,
                       final Mapper mapper) {
        this.agentService = agentService;
        this.agentConfigService = agentConfigService;
        this.mapper = mapper;
    }
}
