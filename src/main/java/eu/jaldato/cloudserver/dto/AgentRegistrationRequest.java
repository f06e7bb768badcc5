package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok builder and constructors; no field is checked, so any may be null.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgentRegistrationRequest {
    private String name;
    private String os;
    private String macAddress;
    private String path;
    private String version;
}
