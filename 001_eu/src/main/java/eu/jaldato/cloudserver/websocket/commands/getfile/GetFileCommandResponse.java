package eu.jaldato.cloudserver.websocket.commands.getfile;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetFileCommandResponse extends WebsocketCommand {

    private ProtectedObjectDetailsForUI cloudProtectedObjectDetailsForUI;

    /**
     * errorCode and errorMessage are ignored; the payload may be whatever the service returned,
     * including null.
     */
    public GetFileCommandResponse(String commandId, int errorCode, String errorMessage, ProtectedObjectDetailsForUI cloudProtectedObjectDetailsForUI) {
        super(commandId, WebsocketCommandType.GET_FILE_RESPONSE);
        this.cloudProtectedObjectDetailsForUI = cloudProtectedObjectDetailsForUI;
    }
}
