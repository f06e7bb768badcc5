/*
 * Describes the singleton UserController to the Arc container and builds it on demand with a
 * single ImportService dependency. The constructor keeps the supplier for that dependency's
 * reference provider and fixes the bean's types, UserController and Object, and its one
 * stereotype, Path. create obtains the ImportService and hands it to the controller's constructor.
 * get(CreationalContext) defers to the active Singleton context, which reuses its held instance or
 * calls create.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.ImportService;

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

public class UserController_Bean implements InjectableBean, Supplier
{
  private final Set types;
  private final Set stereotypes;
  private final Supplier importService611600725;

  public UserController_Bean(Supplier supp0) {
    try {
      // Both type classes are loaded and initialized through the thread's context class loader
      // rather than by class literal.
      var loader = Thread.currentThread().getContextClassLoader();

      this.importService611600725 = supp0;

      HashSet typesValue = new HashSet();
      Class typesClass0 = Class.forName("eu.jaldato.cloudserver.controller.UserController", true, loader);
      typesValue.add(typesClass0);
      typesClass0 = Class.forName("java.lang.Object", true, loader);
      typesValue.add(typesClass0);
      this.types = Collections.unmodifiableSet(typesValue);

      HashSet stereotypesValue = new HashSet();
      Class stereotypesClass1 = Path.class;
      stereotypesValue.add(stereotypesClass1);
      this.stereotypes = Collections.unmodifiableSet(stereotypesValue);
    }
    catch (Throwable exception) {
      // Any failure while loading the type classes is rethrown unchanged, checked exceptions
      // included.
      throw rethrow(exception);
    }
  }

  public String getIdentifier() {
    return "e60f58031141c22116ed3c9e7ed3962193d95d42";
  }

  public Object get() {
    return this;
  }

  public UserController create(CreationalContext ctx) {
    InjectableReferenceProvider provider0 = (InjectableReferenceProvider)this.importService611600725.get();
    // Using a child of ctx records the ImportService's dependent objects under the controller's
    // own creation.
    ImportService injectedValue0 = (ImportService) provider0.get(CreationalContextImpl.child(provider0, ctx));
    UserController target = new UserController(injectedValue0);
    return target;
  }

  public UserController get(CreationalContext ctx) {
    ArcContainer container = Arc.container();
    Context context = container.getActiveContext(Singleton.class);
    // A fresh CreationalContextImpl for this bean is passed on each call. The Singleton context
    // uses it only when it must create the instance.
    return (UserController) context.get(this, new CreationalContextImpl(this));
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
    return UserController.class;
  }

  public boolean equals(Object other) {
    // Equality compares identifier strings only, which matches the constant hashCode below.
    return (this == other) ? true : ((other != null) ? ((other instanceof InjectableBean) ? "e60f58031141c22116ed3c9e7ed3962193d95d42".equals(((InjectableBean) other).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    return 1778273645;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
