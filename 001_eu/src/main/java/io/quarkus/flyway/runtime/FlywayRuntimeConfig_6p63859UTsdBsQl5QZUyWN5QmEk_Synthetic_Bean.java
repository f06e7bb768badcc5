/*
 * Builds FlywayRuntimeConfig objects as config mappings. The params map carries the prefix
 * "quarkus.flyway" and the mapping type. The one dependency is the current InjectionPoint, taken
 * from an InjectionPointProvider. doCreate places both in a SyntheticCreationalContext, and a new
 * ConfigMappingCreator builds the object from it. get calls create on every call instead of using
 * a context. It links the result to the parent context only when dependent instances were
 * recorded.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.arc.BeanCreator;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class FlywayRuntimeConfig_6p63859UTsdBsQl5QZUyWN5QmEk_Synthetic_Bean
      implements
        InjectableBean,
        Supplier {

    private final Set types;

    /**
     * Set once to a FixedValueSupplier over one InjectionPointProvider, so every creation asks the
     * same provider.
     */
    private final Supplier injectProviderSupplier1;

    private final Map params;

    public FlywayRuntimeConfig_6p63859UTsdBsQl5QZUyWN5QmEk_Synthetic_Bean() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = new FixedValueSupplier(new InjectionPointProvider());
            this.types = Sets.of(Class.forName("io.quarkus.flyway.runtime.FlywayRuntimeConfig", false, loader),
                    Object.class);
            // Handed to the creator through the synthetic context: the prefix quarkus.flyway and
            // the FlywayRuntimeConfig type it must produce.
            Map params = new HashMap<>();
            params.put("prefix", "quarkus.flyway");
            params.put("type",
                    Class.forName("io.quarkus.flyway.runtime.FlywayRuntimeConfig", false,
                            Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "6p63859UTsdBsQl5QZUyWN5QmEk";
    }

    public Object get() {
        return this;
    }

    private FlywayRuntimeConfig doCreate(CreationalContext context) {
        try {

            Map injectedDependencies = new HashMap<>();
            ClassLoader beanClassLoader = Thread.currentThread().getContextClassLoader();
            try {
                // The InjectionPoint is keyed by type with no qualifiers, so the creator can find
                // the point into which this config is being injected.
                SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                        Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false,
                                beanClassLoader), null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                injectedDependencies.put(key, provider.get(CreationalContextImpl.child(provider, context)));
            } catch (RuntimeException e) {
                // Adds the bean identifier to runtime failures; any other Throwable goes to the
                // outer catch unchanged.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: 6p63859UTsdBsQl5QZUyWN5QmEk",
                        e);
            }
            SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(context,
                    this.params, injectedDependencies);
            try {
                return createSynthetic(syntheticCreationalContext);
            } catch (Exception e) {
                // Wraps any Exception from the creator and includes its toString in the message.
                throw new CreationException(
                        "Error creating synthetic bean [" + "6p63859UTsdBsQl5QZUyWN5QmEk" + "]: " + e.toString(), e);
            }

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private FlywayRuntimeConfig createSynthetic(SyntheticCreationalContext arg0) {

        // A new ConfigMappingCreator per creation; nothing built here is cached.
        BeanCreator beanCreator = new ConfigMappingCreator();
        return (FlywayRuntimeConfig) beanCreator.create(
                arg0);

    }

    public FlywayRuntimeConfig create(CreationalContext arg0) {
        try {

            FlywayRuntimeConfig instance;
            try {
                instance = doCreate(arg0);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                throw new CreationException(e);
            }
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public FlywayRuntimeConfig get(CreationalContext arg0) {
        // A new instance is made on each call.
        FlywayRuntimeConfig instance = create(arg0);
        // Casts arg0 to CreationalContextImpl, so callers must pass that class. The instance is
        // added to the parent context only when creation left dependent instances behind.
        if (((CreationalContextImpl) arg0).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, arg0);
        }
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return FlywayRuntimeConfig.class;
    }

    public Class getImplementationClass() {
        return FlywayRuntimeConfig.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null) {
            if (obj instanceof InjectableBean) {
                // Equality rests on the identifier alone, so any InjectableBean with the same
                // identifier is equal to this one.
                return "6p63859UTsdBsQl5QZUyWN5QmEk".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // A fixed value, so every instance of this class has the same hash.
        return 468879871;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws t unchanged, checked or not; the RuntimeException return type only lets callers write
     * "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
