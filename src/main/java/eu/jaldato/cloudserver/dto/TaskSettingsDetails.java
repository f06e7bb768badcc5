/*
 * Holds a task's optional properties as a map from string keys to string values, with Lombok
 * builder and accessors.
 */
package eu.jaldato.cloudserver.dto;

import java.util.Map;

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
public class TaskSettingsDetails {

    protected Map<String, String> optionalProperties;

}
