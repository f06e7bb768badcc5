package eu.jaldato.cloudserver.exception;

/**
 * Unchecked exception for a request that lacks a parameter its task type requires.
 */
public class RequiredParameterException extends RuntimeException {

    /**
     * Unchecked, so methods can throw it without declaring it.
     */
    public RequiredParameterException(final String message) {
        super(message);
    }

    public RequiredParameterException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
