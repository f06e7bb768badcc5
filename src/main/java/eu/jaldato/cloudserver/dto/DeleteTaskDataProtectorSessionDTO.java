/*
 * Mutable holder of five string fields describing a session; Lombok generates accessors, equality,
 * a builder and both constructors.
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
public class DeleteTaskDataProtectorSessionDTO {
    private String sessionGuid;
    private String sessionId;
    private String backupPath;
    private String spConfigGuid;
    private String mountPoint;
}
