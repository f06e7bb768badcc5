/*
 * Describes a synthetic Flyway bean qualified for the "metadata" data source and named
 * "flyway_metadata". Its instances come from a supplier stored in ArcRecorder.supplierMap under a
 * fixed key. The constructor fixes the bean's single type and its three qualifiers. create looks
 * up the supplier on each call and throws CreationException while it is absent; the exception
 * message ties this to accessing a RUNTIME_INIT bean during STATIC_INIT. get calls create and then
 * records the result as a dependency in the caller's creational context.
 */
package org.flywaydb.core;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.FlywayDataSource_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Named_Shared_AnnotationLiteral;

public class Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Holds the FlywayDataSource, Named and Any qualifiers. The set cannot be modified once the
    * constructor finishes.
    */
   private final Set qualifiers;
   private final Map params;

   public Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet set = new HashSet();
         // Loaded and initialized through the thread context class loader. Any failure here, or
         // later in the constructor, is rethrown unchecked by sneakyThrow.
         Class type = Class.forName("org.flywaydb.core.Flyway", true, contextClassLoader);
         set.add(type);
         this.types = Collections.unmodifiableSet(set);
         set = new HashSet();
         AnnotationLiteral qualifier = new FlywayDataSource_Shared_AnnotationLiteral("metadata");
         set.add(qualifier);
         qualifier = new Named_Shared_AnnotationLiteral("flyway_metadata");
         set.add(qualifier);
         qualifier = Any.Literal.INSTANCE;
         set.add(qualifier);
         this.qualifiers = Collections.unmodifiableSet(set);
         this.params = Collections.emptyMap();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String getIdentifier() {
      return "98935f8ead20e4fd290a1e9cad3dc4e207b30e0c";
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public Flyway create(CreationalContext context) {
      try {
         // The supplier is looked up on every call and never cached, so a supplier stored after
         // this bean is built is still found.
         Supplier supplier = (Supplier)ArcRecorder.supplierMap.get("org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23");
         if (supplier != null) {
            return (Flyway)supplier.get();
         } else {
            // Thrown inside the try block, so the catch rethrows the same CreationException
            // through sneakyThrow.
            throw (Throwable)(new CreationException("Synthetic bean instance for org.flywaydb.core.Flyway not initialized yet: org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Flyway get(CreationalContext context) {
      Flyway flyway = this.create(context);
      // Registers the new instance with the caller's creational context as a dependency of this
      // bean before returning it.
      CreationalContextImpl.addDependencyToParent(this, flyway, context);
      return flyway;
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return Flyway.class;
   }

   public String getName() {
      // Same value as the Named qualifier added in the constructor.
      return "flyway_metadata";
   }

   public Kind getKind() {
      return Kind.SYNTHETIC;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Object otherIdentifier = other;
         if (other != null) {
            if (other instanceof InjectableBean) {
               otherIdentifier = ((InjectableBean)other).getIdentifier();
            } else {
               otherIdentifier = null;
            }

            // Only the identifier reported by another InjectableBean decides equality. Non-bean
            // objects become null and never match.
            return "98935f8ead20e4fd290a1e9cad3dc4e207b30e0c".equals(otherIdentifier);
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // A fixed value that does not depend on instance state.
      return -1444023955;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
