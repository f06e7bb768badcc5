/*
 * Lists three protected entity kinds, and VPProtectedEntityType maps each one to one of its own
 * constants.
 */
package eu.jaldato.cloudserver.enums;

public enum ProtectedEntityType {
    STORWAREUSER,
    SITE,
    TEAMS
}
