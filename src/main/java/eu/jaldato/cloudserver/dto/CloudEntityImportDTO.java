/*
 * Holds one setting key paired with its value as a mutable Lombok bean with builder, accessors and
 * equality.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ServiceSettingKey;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CloudEntityImportDTO {
    private ServiceSettingKey settingKey;
    private String settingValue;
}
