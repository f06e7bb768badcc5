/*
 * Carries a StorageUsage result, tagged with the command id and the GET_STORAGE_USAGE_RESPONSE
 * type, and passes the error code and message to WebsocketCommandResponse.
 */
package eu.jaldato.cloudserver.websocket.commands.getstorageusage;

import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetStorageUsageCommandResponse extends WebsocketCommandResponse {
    /**
     * The field is final and set only by the constructor.
     */
    private final StorageUsage storageUsage;

    /**
     * errorCode and errorMessage travel with storageUsage, the id and type.
     */
    public GetStorageUsageCommandResponse(String commandId, int errorCode, String errorMessage, StorageUsage storageUsage) {
        super(commandId, WebsocketCommandType.GET_STORAGE_USAGE_RESPONSE, errorCode, errorMessage);
        this.storageUsage = storageUsage;
    }
}
