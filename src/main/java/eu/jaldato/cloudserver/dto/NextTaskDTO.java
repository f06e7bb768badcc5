/*
 * Carries one new task plus the string list of running tasks.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class NextTaskDTO {
    private TaskDTO newTask;
    /**
     * Null until set, since Lombok adds no default value.
     */
    private List<String> runningTasks;
}
