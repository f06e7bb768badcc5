/*
 * Manages agent records stored through AgentDAO: registering agents with generated credentials,
 * listing and fetching them, refreshing their details and last-seen time, switching their state,
 * and rejecting agents below a fixed minimum version. Each method that changes an agent follows
 * the same order: load it by GUID, change fields on the loaded object, then write it back with
 * update. A missing agent fails with NullPointerException from requireNonNull, except in
 * updateLastSeen, which raises AgentNotRegisteredException instead.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.exception.AgentNotRegisteredException;
import eu.jaldato.cloudserver.exception.AgentVersionIncompatibleException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

@ApplicationScoped
@JBossLog
@RequiredArgsConstructor
public class AgentService {

    private final AgentDAO agentDAO;

    public Agent addAgent(AgentRegistrationRequest agentRegistrationRequest) {
        // The server, not the caller, chooses the GUID and the password; the password is a random
        // UUID with its hyphens stripped, leaving 32 hex characters. A new agent starts active,
        // IDLE and seen now.
        var agent = new Agent()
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
        // The inserted object itself is returned, so the caller receives the generated GUID and
        // password.
        return agent;
    }

    public List<Agent> getAllAgents() {
        return agentDAO.findAll();
    }

    public Agent getAgentByGuid(String guid) {
        return agentDAO.findById(guid);
    }

    public void updateAgent(String guid, AgentRegistrationRequest request) {
        var agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);
        // Only the descriptive fields from the request are copied; password, active flag, state
        // and last-seen keep their stored values.
        agent.setName(request.getName())
            .setOs(request.getOs())
            .setMacAddress(request.getMacAddress())
            .setPath(request.getPath())
            .setVersion(request.getVersion());
        agentDAO.update(agent);
    }

    public void updateLastSeen(String agentGuid) {
        var agent = agentDAO.findById(agentGuid);
        if (agent == null) {
            throw new AgentNotRegisteredException("Agent not registered.");
        }
        agent.setLastSeen(new Timestamp(System.currentTimeMillis()));
        agentDAO.update(agent);
    }

    public void resetAgentState(String guid) {
        log.infov("Agent reset state [{0}]", guid);
        Agent agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);
        if (agent.getActive()) {
            agent.setState(AgentState.IDLE);
        } else {
            agent.setState(AgentState.CONNECTED);
        }
        agentDAO.update(agent);
    }

    public void checkVersionCompatibility(String agentVersion) {
        String requiredVersion = "4.0.2";
        // Example: agent 4.0 against 4.0.2 compares as [4,0,0] against [4,0,2], which gives a
        // negative result and the exception; 4.1 wins at the second level and passes; 4.0.2 itself
        // gives 0 and passes.
        if (compareVersion(agentVersion, requiredVersion) < 0) {
            log.errorv("Incompatible agent version. Required minimum {0}.", requiredVersion);
            throw new AgentVersionIncompatibleException("Incompatible agent version. Required minimum " + requiredVersion);
        }
    }

    private int compareVersion(String from, String to) {
        Objects.requireNonNull(from);
        Objects.requireNonNull(to);
        // Each dot-separated part must be a plain integer, or parseInt throws
        // NumberFormatException; for 4.0.2-beta the part "2-beta" cannot be parsed.
        var fromParts = Arrays.stream(from.split("\\.")).mapToInt(Integer::parseInt).toArray();
        var toParts = Arrays.stream(to.split("\\.")).mapToInt(Integer::parseInt).toArray();

        // The loop runs to the longer length so that trailing parts of the longer version still
        // count.
        int levels = Math.max(fromParts.length, toParts.length);
        for (int i = 0; i < levels; i++) {
            int result = compareVersionLevel(fromParts, toParts, i);
            if (result != 0) { // If they are different, there's no need to compare lower levels of releases
                return result;
            }
        }
        return 0;
    }

    // Missing levels count as 0
    private int compareVersionLevel(int[] fromParts, int[] toParts, int level) {
        // The bounds checks substitute 0 instead of reading past the end of the shorter array, so
        // 4.0 and 4.0.0 compare equal.
        var from = 0;
        if (fromParts.length > level) {
            from = fromParts[level];
        }
        var to = 0;
        if (toParts.length > level) {
            to = toParts[level];
        }
        return Integer.compare(from, to);
    }

    public void deactivateAgent(String guid) {
        Agent agent = agentDAO.findById(guid);
        Objects.requireNonNull(agent);
        // Deactivation clears the active flag and marks the state DISCONNECTED, and a single
        // update writes both.
        agent.setActive(false);
        agent.setState(AgentState.DISCONNECTED);
        agentDAO.update(agent);
        log.warnv("Agent [{0}] is disconnected.", guid);
    }

}
