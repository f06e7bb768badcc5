package eu.jaldato.cloudserver.dto.graph;

/*
* default, conferenceRoom, homeAddress, businessAddress, geoCoordinates, streetAddress, hotel, restaurant, localBusiness, postalAddress, unknownFutureValue
* */
public enum LocationType {
    /**
     * Constant DEFAULT stands for the wire value "default"; UNEXPECTED_VALUE takes the place of
     * unknownFutureValue.
     */
    DEFAULT,
    CONFERENCE_ROOM,
    HOME_ADDRESS,
    BUSINESS_ADDRESS,
    GEO_COORDINATES,
    STREET_ADDRESS,
    HOTEL,
    RESTAURANT,
    LOCAL_BUSINESS,
    POSTAL_ADDRESS,
    UNEXPECTED_VALUE
}
