package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude
public class Phone {
    @JsonProperty("@odata.type") public String oDataType;
    /**
     * Free text; no number format is checked here.
     */
    @JsonProperty("number") @JsonAlias("Number") public String number;
    @JsonProperty("type") @JsonAlias("Type") public PhoneType type;
}
