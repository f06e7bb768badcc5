package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * The calendar an Event belongs to (Graph's calendar), identified by id and name.
 */
@Data
@JsonInclude
public class Calendar {
    @JsonProperty("@odata.type") public String oDataType;
    @JsonProperty("id") @JsonAlias("Id") public String id;
    @JsonProperty("name") @JsonAlias("Name") public String name;
}
