/*
 * Describes a place for Jackson binding: display name, postal address, coordinates, LocationType
 * and a unique id paired with its LocationUniqueIdType. Lowercase keys are written, capitalized
 * aliases accepted on read, and the default @JsonInclude keeps null fields in the output.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
@JsonInclude
public class Location {
    @JsonProperty("@odata.type")
    String oDataType;
    @JsonProperty("address")
    @JsonAlias("Address")
    PhysicalAddress address;
    @JsonProperty("coordinates")
    @JsonAlias("Coordinates")
    OutlookGeoCoordinates coordinates;
    @JsonProperty("displayName")
    @JsonAlias("DisplayName")
    String displayName;
    @JsonProperty("locationEmailAddress")
    @JsonAlias("LocationEmailAddress")
    String locationEmailAddress;
    @JsonProperty("locationType")
    @JsonAlias("LocationType")
    LocationType locationType;
    @JsonProperty("locationUri")
    @JsonAlias("LocationUri")
    String locationUri;
    @JsonProperty("uniqueId")
    @JsonAlias("UniqueId")
    String uniqueId;
    @JsonProperty("uniqueIdType")
    @JsonAlias("UniqueIdType")
    LocationUniqueIdType uniqueIdType;
}
