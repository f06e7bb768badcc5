/*
 * Carries an agent's identity, host details, state, last-seen time and nested config as a mutable
 * Lombok bean, with a builder, equality over every field and empty or full constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.AgentState;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class AgentDTO {

    private String guid;
    private String password;
    private String name;
    private String macAddress;
    private String os;
    private String path;
    private String version;
    /**
     * A boxed Boolean, so it stays null when unset instead of defaulting to false.
     */
    private Boolean active;
    private String ip;
    private AgentState state;
    private Instant lastSeen;
    private AgentConfigDTO agentConfig;
}
