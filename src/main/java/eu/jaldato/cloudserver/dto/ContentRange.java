/*
 * Immutable triple of longs; @Data generates constructor (start, end, size) and getters.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public final class ContentRange {

    private final long start;
    private final long end;
    private final long size;
}
