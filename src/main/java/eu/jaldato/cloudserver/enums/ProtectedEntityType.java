/*
 * Kinds of protected entity, paired one to one with VPProtectedEntityType.
 */
package eu.jaldato.cloudserver.enums;

public enum ProtectedEntityType {
    STORWAREUSER,
    SITE,
    TEAMS,
    GROUP,
}
