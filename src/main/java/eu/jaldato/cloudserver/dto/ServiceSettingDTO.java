/*
 * Carries one service setting, meaning a key with an untyped value, plus credential, entity-import
 * and user-filter data; it has a builder and an all-args constructor but no no-args constructor.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class ServiceSettingDTO {

	private String guid;
	private List<CloudCredentialDTO> credentialsList;
	private List<CloudEntityImportDTO> entityImportList;
	private ServiceConfigFilterUser configFilterUser;
	private SettingKeyDTO key;
	/**
	 * Typed as Object, so readers must check or cast it.
	 */
	private Object value;
}
