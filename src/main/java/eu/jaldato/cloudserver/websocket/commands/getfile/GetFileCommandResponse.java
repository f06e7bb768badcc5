/*
 * Holds the reply to a single-file lookup: one object's details, tagged with the command id and
 * the GET_FILE_RESPONSE type, with the error fields handed to the superclass.
 */
package eu.jaldato.cloudserver.websocket.commands.getfile;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetFileCommandResponse extends WebsocketCommandResponse {

    private ProtectedObjectDetailsForUI cloudProtectedObjectDetailsForUI;

    /**
     * The payload may be whatever the service returned, including null.
     */
    public GetFileCommandResponse(String commandId, int errorCode, String errorMessage, ProtectedObjectDetailsForUI cloudProtectedObjectDetailsForUI) {
        super(commandId, WebsocketCommandType.GET_FILE_RESPONSE, errorCode, errorMessage);
        this.cloudProtectedObjectDetailsForUI = cloudProtectedObjectDetailsForUI;
    }
}
