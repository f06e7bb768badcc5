/*
 * Pairs a recurrence pattern with its range for JSON binding, reading camelCase or PascalCase
 * keys.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude
public class PatternedRecurrence {

    @JsonProperty("@odata.type")
    public String oDataType;

    @JsonProperty("pattern")
    @JsonAlias("Pattern")
    public RecurrencePattern pattern;

    @JsonProperty("range")
    @JsonAlias("Range")
    public RecurrenceRange range;
}
