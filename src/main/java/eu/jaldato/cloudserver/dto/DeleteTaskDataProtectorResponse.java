/*
 * Holds a delete-task reply: one session record plus the type and identifier of a protected
 * entity.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeleteTaskDataProtectorResponse {
    /**
     * Left null when the builder or no-argument constructor never sets it.
     */
    private DeleteTaskDataProtectorSessionDTO session;
    private ProtectedEntityType protectedEntityType;
    private String protectedEntityGuid;
}
