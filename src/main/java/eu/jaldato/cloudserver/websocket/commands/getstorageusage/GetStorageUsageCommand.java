/*
 * Handles a storage usage request for the entity context carried by the command. It asks the
 * helper for the usage of getContext() and replies through WebsocketServerEndpoint.
 */
package eu.jaldato.cloudserver.websocket.commands.getstorageusage;

import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

public class GetStorageUsageCommand extends EntityContextCommand {

    /**
     * Executes the GetStorageUsageCommand.
     *
     * @param websocketService The WebsocketService instance used to retrieve the storage usage.
     */
    @Override
    public void execute(WebsocketCommandExecutorHelper websocketService) {
        // Error code 0 with a null message marks success; if getStorageUsage throws, the exception
        // propagates before any reply is sent.
        GetStorageUsageCommandResponse response = new GetStorageUsageCommandResponse(commandId, 0, null, websocketService.getStorageUsage(getContext()));
        WebsocketServerEndpoint.sendCommandResponse(response);
    }
}
