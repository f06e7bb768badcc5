/*
 * Holds directory and file counts; Lombok adds a builder and constructors, and the boxed counts
 * stay null when unset.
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
public class ProtectedObjectCountsDTO {

   private Integer dirsCount;
   private Integer filesCount;

}
