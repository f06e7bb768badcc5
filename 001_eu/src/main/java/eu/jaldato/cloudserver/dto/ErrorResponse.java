/*
 * Turns a caught exception into a numeric error code plus a string map for the client. An
 * ApiException supplies its own error code. Any other exception is reported as UNEXPECTED_ERROR.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public class ErrorResponse {

    private static final String  DETAILS = "details";
    private static final String  DESCRIPTION = "description";
    private static final String  INTERNAL = "internal";

    @Getter
    private final int errorCode;
    @Getter
    private final Map<String, String> content = new HashMap<>();

    public ErrorResponse(ApiException e) {
        this.errorCode = e.getErrorCode().getCode();
        content.put(DETAILS, e.getErrorCode().name());
        content.put(DESCRIPTION, e.getErrorCode().name());
        // The exception message goes under the internal key. A null message is stored as a null
        // value, which HashMap allows.
        content.put(INTERNAL, e.getMessage());
    }
    public ErrorResponse(Exception e) {
        this.errorCode = ErrorCode.UNEXPECTED_ERROR.getCode();
        content.put(DETAILS, ErrorCode.UNEXPECTED_ERROR.name());
        content.put(DESCRIPTION, ErrorCode.UNEXPECTED_ERROR.name());
        // Only the message of the exception is kept; its class is not recorded.
        content.put(INTERNAL, e.getMessage());
    }

}
