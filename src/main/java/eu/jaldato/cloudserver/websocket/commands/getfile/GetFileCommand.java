package eu.jaldato.cloudserver.websocket.commands.getfile;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import lombok.Getter;

/**
 * The entity context inherited from the superclass is not read here; only guid selects the file.
 */
@Getter
public class GetFileCommand extends EntityContextCommand {

    private String guid;

    /**
     * Executes the GetFileCommand by retrieving file details and sending them as a response.
     *
     * @param task             the task being executed
     * @param websocketService the websocket service used for communication
     */
    @Override
    protected void execute(Task task, WebsocketCommandExecutorHelper websocketService) {
        // There is no try/catch, so a failing lookup sends nothing back. The guid field is used as
        // given, with no null check.
        GetFileCommandResponse response = new GetFileCommandResponse(commandId, 0, null, websocketService.getFile(task, guid));
        WebsocketServerEndpoint.sendCommandResponse(response);
    }
}
