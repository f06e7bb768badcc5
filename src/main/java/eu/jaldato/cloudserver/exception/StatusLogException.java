/*
 * An unchecked exception built from a message, optionally wrapping the throwable that caused it.
 */
package eu.jaldato.cloudserver.exception;

public class StatusLogException extends RuntimeException{
    public StatusLogException(final String message){
        super(message);
    }

    public StatusLogException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
