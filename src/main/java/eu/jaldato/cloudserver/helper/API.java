/*
 * Wraps any payload in a success RestResponse with error code zero and an empty description. The
 * total comes from the payload: zero for null, the size for a collection, otherwise one.
 */
package eu.jaldato.cloudserver.helper;

import eu.jaldato.cloudserver.dto.RestResponse;

import java.util.Collection;

public class API {

    private API() {
        throw new IllegalStateException("Utility class");
    }



    public static RestResponse toAgent(Object o) {
        long total = 1;
        if (o == null) {
            total = 0;
        } else if (o instanceof Collection) {
            // A list of three items gives total 3, and an empty collection gives 0.
            total = ((Collection<?>) o).size();
        }
        return toAgent(o, total);
    }

    private static RestResponse toAgent(Object o, long total) {
        return RestResponse
                .builder()
                .content(o)
                .errorCode(0)
                .description("")
                .total(total)
                .build();
    }
}
