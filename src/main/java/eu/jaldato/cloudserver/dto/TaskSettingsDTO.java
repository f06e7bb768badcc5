/*
 * Carries the settings a task runs with: service configuration, organization, policy keys,
 * feature, optional JSON properties and the protected entity whose kind protectedEntityType tags.
 * Lombok generates accessors, equals, hashCode, toString, a builder and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
public class TaskSettingsDTO {
    private ServiceConfigDTO serviceConfig;
    private OrganizationDTO organization;
    private JsonNode optionalProperties;
    private List<SettingKeyDTO> policy;
    private ServiceFeatureDTO serviceFeature;
    private ProtectedEntityType protectedEntityType;
    private User user;
    private Site site;
    private Group group;
    /**
     * Typed as Group, the same record type as the group field.
     */
    private Group teams;
    private String featureContainerGuid;
}
