/*
 * Storage session details for a restore, with a builder, no-argument and all-argument
 * constructors, and @Data accessors and equality.
 */
package eu.jaldato.cloudserver.websocket.commands.restorefiles;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RestoreStorageSessionDTO {
    private String guid;
    private String backupDestinationGuid;
    private String backupPath;
    private String mfSessionId;
    private String mfObjectName;
}
