/*
 * Numbered cloud versions 1 to 3, each exposing its int through getValue; fromValue maps an int
 * back to its constant.
 */
package eu.jaldato.cloudserver.enums;

public enum CloudVersion {
    DEFAULT(1),
    NODE_STORAGE(2),
    EXCHANGE_ONLINE_IMPORT_EXPORT(3);

    private final int value;

    CloudVersion(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    /**
     * Scans values() in order; any value without a constant, such as 0 or 4, throws
     * IllegalArgumentException.
     */
    public static CloudVersion fromValue(int value) {
        for (CloudVersion version : CloudVersion.values()) {
            if (version.getValue() == value) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unknown CloudVersion value: " + value);
    }
}
