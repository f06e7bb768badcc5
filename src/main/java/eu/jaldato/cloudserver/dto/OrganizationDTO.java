/*
 * Lombok value for an organization's guid, name and active flag; active is false unless it is set.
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
public class OrganizationDTO {
    private String guid;
    private String name;
    private boolean active;
}
