package eu.jaldato.cloudserver.enums;

/**
 * ALL_SERIES restores the whole series of a calendar event, through its series master.
 */
public enum RestoreType {
    /**
     * A request may leave restoreType null, which matches neither constant.
     */
    SINGLE,
    ALL_SERIES
}
