/*
 * Outgoing websocket command of type STORE_FILES. It carries the task guid, the sbrTaskGuid and
 * the list of objects to store, and it is immutable once built.
 */
package eu.jaldato.cloudserver.websocket.commands.storefiles;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

@Getter
public class StoreFilesCommand extends WebsocketCommand {
    private final String taskGuid;
    private final String sbrTaskGuid;
    private final List<StoreFilesObjectMetadataDTO> objects;

    public StoreFilesCommand(String taskGuid, String sbrTaskGuid, List<StoreFilesObjectMetadataDTO> objects) {
        // The command type is fixed here, so callers cannot choose it.
        super(WebsocketCommandType.STORE_FILES);

        this.taskGuid = taskGuid;
        this.sbrTaskGuid = sbrTaskGuid;
        this.objects = objects;
    }
}
