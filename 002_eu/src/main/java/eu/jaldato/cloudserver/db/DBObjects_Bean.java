/*
 * Describes DBObjects to the Quarkus ArC container as an application-scoped bean. The constructor
 * records the bean types and the suppliers for three injected fields. create builds a DBObjects
 * and fills daoManager, flyway and taskService in that order. get hands out a single, lazily made
 * DBObjects_ClientProxy rather than the instance; the proxy finds the real instance through the
 * active application context, which calls create when it needs one. Equality rests on the
 * identifier string.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.flyway.FlywayDataSource_Shared_AnnotationLiteral;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.flywaydb.core.Flyway;

public class DBObjects_Bean implements InjectableBean, Supplier {

  /**
   * Types under which the bean can be injected (DB, DBObjects and Object), held as an unmodifiable
   * set.
   */
  private final Set types;

  /**
   * Proxy cached after the first request; volatile so a reference written by one thread is seen by
   * others.
   */
  private volatile DBObjects_ClientProxy proxy;
  private final Supplier injectProviderSupplier2;

  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier3;

  @Override
  public String getIdentifier() {
    return "4aff407958c384528ad969dfa70647c2320948f2";
  }

  /**
   * The first and third suppliers are stored as given, for daoManager and taskService. The second
   * is wrapped so the Flyway lookup carries metadata describing its injection point.
   */
  public DBObjects_Bean(Supplier injectProviderSupplier1, Supplier flywaySupplier, Supplier injectProviderSupplier3) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = (Supplier)injectProviderSupplier1;
      HashSet qualifiers = new HashSet();
      // Qualifier that picks the Flyway instance bound to the data source named objects.
      FlywayDataSource_Shared_AnnotationLiteral dataSourceLiteral = new FlywayDataSource_Shared_AnnotationLiteral("objects");
      qualifiers.add(dataSourceLiteral);
      // Annotations of the injection point as declared on the field: the same qualifier plus
      // @Inject.
      HashSet annotations = new HashSet();
      FlywayDataSource_Shared_AnnotationLiteral annotationLiteral = new FlywayDataSource_Shared_AnnotationLiteral("objects");
      annotations.add(annotationLiteral);
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      Field flywayField = Reflections.findField(DBObjects.class, "flyway");
      Class flywayClass = Class.forName("org.flywaydb.core.Flyway", true, contextClassLoader);
      // Describes the flyway field as the current injection point, so the Flyway provider sees its
      // type, qualifiers and member while it produces the value.
      CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider((InjectableBean)this, flywaySupplier,
          (Type)flywayClass, qualifiers, annotations, (Member)flywayField, -1);
      this.injectProviderSupplier2 = (Supplier)(new FixedValueSupplier(injectionPointProvider));
      this.injectProviderSupplier3 = (Supplier)injectProviderSupplier3;
      HashSet beanTypes = new HashSet();
      // Bean type classes are loaded and initialized through the thread's context class loader.
      Class beanType = Class.forName("eu.jaldato.cloudserver.db.DB", true, contextClassLoader);
      beanTypes.add(beanType);
      beanType = Class.forName("eu.jaldato.cloudserver.db.DBObjects", true, contextClassLoader);
      beanTypes.add(beanType);
      beanType = Class.forName("java.lang.Object", true, contextClassLoader);
      beanTypes.add(beanType);
      this.types = (Set)Collections.unmodifiableSet(beanTypes);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The bean acts as its own Supplier and returns itself.
   */
  public Object get() {
    return this;
  }

  private DBObjects_ClientProxy proxy() {
    DBObjects_ClientProxy clientProxy = this.proxy;
    if (clientProxy == null) {
      clientProxy = new DBObjects_ClientProxy(this);
      this.proxy = clientProxy;
    }

    return clientProxy;
  }

  /**
   * The application context calls this to make the real instance. Each field gets a child
   * creational context, so objects made for that field are tracked under the parent context. A
   * RuntimeException from a provider is wrapped in a message naming the field, and any fields
   * after it are left unset.
   */
  public DBObjects create(CreationalContext context) {
    DBObjects objects = new DBObjects();

    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      objects.daoManager = (DAOManager)provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting eu.jaldato.cloudserver.dao.DAOManager eu.jaldato.cloudserver.db.DBObjects.daoManager", e);
    }

    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      objects.flyway = (Flyway)provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting org.flywaydb.core.Flyway eu.jaldato.cloudserver.db.DBObjects.flyway", e);
    }

    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      objects.taskService = (TaskService)provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting eu.jaldato.cloudserver.service.TaskService eu.jaldato.cloudserver.db.DBObjects.taskService", e);
    }

    return objects;
  }

  /**
   * Returns the shared proxy, not a new instance; the context argument is not used here, and
   * building the instance is left to the context behind the proxy.
   */
  public DBObjects get(CreationalContext context) {
    return (DBObjects)this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DBObjects.class;
  }

  /**
   * Any InjectableBean reporting the same identifier counts as equal, even if it is a different
   * object.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean ? "4aff407958c384528ad969dfa70647c2320948f2".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  /**
   * Constant hash, so beans that are equal always hash alike.
   */
  public int hashCode() {
    return 1032643360;
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
