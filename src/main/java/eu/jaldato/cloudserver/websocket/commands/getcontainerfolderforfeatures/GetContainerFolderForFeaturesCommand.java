package eu.jaldato.cloudserver.websocket.commands.getcontainerfolderforfeatures;

import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import lombok.Getter;

/**
 * Fields have no setters, so type and tab are filled only when the incoming message is
 * deserialized into this command; either may be null if the message omits it.
 */
@Getter
public class GetContainerFolderForFeaturesCommand extends EntityContextCommand {
    private VPProtectedEntityType type;
    private String tab;

    /**
     * Executes the command to retrieve a list of cloud protected object details
     * for features, using the provided task and websocket service.
     *
     * @param task             the task representing the execution context
     * @param websocketService the websocket service used for communication
     */
    @Override
    protected void execute(Task task, WebsocketCommandExecutorHelper websocketService) {
        // The error code is always 0 here, so any exception from the service escapes before a
        // response is built, and no reply is sent for this commandId.
        GetContainerFolderForFeaturesCommandResponse response = new GetContainerFolderForFeaturesCommandResponse(commandId,
                0, null, websocketService.getContainerFolderForFeatures(task, getContext(), type, tab));
        WebsocketServerEndpoint.sendCommandResponse(response);
    }
}
