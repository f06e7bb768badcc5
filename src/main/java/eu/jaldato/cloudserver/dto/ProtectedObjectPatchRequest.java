/*
 * Carries the fields of a partial update to a protected object, built through Lombok's builder or
 * setters.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ProtectedObjectPatchRequest {
    /**
     * Boxed types let each field be null, which stays distinct from false or zero.
     */
    private Boolean deleted;
    private String externalSourceId;
    private String newExternalSourceId;
    private String name;
    private String displayName;
    private Long lastWriteTime;
    private String metadata;
}
