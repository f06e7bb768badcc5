/*
 * Pairs one feature toggle identifier with whether it is enabled.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.FeatureToggleId;

@SuppressWarnings("java:S1610")
public record NextTaskFeatureToggleDTO(FeatureToggleId featureToggleId, boolean enabled) {}
