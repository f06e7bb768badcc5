/*
 * Lists the protected objects of a delete task with their entity's type and guid.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class DeleteTaskResponse {

     private List<DeleteTaskProtectedObjectWithVersionDTO> poGuids;

     private ProtectedEntityType protectedEntityType;

     private String protectedEntityGuid;

     /**
      * Only this constructor sets an empty, immutable list. A builder that omits poGuids leaves it
      * null.
      */
     public DeleteTaskResponse() {
          this.poGuids = List.of();
     }

}
