/*
 * Group data holder with Lombok-generated accessors, builder and constructors, meant for Jackson
 * JSON mapping.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GroupDTO {

    private String guid;
    /**
     * Only this field has its own Jackson rule, which drops it from JSON output when it is null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String displayName;
    private String externalSourceId;
    private Boolean teamsGroup;
    private String name;
    private String email;
    private List<String> members;

}
