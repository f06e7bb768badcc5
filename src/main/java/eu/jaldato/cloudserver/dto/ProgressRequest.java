/*
 * Groups an int progress value, a type string and TaskProgressDTO details in a Lombok value with a
 * builder.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProgressRequest {
    private int value;
    private String type;
    private TaskProgressDTO details;
}
