/*
 * Request bean naming a protected entity by type and identifier, plus a session DTO and a sendNext
 * flag.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DeleteTaskDataProtectorRequest {
    private ProtectedEntityType protectedEntityType;

    private String protectedEntityGuid;

    private DeleteTaskDataProtectorSessionDTO successfullyDeleted;

    /**
     * Primitive, so it defaults to false rather than null.
     */
    private boolean sendNext;
}
