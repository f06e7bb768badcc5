/*
 * Describes one feature toggle and the values it may take. The constraints are checked only when a
 * validator runs.
 */
package eu.jaldato.cloudserver.dto;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class FeatureToggleResponse {

    @NotBlank
    private String name;

    @NotBlank
    @EqualsAndHashCode.Include
    private String id;

    private String description;

    @NotBlank
    private String defaultValue;

    @NotEmpty
    private Set<String> availableValues;

    private boolean editable;

}
