package eu.jaldato.cloudserver.dto.graph;

/*
* free, tentative, busy, oof, workingElsewhere, unknown, unknownFutureValue
* */
public enum FreeBusyStatus {
    /**
     * The unknownFutureValue wire value has no exact constant here; UNEXPECTED_VALUE stands in its
     * position.
     */
    UNKNOWN,
    FREE,
    TENTATIVE,
    BUSY,
    OOF,
    WORKING_ELSEWHERE,
    UNEXPECTED_VALUE
}
