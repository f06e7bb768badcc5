/*
 * Describes a synthetic Flyway bean qualified for the "objects" data source and named
 * "flyway_objects". Its instances come from a supplier kept in ArcRecorder.supplierMap under a
 * fixed key. The constructor sets the bean's single type and its three qualifiers. create fetches
 * that supplier on each call and fails with CreationException while it is missing; the exception
 * message links this to using a RUNTIME_INIT bean during STATIC_INIT. get delegates to create and
 * then adds the result as a dependency to the caller's creational context.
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

public class Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Holds the Named, FlywayDataSource and Any qualifiers. The set is unmodifiable after
    * construction.
    */
   private final Set qualifiers;
   private final Map params;

   public Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet set = new HashSet();
         // The class is loaded and initialized with the thread context class loader. A failure
         // anywhere in the constructor is rethrown unchecked through sneakyThrow.
         Class type = Class.forName("org.flywaydb.core.Flyway", true, contextClassLoader);
         set.add(type);
         this.types = Collections.unmodifiableSet(set);
         set = new HashSet();
         AnnotationLiteral qualifier = new Named_Shared_AnnotationLiteral("flyway_objects");
         set.add(qualifier);
         qualifier = new FlywayDataSource_Shared_AnnotationLiteral("objects");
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
      return "f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7";
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public Flyway create(CreationalContext context) {
      try {
         // Looked up anew on each create call, so a supplier added to the map after this bean
         // exists is still used.
         Supplier supplier = (Supplier)ArcRecorder.supplierMap.get("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300");
         if (supplier != null) {
            return (Flyway)supplier.get();
         } else {
            // Thrown inside the try block, so the catch passes the same CreationException on
            // through sneakyThrow.
            throw (Throwable)(new CreationException("Synthetic bean instance for org.flywaydb.core.Flyway not initialized yet: org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem"));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Flyway get(CreationalContext context) {
      Flyway flyway = this.create(context);
      // Records the instance in the caller's creational context as a dependency of this bean, then
      // returns it.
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
      // Matches the value of the Named qualifier set in the constructor.
      return "flyway_objects";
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

            // Equality depends only on the identifier that another InjectableBean reports. Any
            // other object maps to null and fails the check.
            return "f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7".equals(otherIdentifier);
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // A constant that does not depend on any instance state.
      return 1583633276;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
