package eu.jaldato.cloudserver.exception;

/**
 * Unchecked exception for a database that cannot be opened, migrated or closed.
 */
public class DBException extends RuntimeException {

    public DBException(final String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause, so its stack trace is reported with this one.
     */
    public DBException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
