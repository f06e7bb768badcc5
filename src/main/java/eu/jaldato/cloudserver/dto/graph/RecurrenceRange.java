package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Graph recurrenceRange. startDate and endDate are kept as the raw date text ("yyyy-MM-dd"), like
 * DateTimeTimeZone.dateTime; numberOfOccurrences is boxed so an absent value stays null.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude
public class RecurrenceRange {
    /**
     * The all-args constructor takes fields in declaration order: oDataType, endDate,
     * numberOfOccurrences, recurrenceTimeZone, startDate, type. endDate comes before startDate.
     */
    @JsonProperty("@odata.type") public String oDataType;
    @JsonProperty("endDate") @JsonAlias("EndDate") public String endDate;
    @JsonProperty("numberOfOccurrences") @JsonAlias("NumberOfOccurrences") public Integer numberOfOccurrences;
    /**
     * A raw zone name that is not parsed, so an unknown zone passes through unchecked.
     */
    @JsonProperty("recurrenceTimeZone") @JsonAlias("RecurrenceTimeZone") public String recurrenceTimeZone;
    @JsonProperty("startDate") @JsonAlias("StartDate") public String startDate;
    @JsonProperty("type") @JsonAlias("Type") public RecurrenceRangeType type;
}
