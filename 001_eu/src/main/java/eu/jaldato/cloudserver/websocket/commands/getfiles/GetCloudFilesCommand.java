package eu.jaldato.cloudserver.websocket.commands.getfiles;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.service.WebsocketService;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;

import java.sql.Timestamp;
import java.util.List;

import lombok.Getter;

@Getter
public class GetCloudFilesCommand extends EntityContextCommand {

    private String guid;
    private String orderBy;
    private String direction;
    private Long from;
    private Long to;
    private Boolean deleted;
    private Long pageNumber;
    private Long pageSize;
    private Long calendarFrom;
    private Long calendarTo;
    private String filter;
    private FilterObjects filterObjects;

    /**
     * Executes the GetCloudFilesCommand and retrieves a list of cloud protected object details based on the specified parameters.
     *
     * @param task             The current task being executed.
     * @param websocketService The WebsocketService instance used for communication.
     */
    @Override
    protected void execute(Task task, WebsocketService websocketService) {
        // All filters are passed through unchanged, with nulls left as nulls, so defaults for
        // paging, ordering and deleted are decided by the service.
        ResultWithPagination<List<ProtectedObjectDetailsForUI>> result = websocketService.getChildren(
                task,
                this.guid,
                this.orderBy,
                this.direction,
                toTimestamp(this.from),
                toTimestamp(this.to),
                this.deleted,
                this.pageNumber,
                this.pageSize,
                toTimestamp(this.calendarFrom),
                toTimestamp(this.calendarTo),
                this.filter,
                this.filterObjects
        );
        // totalCount is the full match count across pages, not the size of this page's list, so
        // the client can compute the page count.
        GetCloudFilesCommandResponse response = new GetCloudFilesCommandResponse(commandId, 0, null, result.getResult(), result.getTotalCount());
        WebsocketServerEndpoint.sendCommand(response);
    }

    /**
     * Converts the given epoch time (in milliseconds) to a Timestamp object.
     *
     * @param value The epoch time in milliseconds.
     * @return The Timestamp object representing the given epoch time, or null if the value is null.
     */
    private Timestamp toTimestamp(Long value) {
        // Values are epoch milliseconds. For example, 0 becomes 1970-01-01T00:00:00Z, and null
        // stays null so the service can treat that bound as absent.
        return value != null ? new Timestamp(value) : null;
    }
}
