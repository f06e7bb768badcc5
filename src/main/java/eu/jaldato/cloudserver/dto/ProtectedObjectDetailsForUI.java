/*
 * Holds a protected object's identity, deleted flag, parent and protected-entity references, and
 * its version details as a Lombok data class. It can be built with the builder, the no-argument
 * constructor or the all-argument constructor.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields below.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectDetailsForUI {
    private String guid;
    private ProtectedObjectType type;
    private boolean deleted;
    private String name;
    private String displayName;
    private NameAndGuid parent;
    private NameAndGuid protectedEntity;
    private VPProtectedEntityType protectedEntityType;
    private String externalSourceId;
    private String newExternalSourceId;

    /**
     * Holds a full version object, kept apart from the versions list; nothing here keeps the two
     * in step.
     */
    private ProtectedObjectVersionDetails lastVersion;
    private List<ProtectedObjectVersionDetails> versions;
}
