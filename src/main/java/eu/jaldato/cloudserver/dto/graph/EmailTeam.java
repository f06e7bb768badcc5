/*
 * Team details nested in email metadata, bound by Jackson; fields write lowercase keys and also
 * accept capitalized aliases when read.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
@JsonInclude
public class EmailTeam {
    /**
     * No capitalized alias here, so only the external_api key fills it; absent, it stays 0.
     */
    @JsonProperty("external_api")
    int externalApiType;
    @JsonProperty("initials")
    @JsonAlias("Initials")
    String initials;
    @JsonProperty("displayName")
    @JsonAlias("DisplayName")
    String displayName;
    @JsonProperty("idParentMessage")
    @JsonAlias("IdParentMessage")
    String idParentMessage;
    @JsonProperty("idMessage")
    @JsonAlias("IdMessage")
    String idMessage;
}
