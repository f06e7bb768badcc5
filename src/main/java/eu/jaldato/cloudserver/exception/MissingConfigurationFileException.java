package eu.jaldato.cloudserver.exception;

/**
 * Unchecked exception for a configuration file that cannot be read.
 */
public class MissingConfigurationFileException extends RuntimeException {

    public MissingConfigurationFileException(final String message) {
        super(message);
    }

    /**
     * Chains the cause, so the original read failure stays in the stack trace.
     */
    public MissingConfigurationFileException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
