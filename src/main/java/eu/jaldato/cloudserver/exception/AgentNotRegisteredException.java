/*
 * An unchecked exception, so callers need not declare it, built from a message and, optionally, a
 * wrapped cause.
 */
package eu.jaldato.cloudserver.exception;

public class AgentNotRegisteredException extends RuntimeException{

    public AgentNotRegisteredException(final String message){
        super(message);
    }

    public AgentNotRegisteredException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
