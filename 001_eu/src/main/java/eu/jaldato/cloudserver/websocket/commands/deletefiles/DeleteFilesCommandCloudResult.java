package eu.jaldato.cloudserver.websocket.commands.deletefiles;

import eu.jaldato.cloudserver.enums.ResultError;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import java.util.List;

import lombok.Getter;

/**
 * Command from the server to the Client.
 * Result of deleted files process.
 */
@Getter
public class DeleteFilesCommandCloudResult extends WebsocketCommand {

    /**
     * Id of specific task received by client from server for request deleteFiles
     */
    private String taskGuid;

    /**
     * true if it is the end of the results for given task
     */
    private boolean theEnd;

    /**
     * List of cloud results for objects passed in original request.
     */
    private List<DeleteFilesObject> objects;

    /**
     * Only the one-argument form is overridden, so the two-argument execute with a task still does
     * nothing for this result.
     */
    @Override
    public void execute(WebsocketService websocketService) {
        // The error code is turned into a ResultError here; a result with no error leaves the code
        // at its default of 0.
        websocketService.deletedFilesProcess(taskGuid, objects, theEnd, ResultError.getByCode(getErrorCode()));
    }
}
