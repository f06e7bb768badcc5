/*
 * Provides a synthetic bean for the FlywayBuildTimeConfig type whose instance is built by
 * ConfigMappingCreator rather than by a constructor. The constructor fixes the bean types and a
 * parameter map holding the prefix "quarkus.flyway" and the mapped class. Each call to create or
 * get then resolves an InjectionPoint provider, wraps it with those params in a
 * SyntheticCreationalContextImpl, and hands that context to the creator. Class lookups go through
 * the thread context class loader, and equality rests on the identifier string rather than on
 * object identity.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class FlywayBuildTimeConfig_SJRk_E1aYWQS9Fke3n0mJo__724_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types offered for resolution, the config type and Object; set once here and returned as
     * is by getTypes.
     */
    private final Set types;

    /**
     * Supplies the InjectionPointProvider built in the constructor; doCreate reads it on every
     * creation.
     */
    private final Supplier injectionPointSupplier;

    /**
     * Passed unchanged into every SyntheticCreationalContextImpl that doCreate builds.
     */
    private final Map params;

    // Constructor
    public FlywayBuildTimeConfig_SJRk_E1aYWQS9Fke3n0mJo__724_Synthetic_Bean() {
        // Any failure, such as the config class missing from the context class loader, goes out
        // through rethrow$ unwrapped, so a checked ClassNotFoundException can leave this
        // constructor without being declared.
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectionPointSupplier = new FixedValueSupplier<>(new InjectionPointProvider());
            // Types
            types = Sets.of(
                    Class.forName("io.quarkus.flyway.runtime.FlywayBuildTimeConfig", false, cl),
                    Object.class);
            // Params
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("prefix", "quarkus.flyway");
            // Passing false loads the class without running its static initializers.
            params.put("type", Class.forName("io.quarkus.flyway.runtime.FlywayBuildTimeConfig", false,
                    Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "SJRk-E1aYWQS9Fke3n0mJo_-724";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Works in three stages: resolve the InjectionPoint provider inside a child of ctx, wrap the
     * result with params in a synthetic context, then delegate to createSynthetic. An injection
     * failure is reported with the bean identifier, and a creation failure becomes a
     * CreationException whose message includes e.toString().
     */
    private FlywayBuildTimeConfig doCreate(CreationalContext ctx) {
        try {
            // Keys combine a type with qualifiers; the InjectionPoint entry below is stored with
            // null qualifiers.
            Map<TypeAndQualifiers, Object> injectionPointToProvider = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                Class injectionPointClass0 = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, cl);
                TypeAndQualifiers typeAndQualifiers0 = new TypeAndQualifiers(injectionPointClass0, null);
                InjectableReferenceProvider injectionPoint0 = (InjectableReferenceProvider) this.injectionPointSupplier.get();
                CreationalContextImpl provider0 = CreationalContextImpl
                        .child(injectionPoint0, ctx);
                Object injection0 = injectionPoint0.get(provider0);
                injectionPointToProvider.put(typeAndQualifiers0, injection0);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: SJRk-E1aYWQS9Fke3n0mJo_-724", e);
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(ctx, this.params,
                    injectionPointToProvider);
            try {
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                throw new CreationException(
                        "Error creating synthetic bean [SJRk-E1aYWQS9Fke3n0mJo_-724]: " + e.toString(), e);
            }
        } catch (Throwable e) {
            // Catches everything, including the CreationException built just above, and rethrows
            // it unchanged.
            throw rethrow$(e);
        }
    }

    private FlywayBuildTimeConfig createSynthetic(SyntheticCreationalContext creationalContext) {
        return (FlywayBuildTimeConfig) new ConfigMappingCreator().create(creationalContext);
    }

    /**
     * doCreate can leak checked exceptions through rethrow$, so any exception that is not a
     * RuntimeException is wrapped in CreationException here. Runtime exceptions, CreationException
     * among them, pass through as they are.
     */
    @Override
    public FlywayBuildTimeConfig create(CreationalContext ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw e;
            throw new CreationException(e);
        }
    }

    /**
     * Creates a fresh instance on every call. When ctx already tracks dependent instances, the new
     * value is also registered as a dependency of the parent context; this cast assumes ctx is a
     * CreationalContextImpl.
     */
    @Override
    public FlywayBuildTimeConfig get(CreationalContext ctx) {
        FlywayBuildTimeConfig val = create(ctx);
        if (((CreationalContextImpl) ctx).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, val, ctx);
        }
        return val;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return FlywayBuildTimeConfig.class;
    }

    @Override
    public Class getImplementationClass() {
        return FlywayBuildTimeConfig.class;
    }

    @Override
    public Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Any InjectableBean that reports the same identifier counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "SJRk-E1aYWQS9Fke3n0mJo_-724".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed constant, so the hash never depends on instance state and all instances of this
     * class share it.
     */
    @Override
    public int hashCode() {
        return 1860452751;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is without
        // being wrapped. The RuntimeException return type only lets callers write "throw
        // rethrow$(e)".
        throw (T) thrown;
    }
}
