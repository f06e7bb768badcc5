/*
 * An unchecked exception that methods need not declare, created from a message alone or from a
 * message with the cause that triggered it.
 */
package eu.jaldato.cloudserver.exception;

public class AgentVersionIncompatibleException extends RuntimeException{
    public AgentVersionIncompatibleException(final String message){
        super(message);
    }

    public AgentVersionIncompatibleException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
