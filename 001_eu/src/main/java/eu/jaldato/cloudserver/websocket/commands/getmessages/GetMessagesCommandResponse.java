package eu.jaldato.cloudserver.websocket.commands.getmessages;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import lombok.Getter;

@Getter
public class GetMessagesCommandResponse extends WebsocketCommand {
    private final String preview;

    /**
     * The errorCode and errorMessage passed on failure are not kept by this class, so the error
     * reply carries only the empty preview.
     */
    public GetMessagesCommandResponse(String commandId, int errorCode, String errorMessage, String preview) {
        super(commandId, WebsocketCommandType.GET_MESSAGES_RESPONSE);
        this.preview = preview;
    }
}
