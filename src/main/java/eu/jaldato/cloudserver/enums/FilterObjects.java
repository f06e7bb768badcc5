package eu.jaldato.cloudserver.enums;

/**
 * Picks one kind of object; no constant asks for both kinds together.
 */
public enum FilterObjects {
    ONLY_CONTAINERS,
    ONLY_ITEMS
}
