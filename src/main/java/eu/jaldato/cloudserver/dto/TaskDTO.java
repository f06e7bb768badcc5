/*
 * Holds one task's identity, type, state, timing, transfer size, settings, options and progress as
 * a mutable Lombok bean, created empty and filled by setters or built with its builder.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskType;

import java.util.Collection;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TaskDTO {

    private String guid;
    private String sbrTaskGuid;
    private TaskType type;
    private TaskStateDTO state;
    private int progress;
    private long transferSize;
    private String agentGuid;
    private long startTime;
    private long endTime;
    private TaskSettingsDTO settings;
    private TaskOptionsDTO taskOptions;
    /**
     * Values are typed as Object, so any kind may be stored; TaskDetailsForAgent's map holds only
     * String values.
     */
    private Map<String, Object> additionalPropertiesMap;
    private Collection<BackupSizeDTO> backupSize;
    private TaskProgressDTO taskProgress;
    /**
     * Lombok names this getter isInProgress.
     */
    private boolean inProgress;

}
