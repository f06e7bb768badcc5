/*
 * Mutable Lombok data object describing a service by guid, name, display name and version, plus
 * its setting keys and features.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ServiceDTO {
    private String guid;
    private String name;
    private String displayName;
    private String version;
    private List<SettingKeyDTO> settingKeys;
    private List<ServiceFeatureDTO> features;
}
