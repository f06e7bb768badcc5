/*
 * Jackson DTO holding a start and an end DateTimeTimeZone plus the @odata.type annotation;
 * capitalized Start and End are also accepted when reading.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonInclude()
@Data
public class TimeSlot {
    @JsonProperty("@odata.type")
    public String oDataType;
    @JsonProperty("end")
    @JsonAlias("End")
    public DateTimeTimeZone end;
    @JsonProperty("start")
    @JsonAlias("Start")
    public DateTimeTimeZone start;
}
