/*
 * Describes the singleton VersionController to the Arc container and builds it by field injection
 * instead of constructor arguments. The constructor wraps the supplier it receives in a
 * CurrentInjectionPointProvider. That provider carries the metadata of the controller's version
 * field: its String type, the ConfigProperty qualifier naming quarkus.application.version, and its
 * annotations. create instantiates the controller with its no-argument constructor and then
 * assigns version from that provider. get(CreationalContext) defers to the active Singleton
 * context.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;
import javax.ws.rs.Path;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class VersionController_Bean implements InjectableBean, Supplier
{
  private final Set types;
  private final Set stereotypes;
  private final Supplier versionSupplier56753777;

  public VersionController_Bean(Supplier supp0) {
    try {
      var loader = Thread.currentThread().getContextClassLoader();

      HashSet qualifiersValue = new HashSet();
      // The qualifier literal carries the config key quarkus.application.version, with the
      // ConfigProperty marker string in the default-value position.
      qualifiersValue.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.application.version"));
      HashSet annotationsValue = new HashSet();
      // The annotation set repeats the qualifier and adds @Inject, describing all of the field's
      // annotations, while the qualifier set holds only what selects the value.
      annotationsValue.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.application.version"));
      annotationsValue.add(InjectLiteral.INSTANCE);
      Field versionField = Reflections.findField(VersionController.class, "version");
      Class versionType = Class.forName("java.lang.String", true, loader);
      // The position argument is -1 because the injection point is a field rather than a method
      // parameter. The field, type and annotations let the supplied provider see which point it is
      // resolving.
      CurrentInjectionPointProvider versionProvider = new CurrentInjectionPointProvider(this, supp0, (Type) versionType, qualifiersValue, annotationsValue, (Member) versionField, -1);
      // FixedValueSupplier makes create receive this same provider on every call.
      this.versionSupplier56753777 = new FixedValueSupplier(versionProvider);

      HashSet typesValue = new HashSet();
      Class typesClass1 = Class.forName("java.lang.Object", true, loader);
      typesValue.add(typesClass1);
      typesClass1 = Class.forName("eu.jaldato.cloudserver.controller.VersionController", true, loader);
      typesValue.add(typesClass1);
      this.types = Collections.unmodifiableSet(typesValue);

      HashSet stereotypesValue = new HashSet();
      Class stereotypesClass2 = Path.class;
      stereotypesValue.add(stereotypesClass2);
      this.stereotypes = Collections.unmodifiableSet(stereotypesValue);
    }
    catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  public String getIdentifier() {
    return "899a14f573a616b8f0e6673e98c94a27c8fac522";
  }

  public Object get() {
    return this;
  }

  public VersionController create(CreationalContext ctx) {
    try {
      var target = new VersionController();
      try {
        InjectableReferenceProvider versionReference = (InjectableReferenceProvider)this.versionSupplier56753777.get();
        // The field is written only after the no-argument constructor has run, so that constructor
        // cannot rely on version being set.
        target.version = (String) versionReference.get(CreationalContextImpl.child(versionReference, ctx));
      }
      catch (RuntimeException exception) {
        // Runtime failures are wrapped with a message naming the field, so a failed lookup points
        // at VersionController.version.
        throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.controller.VersionController.version", exception);
      }
      return target;
    }
    catch (Throwable exception) {
      // Any other throwable, including the wrapped exception above, leaves unchanged through
      // rethrow.
      throw rethrow(exception);
    }
  }

  public VersionController get(CreationalContext ctx) {
    ArcContainer container = Arc.container();
    Context context = container.getActiveContext(Singleton.class);
    // The Singleton context returns its existing instance or creates one through create, using the
    // CreationalContextImpl built here.
    return (VersionController) context.get(this, new CreationalContextImpl(this));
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
    return VersionController.class;
  }

  public boolean equals(Object other) {
    return (this == other) ? true : ((other != null) ? ((other instanceof InjectableBean) ? "899a14f573a616b8f0e6673e98c94a27c8fac522".equals(((InjectableBean) other).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    return 370383678;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
