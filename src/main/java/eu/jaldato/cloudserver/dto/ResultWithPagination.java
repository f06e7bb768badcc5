/*
 * Immutable holder pairing a generic result with an int total count.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ResultWithPagination<T> {
    @Getter
    private final T result;
    @Getter
    private final int totalCount;
}
