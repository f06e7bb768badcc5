/*
 * Wraps one email address and an OData type tag as a JSON recipient. It accepts camelCase or
 * capitalized keys and writes null fields too.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude
public class Recipient {
    @JsonProperty("@odata.type") public String oDataType;
    @JsonProperty("emailAddress") @JsonAlias("EmailAddress") public EmailAddress emailAddress;

    public Recipient() {

    }
}
