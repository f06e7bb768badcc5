/*
 * Carries one task identifier string; Lombok supplies constructors, builder, accessors, equals and
 * hashCode.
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
public class CreateTaskResponse {
    private String taskGuid;
}
