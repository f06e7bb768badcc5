/*
 * Defines a singleton FlywayContainer bean for the "metadata" datasource, qualified as
 * FlywayDataSource("metadata"), @Any and @Named("flyway_container_metadata").
 * get(CreationalContext) goes through the Singleton context, which calls create, then doCreate,
 * the first time an instance is needed. doCreate asks checkActive first. If the bean is active, it
 * resolves a DataSource and a FlywayContainerProducer from the two supplied providers, keys each
 * by type and qualifiers, and passes them to the function registered in
 * ArcRecorder.syntheticBeanProviders. Both checkActive and createSynthetic look up their entries
 * under the same key, so both must be registered before first access, or a CreationException
 * follows.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.agroal.DataSource_ArcAnnotationLiteral;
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

import jakarta.enterprise.context.spi.Contextual;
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

/**
 * Serves as the bean definition and also as a Supplier that returns itself, so code holding a
 * Supplier gets this same bean object.
 */
public class FlywayContainer_znNS7DMnhZi9CKUQs_o8dH59yrI_Synthetic_Bean
      implements
        InjectableBean,
        Supplier {

    /**
     * Class.forName with false loads FlywayContainer without initialising it; the bean matches
     * Object and FlywayContainer.
     */
    private final Set types;

    /**
     * Under CDI resolution an injection point matches when all of its qualifiers are among these
     * three, e.g. one asking only for FlywayDataSource("metadata").
     */
    private final Set qualifiers;

    /**
     * Yields the provider for the FlywayContainerProducer dependency; doCreate calls get() on it
     * at each creation.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Yields the provider for the DataSource qualified with the "metadata" datasource.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Empty, so the creation function receives no parameters through the synthetic context.
     */
    private final Map params;

    public FlywayContainer_znNS7DMnhZi9CKUQs_o8dH59yrI_Synthetic_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Sets.of(Object.class, Class.forName("io.quarkus.flyway.runtime.FlywayContainer", false, loader));
            this.qualifiers = Sets.of(new FlywayDataSource_ArcAnnotationLiteral("metadata"), Any.Literal.INSTANCE,
                    new Named_ArcAnnotationLiteral("flyway_container_metadata"));
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "znNS7DMnhZi9CKUQs_o8dH59yrI";
    }

    public Object get() {
        return this;
    }

    private FlywayContainer doCreate(CreationalContext context) {
        try {

            // Activity is checked before anything is resolved, so an inactive bean never pulls in
            // its DataSource or producer.
            ActiveResult result = checkActive();
            if (result.value()) {
                Map injectedDependencies = new HashMap<>();
                ClassLoader beanClassLoader = Thread.currentThread().getContextClassLoader();

                try {
                    // The key pairs the type with its qualifiers; the creation function must look
                    // the dependency up with the same pair to find it.
                    SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                            Class.forName(
                                    "javax.sql.DataSource", false, beanClassLoader),
                            new Annotation[] { new DataSource_ArcAnnotationLiteral("metadata") });
                    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
                    // A child context ties any dependent objects of the DataSource to this bean's
                    // creational context.
                    injectedDependencies.put(key, provider.get(CreationalContextImpl.child(provider, context)));
                } catch (RuntimeException e) {
                    throw new RuntimeException(
                            "Error injecting synthetic injection point of bean: znNS7DMnhZi9CKUQs_o8dH59yrI",
                            e);
                }
                try {
                    // A null qualifier array keys the producer by type alone.
                    SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                            Class.forName(
                                    "io.quarkus.flyway.runtime.FlywayContainerProducer", false, beanClassLoader),
                            null);
                    InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
                    injectedDependencies.put(key, provider.get(CreationalContextImpl.child(provider, context)));
                } catch (RuntimeException e) {
                    throw new RuntimeException(
                            "Error injecting synthetic injection point of bean: znNS7DMnhZi9CKUQs_o8dH59yrI",
                            e);
                }
                SyntheticCreationalContext syntheticCreationalContext = new SyntheticCreationalContextImpl(context,
                        this.params, injectedDependencies);
                try {
                    return createSynthetic(syntheticCreationalContext);
                } catch (Exception e) {
                    throw new CreationException(
                            "Error creating synthetic bean [" + "znNS7DMnhZi9CKUQs_o8dH59yrI" + "]: " + e.toString(), e);
                }

            } else {
                // Builds the message line by line, e.g. reason "A" with one cause "B" gives
                // "Reason: A\nCause: B\n" before the advice lines.
                StringBuilder reason = new StringBuilder();

                reason.append("Bean is not active: ");
                reason.append(this.toString());
                reason.append("\n");

                reason.append("Reason: ");
                reason.append(result.inactiveReason());
                // Follows the cause chain until it ends in null, adding one "Cause:" line per
                // level.
                result = result.inactiveCause();
                while (result != null) {
                    reason.append("\n");
                    reason.append("Cause: ");
                    reason.append(result.inactiveReason());
                    result = result.inactiveCause();
                }
                reason.append("\n");

                reason.append("To avoid this exception while keeping the bean inactive:");
                reason.append("\n");
                reason.append(
                        "\t- Configure all extensions consuming this bean as inactive as well, if they allow it, e.g. 'quarkus.someextension.active=false'");
                reason.append("\n");
                reason.append("\t- Make sure that custom code only accesses this bean if it is active");
                throw new InactiveBeanException(reason.toString());

            }
        } catch (Throwable t) {
            // Hands on every Throwable, checked ones included, without wrapping.
            throw rethrow(t);
        }
    }

    private FlywayContainer createSynthetic(SyntheticCreationalContext arg0) {
        try {

            // Looked up at each creation rather than cached, so registration only has to happen
            // before the first instance is built.
            Function syntheticBeanFunction = ArcRecorder.syntheticBeanProviders
                    .get("io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221");
            if (syntheticBeanFunction != null) {
                return (FlywayContainer) syntheticBeanFunction.apply(arg0);
            } else {
                throw new CreationException(
                        "Synthetic bean instance for io.quarkus.flyway.runtime.FlywayContainer not initialized yet: io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221"
                                + "\n"
                                + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT"
                                + "\n"
                                + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public so that callers can query activity without creating the bean; doCreate relies on it
     * as its first step.
     */
    public ActiveResult checkActive() {
        try {

            Supplier syntheticBeanCheckActive = ArcRecorder.syntheticBeanCheckActive
                    .get("io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221");
            if (syntheticBeanCheckActive != null) {
                return (ActiveResult) syntheticBeanCheckActive.get();
            } else {
                throw new CreationException(
                        "ActiveResult of synthetic bean for io.quarkus.flyway.runtime.FlywayContainer not initialized yet: io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221"
                                + "\n"
                                + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT"
                                + "\n"
                                + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * RuntimeExceptions pass unchanged and other Exceptions become a CreationException; Errors
     * reach the outer catch.
     */
    public FlywayContainer create(CreationalContext arg0) {
        try {

            FlywayContainer instance;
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

    public FlywayContainer get(CreationalContext arg0) {
        // The Singleton context creates the instance on the first call and returns the stored one
        // afterwards; the passed-in context is ignored in favour of a new CreationalContextImpl
        // for this bean.
        return (FlywayContainer) Arc.container().getActiveContext(Singleton.class).get((Contextual) this,
                (CreationalContext) new CreationalContextImpl(this));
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

    public int getPriority() {
        return 5;
    }

    public Class getBeanClass() {
        return FlywayContainer.class;
    }

    public Class getImplementationClass() {
        return FlywayContainer.class;
    }

    public String getName() {
        return "flyway_container_metadata";
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Equality rests on the identifier alone, so any InjectableBean reporting the same identifier
     * is equal to this one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null) {
            if (obj instanceof InjectableBean) {
                return "znNS7DMnhZi9CKUQs_o8dH59yrI".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    /**
     * A fixed value, so every instance of this class has the same hash.
     */
    public int hashCode() {
        return 309910854;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to T has no effect at run time, so t is thrown as it is; the RuntimeException
     * return type lets callers write "throw rethrow(t)", which ends the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
