/*
 * An enum with a single constant naming a service, and no logic.
 */
package eu.jaldato.cloudserver.enums;

public enum Service {
    OFFICE365;
}
