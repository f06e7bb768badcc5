/*
 * Five states an agent can be in, as plain constants with no logic.
 */
package eu.jaldato.cloudserver.enums;

public enum AgentState {
    CONNECTED,
    DISCONNECTED,
    NOT_ACTIVE,
    IDLE,
    WORKING
}
