/*
 * Accepts agent websocket connections, hands each decoded incoming command to that command's own
 * execute method along with the injected helper, and lets other code push responses back. The
 * connection is held in one static field shared by every instance, so responses always go to the
 * most recently opened session. A close clears that field only if it still holds the closing
 * session, and sending while it is empty throws.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.exception.WebsocketException;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandResponse;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.websocket.CloseReason;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.jboss.logging.Logger;

@ApplicationScoped
@ServerEndpoint(value = "/api/agent/websocket", encoders = { WebsocketCommandCodec.class }, decoders = { WebsocketCommandCodec.class })
public class WebsocketServerEndpoint {

    private static final Logger log = Logger.getLogger(WebsocketServerEndpoint.class);
    // Written only through the synchronized setters below, while sendCommandResponse reads it
    // without locking.
    private static Session session;

    private WebsocketCommandExecutorHelper executorHelper;

    public WebsocketServerEndpoint() {
    }

    @Inject
    public WebsocketServerEndpoint(final WebsocketCommandExecutorHelper executorHelper) {
        this.executorHelper = executorHelper;
    }

    @OnOpen
    public void onOpen(Session session) {
        setSession(session);
        log.info("Websocket connection was successfully established with session " + session.getId());
    }

    @OnMessage
    public void onMessage(final WebsocketCommand command) {
        // The codec named in the annotation has already turned the raw message into a command,
        // which decides what to run.
        command.execute(executorHelper);
    }

    @OnClose
    public void onClose(final Session closedSession, CloseReason closeReason) {
        clearSession(closedSession);
        log.info("Websocket connection with node was closed, reason: " + closeReason);
    }

    @OnError
    public void onError(final Throwable t) {
        log.error("Error occurred for websocket connection.", t);
    }

    public static void sendCommandResponse(final WebsocketCommandResponse response) {
        if (session == null) {
            throw new WebsocketException("Websocket connection with node was broken");
        }
        // Sends asynchronously, so this returns before delivery and send failures do not reach the
        // caller here.
        session.getAsyncRemote().sendObject(response);
    }

    private static synchronized void setSession(final Session serverSession) {
        session = serverSession;
    }

    private static synchronized void clearSession(final Session closedSession) {
        // Compared by identity so a late close of an older session keeps the newer one: A opens, B
        // opens, A closes, and the field still holds B.
        if (session == closedSession) {
            session = null;
        }
    }
}
