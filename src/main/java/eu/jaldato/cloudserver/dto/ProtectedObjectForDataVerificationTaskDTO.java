/*
 * Holds protected-object data as a Lombok data class, with the same builder and both constructors.
 * It refers to the last version only by its GUID.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectForDataVerificationTaskDTO {
    private String guid;
    private ProtectedObjectType type;
    private boolean deleted;
    private String name;
    private String displayName;
    private String externalSourceId;
    private String newExternalSourceId;

    /**
     * Parent is a GuidAndNameDTO here, not a NameAndGuid.
     */
    private GuidAndNameDTO parent;
    /**
     * Only the GUID string is kept, not a version object, so the caller must look up the version
     * itself.
     */
    private String lastVersionGuid;
    private List<ProtectedObjectVersionDTO> versions;
}
