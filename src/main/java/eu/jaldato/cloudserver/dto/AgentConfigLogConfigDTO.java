/*
 * Holds an agent's log settings: a path and level as text, plus two on/off switches.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgentConfigLogConfigDTO {

    private String path;
    private String level;
    private boolean console;
    private boolean auditLog;
}
