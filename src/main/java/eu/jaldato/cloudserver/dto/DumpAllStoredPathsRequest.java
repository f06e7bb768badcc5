/*
 * Names the entity, backup destination and target file for dumping every stored path.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.websocket.commands.util.EntityContext;

import lombok.Data;

@Data
public class DumpAllStoredPathsRequest {

    private String protectedEntityGuid;
    private String backupDestinationGuid;

    private String dumpFilePath;

    private EntityContext entityContext;

}
