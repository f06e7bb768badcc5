/*
 * One stored-object entry of a store-files reply, listed in StoreFilesCommandCloudResult and
 * passed on to WebsocketService.storeFilesResult.
 */
package eu.jaldato.cloudserver.websocket.commands.storefiles;

import java.sql.Timestamp;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class StoreFilesResultObjectMetadataDTO {
    private String povGuid;
    private String backupDestinationGuid;
    private String mfSessionId;
    private String mfObjectName;
    private Timestamp backupTime;
    private int backupEncryption;
    private String compressionType;
}
