/*
 * Holds a date-time and its time zone as plain strings; nothing here parses them or checks that
 * they agree.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonInclude
@Data
public class DateTimeTimeZone {
    @JsonProperty("@odata.type")
    public String oDataType;
    @JsonProperty("dateTime")
    @JsonAlias("DateTime")
    public String dateTime;
    @JsonProperty("timeZone")
    @JsonAlias("TimeZone")
    public String timeZone;
}
