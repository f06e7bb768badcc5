/*
 * Turns an exception into an error code plus a map with the details, description and internal
 * entries. An ApiException supplies its own ErrorCode; any other exception becomes
 * UNEXPECTED_ERROR.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class ErrorResponse {

    private static final String DETAILS = "details";
    private static final String DESCRIPTION = "description";
    private static final String INTERNAL = "internal";
    private final int errorCode;
    private final Map<String, String> content = new HashMap<>();

    /**
     * details and description both get the ErrorCode constant name; internal gets the exception
     * message, which may be null.
     */
    public ErrorResponse(ApiException e) {
        this.errorCode = e.getErrorCode().getCode();
        this.content.put(DETAILS, e.getErrorCode().name());
        this.content.put(DESCRIPTION, e.getErrorCode().name());
        this.content.put(INTERNAL, e.getMessage());
    }

    /**
     * Only the message of a general exception is kept, under UNEXPECTED_ERROR.
     */
    public ErrorResponse(Exception e) {
        this.errorCode = ErrorCode.UNEXPECTED_ERROR.getCode();
        this.content.put(DETAILS, ErrorCode.UNEXPECTED_ERROR.name());
        this.content.put(DESCRIPTION, ErrorCode.UNEXPECTED_ERROR.name());
        this.content.put(INTERNAL, e.getMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getContent() {
        return content;
    }
}
