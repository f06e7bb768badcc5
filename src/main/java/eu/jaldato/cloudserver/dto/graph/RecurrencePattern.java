/*
 * Describes how an event repeats, as a JSON object: a pattern type plus the day, weekdays, week
 * index, month and interval values that go with it. Absent values stay null and are still written
 * out.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok builds the all-fields constructor in field declaration order, so reordering fields
 * changes its parameters.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude
public class RecurrencePattern {
    @JsonProperty("@odata.type") public String oDataType;
    @JsonProperty("dayOfMonth") @JsonAlias("DayOfMonth") public Integer dayOfMonth;
    @JsonProperty("daysOfWeek") @JsonAlias("DaysOfWeek") public List<DayOfWeek> daysOfWeek;
    @JsonProperty("firstDayOfWeek") @JsonAlias("FirstDayOfWeek") public DayOfWeek firstDayOfWeek;
    @JsonProperty("index") @JsonAlias("Index") public WeekIndex index;
    @JsonProperty("interval") @JsonAlias("Interval") public Integer interval;
    @JsonProperty("month") @JsonAlias("Month") public Integer month;
    @JsonProperty("type") @JsonAlias("Type") public RecurrencePatternType type;
}
