/*
 * Identifies one protected object, one of its versions and a config by string identifiers; Lombok
 * generates accessors and a builder.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DeleteTaskProtectedObjectWithVersionDTO {
    private String poGuid;
    private String povGuid;
    private String spConfigGuid;
}
