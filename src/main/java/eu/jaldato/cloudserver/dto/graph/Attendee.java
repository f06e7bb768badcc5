package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Graph attendee: a Recipient (emailAddress) with its attendee type, response status and proposed
 * new time.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude
public class Attendee extends Recipient {
    /**
     * Each field reads camelCase or PascalCase keys but always writes camelCase; the aliases apply
     * on input only.
     */
    @JsonProperty("type") @JsonAlias("Type") public AttendeeType type;
    @JsonProperty("status") @JsonAlias("Status") public ResponseStatus status;
    @JsonProperty("proposedNewTime") @JsonAlias("ProposedNewTime") public TimeSlot proposedNewTime;

    public Attendee() {
    }
}
