/*
 * An unchecked exception carrying a message, with an optional underlying cause kept for stack
 * traces.
 */
package eu.jaldato.cloudserver.exception;

public class InvalidMillisValueException extends RuntimeException{

    public InvalidMillisValueException(final String message){
        super(message);
    }

    public InvalidMillisValueException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
