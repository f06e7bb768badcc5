package eu.jaldato.cloudserver.websocket.commands.getmessages;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetMessagesCommandResponse extends WebsocketCommandResponse {
    private final String preview;

    /**
     * On failure the reply carries the errorCode and errorMessage with the empty preview.
     */
    public GetMessagesCommandResponse(String commandId, int errorCode, String errorMessage, String preview) {
        super(commandId, WebsocketCommandType.GET_MESSAGES_RESPONSE, errorCode, errorMessage);
        this.preview = preview;
    }
}
