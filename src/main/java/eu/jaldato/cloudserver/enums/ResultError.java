/*
 * Result error levels with codes 0 to 2; getByCode looks a constant up from its code.
 */
package eu.jaldato.cloudserver.enums;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum  ResultError {
    NO_ERROR(0),
    ERROR_ABORT(1),
    ERROR_CONTINUE(2);

    @Getter
    private final int code;

    /**
     * Returns the first constant with a matching code, or null for an unknown code such as 3, so
     * callers have to handle null.
     */
    public static ResultError getByCode(int code) {
        return Arrays.stream(ResultError.values())
                .filter(t -> t.code == code)
                .findFirst()
                .orElse(null);
    }

}
