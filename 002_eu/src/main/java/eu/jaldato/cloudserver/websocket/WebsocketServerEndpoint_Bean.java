/*
 * Registers WebsocketServerEndpoint with the ArC container as an application-scoped bean.
 * get(CreationalContext) returns one shared client proxy. That proxy pulls the real endpoint from
 * the application context, which calls create on first need. create builds the endpoint with a
 * WebsocketCommandExecutorHelper obtained from the single injected reference provider. Equality
 * and hashing depend only on the fixed identifier, so any two objects reporting it are treated as
 * the same bean.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class WebsocketServerEndpoint_Bean
    implements InjectableBean,
    Supplier {
  /**
   * Provider for the WebsocketCommandExecutorHelper dependency; it is dereferenced on each create
   * call, not in the constructor.
   */
  private final Supplier injectProviderSupplier1;
  
  private final Set types;
  
  
  /**
   * Volatile so other threads see a completely constructed proxy; a race may build two, both
   * delegating to the same application context.
   */
  private volatile WebsocketServerEndpoint_ClientProxy proxy;
  private WebsocketServerEndpoint_ClientProxy proxy() {
    WebsocketServerEndpoint_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new WebsocketServerEndpoint_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  
  public WebsocketServerEndpoint_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet typeSet = new HashSet<>();
      // The types set lists only the endpoint class and Object, so injection points asking for
      // either resolve to this bean.
      Class<?> class$ = Class.forName("eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint", true, contextClassLoader);
      typeSet.add(class$);
      Class<?> class$2 = Class.forName("java.lang.Object", true, contextClassLoader);
      typeSet.add(class$2);
      types = Collections.unmodifiableSet(typeSet);
    }
    catch (Throwable undeclared$) {
      // Any loading failure, checked or not, is rethrown as is through rethrow$.
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public String getIdentifier() {
    return "cf21caa085d367215a13a3d13b914dd086a119d2";
  }
  
  @Override
  public Object get() {
    return this;
  }
  
  @Override
  public WebsocketServerEndpoint create(CreationalContext context) {
    InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider)injectProviderSupplier1.get();
    // The child creational context links the helper reference to the endpoint's context so it can
    // be destroyed with the endpoint.
    CreationalContextImpl referenceContext1 = CreationalContextImpl.child(injectableReferenceProvider1, context);
    // The injected value may itself be a client proxy for the helper, which is application-scoped
    // too.
    WebsocketCommandExecutorHelper websocketCommandExecutorHelper1 = (WebsocketCommandExecutorHelper)injectableReferenceProvider1.get(referenceContext1);
    return new WebsocketServerEndpoint(websocketCommandExecutorHelper1);
  }
  
  
  @Override
  public WebsocketServerEndpoint get(CreationalContext context) {
    // Callers never get a fresh endpoint here, only the shared proxy; the context argument is
    // ignored.
    return proxy();
  }
  
  public Set getTypes() {
    return types;
  }
 
  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }
  
  @Override
  public Class getBeanClass() {
    return WebsocketServerEndpoint.class;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof InjectableBean)) {
      return false;
    }
    // Only identifiers are compared, so a different InjectableBean object with the same identifier
    // is equal.
    return getIdentifier().equals(((InjectableBean)other).getIdentifier());
  }
  
  @Override
  public int hashCode() {
    // Fixed value so equal beans, which share an identifier, also share a hash.
    return -467523473;
  }
  
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
    // Casting to the type parameter lets a checked Throwable be thrown without a throws clause;
    // the method never returns normally.
    throw (T)t;
  }
}
