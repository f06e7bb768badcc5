/*
 * Carries one string value through Lombok-generated accessors and a no-arg constructor.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateFeatureToggleRequest {
    private String currentValue;
}
