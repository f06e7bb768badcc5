/*
 * Jackson DTO for a response status holding a time, a ResponseType and the @odata.type annotation.
 * The aliases also accept capitalized Time and Response when reading, while writing uses the
 * lowercase names.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;

import lombok.Data;

@JsonInclude()
@Data
public class ResponseStatus {
    @JsonProperty("@odata.type")
    public String oDataType;
    @JsonProperty("time")
    @JsonAlias("Time")
    public OffsetDateTime time;
    @JsonProperty("response")
    @JsonAlias("Response")
    public ResponseType response;

}
