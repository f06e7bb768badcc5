/*
 * Delete-task request: a protected entity's type and identifier, the object-version entries
 * reported as deleted, and a sendNext flag.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeleteTaskRequest {
    private ProtectedEntityType protectedEntityType;
    private String protectedEntityGuid;
    /**
     * Null rather than empty unless a caller sets it.
     */
    private List<DeleteTaskProtectedObjectWithVersionDTO> successfullyDeleted;
    /**
     * A primitive, so it is false unless set.
     */
    private boolean sendNext;
}
