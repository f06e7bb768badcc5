package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.getcontainerfolderforfeatures.GetContainerFolderForFeaturesCommand;
import eu.jaldato.cloudserver.websocket.commands.getcontainerfolderforfeatures.GetContainerFolderForFeaturesCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.getfile.GetFileCommand;
import eu.jaldato.cloudserver.websocket.commands.getfile.GetFileCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.getfiles.GetFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.getfiles.GetFilesCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.getmessages.GetMessagesCommand;
import eu.jaldato.cloudserver.websocket.commands.getmessages.GetMessagesCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.getsite.GetSiteByNameCommand;
import eu.jaldato.cloudserver.websocket.commands.getsite.GetSiteByNameCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.getstorageusage.GetStorageUsageCommand;
import eu.jaldato.cloudserver.websocket.commands.getstorageusage.GetStorageUsageCommandResponse;
import eu.jaldato.cloudserver.websocket.commands.restorefiles.RestoreFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.storefiles.StoreFilesCommand;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Maps each command type to the class its payload is built as. Requests and their replies sit in
 * pairs, such as GET_FILE with GET_FILE_RESPONSE (the *_CLOUD_RESULT replies are left out of this build).
 * Every command class needs an entry here, or its type cannot be resolved to a class. Renaming a
 * constant changes the value of commandType carried by every command of that kind.
 */
@Getter
@AllArgsConstructor
public enum WebsocketCommandType {

    GET_CONTAINER_FOLDER_FOR_FEATURES(GetContainerFolderForFeaturesCommand.class),
    GET_CONTAINER_FOLDER_FOR_FEATURES_RESPONSE(GetContainerFolderForFeaturesCommandResponse.class),

    GET_FILE(GetFileCommand.class),
    GET_FILE_RESPONSE(GetFileCommandResponse.class),

    GET_CLOUD_FILES(GetFilesCommand.class),
    GET_CLOUD_FILES_RESPONSE(GetFilesCommandResponse.class),

    GET_MESSAGES(GetMessagesCommand.class),
    GET_MESSAGES_RESPONSE(GetMessagesCommandResponse.class),

    GET_STORAGE_USAGE(GetStorageUsageCommand.class),
    GET_STORAGE_USAGE_RESPONSE(GetStorageUsageCommandResponse.class),

    STORE_FILES(StoreFilesCommand.class),

    RESTORE_FILES(RestoreFilesCommand.class),

    DELETE_FILES(DeleteFilesCommand.class),

    GET_SITE_BY_NAME(GetSiteByNameCommand.class),
    GET_SITE_BY_NAME_RESPONSE(GetSiteByNameCommandResponse.class),

    /**
     * The lone semicolon ends the constant list, so new constants can be added above with a
     * trailing comma.
     */
    ;

    private final Class<? extends WebsocketCommand> commandClass;


}
