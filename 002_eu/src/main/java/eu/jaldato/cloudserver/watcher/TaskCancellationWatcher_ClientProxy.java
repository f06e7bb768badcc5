/*
 * Stands in for the real TaskCancellationWatcher wherever it is injected. Each call fetches the
 * current instance from the application context through the bean and forwards to it. When bean is
 * null, as during the superclass constructor before this constructor assigns its fields, calls run
 * the superclass body instead.
 */
package eu.jaldato.cloudserver.watcher;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class TaskCancellationWatcher_ClientProxy
    extends
    TaskCancellationWatcher
    implements ClientProxy {
  private final TaskCancellationWatcher_Bean bean;
  private final InjectableContext context;
  
  
  public TaskCancellationWatcher_ClientProxy(TaskCancellationWatcher_Bean bean) {
    this.bean = bean;
    // The active application context is captured once, when the bean first builds this proxy.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }
  
  private TaskCancellationWatcher arc$delegate() {
    TaskCancellationWatcher_Bean bean = this.bean;
    return (TaskCancellationWatcher)ClientProxies.getApplicationScopedDelegate(context, bean);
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
  public void run() {
    if (bean != null) {
      // Forwarding run means a Runnable handed this proxy still reaches the single
      // application-scoped watcher.
      arc$delegate().run();
      return;
    }
    super.run();
  }
  
  @Override
  public void register(String s) {
    if (bean != null) {
      arc$delegate().register(s);
      return;
    }
    super.register(s);
  }
}
