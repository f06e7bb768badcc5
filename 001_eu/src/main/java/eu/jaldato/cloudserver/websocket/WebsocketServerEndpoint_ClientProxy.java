/*
 * Forwards each endpoint call to the current contextual instance of one container bean. The
 * constructor looks up the bean by its id and keeps the first context registered for that bean's
 * scope. Each overridden method then fetches the instance from that context and calls the same
 * method on it. While `bean` is null, the inherited implementation runs on the proxy itself
 * instead.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.websocket.CloseReason;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.Session;

public class WebsocketServerEndpoint_ClientProxy extends WebsocketServerEndpoint implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public WebsocketServerEndpoint_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(beanId);
        this.bean = bean;
        // Uses only the first context of the bean's scope; if none is registered, `get(0)` throws
        // and the proxy cannot be built.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private WebsocketServerEndpoint arcDelegate() {
        // The instance is looked up on every call rather than cached, so calls reach whatever
        // instance the context currently holds.
        return (WebsocketServerEndpoint) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the resolved delegate, not this proxy.
        return arcDelegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void onOpen(Session session, EndpointConfig config) {
        // This null check and fallback are repeated in every forwarded method below.
        if (bean == null) {
            super.onOpen(session, config);
            return;
        }
        arcDelegate().onOpen(session, config);
    }

    @Override
    public WebsocketCommand sendCommandAwait(WebsocketCommand command) {
        if (bean == null) {
            return super.sendCommandAwait(command);
        }
        return arcDelegate().sendCommandAwait(command);
    }

    @Override
    public void onError(java.lang.Throwable e) {
        if (bean == null) {
            super.onError(e);
            return;
        }
        arcDelegate().onError(e);
    }

    @Override
    public void onMessage(WebsocketCommand command) {
        if (bean == null) {
            super.onMessage(command);
            return;
        }
        arcDelegate().onMessage(command);
    }

    @Override
    public java.lang.String toString() {
        if (bean == null) {
            return super.toString();
        }
        // `toString` is forwarded too, so the result describes the delegate rather than the proxy.
        return arcDelegate().toString();
    }

    @Override
    public void onClose(CloseReason reason) {
        if (bean == null) {
            super.onClose(reason);
            return;
        }
        arcDelegate().onClose(reason);
    }
}
