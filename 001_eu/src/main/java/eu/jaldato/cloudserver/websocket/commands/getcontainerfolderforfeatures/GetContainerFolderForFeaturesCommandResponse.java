package eu.jaldato.cloudserver.websocket.commands.getcontainerfolderforfeatures;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

@Getter
public class GetContainerFolderForFeaturesCommandResponse extends WebsocketCommand {
    private final List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsList;

    /**
     * errorCode and errorMessage are accepted but never stored or passed on, so every instance
     * carries only the command id, type and list.
     */
    public GetContainerFolderForFeaturesCommandResponse(String commandId, int errorCode, String errorMessage, List<ProtectedObjectDetailsForUI> cloudProtectedObjectDetailsList) {
        super(commandId, WebsocketCommandType.GET_CONTAINER_FOLDER_FOR_FEATURES_RESPONSE);
        this.cloudProtectedObjectDetailsList = cloudProtectedObjectDetailsList;
    }
}
