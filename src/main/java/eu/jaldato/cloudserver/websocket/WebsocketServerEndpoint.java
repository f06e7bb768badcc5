/*
 * Accepts the agent's websocket connection at /api/agent/websocket. Incoming messages are decoded
 * into WebsocketCommand objects that run against the shared executor helper. The open session is
 * kept in a static field so that sendCommandResponse can push replies from anywhere. Only one
 * connection is tracked, and a new open replaces the previous one.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.exception.WebsocketException;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;

import javax.enterprise.context.ApplicationScoped;
import javax.websocket.CloseReason;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.jboss.logging.Logger;

@ServerEndpoint(
        value = "/api/agent/websocket",
        encoders = WebsocketCommandCodec.class,
        decoders = WebsocketCommandCodec.class)
@ApplicationScoped
public class WebsocketServerEndpoint {

    private final static Logger log = Logger.getLogger(WebsocketServerEndpoint.class);

    /**
     * This field is static, so all endpoint instances share one session; it is assigned only
     * through the synchronized setters below.
     */
    private static Session session;

    private final WebsocketCommandExecutorHelper executorHelper;

    @OnOpen
    public void onOpen(Session openedSession) {
        setSession(openedSession);
        log.info("Websocket connection was successfully established with session " + session.getId());
    }

    @OnMessage
    public void onMessage(WebsocketCommand command) {
        // Each decoded command runs itself with the helper; any reply goes back through
        // sendCommandResponse.
        command.execute(executorHelper);
    }

    @OnClose
    public void onClose(Session closedSession, CloseReason reason) {
        // Clears the session only if it is still the closing one, so a newer connection is kept.
        clearSession(closedSession);
        log.info("Websocket connection with node was closed, reason: " + reason);
    }

    @OnError
    public void onError(Throwable throwable) {
        log.error("Error occurred for websocket connection.", throwable);
    }

    public static void sendCommandResponse(WebsocketCommandResponse response) {
        // A missing connection is reported with WebsocketException. Sending is asynchronous and
        // the returned Future is not checked, so delivery failures do not surface here.
        if (session == null)
            throw new WebsocketException("Websocket connection with node was broken");
        session.getAsyncRemote().sendObject(response);
    }

    /**
     * Static synchronized methods lock on the class, so this setter and clearSession cannot
     * interleave.
     */
    private static synchronized void setSession(Session session) {
        WebsocketServerEndpoint.session = session;
    }

    private static synchronized void clearSession(Session closedSession) {
        // The check compares references, not session ids.
        if (session == closedSession)
            session = null;
    }

    public WebsocketServerEndpoint(final WebsocketCommandExecutorHelper executorHelper) {
        this.executorHelper = executorHelper;
    }
}
