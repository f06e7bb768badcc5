/*
 * Lets the ArC container manage TaskCancellationWatcher as an application-scoped bean by reporting
 * its types, scope, class and identifier. get(CreationalContext) hands every caller the same
 * lazily built client proxy rather than a real instance. The proxy asks the application context
 * for the instance, and the context reaches create. create builds the watcher from a TaskService
 * obtained through the injected reference provider. Two bean objects count as equal exactly when
 * their identifier strings match.
 */
package eu.jaldato.cloudserver.watcher;

import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class TaskCancellationWatcher_Bean
    implements InjectableBean,
    Supplier {
  /**
   * Supplies the reference provider for the TaskService dependency; it is read only inside create,
   * so each new instance asks it afresh.
   */
  private final Supplier injectProviderSupplier1;
  
  private final Set types;
  
  
  /**
   * Volatile so a proxy written by one thread is seen fully built by others; two racing threads
   * may each build a proxy, and the later write is kept.
   */
  private volatile TaskCancellationWatcher_ClientProxy proxy;
  private TaskCancellationWatcher_ClientProxy proxy() {
    TaskCancellationWatcher_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new TaskCancellationWatcher_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  
  public TaskCancellationWatcher_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet typeSet = new HashSet<>();
      // Classes are loaded through the thread's context class loader with initialization on, so
      // the set holds the application's own Class objects: Runnable, the watcher and Object.
      Class<?> class$ = Class.forName("java.lang.Runnable", true, contextClassLoader);
      typeSet.add(class$);
      Class<?> class$2 = Class.forName("eu.jaldato.cloudserver.watcher.TaskCancellationWatcher", true, contextClassLoader);
      typeSet.add(class$2);
      Class<?> class$3 = Class.forName("java.lang.Object", true, contextClassLoader);
      typeSet.add(class$3);
      types = Collections.unmodifiableSet(typeSet);
    }
    catch (Throwable undeclared$) {
      // rethrow$ lets a checked ClassNotFoundException escape unwrapped, so construction fails
      // with the original exception.
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public String getIdentifier() {
    return "129ef6367ae788c8302813dfab9f405948412df8";
  }
  
  @Override
  public Object get() {
    return this;
  }
  
  @Override
  public TaskCancellationWatcher create(CreationalContext context) {
    InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider)injectProviderSupplier1.get();
    // The child context ties the TaskService reference to this instance's creational context, so
    // dependents can be released along with it.
    CreationalContextImpl referenceContext1 = CreationalContextImpl.child(injectableReferenceProvider1, context);
    TaskService taskService1 = (TaskService)injectableReferenceProvider1.get(referenceContext1);
    return new TaskCancellationWatcher(taskService1);
  }
  
  @Override
  public TaskCancellationWatcher get(CreationalContext context) {
    // Returns the shared proxy; the passed context is not used, since the real instance is looked
    // up later through the proxy.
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
    return TaskCancellationWatcher.class;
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
    return getIdentifier().equals(((InjectableBean)other).getIdentifier());
  }
  
  @Override
  public int hashCode() {
    // A constant keeps hashCode consistent with equals, which compares only identifiers.
    return -304352469;
  }
  
  /**
   * The unchecked cast makes the compiler treat any Throwable as unchecked; the RuntimeException
   * return type only lets callers write throw rethrow$(t).
   */
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
    throw (T)t;
  }
}
