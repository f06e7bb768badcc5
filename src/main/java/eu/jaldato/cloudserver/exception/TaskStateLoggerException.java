/*
 * An unchecked exception built from a message, optionally wrapping the throwable that caused it.
 */
package eu.jaldato.cloudserver.exception;

public class TaskStateLoggerException extends RuntimeException{
    public TaskStateLoggerException(final String message){
        super(message);
    }

    public TaskStateLoggerException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
