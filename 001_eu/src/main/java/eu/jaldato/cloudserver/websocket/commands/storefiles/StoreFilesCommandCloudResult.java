/*
 * Describes the outcome of a store-files operation. Executing it passes the task guid, the
 * stored-object entries and the error code, resolved through ResultError.getByCode, to
 * WebsocketService.storeFilesResult.
 */
package eu.jaldato.cloudserver.websocket.commands.storefiles;

import eu.jaldato.cloudserver.enums.ResultError;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import java.util.List;

import lombok.Getter;
import lombok.extern.jbosslog.JBossLog;

@Getter
@JBossLog
public class StoreFilesCommandCloudResult extends WebsocketCommand {
    private String taskGuid;
    private List<StoreFilesResultObjectMetadataDTO> storedObjects;

    @Override
    public void execute(WebsocketService websocketService) {
        // The error code comes from the inherited WebsocketCommand getter.
        websocketService.storeFilesResult(taskGuid, storedObjects, ResultError.getByCode(getErrorCode()));
    }
}
