/*
 * Observes the Quarkus StartupEvent for TaskCancellationWatcher so the watcher exists as soon as
 * the application starts. The observed type is loaded by name through the context class loader at
 * construction. On notification the bean is found by its identifier. Its client proxy is then
 * asked for the contextual instance, which makes the application context build the watcher.
 */
package eu.jaldato.cloudserver.watcher;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05 implements InjectableObserverMethod {
  private Supplier declaringProviderSupplier;
  private final Type observedType;
  
  
  public TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05() {
    try {
      this.observedType = (Type)Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
    }
    catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public Type getObservedType() {
    return this.observedType;
  }
  
  @Override
  public Class getBeanClass() {
    return TaskCancellationWatcher.class;
  }
  
  // Obtains the contextual instance so the watcher bean is created at startup
  @Override
  public void notify(EventContext context) {
    // The identifier must equal TaskCancellationWatcher_Bean.getIdentifier; any other value finds
    // a different bean or none.
    ArcContainer container = Arc.container();
    ((ClientProxy)container.instance(container.bean("129ef6367ae788c8302813dfab9f405948412df8")).get()).arc_contextualInstance();
  }
  
  @Override
  public String getDeclaringBeanIdentifier() {
    // No declaring bean identifier is given; notify resolves the watcher bean itself.
    return null;
  }
  
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
    throw (T)t;
  }
}
