/*
 * Lists channel membership kinds; declaration order sets each constant's ordinal.
 */
package eu.jaldato.cloudserver.helper.graph.teams.entities;

public enum ChannelMembershipType {
    STANDARD, PRIVATE, UNKNOWN_FEATURE_VALUE, SHARED
}
