/*
 * Carries one last-modified value for a delete request; the boxed Long stays null when unset.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectDeleteRequest {

   private Long lastModified;

}
