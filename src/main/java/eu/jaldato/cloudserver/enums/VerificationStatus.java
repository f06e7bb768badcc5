/*
 * Four verification results as plain constants; the enum holds no logic.
 */
package eu.jaldato.cloudserver.enums;

public enum VerificationStatus {
    NOT_VERIFIED,
    OK,
    CORRUPTED,
    FIXED

}
