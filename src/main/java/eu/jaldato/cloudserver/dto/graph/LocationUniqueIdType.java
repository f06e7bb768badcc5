package eu.jaldato.cloudserver.dto.graph;

/*
* unknown, locationStore, directory, private, bing, unknownFutureValue}
* */
public enum LocationUniqueIdType {
    /**
     * The comment's wire list maps in order, with UNEXPECTED_VALUE for unknownFutureValue.
     */
    UNKNOWN,
    LOCATION_STORE,
    DIRECTORY,
    PRIVATE,
    BING,
    UNEXPECTED_VALUE
}
