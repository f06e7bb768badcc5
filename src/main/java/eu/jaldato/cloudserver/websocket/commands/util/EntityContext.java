/*
 * Describes a protected entity and maps its type to the server's entity and task types.
 */
package eu.jaldato.cloudserver.websocket.commands.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;

import lombok.Getter;

@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityContext {
    private ServiceFeature feature;
    private String guid;
    private VPProtectedEntityType type;
    private String dbDir;

    public ProtectedEntityType getMappedProtectedEntityType() {
        return VPProtectedEntityType.mapFromVPProtectedEntityType(type);
    }

    /**
     * The type of the entity's backup task (STORWAREUSER is a USER task), for the helper's tasks.
     */
    public TaskType getMappedTaskType() {
        ProtectedEntityType entityType = getMappedProtectedEntityType();
        // Returning null here avoids calling name() on a null type.
        if (entityType == null) {
            return null;
        }
        // STORWAREUSER maps to USER; every other type maps to the TaskType of the same name, and
        // valueOf throws IllegalArgumentException when TaskType has no such constant.
        return entityType == ProtectedEntityType.STORWAREUSER ? TaskType.USER : TaskType.valueOf(entityType.name());
    }

}
