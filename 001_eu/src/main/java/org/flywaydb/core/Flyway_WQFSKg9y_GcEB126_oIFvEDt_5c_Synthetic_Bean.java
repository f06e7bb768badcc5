/*
 * Supplies a singleton Flyway instance to ArC as a synthetic bean, under the "metadata" Flyway
 * data source qualifier, @Any and the name "flyway_metadata". A lookup through get passes the
 * singleton context a fresh creational context for this bean, and the bean's instance comes from
 * create. create runs doCreate, which first asks a recorder-registered supplier whether the bean
 * is active. If it is not, doCreate throws with the chain of reasons. If it is, doCreate resolves
 * a FlywayContainer dependency, packs it into a synthetic creational context and hands that to a
 * function registered in ArcRecorder's static maps. Both maps must be filled under the same key
 * before any creation.
 */
package org.flywaydb.core;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.FlywayDataSource_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Flyway_WQFSKg9y_GcEB126_oIFvEDt_5c_Synthetic_Bean implements InjectableBean, Supplier {
   /**
    * Holds Object and Flyway, with Flyway loaded by name through the context class loader.
    */
   private final Set types;
   private final Set qualifiers;
   /**
    * Called on every creation to get the provider that resolves the FlywayContainer dependency.
    */
   private final Supplier injectProviderSupplier;
   /**
    * Left empty, so the synthetic creational context carries no build-time parameters.
    */
   private final Map params;

   public Flyway_WQFSKg9y_GcEB126_oIFvEDt_5c_Synthetic_Bean(Supplier injectProviderSupplier) {
      // Passing false to Class.forName loads the Flyway class without running its static
      // initializers.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier = injectProviderSupplier;

      try {
         this.types = Sets.of(Object.class, Class.forName("org.flywaydb.core.Flyway", false, classLoader));
      } catch (ClassNotFoundException e) {
         throw rethrow(e);
      }

      // Injection points must match these qualifiers: the data source "metadata", @Any, or the
      // name "flyway_metadata".
      this.qualifiers = Sets.of(new FlywayDataSource_ArcAnnotationLiteral("metadata"), Any.Literal.INSTANCE, new Named_ArcAnnotationLiteral("flyway_metadata"));
      this.params = Collections.emptyMap();
   }

   public String getIdentifier() {
      return "WQFSKg9y_GcEB126-oIFvEDt_5c";
   }

   /**
    * Returning itself lets this object serve as its own supplier wherever a Supplier of the bean
    * is expected.
    */
   public Object get() {
      return this;
   }

   private Flyway doCreate(CreationalContext creationalContext) {
      // Checked before any dependency is resolved, so an inactive bean never triggers the
      // FlywayContainer lookup.
      ActiveResult activeResult = this.checkActive();
      if (!activeResult.value()) {
         StringBuilder msg = new StringBuilder();
         msg.append("Bean is not active: ").append(this.toString());
         msg.append("\nReason: ").append(activeResult.inactiveReason());

         // Follows inactiveCause links until null, adding one "Cause" line per nested reason
         // beneath the top-level reason.
         for(ActiveResult r = activeResult.inactiveCause(); r != null; r = r.inactiveCause()) {
            msg.append("\nCause: ").append(r.inactiveReason());
         }

         msg.append("\nTo avoid this exception while keeping the bean inactive:");
         msg.append("\n\t- Configure all extensions consuming this bean as inactive as well, if they allow it, e.g. 'quarkus.someextension.active=false'");
         msg.append("\n\t- Make sure that custom code only accesses this bean if it is active");
         msg.append("\n\t- Inject the bean with 'Instance<").append("org.flywaydb.core.Flyway").append(">' instead of '");
         msg.append("org.flywaydb.core.Flyway").append("'");
         msg.append("\nThis bean is injected into:");
         msg.append("\n\t- ").append("eu.jaldato.cloudserver.db.DBMetadata#flyway");
         throw new InactiveBeanException(msg.toString());
      } else {
         Map injectionParameters = new HashMap();
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

         try {
            Class typeClass0 = Class.forName("io.quarkus.flyway.runtime.FlywayContainer", false, classLoader);
            // The key pairs the type with the "metadata" qualifier, so the creation function can
            // fetch the container by that same type and qualifier.
            SyntheticCreationalContextImpl.TypeAndQualifiers type0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(typeClass0, new Annotation[]{new FlywayDataSource_ArcAnnotationLiteral("metadata")});
            Object provider0 = this.injectProviderSupplier.get();
            // The dependency gets its own child of the incoming creational context rather than
            // sharing it.
            CreationalContextImpl parentAdaptor0 = io.quarkus.arc.impl.CreationalContextImpl.child((InjectableReferenceProvider)provider0, creationalContext);
            Object injectionValue0 = ((InjectableReferenceProvider)provider0).get(parentAdaptor0);
            injectionParameters.put(type0, injectionValue0);
         } catch (RuntimeException injectionError) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: " + this.getIdentifier(), injectionError);
         } catch (ClassNotFoundException e) {
            throw rethrow(e);
         }

         SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(creationalContext, this.params, injectionParameters);

         try {
            return this.createSynthetic(syntheticCreationalContext);
         } catch (Exception creationError) {
            throw new CreationException("Error creating synthetic bean [" + this.getIdentifier() + "]: " + creationError.toString(), creationError);
         }
      }
   }

   private Flyway createSynthetic(SyntheticCreationalContext creationalContext) {
      // A null entry means the recorder has not registered the creation function yet, which gives
      // the initialization-order error below.
      Function function = (Function)ArcRecorder.syntheticBeanProviders.get("org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342");
      if (function != null) {
         return (Flyway)function.apply(creationalContext);
      } else {
         throw new CreationException("Synthetic bean instance for org.flywaydb.core.Flyway not initialized yet: org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
      }
   }

   public ActiveResult checkActive() {
      // Uses the same key as createSynthetic, so activity and creation must be registered
      // together.
      Supplier supplier = (Supplier)ArcRecorder.syntheticBeanCheckActive.get("org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342");
      if (supplier != null) {
         return (ActiveResult)supplier.get();
      } else {
         throw new CreationException("ActiveResult of synthetic bean for org.flywaydb.core.Flyway not initialized yet: org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
      }
   }

   public Flyway create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         // Runtime exceptions, including InactiveBeanException and CreationException, pass through
         // as they are, and only checked exceptions are wrapped.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public Flyway get(CreationalContext creationalContext) {
      // The incoming context is not passed on; the singleton context gets a new one bound to this
      // bean.
      return (Flyway)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public boolean hasPriority() {
      return true;
   }

   /**
    * Used with hasPriority returning true, so this bean carries priority 5 when resolution ranks
    * beans by priority.
    */
   public int getPriority() {
      return 5;
   }

   public Class getBeanClass() {
      return Flyway.class;
   }

   public Class getImplementationClass() {
      return Flyway.class;
   }

   public String getName() {
      return "flyway_metadata";
   }

   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Equality depends only on the identifier string, so any InjectableBean reporting the
         // same identifier counts as equal.
         return obj instanceof InjectableBean ? "WQFSKg9y_GcEB126-oIFvEDt_5c".equals(((InjectableBean)obj).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      // A fixed value, identical for every instance of this class.
      return 581147631;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable leaves without being wrapped or
      // declared. The RuntimeException return type lets callers write "throw rethrow(e)".
      throw (T) thrown;
   }
}
