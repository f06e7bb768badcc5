package eu.jaldato.cloudserver.websocket.commands.getmessages;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import lombok.Getter;

@Getter
public class GetMessagesCommand extends EntityContextCommand {
    private String guid;

    /**
     * Executes the GetMessagesCommand.
     * On failure an error response is sent and the exception is rethrown.
     *
     * @param task             The current task being executed.
     * @param websocketService The WebsocketService instance used for communication.
     */
    @Override
    protected void execute(Task task, WebsocketCommandExecutorHelper websocketService) {
        // Unlike the sibling commands, this one reports failures to the client. An error response
        // is sent before rethrowing so the caller still gets a reply for this commandId.
        try {
            String preview = websocketService.getPreview(task, guid);
            GetMessagesCommandResponse response = new GetMessagesCommandResponse(commandId, 0, null, preview);
            WebsocketServerEndpoint.sendCommandResponse(response);
        } catch (Exception e) {
            // An empty preview rather than null is sent on error. The message comes from the
            // exception and may be null.
            GetMessagesCommandResponse response = new GetMessagesCommandResponse(commandId, 1, e.getMessage(), "");
            WebsocketServerEndpoint.sendCommandResponse(response);
            throw e;
        }
    }
}
