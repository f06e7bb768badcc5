/*
 * An unchecked exception built from a message, or by wrapping a throwable, whose toString then
 * becomes the message.
 */
package eu.jaldato.cloudserver.exception;

public class WebsocketException extends RuntimeException{

    public WebsocketException(final String message){
        super(message);
    }

    public WebsocketException(final Throwable e){
        super(e);
    }
}
