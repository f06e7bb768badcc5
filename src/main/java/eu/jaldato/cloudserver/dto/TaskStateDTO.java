/*
 * Describes the state of a task: its state type, a summary, the error codes reported with their
 * counts, and the stage. Lombok generates the builder, accessors, equality and toString.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TaskStateDTO {

    private TaskStateType type;
    private TaskStateSummaryDTO summary;
    private List<TaskStateErrorCodeDTO> errorCodes;
    private TaskStage stage;

    public TaskStateDTO() {
    }

    /**
     * The Lombok builder calls this constructor, so its parameter order must follow the field
     * order.
     */
    public TaskStateDTO(TaskStateType type, TaskStateSummaryDTO summary, List<TaskStateErrorCodeDTO> errorCodes, TaskStage stage) {
        this.type = type;
        this.summary = summary;
        this.errorCodes = errorCodes;
        this.stage = stage;
    }
}
