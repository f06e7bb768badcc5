/*
 * Wraps the protected object details returned for a container folder lookup into a reply tagged
 * with the command id and the GET_CONTAINER_FOLDER_FOR_FEATURES_RESPONSE type.
 * GetContainerFolderForFeaturesCommand builds it with error code 0 and a null message, then passes
 * it to WebsocketServerEndpoint.sendCommandResponse.
 */
package eu.jaldato.cloudserver.websocket.commands.getcontainerfolderforfeatures;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

@Getter
public class GetContainerFolderForFeaturesCommandResponse extends WebsocketCommandResponse {
    /**
     * The list is final and is stored as the caller passed it.
     */
    private final List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsList;

    /**
     * errorCode and errorMessage travel with the command id, type and list.
     */
    public GetContainerFolderForFeaturesCommandResponse(String commandId, int errorCode, String errorMessage, List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsList) {
        super(commandId, WebsocketCommandType.GET_CONTAINER_FOLDER_FOR_FEATURES_RESPONSE, errorCode, errorMessage);
        this.cloudProtectedObjectDetailsList = cloudProtectedObjectDetailsList;
    }
}
