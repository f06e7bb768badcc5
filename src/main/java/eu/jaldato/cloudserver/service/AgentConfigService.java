/*
 * Serves a fixed configuration to cloud agents: heartbeat, job and task concurrency, retries,
 * timeouts and logging settings. Only the log level comes from the
 * microserver.cloudagent.log.level setting. The agent guid argument does not affect either result.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentConfigJobConfigDTO;
import eu.jaldato.cloudserver.dto.AgentConfigLogConfigDTO;
import eu.jaldato.cloudserver.dto.AgentConfigTaskConfigDTO;
import eu.jaldato.cloudserver.dto.AgentConfigTaskConfigTimeoutConfigDTO;

import java.time.Instant;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class AgentConfigService {
    private final static Logger log = Logger.getLogger(AgentConfigService.class);

    @ConfigProperty(name = "microserver.cloudagent.log.level")
    String agentLogLevel;

    /**
     * Captured once when the application-scoped bean is created, so the update time reported to
     * agents changes only when a new instance is created.
     */
    private final Instant updateTime = Instant.now();

    /**
     * Every call gets a new random config guid even though all other values stay the same. Apart
     * from the configured log level, the values are constants.
     */
    public AgentConfigDTO getForAgent(String guid) {
        return AgentConfigDTO.builder()
                .guid(UUID.randomUUID().toString())
                .name("AgentConfig_SPP")
                .heartbeatInterval(180)
                .updateTime(updateTime)
                .jobsConfig(AgentConfigJobConfigDTO.builder()
                        .concurrencySize(25)
                        .build())
                .logsConfig(AgentConfigLogConfigDTO.builder()
                        .path("logs")
                        .level(agentLogLevel)
                        .console(true)
                        .auditLog(false)
                        .build())
                .tasksConfig(AgentConfigTaskConfigDTO.builder()
                        .retries(5)
                        .concurrencySize(5)
                        .timeoutConfig(AgentConfigTaskConfigTimeoutConfigDTO.builder()
                                .overall(660)
                                .request(100)
                                .build())
                        .build())
                .build();
    }

    /**
     * This returns the same instant stored in the configs, whichever agent asks.
     */
    public Instant getLastUpdateTimeForAgent(String guid) {
        return updateTime;
    }
}
