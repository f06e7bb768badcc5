/*
 * Carries the settings for one task as one mutable object: service configuration, organization,
 * optional properties, the policy setting keys, the service feature, the protected entity type
 * with the user, site and group records, and a feature container GUID. Lombok generates the
 * builder, getters, setters, equality over every field and toString.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TaskSettingsDTO {
    private ServiceConfigDTO serviceConfig;
    private OrganizationDTO organization;
    private List<OptionalPropertyDTO> optionalProperties;
    private List<SettingKeyDTO> policy;
    private ServiceFeatureDTO serviceFeature;
    private ProtectedEntityType protectedEntityType;
    private User user;
    private Site site;
    private Group group;
    private Group teams;
    private String featureContainerGuid;


    /**
     * Creates an empty instance to be filled through the setters.
     */
    public TaskSettingsDTO() {
    }

    /**
     * Lombok's builder calls this all-args constructor, so its parameters must stay in field
     * declaration order; reordering two same-typed parameters such as group and teams would
     * silently swap them.
     */
    public TaskSettingsDTO(ServiceConfigDTO serviceConfig, OrganizationDTO organization, List<OptionalPropertyDTO> optionalProperties, List<SettingKeyDTO> policy, ServiceFeatureDTO serviceFeature, ProtectedEntityType protectedEntityType, User user, Site site, Group group, Group teams, String featureContainerGuid) {
        this.serviceConfig = serviceConfig;
        this.organization = organization;
        this.optionalProperties = optionalProperties;
        this.policy = policy;
        this.serviceFeature = serviceFeature;
        this.protectedEntityType = protectedEntityType;
        this.user = user;
        this.site = site;
        this.group = group;
        this.teams = teams;
        this.featureContainerGuid = featureContainerGuid;
    }
}
