package eu.jaldato.cloudserver.exception;

import eu.jaldato.cloudserver.enums.ErrorCode;
import lombok.Getter;

/**
 * Unchecked exception carrying the ErrorCode that ApiExceptionHandler answers with.
 */
@Getter
public class ApiException extends RuntimeException {

    private final ErrorCode errorCode;

    public ApiException(final ErrorCode errorCode) {
        // With no message given, the code's constant name becomes the exception message.
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public ApiException(final ErrorCode errorCode, final String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ApiException(final ErrorCode errorCode, final Throwable cause) {
        // cause must be non-null because its message is read first; a cause without a message
        // leaves this exception's message null.
        super(cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public ApiException(final ErrorCode errorCode, final String message, final Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
