package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/*
 * BackupVerifierService_ClientProxy extends the class 
 * BackupVerifierService and implements ClientProxy.
 * Forwards invocations to the contextual instance of the bean,
 * or to the superclass while the proxy is not yet initialized.
 */
public class BackupVerifierService_ClientProxy extends BackupVerifierService implements ClientProxy
{

  private final BackupVerifierService_Bean bean;
  private final InjectableContext context;

  public BackupVerifierService_ClientProxy(BackupVerifierService_Bean bean) {
    this.bean = bean;
    // Needs the application context to be active when the proxy is first created.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  /**
   * Finds or creates the contextual instance on every call.
   */
  private BackupVerifierService delegate() {
    BackupVerifierService_Bean bean = this.bean;
    return (BackupVerifierService) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  
  //Receives contextual instance of BackupVerifierService of bean BackupVerifierService_Bean
  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * bean is null only while the superclass constructor is running; until then calls fall through
   * to the superclass.
   */
  public String toString() {
    if (bean != null) {
      return delegate().toString();
    } else {
      return super.toString();
    }
  }

  /**
   * Runs the task on the real instance and never on the proxy's inherited state.
   */
  public void run(Task task) {
    if (bean != null) {
      delegate().run(task);
    } else {
      super.run(task);
    }
  }

}
