/*
 * Answers a websocket command that lists the child entries of the object given by guid, with
 * sorting, from/to and calendar ranges, a deleted flag, paging and a text filter. execute passes
 * every field to the executor helper, turning the long ranges into Timestamps. It then wraps the
 * returned page and its total count in a response sent through the endpoint.
 */
package eu.jaldato.cloudserver.websocket.commands.getfiles;

import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.EntityContextCommand;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import java.sql.Timestamp;
import java.util.List;

public class GetFilesCommand extends EntityContextCommand {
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

	@Override
	protected void execute(Task task, WebsocketCommandExecutorHelper executorHelper) {
		// A null range value becomes a null Timestamp rather than failing.
		final ResultWithPagination<List<ProtectedObjectDetailsForUI>> result = executorHelper.getChildren(task, guid,
				orderBy, direction, toTimestamp(from), toTimestamp(to), deleted, pageNumber, pageSize,
				toTimestamp(calendarFrom), toTimestamp(calendarTo), filter);
		// The response carries this page's entries and the total count of all matches; commandId
		// is inherited from the base command.
		GetFilesCommandResponse response = new GetFilesCommandResponse(commandId, 0, null, result.getResult(),
				result.getTotalCount());
		WebsocketServerEndpoint.sendCommandResponse(response);
	}	

	/**
	 * Treats the value as milliseconds since the epoch, so 1000 becomes one second past it; null
	 * stays null.
	 */
	private Timestamp toTimestamp(Long value) {
		return value != null ? new Timestamp(value) : null;
	}

	public String getGuid() {
		return guid;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public String getDirection() {
		return direction;
	}

	public Long getFrom() {
		return from;
	}

	public Long getTo() {
		return to;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public Long getPageNumber() {
		return pageNumber;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public Long getCalendarFrom() {
		return calendarFrom;
	}

	public Long getCalendarTo() {
		return calendarTo;
	}

	public String getFilter() {
		return filter;
	}
}
