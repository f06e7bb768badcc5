/*
 * Values for ResponseStatus.response, from NONE through NOT_RESPONDED, plus UNEXPECTED_VALUE.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum ResponseType {
    NONE,
    ORGANIZER,
    TENTATIVELY_ACCEPTED,
    ACCEPTED,
    DECLINED,
    NOT_RESPONDED,
    UNEXPECTED_VALUE,
}
