package eu.jaldato.cloudserver.dto.graph;

/*
* singleInstance, occurrence, exception, seriesMaster, unknownFutureValue
* */
public enum EventType {
    /**
     * Enum constants are upper snake case while the listed wire values are camel case, so mapping
     * needs a name conversion.
     */
    SINGLE_INSTANCE,
    OCCURRENCE,
    EXCEPTION,
    SERIES_MASTER,
    UNEXPECTED_VALUE
}
