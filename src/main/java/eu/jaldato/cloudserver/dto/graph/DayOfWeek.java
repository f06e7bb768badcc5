package eu.jaldato.cloudserver.dto.graph;

/**
 * Week days from Sunday to Saturday, plus an UNEXPECTED_VALUE constant.
 */
public enum DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    UNEXPECTED_VALUE
}
