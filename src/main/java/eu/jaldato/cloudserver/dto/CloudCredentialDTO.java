/*
 * Pairs a service setting key enum with its string value as a mutable Lombok bean, with a builder,
 * equality over both fields and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ServiceSettingKey;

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
public class CloudCredentialDTO {

    private ServiceSettingKey settingKey;
    private String settingValue;
}
