/*
 * States of an object: TRANSFERRING_DATA, READY_FOR_STORE or STORING.
 */
package eu.jaldato.cloudserver.enums;

public enum ObjectState {
    TRANSFERRING_DATA,
    READY_FOR_STORE,
    STORING
}
