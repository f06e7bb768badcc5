/*
 * Holds a postal address that Jackson maps to and from JSON. Each field reads either its camelCase
 * key or a capitalized alias. @JsonInclude with no arguments keeps null fields in the output.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude
public class PhysicalAddress {
    @JsonProperty("@odata.type") public String oDataType;
    @JsonProperty("city") @JsonAlias("City") public String city;
    @JsonProperty("countryOrRegion") @JsonAlias("CountryOrRegion") public String countryOrRegion;
    @JsonProperty("postalCode") @JsonAlias("PostalCode") public String postalCode;
    @JsonProperty("state") @JsonAlias("State") public String state;
    @JsonProperty("street") @JsonAlias("Street") public String street;

    public PhysicalAddress() {
    }
}
