/*
 * Carries a service feature with its owning service and separate setting-key lists for policies
 * and request parameters; Lombok adds accessors, builder and constructors.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ServiceFeatureDTO {
	
	private String guid;
	private String name;
	private ServiceDTO service;
	private List<SettingKeyDTO> policyKeys;
	private List<SettingKeyDTO> requestParameterKeys;
	private boolean requiresRequestParameters;
}
