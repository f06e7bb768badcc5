/*
 * Describes a protected object to create: its type, names, optional parent reference, metadata and
 * last write time.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ProtectedObjectRequest {
    private ProtectedObjectType type;
    private String name;
    private String displayName;
    /**
     * The constraint is checked only when a Bean Validation validator runs on the request; none of
     * the other fields is constrained.
     */
    @NotNull
    private String externalSourceId;
    private GuidAndNameDTO parent;
    private String metadata;
    private Long lastWriteTime;
}
