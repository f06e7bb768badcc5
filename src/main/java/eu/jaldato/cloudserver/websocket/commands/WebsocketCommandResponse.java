package eu.jaldato.cloudserver.websocket.commands;

/**
 * Base of the server's replies to the node's commands: the reply carries the command's id, its own
 * response type and the error code and message of the command (0 and null when it succeeded).
 */
public abstract class WebsocketCommandResponse extends WebsocketCommand {

    /**
     * Error code and message are set only through this constructor; the base class has no setters
     * for them.
     */
    protected WebsocketCommandResponse(String commandId, WebsocketCommandType commandType, int errorCode, String errorMessage) {
        super(commandId, commandType);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
