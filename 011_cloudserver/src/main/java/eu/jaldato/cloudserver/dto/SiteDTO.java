/*
 * Carries one site record between import code and Jackson serialization. Lombok supplies
 * accessors, a builder and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import eu.jaldato.cloudserver.enums.SiteType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SiteDTO {
   private String guid;
   private String groupExternalSourceId;
   private String parentExternalSourceId;
   /**
    * The three NON_NULL fields are left out of the JSON when null, so clearing them before
    * serializing drops their keys.
    */
   @JsonInclude(JsonInclude.Include.NON_NULL)
   private String displayName;
   private String accessLevel;
   private SiteType siteType;
   private String externalSourceId;
   private String webUrl;
   private String name;
   @JsonInclude(JsonInclude.Include.NON_NULL)
   private Boolean isPersonal;
   @JsonInclude(JsonInclude.Include.NON_NULL)
   private Boolean teamsGroup;
}
