package eu.jaldato.cloudserver.dto.graph;

/**
 * Body formats, with an extra UNEXPECTED_VALUE constant beyond text and HTML.
 */
public enum BodyType {
    TEXT,
    HTML,
    UNEXPECTED_VALUE
}
