/*
 * Lists the recurrence range kinds as plain enum constants, ending with UNEXPECTED_VALUE.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum  RecurrenceRangeType {
    END_DATE,
    NO_END,
    NUMBERED,
    UNEXPECTED_VALUE
}
