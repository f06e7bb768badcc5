/*
 * Week positions FIRST through FOURTH and LAST, plus UNEXPECTED_VALUE.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum WeekIndex {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    LAST,
    UNEXPECTED_VALUE,
}
