/*
 * Describes the singleton UnprotectedObjectController to the Arc container and builds it on
 * demand. The constructor stores three suppliers of reference providers and fixes the bean's type
 * and stereotype sets. create resolves a TaskService, an UnprotectedObjectService and an
 * AgentService through those providers and passes them, in that order, to the controller's
 * constructor. get(CreationalContext) does not build anything itself: it asks the active Singleton
 * context, which returns its held instance or calls create.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.UnprotectedObjectService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class UnprotectedObjectController_Bean implements InjectableBean, Supplier
{
  private final Set types;
  private final Set stereotypes;
  private final Supplier taskService316901295;
  private final Supplier unprotectedObjectService791081414;
  private final Supplier agentService1263214395;

  public UnprotectedObjectController_Bean(Supplier supp0, Supplier supp1, Supplier supp2) {
    try {
      // The context class loader resolves both type classes by name, with initialization. Any
      // failure, such as a missing class, leaves the constructor through the catch below.
      var loader = Thread.currentThread().getContextClassLoader();

      this.taskService316901295 = supp0;
      this.unprotectedObjectService791081414 = supp1;
      this.agentService1263214395 = supp2;

      HashSet typesValue = new HashSet();
      Class typesClass5 = Class.forName("eu.jaldato.cloudserver.controller.UnprotectedObjectController", true, loader);
      typesValue.add(typesClass5);
      typesClass5 = Class.forName("java.lang.Object", true, loader);
      typesValue.add(typesClass5);
      this.types = Collections.unmodifiableSet(typesValue);

      HashSet stereotypesValue = new HashSet();
      Class stereotypesClass6 = Path.class;
      stereotypesValue.add(stereotypesClass6);
      this.stereotypes = Collections.unmodifiableSet(stereotypesValue);
    }
    catch (Throwable exception) {
      // rethrow passes the original Throwable up unchanged, checked or not, instead of wrapping
      // it.
      throw rethrow(exception);
    }
  }

  public String getIdentifier() {
    return "b19a6523948b49d43366ba75e9ae7f8d2796a843";
  }

  public Object get() {
    return this;
  }

  public UnprotectedObjectController create(CreationalContext ctx) {
    // Each provider is fetched from its supplier only at creation time. Its instance is obtained
    // under a child of ctx, so dependent objects are recorded against the caller's creational
    // context.
    InjectableReferenceProvider provider0 = (InjectableReferenceProvider)this.taskService316901295.get();
    TaskService injectedValue0 = (TaskService) provider0.get(CreationalContextImpl.child(provider0, ctx));
    InjectableReferenceProvider provider1 = (InjectableReferenceProvider)this.unprotectedObjectService791081414.get();
    UnprotectedObjectService injectedValue1 = (UnprotectedObjectService) provider1.get(CreationalContextImpl.child(provider1, ctx));
    InjectableReferenceProvider provider2 = (InjectableReferenceProvider)this.agentService1263214395.get();
    AgentService injectedValue2 = (AgentService) provider2.get(CreationalContextImpl.child(provider2, ctx));
    UnprotectedObjectController target = new UnprotectedObjectController(injectedValue0, injectedValue1, injectedValue2);
    return target;
  }

  public UnprotectedObjectController get(CreationalContext ctx) {
    ArcContainer container = Arc.container();
    Context context = container.getActiveContext(Singleton.class);
    return (UnprotectedObjectController) context.get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getStereotypes() {
    return this.stereotypes;
  }

  public Class getBeanClass() {
    return UnprotectedObjectController.class;
  }

  /**
   * Equality rests only on the identifier string, so any InjectableBean reporting the same
   * identifier counts as equal. The constant hashCode is consistent with that.
   */
  public boolean equals(Object other) {
    return (this == other) ? true : ((other != null) ? ((other instanceof InjectableBean) ? "b19a6523948b49d43366ba75e9ae7f8d2796a843".equals(((InjectableBean) other).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    return 677483353;
  }

  /**
   * The cast to the type parameter is unchecked and erased, so x is thrown exactly as it is. The
   * RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
