/*
 * Identifies one entry in a StoreFilesCommand's object list by its povGuid and poGuid.
 */
package eu.jaldato.cloudserver.websocket.commands.storefiles;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class StoreFilesObjectMetadataDTO {
    private String povGuid;
    private String poGuid;
}
