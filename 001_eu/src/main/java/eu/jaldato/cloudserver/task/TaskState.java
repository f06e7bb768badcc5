/*
 * Carries a task's state type, stage, count summary, error codes and start and end times, with
 * Lombok generating the accessors.
 */
package eu.jaldato.cloudserver.task;

import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TaskState {
	private TaskStateType type;
	private TaskStateSummary summary;
	private List<TaskStateErrorCode> errorCodes;
	private Long startTime;
	private Long endTime;
	private byte[] taskStateSummary;
	private TaskStage taskStage;

	public TaskState(TaskStateType type) {
		this.type = type;
		summary = new TaskStateSummary();
		// Both times start at -1 here, while the no-argument constructor leaves the summary and
		// both times null.
		startTime = -1l;
		endTime = -1l;
	}
}
