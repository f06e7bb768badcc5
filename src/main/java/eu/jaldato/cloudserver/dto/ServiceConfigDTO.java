/*
 * Mutable Lombok data object for a service configuration: its guid, name, list of settings and
 * linked service.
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
public class ServiceConfigDTO {
    private String guid;
    private String name;
    private List<ServiceSettingDTO> settings;
    private ServiceDTO service;
}
