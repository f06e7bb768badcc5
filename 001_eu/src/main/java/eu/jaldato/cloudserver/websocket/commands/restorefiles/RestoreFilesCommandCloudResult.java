/*
 * Handles a restore-files result that arrives over the websocket. execute turns the error code
 * into a ResultError, closes any linked async job, then hands the task guid, objects and error to
 * the websocket service.
 */
package eu.jaldato.cloudserver.websocket.commands.restorefiles;

import eu.jaldato.cloudserver.asyncjob.AsyncJob;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.enums.ResultError;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import java.util.List;

import lombok.Getter;

public class RestoreFilesCommandCloudResult extends WebsocketCommand {

    @Getter
    private String taskGuid;
    @Getter
    private List<MetadataDTO> objects;
    @Getter
    private String asyncJobGuid;

    @Override
    public void execute(final WebsocketService websocketService) {
        ResultError resultError = ResultError.getByCode(getErrorCode());
        // A null job guid skips job tracking. The job is marked successful only for NO_ERROR, and
        // it is closed before the result is forwarded.
        if ( asyncJobGuid != null ) {
            AsyncJob.finished( asyncJobGuid,
                    resultError == ResultError.NO_ERROR
            );
        }
        websocketService.restoreFilesResult(taskGuid, objects, resultError);
    }

}
