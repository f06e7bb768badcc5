/*
 * Carries email metadata for Jackson: each field is written under a lowercase key and also read
 * from its capitalized alias.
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
public class EmailMetadata {
    @JsonProperty("teams")
    @JsonAlias("Teams")
    EmailTeam teams;
    @JsonProperty("from")
    @JsonAlias("From")
    String from;
    /**
     * Primitive, so a missing date reads as 0.
     */
    @JsonProperty("date")
    @JsonAlias("Date")
    long date;
}
