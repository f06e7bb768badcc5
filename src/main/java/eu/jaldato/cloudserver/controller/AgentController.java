/*
 * Exposes agent endpoints under agents: registration, updates, heartbeats, state reset and config
 * retrieval. Every call delegates to AgentService or AgentConfigService, keyed by the agent guid
 * in the path. No task header is involved.
 */
package eu.jaldato.cloudserver.controller;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.dto.AgentRegistrationResponse;
import eu.jaldato.cloudserver.dto.HeartBeatResponse;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.service.AgentConfigService;
import eu.jaldato.cloudserver.service.AgentService;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "AgentController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("agents")
@NoArgsConstructor
@AllArgsConstructor(onConstructor_ = @Inject)
public class AgentController {

    private static final Logger log = Logger.getLogger(AgentController.class);

    private AgentService agentService;

    private AgentConfigService agentConfigService;


    @POST
    public AgentRegistrationResponse addAgent(final AgentRegistrationRequest agentRegistrationRequest) {
        // The version check runs before the agent is stored, so an incompatible version is seen
        // before any agent record is created.
        agentService.checkVersionCompatibility(agentRegistrationRequest.getVersion());
        final Agent agent = agentService.addAgent(agentRegistrationRequest);
        // The response returns the stored agent's name, guid and password, as read from the Agent
        // returned by addAgent.
        return AgentRegistrationResponse.builder()
                .name(agent.getName())
                .guid(agent.getGuid())
                .password(agent.getPassword())
                .build();
    }

    @PUT
    @Path("{guid}")
    public void updateAgent(@PathParam("guid") String guid, final AgentRegistrationRequest agentRegistrationRequest) {
        // The path guid and the request body are passed to the service as they are.
        agentService.updateAgent(guid, agentRegistrationRequest);
    }

    @POST
    @Path("{guid}/heartbeat")
    public HeartBeatResponse updateLastSean(@PathParam("guid") String guid) {
        // Last-seen is recorded before the config update time is read.
        agentService.updateLastSeen(guid);

        HeartBeatResponse hr = new HeartBeatResponse();
        // The heartbeat reply carries this agent's last config update time as returned by
        // getLastUpdateTimeForAgent.
        hr.setAgentConfigUpdateTime(agentConfigService.getLastUpdateTimeForAgent(guid));

        return hr;
    }

    @POST
    @Path("{guid}/reset")
    public void reset(@PathParam("guid") String guid) {
        // Only the guid is passed to resetAgentState; no request body is read.
        agentService.resetAgentState(guid);
    }

    @GET
    @Path("{guid}/agent-config")
    public AgentConfigDTO getAgentConfig(@PathParam("guid") String guid) {
        // The service's AgentConfigDTO is returned without further mapping.
        return agentConfigService.getForAgent(guid);
    }

}
