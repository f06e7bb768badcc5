package eu.jaldato.cloudserver.dto.graph;

/**
 * Attendee kinds, with an extra UNEXPECTED_VALUE constant beyond the three named kinds.
 */
public enum AttendeeType {
    REQUIRED,
    OPTIONAL,
    RESOURCE,
    UNEXPECTED_VALUE
}
