/*
 * Lists the recurrence pattern kinds held in RecurrencePattern.type, ending with UNEXPECTED_VALUE.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum RecurrencePatternType {
    DAILY,
    WEEKLY,
    ABSOLUTE_MONTHLY,
    RELATIVE_MONTHLY,
    ABSOLUTE_YEARLY,
    RELATIVE_YEARLY,
    UNEXPECTED_VALUE
}
