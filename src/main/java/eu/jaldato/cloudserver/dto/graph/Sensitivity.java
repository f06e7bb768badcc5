/*
 * Sensitivity levels NORMAL, PERSONAL, PRIVATE and CONFIDENTIAL, plus UNEXPECTED_VALUE.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum Sensitivity {
    NORMAL,
    PERSONAL,
    PRIVATE,
    CONFIDENTIAL,
    UNEXPECTED_VALUE,
}
