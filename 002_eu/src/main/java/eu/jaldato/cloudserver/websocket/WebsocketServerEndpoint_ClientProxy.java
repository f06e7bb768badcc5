/*
 * Stands in for WebsocketServerEndpoint so the WebSocket callbacks reach the one
 * application-scoped endpoint instance. Each override resolves the current instance through the
 * bean and the captured application context, then forwards the call unchanged. A null bean,
 * possible only while the superclass constructor runs, sends calls to the superclass body.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.websocket.CloseReason;
import javax.websocket.Session;

public class WebsocketServerEndpoint_ClientProxy
    extends
    WebsocketServerEndpoint
    implements ClientProxy {
  private final WebsocketServerEndpoint_Bean bean;
  private final InjectableContext context;
  
  
  public WebsocketServerEndpoint_ClientProxy(WebsocketServerEndpoint_Bean bean) {
    this.bean = bean;
    // The application context is looked up once here, so the proxy must be built while that
    // context is active.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }
  
  private WebsocketServerEndpoint arc$delegate() {
    WebsocketServerEndpoint_Bean bean = this.bean;
    // Each call resolves the instance anew from the context, so the proxy never caches it.
    return (WebsocketServerEndpoint)ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  
  public InjectableBean arc_bean() {
    return bean;
  }
  
  @Override
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }
  
  
  @Override
  public void onError(Throwable e) {
    if (bean != null) {
      // Errors from every session go to the same shared endpoint instance.
      arc$delegate().onError(e);
      return;
    }
    super.onError(e);
  }
  
  @Override
  public void onClose(CloseReason reason) {
    if (bean != null) {
      arc$delegate().onClose(reason);
      return;
    }
    super.onClose(reason);
  }
  
  @Override
  public void onOpen(Session session) {
    if (bean != null) {
      // The Session argument is forwarded as given; the proxy keeps no per-session state of its
      // own.
      arc$delegate().onOpen(session);
      return;
    }
    super.onOpen(session);
  }
  
  @Override
  public void onMessage(WebsocketCommand command) {
    if (bean != null) {
      // Incoming WebsocketCommand values are passed straight to the real endpoint's onMessage.
      arc$delegate().onMessage(command);
      return;
    }
    super.onMessage(command);
  }
}
