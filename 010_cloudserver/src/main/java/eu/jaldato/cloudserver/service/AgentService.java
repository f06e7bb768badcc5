package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.exception.AgentNotRegisteredException;
import eu.jaldato.cloudserver.exception.AgentVersionIncompatibleException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.jboss.logging.Logger;

/**
 * Manages agent records: registration, updates, state and the minimum version check.
 */
@ApplicationScoped
public class AgentService {

    private static final Logger log = Logger.getLogger(AgentService.class);

    private AgentDAO agentDAO;

    public AgentService() {
        // Constructor for CDI
    }

    /**
     * Add a new agent.
     *
     * @param agentRegistrationRequest request data
     * @return generated agent object
     */
    public Agent addAgent(AgentRegistrationRequest agentRegistrationRequest) {
        Agent agent = new Agent()
                .setGuid(UUID.randomUUID().toString())
                .setName(agentRegistrationRequest.getName())
                .setMacAddress(agentRegistrationRequest.getMacAddress())
                .setOs(agentRegistrationRequest.getOs())
                .setPath(agentRegistrationRequest.getPath())
                .setVersion(agentRegistrationRequest.getVersion())
                .setPassword(UUID.randomUUID().toString().replace("-", ""))
                .setActive(true)
                .setState(AgentState.IDLE)
                .setLastSeen(new Timestamp(System.currentTimeMillis()));
        agentDAO.insert(agent);
        return agent;
    }

    /**
     * Get an agent by guid.
     *
     * @param guid agent guid
     * @return agent object or null
     */
    public Agent getAgentByGuid(String guid) {
        return agentDAO.findById(guid);
    }

    /**
     * Update an agent.
     *
     * @param guid    agent guid
     * @param request udpated agent data
     * @throws NullPointerException if the {@code agent} is {@code null}
     */
    public void updateAgent(String guid, AgentRegistrationRequest request) {
        Agent agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);
        agent.setName(request.getName())
                .setOs(request.getOs())
                .setMacAddress(request.getMacAddress())
                .setPath(request.getPath())
                .setVersion(request.getVersion());
        agentDAO.update(agent);
    }

    /**
     * Update last agent acces time
     *
     * @param agentGuid agent guid
     */
    public void updateLastSeen(String agentGuid) {
        Agent agent = agentDAO.findById(agentGuid);
        if (agent == null) {
            throw new AgentNotRegisteredException("Agent not registered.");
        }
        agent.setLastSeen(new Timestamp(System.currentTimeMillis()));
        agentDAO.update(agent);
    }

    /**
     * Reset agent state to CONNECTED or IDLE
     *
     * @param guid agent guid
     * @throws NullPointerException if the {@code agent} is {@code null}
     */
    public void resetAgentState(String guid) {
        log.infov("Agent reset state [{0}]", guid);
        Agent agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);

        // An active agent is reset to IDLE, and an inactive one to CONNECTED.
        if (agent.getActive()) {
            agent.setState(AgentState.IDLE);
        } else {
            agent.setState(AgentState.CONNECTED);
        }
        agentDAO.update(agent);
    }

    /**
     * Check if agent version is compatible. In case of a version mismatch throw an exception.
     *
     * @param agentVersion agent version
     * @throws AgentVersionIncompatibleException if agent version is incompatible
     */
    public void checkVersionCompatibility(String agentVersion) {
        // Any agent older than this version is rejected. A null version throws
        // NullPointerException in compareVersion. A non-numeric segment throws
        // NumberFormatException.
        String requiredVersion = "4.0.2";
        if (compareVersion(agentVersion, requiredVersion) < 0) {
            log.errorv("Incompatible agent version. Required minimum {0}.", requiredVersion);
            throw new AgentVersionIncompatibleException("Incompatible agent version. Required minimum " + requiredVersion);
        }
    }

    /**
     * Compare two version numbers.
     * <p>
     * Examples: <br/>
     * compareVersion("1.2.1", "1.3") = -1 <br/>
     * compareVersion("1.3.1", "1.3") = +1 <br/>
     * compareVersion("1.3.0", "1.3") = 0 <br/>
     * compareVersion("1.3.0", "1.3.0.0.0.0.0.0") = 0 <br/>
     * </p>
     *
     * @param from the version to compare from, not null
     * @param to   the version to compare to, not null
     * @return 0 if equal, +1 if from is {@code > to}, -1 if from is {@code < to}
     */
    private int compareVersion(String from, String to) {
        Objects.requireNonNull(from);
        Objects.requireNonNull(to);
        int[] fromParts = Arrays.stream(from.split("\\."))
                .mapToInt(Integer::parseInt)
                .toArray();
        int[] toParts = Arrays.stream(to.split("\\."))
                .mapToInt(Integer::parseInt)
                .toArray();
        for (int i = 0; i < Math.max(fromParts.length, toParts.length); i++) {
            int result = compareVersionLevel(fromParts, toParts, i);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Compares a single segment position, treating a position past the end of the array as 0.
     */
    private int compareVersionLevel(int[] fromParts, int[] toParts, int level) {
        int from = 0;
        if (fromParts.length > level) {
            from = fromParts[level];
        }
        int to = 0;
        if (toParts.length > level) {
            to = toParts[level];
        }
        return Integer.compare(from, to);
    }

    /**
     * Deactivation clears the active flag and also sets the state to DISCONNECTED. Throws
     * NullPointerException for an unknown guid.
     */
    public void deactivateAgent(String guid) {
        Agent agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);
        agent.setActive(false);
        agent.setState(AgentState.DISCONNECTED);
        agentDAO.update(agent);
    }

    @Inject
    public AgentService(final AgentDAO agentDAO) {
        this.agentDAO = agentDAO;
    }
}
