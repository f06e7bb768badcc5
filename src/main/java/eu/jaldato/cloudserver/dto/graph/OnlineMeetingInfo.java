/*
 * Holds online-meeting join and dial-in details as a Jackson bean: each field is written under its
 * camelCase key and read from the camelCase or PascalCase spelling, while Lombok's @Data adds
 * accessors, equals, hashCode and toString.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
@JsonInclude
public class OnlineMeetingInfo {

    @JsonProperty("@odata.type")
    public String oDataType;

    @JsonProperty("conferenceId")
    @JsonAlias("ConferenceId")
    public String conferenceId;

    @JsonProperty("joinUrl")
    @JsonAlias("JoinUrl")
    public String joinUrl;

    @JsonProperty("phones")
    @JsonAlias("Phones")
    public List<Phone> phones;

    @JsonProperty("quickDial")
    @JsonAlias("QuickDial")
    public String quickDial;

    @JsonProperty("tollFreeNumbers")
    @JsonAlias("TollFreeNumbers")
    public List<String> tollFreeNumbers;

    @JsonProperty("tollNumber")
    @JsonAlias("TollNumber")
    public String tollNumber;
}
