/*
 * Carries one page of protected object details back to the websocket client, together with a total
 * count, tagged with the request's command id and the GET_CLOUD_FILES_RESPONSE type.
 */
package eu.jaldato.cloudserver.websocket.commands.getfiles;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

@Getter
public class GetCloudFilesCommandResponse extends WebsocketCommand {

    private final List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsForUIList;
    /**
     * The total count is sent alongside the page so the client can page through the results.
     */
    private final int totalCount;

    public GetCloudFilesCommandResponse(String commandId, int errorCode, String errorMessage, List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsForUIList, int totalCount) {
        super(commandId, WebsocketCommandType.GET_CLOUD_FILES_RESPONSE);
        // The error fields are assigned on the inherited members after the super call, because
        // this superclass constructor takes only the id and type.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cloudProtectedObjectDetailsForUIList = cloudProtectedObjectDetailsForUIList;
        this.totalCount = totalCount;
    }
}
