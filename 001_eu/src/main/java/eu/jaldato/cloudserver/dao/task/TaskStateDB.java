/*
 * Stored form of a task's state, converted to and from TaskState by the mapper; Lombok @Data
 * supplies accessors, equals and hashCode.
 */
package eu.jaldato.cloudserver.dao.task;

import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;

import java.util.List;

import lombok.Data;

@Data
public class TaskStateDB {
    private TaskStateType type;
    private TaskStateSummaryDB summary;
    private List<TaskStateErrorCodeDB> errorCodes;
    /**
     * startTime and endTime are boxed Longs, so an unset time stays null rather than 0.
     */
    private Long startTime;
    private Long endTime;
    private byte[] taskStateSummary;
    private TaskStage taskStage;
}
