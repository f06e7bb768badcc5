/*
 * Carries a user's identity and naming fields; Lombok supplies a builder, getters and setters, and
 * both no-argument and all-fields constructors.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserDTO {

    private String guid;
    private String email;
    private String externalSourceId;
    /**
     * Jackson leaves firstName and lastName out of the output when they are null, but writes the
     * other fields even when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String firstName;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String lastName;
    private String userPurpose;
    private String name;

}
