/*
 * A smaller task record with id, type, settings, options and string-valued properties; Lombok
 * gives it a builder but no no-args constructor.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskType;

import java.util.Map;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TaskDetailsForAgent {

    private String guid;
    private TaskType type;
    private TaskSettingsDetails settings;
    private TaskOptionsDTO taskOptions;
    private Map<String, String> additionalPropertiesMap;

}
