package eu.jaldato.cloudserver.websocket.commands.getstorageusage;

import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetStorageUsageCommandResponse extends WebsocketCommand {
    private final StorageUsage storageUsage;

    /**
     * errorCode and errorMessage are discarded; only storageUsage travels with the id and type.
     */
    public GetStorageUsageCommandResponse(String commandId, int errorCode, String errorMessage, StorageUsage storageUsage) {
        super(commandId, WebsocketCommandType.GET_STORAGE_USAGE_RESPONSE);
        this.storageUsage = storageUsage;
    }
}
