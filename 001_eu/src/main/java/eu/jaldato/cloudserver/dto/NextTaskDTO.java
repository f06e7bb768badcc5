/*
 * Carries the task to hand out, running tasks, and feature toggle states.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class NextTaskDTO {
    private TaskDTO newTask;
    private List<String> runningTasks;
    private List<NextTaskFeatureToggleDTO> featureToggles;
}
