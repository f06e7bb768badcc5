package eu.jaldato.cloudserver.websocket.commands.getfiles;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

/**
 * One page of children; totalCount is the count over all pages.
 */
@Getter
public class GetFilesCommandResponse extends WebsocketCommandResponse {

    private final List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsForUIList;
    /**
     * This is a primitive int, so the reply always carries a number, even when the page list is
     * null.
     */
    private final int totalCount;

    public GetFilesCommandResponse(String commandId, int errorCode, String errorMessage, List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsForUIList, int totalCount) {
        // The reply type is GET_CLOUD_FILES_RESPONSE, whatever the command class is called.
        super(commandId, WebsocketCommandType.GET_CLOUD_FILES_RESPONSE, errorCode, errorMessage);
        this.cloudProtectedObjectDetailsForUIList = cloudProtectedObjectDetailsForUIList;
        this.totalCount = totalCount;
    }
}
