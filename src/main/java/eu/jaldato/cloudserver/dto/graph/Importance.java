package eu.jaldato.cloudserver.dto.graph;

/*
* low, normal, high, unknownFutureValue
* */
public enum Importance {
    /**
     * Declaration order follows the listed wire values; ordinal-based storage would shift if
     * constants are reordered.
     */
    LOW,
    NORMAL,
    HIGH,
    UNEXPECTED_VALUE
}
