package eu.jaldato.cloudserver.enums;

/**
 * How a stored object's path is built; PO_POV is the protected object with its version.
 */
public enum StorePathVariant {
    /**
     * The only constant, so code switching on this enum sees no other value.
     */
    PO_POV
}
