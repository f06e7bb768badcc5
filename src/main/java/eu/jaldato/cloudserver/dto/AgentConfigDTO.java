/*
 * Holds an agent's full configuration, grouping job, log and task settings into nested objects.
 */
package eu.jaldato.cloudserver.dto;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgentConfigDTO {

    private String guid;
    private String name;
    private Instant updateTime;
    private AgentConfigJobConfigDTO jobsConfig;
    private AgentConfigLogConfigDTO logsConfig;
    /**
     * Unset, this primitive stays 0, while the nested config fields stay null.
     */
    private int heartbeatInterval;
    private AgentConfigTaskConfigDTO tasksConfig;
}
