/*
 * Fixed set of online meeting provider kinds; declaration order fixes ordinals.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum OnlineMeetingProviderType {
    UNKNOWN,
    SKYPE_FOR_BUSINESS,
    SKYPE_FOR_CONSUMER,
    TEAMS_FOR_BUSINESS,
    UNEXPECTED_VALUE
}
