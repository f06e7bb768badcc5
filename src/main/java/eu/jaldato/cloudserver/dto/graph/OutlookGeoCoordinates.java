/*
 * Maps a location's coordinates and accuracy figures to nullable Double fields, reading camelCase
 * or PascalCase keys and writing camelCase ones.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonInclude
public class OutlookGeoCoordinates {

    @JsonProperty("@odata.type")
    public String oDataType;

    @JsonProperty("accuracy")
    @JsonAlias("Accuracy")
    public Double accuracy;

    @JsonProperty("altitude")
    @JsonAlias("Altitude")
    public Double altitude;

    @JsonProperty("altitudeAccuracy")
    @JsonAlias("AltitudeAccuracy")
    public Double altitudeAccuracy;

    @JsonProperty("latitude")
    @JsonAlias("Latitude")
    public Double latitude;

    @JsonProperty("longitude")
    @JsonAlias("Longitude")
    public Double longitude;
}
