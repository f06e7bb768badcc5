/*
 * Describes a site by its own, group and parent external-source ids, type, access level and URL;
 * unknown JSON properties are skipped when reading.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import eu.jaldato.cloudserver.enums.SiteType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SiteDTO {

	private String guid;
	private String groupExternalSourceId;
	private String parentExternalSourceId;
	/**
	 * Left out of JSON output when null; other fields follow the mapper's default.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String displayName;
	private String accessLevel;
	private SiteType siteType;
	private String externalSourceId;
	private String webUrl;
	private String name;
	/**
	 * A Boolean wrapper, so an unset value stays null and is omitted from JSON.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private Boolean teamsGroup;
}
