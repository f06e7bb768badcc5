package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Base of every message on the socket; the type tells which concrete class a payload maps to, and
 * errorCode and errorMessage carry the failure reported for it.
 */
@Getter
@NoArgsConstructor
public abstract class WebsocketCommand {

    protected String commandId;

    protected WebsocketCommandType commandType;

    protected int errorCode;

    protected String errorMessage;

    protected WebsocketCommand(WebsocketCommandType commandType) {
        this.commandType = commandType;
        // A fresh random UUID per command lets a response be matched to the command that caused
        // it.
        this.commandId = UUID.randomUUID().toString();
    }

    /**
     * Used when the id must be kept, for example a response echoing the id of its request.
     */
    protected WebsocketCommand(String commandId, WebsocketCommandType commandType) {
        this.commandType = commandType;
        this.commandId = commandId;
    }

    /**
     * Process the command which was received, without a task.
     *
     * @param websocketService provides methods to send statuses to the server
     */
    public void execute(WebsocketCommandExecutorHelper websocketService) {
        // Passes a null task, so overrides of the two-argument form must accept null.
        execute(null, websocketService);
    }

    /**
     * Process the command which was received. Does nothing by default.
     *
     * @param task              information about the current task, may be null
     * @param websocketService  provides methods to send statuses to the server
     */
    protected void execute(Task task, WebsocketCommandExecutorHelper websocketService) {
    }

}
