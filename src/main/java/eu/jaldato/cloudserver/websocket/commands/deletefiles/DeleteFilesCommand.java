package eu.jaldato.cloudserver.websocket.commands.deletefiles;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;

import lombok.Getter;

/**
 * Command from the Client to the server.
 * Delete files
 */
@Getter
public class DeleteFilesCommand extends WebsocketCommand {

    /**
     * Id of specific task received from server for request deleteFiles
     */
    private final String taskGuid;

    /**
     * Client task GUID in specific Cloud Backup
     */
    private final String sbrTaskGuid;

    /**
     * List of objects to be deleted
     */
    private final List<DeleteFilesObject> objects;

    /**
     * true if it is the end of multi-command message
     */
    private final boolean theEnd;

    /**
     * Carries one batch of objects; a task may send several such commands, and the last one must
     * be built with theEnd.
     */
    public DeleteFilesCommand(String taskGuid, String sbrTaskGuid, List<DeleteFilesObject> objects) {
        super(WebsocketCommandType.DELETE_FILES);
        this.taskGuid = taskGuid;
        this.sbrTaskGuid = sbrTaskGuid;
        this.objects = objects;
        this.theEnd = false;
    }

    /**
     * End marker with null objects, so receivers must not read objects when theEnd is true.
     */
    private DeleteFilesCommand(String taskGuid, String sbrTaskGuid) {
        super(WebsocketCommandType.DELETE_FILES);
        this.taskGuid = taskGuid;
        this.sbrTaskGuid = sbrTaskGuid;
        this.objects = null;
        this.theEnd = true;
    }

    /**
     * Send after all batches for the task so the receiver knows the list is complete.
     */
    public static DeleteFilesCommand theEnd(String taskGuid, String sbrTaskGuid) {
        return new DeleteFilesCommand(taskGuid, sbrTaskGuid);
    }

}
