/*
 * Registers WebsocketService with the Quarkus ArC container as an application-scoped bean. The
 * constructor loads the bean class through the thread context class loader and keeps one supplier
 * per WebsocketService dependency. create resolves each supplier to a reference provider, gets the
 * dependency under a child creational context, and passes the eight results to the
 * WebsocketService constructor in field order. Callers using get(CreationalContext) receive a
 * lazily built client proxy tied to this bean's identifier, not a new instance.
 */
package eu.jaldato.cloudserver.service;

public class WebsocketService_Bean implements io.quarkus.arc.InjectableBean,
        java.util.function.Supplier {

  /**
   * The bean types returned by getTypes: WebsocketService and Object.
   */
  private final java.util.Set types;
  /**
   * volatile, so a proxy written by one thread is visible to the others. Threads racing through
   * proxy() may each build one, and the last write stays.
   */
  private volatile WebsocketService_ClientProxy proxy;
  /**
   * Each supplier yields an InjectableReferenceProvider; none of them is called before create.
   */
  private final java.util.function.Supplier poServiceSupplier, mapperSupplier, objectMetadataDAOSupplier, taskDAOSupplier, taskServiceSupplier, dbObjectsSupplier, websocketServerEndpointSupplier, dbPreviewConnectionHolderSupplier;
  /**
   * Reads the field once into a local, so the null check and the return use the same reference.
   */
  private WebsocketService_ClientProxy proxy() {
    WebsocketService_ClientProxy proxy = this.proxy;
    if (proxy == null) {
        proxy = new WebsocketService_ClientProxy(getIdentifier());
        this.proxy = proxy;
    }
    return proxy;
  }

public WebsocketService_Bean(java.util.function.Supplier poServiceSupplier, java.util.function.Supplier mapperSupplier,
    java.util.function.Supplier objectMetadataDAOSupplier, java.util.function.Supplier taskDAOSupplier,
    java.util.function.Supplier taskServiceSupplier, java.util.function.Supplier dbObjectsSupplier,
    java.util.function.Supplier websocketServerEndpointSupplier,
    java.util.function.Supplier dbPreviewConnectionHolderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
  // Passing false loads the class without running its static initializers.
  java.lang.Class beanClass = java.lang.Class.forName("eu.jaldato.cloudserver.service.WebsocketService", false,  classLoader);
    // Class is loaded by name through the context class loader, so the type set uses the class as
    // that loader sees it.
    Class[] rawTypes = { beanClass, java.lang.Object.class };
    this.types = java.util.Set.of(rawTypes);
      this.poServiceSupplier = poServiceSupplier;
      this.mapperSupplier = mapperSupplier;
      this.objectMetadataDAOSupplier = objectMetadataDAOSupplier;
      this.taskDAOSupplier = taskDAOSupplier;
      this.taskServiceSupplier = taskServiceSupplier;
      this.dbObjectsSupplier = dbObjectsSupplier;
      this.websocketServerEndpointSupplier = websocketServerEndpointSupplier;
      this.dbPreviewConnectionHolderSupplier = dbPreviewConnectionHolderSupplier;
      }
    catch (Throwable t) {
        // rethrow passes the throwable on unchanged, including checked ones, rather than wrapping
        // it.
        throw rethrow(t);
      }
  }

   /**
    * Each dependency gets its own child creational context, which ties dependent objects to this
    * creation. The arguments follow the order of WebsocketService's final fields, which its
    * required-args constructor expects.
    */
   @Override  
public eu.jaldato.cloudserver.service.WebsocketService create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
      try {
    Object injectableReferenceProvider_8 =
        this.poServiceSupplier.get();
    Object bean_forObjectArg_0 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_8).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_8, creationalContext));
    Object injectableReferenceProvider_9 =
        this.mapperSupplier.get();
    Object bean_forObjectArg_1 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_9).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_9, creationalContext));
    Object injectableReferenceProvider_10 =
        this.objectMetadataDAOSupplier.get();
    Object bean_forObjectArg_2 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_10).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_10, creationalContext));
    Object injectableReferenceProvider_11 =
        this.taskDAOSupplier.get();
    Object bean_forObjectArg_3 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_11).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_11, creationalContext));
    Object injectableReferenceProvider_12 =
        this.taskServiceSupplier.get();
    Object bean_forObjectArg_4 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_12).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_12, creationalContext));
    Object injectableReferenceProvider_13 =
        this.dbObjectsSupplier.get();
    Object bean_forObjectArg_5 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_13).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_13, creationalContext));
    Object injectableReferenceProvider_14 =
        this.websocketServerEndpointSupplier.get();
    Object bean_forObjectArg_6 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_14).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_14, creationalContext));
    Object injectableReferenceProvider_15 =
        this.dbPreviewConnectionHolderSupplier.get();
    Object bean_forObjectArg_7 =
        ((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_15).get(io.quarkus.arc.impl.CreationalContextImpl.child((io.quarkus.arc.InjectableReferenceProvider) injectableReferenceProvider_15, creationalContext));
    return new eu.jaldato.cloudserver.service.WebsocketService((eu.jaldato.cloudserver.service.ProtectedObjectService) bean_forObjectArg_0, (eu.jaldato.cloudserver.helper.Mapper) bean_forObjectArg_1, (eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataDAO) bean_forObjectArg_2, (eu.jaldato.cloudserver.dao.task.TaskDAO) bean_forObjectArg_3, (eu.jaldato.cloudserver.service.TaskService) bean_forObjectArg_4, (eu.jaldato.cloudserver.db.DBObjects) bean_forObjectArg_5, (eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint) bean_forObjectArg_6, (eu.jaldato.cloudserver.db.DBPreviewConnectionHolder) bean_forObjectArg_7);
      }
    catch (RuntimeException t) {
        // Runtime exceptions pass through as they are; the next clause wraps only checked
        // exceptions in CreationException.
        throw t;
      }
    catch (Exception e) {
        throw new jakarta.enterprise.inject.CreationException(e);
      }
  }

   /**
    * As a Supplier, the bean supplies itself.
    */
   @Override  
public java.lang.Object get() {
    return this;
  }

   /**
    * Returns the shared client proxy instead of calling create; the proxy is built on first use.
    */
   @Override public eu.jaldato.cloudserver.service.WebsocketService get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
    return proxy();
  }

   /**
    * Fixed identifier used when building the proxy and by equals.
    */
   @Override public java.lang.String getIdentifier() {
    return "nc3IW2Bs7yz_9P9Vm8-qtyLArUM";
  }

   @Override public java.util.Set getTypes() {
    return types;
  }

   @Override public java.lang.Class getScope() {
    return jakarta.enterprise.context.ApplicationScoped.class;
  }

   @Override public java.lang.Class getBeanClass() {
    return eu.jaldato.cloudserver.service.WebsocketService.class;
  }

   @Override public boolean isSuppressed() {
    return false;
  }

   /**
    * Two beans are equal when their identifiers match, whatever their classes, as long as both are
    * InjectableBeans.
    */
   @Override public boolean equals(java.lang.Object obj) {
    if (this == obj) { return true; }
    if (obj == null) { return false; }
    if (!(obj instanceof io.quarkus.arc.InjectableBean)) { return false; }
    return getIdentifier().equals(((io.quarkus.arc.InjectableBean) obj).getIdentifier());
  }

   /**
    * A constant hash stays consistent with equals, because equal beans share an identifier and
    * therefore the same value.
    */
   @Override public int hashCode() {
    return 1705894159;
  }

   @Override public java.lang.String toString() {
    return io.quarkus.arc.impl.Beans.toString(this);
  }

/**
 * The cast to T is erased at run time, so a checked throwable escapes without being declared. The
 * RuntimeException return type only lets callers write throw rethrow(t); the method never returns.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
