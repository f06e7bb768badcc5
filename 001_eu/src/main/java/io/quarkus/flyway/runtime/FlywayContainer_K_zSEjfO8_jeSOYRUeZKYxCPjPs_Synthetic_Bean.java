/*
 * Provides the singleton FlywayContainer bean for the data source named "objects". It carries the
 * qualifiers @Any, @FlywayDataSource("objects") and @Named, and its instance comes from a function
 * that ArcRecorder holds under a fixed key. get hands off to the active Singleton context, which
 * calls create only when it holds no instance yet. Each creation first calls checkActive, whose
 * supplier also comes from ArcRecorder, and fails with a detailed InactiveBeanException when the
 * bean is inactive. Otherwise it resolves the FlywayContainerProducer and the qualified DataSource
 * through the constructor's two suppliers and passes both to the registered function inside a
 * synthetic context.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.agroal.DataSource_ArcAnnotationLiteral;
import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.FlywayDataSource_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.Context;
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

public class FlywayContainer_K_zSEjfO8_jeSOYRUeZKYxCPjPs_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * The bean types, Object and FlywayContainer.
     */
    private final Set types;

    /**
     * The Named qualifier holds the same value that getName returns.
     */
    private final Set qualifiers;

    /**
     * Both suppliers are called during each creation, not in the constructor, so the providers
     * they return need not exist yet when this bean is constructed.
     */
    private final Supplier containerProducerSupplier;

    private final Supplier dataSourceSupplier;

    /**
     * Empty, so the synthetic context receives no parameters.
     */
    private final Map params;

    // Constructor
    public FlywayContainer_K_zSEjfO8_jeSOYRUeZKYxCPjPs_Synthetic_Bean(Supplier containerProducerSupplier,
            Supplier dataSourceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.containerProducerSupplier = containerProducerSupplier;
            this.dataSourceSupplier = dataSourceSupplier;
            // Types
            types = Sets.of(
                    Object.class,
                    Class.forName("io.quarkus.flyway.runtime.FlywayContainer", false, cl));
            // Qualifiers
            qualifiers = Sets.of(
                    Any.Literal.INSTANCE,
                    new FlywayDataSource_ArcAnnotationLiteral("objects"),
                    new Named_ArcAnnotationLiteral("flyway_container_objects"));
            // Params
            Map<String, Object> params = Collections.emptyMap();
            this.params = params;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "K-zSEjfO8_jeSOYRUeZKYxCPjPs";
    }

    @Override
    public Object get() {
        return this;
    }

    private FlywayContainer doCreate(CreationalContext ctx) {
        try {
            // The active check runs before any dependency is resolved, so an inactive bean never
            // pulls in its producer or data source.
            ActiveResult result = checkActive();
            if (!result.value()) {
                String reason = "Bean is not active: " + Beans.toString(this) + "\nReason: " + result.inactiveReason();

                // Walks the chain of inactive causes until it reaches null. For example, reason
                // "R" with one cause "C" gives "...\nReason: R\nCause: C", followed by the hints
                // below.
                for (ActiveResult cause = result.inactiveCause(); cause != null; cause = cause.inactiveCause()) {
                    reason += "\nCause: " + cause.inactiveReason();
                }

                reason += "\nTo avoid this exception while keeping the bean inactive:";
                reason += "\n\t- Configure all extensions consuming this bean as inactive as well, if they allow it, e.g. 'quarkus.someextension.active=false'";
                reason += "\n\t- Make sure that custom code only accesses this bean if it is active";
                throw new InactiveBeanException(reason);
            }
            Map<TypeAndQualifiers, Object> injectionPointToProvider = new HashMap<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The producer is registered under its bare type with no qualifiers.
            try {
                Class injectionPointClass0 = Class.forName("io.quarkus.flyway.runtime.FlywayContainerProducer", false, cl);
                TypeAndQualifiers typeAndQualifiers0 = new TypeAndQualifiers(injectionPointClass0, null);
                InjectableReferenceProvider injectionPoint0 = (InjectableReferenceProvider) this.containerProducerSupplier.get();
                CreationalContextImpl provider0 = CreationalContextImpl
                        .child(injectionPoint0, ctx);
                Object injection0 = injectionPoint0.get(provider0);
                injectionPointToProvider.put(typeAndQualifiers0, injection0);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: K-zSEjfO8_jeSOYRUeZKYxCPjPs", e);
            }
            try {
                Class injectionPointClass0 = Class.forName("javax.sql.DataSource", false, cl);
                // The DataSource entry carries the @DataSource("objects") qualifier, so its key
                // differs from one for an unqualified DataSource.
                TypeAndQualifiers typeAndQualifiers0 = new TypeAndQualifiers(injectionPointClass0,
                        new Annotation[] { new DataSource_ArcAnnotationLiteral("objects") });
                InjectableReferenceProvider injectionPoint0 = (InjectableReferenceProvider) this.dataSourceSupplier.get();
                CreationalContextImpl provider0 = CreationalContextImpl
                        .child(injectionPoint0, ctx);
                Object injection0 = injectionPoint0.get(provider0);
                injectionPointToProvider.put(typeAndQualifiers0, injection0);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: K-zSEjfO8_jeSOYRUeZKYxCPjPs", e);
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(ctx, this.params,
                    injectionPointToProvider);
            try {
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                throw new CreationException(
                        "Error creating synthetic bean [K-zSEjfO8_jeSOYRUeZKYxCPjPs]: " + e.toString(), e);
            }
        } catch (Throwable e) {
            // Everything, including InactiveBeanException and the CreationException built above,
            // is rethrown unchanged.
            throw rethrow$(e);
        }
    }

    /**
     * Uses the same key as checkActive. A missing function means nothing has registered this
     * bean's provider yet, and that case is reported as a CreationException instead of returning
     * null.
     */
    private FlywayContainer createSynthetic(SyntheticCreationalContext creationalContext) {
        Function<SyntheticCreationalContext<?>, ?> func = (Function<SyntheticCreationalContext<?>, ?>) ArcRecorder.syntheticBeanProviders
                .get("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5");
        if (func != null)
            return (FlywayContainer) func.apply(creationalContext);
        throw new CreationException(
                "Synthetic bean instance for io.quarkus.flyway.runtime.FlywayContainer not initialized yet: io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5\n\t"
                        + "- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t"
                        + "- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    /**
     * A supplier stored in ArcRecorder decides whether the bean is active. If none is stored, the
     * call throws CreationException rather than returning a default result, which also stops
     * doCreate.
     */
    @Override
    public ActiveResult checkActive() {
        Supplier<ActiveResult> supplier = (Supplier<ActiveResult>) ArcRecorder.syntheticBeanCheckActive
                .get("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5");
        if (supplier != null)
            return supplier.get();
        throw new CreationException(
                "ActiveResult of synthetic bean for io.quarkus.flyway.runtime.FlywayContainer not initialized yet: io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5\n\t"
                        + "- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t"
                        + "- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    /**
     * Runtime exceptions pass through, and checked exceptions leaked by rethrow$ are wrapped in
     * CreationException.
     */
    @Override
    public FlywayContainer create(CreationalContext ctx) {
        try {
            return doCreate(ctx);
        } catch (Exception e) {
            if (e instanceof RuntimeException)
                throw e;
            throw new CreationException(e);
        }
    }

    /**
     * The ctx argument is ignored. A new CreationalContextImpl owned by this bean goes to the
     * Singleton context, which returns its existing instance or creates one through create, so
     * repeated calls share a single instance.
     */
    @Override
    public FlywayContainer get(CreationalContext ctx) {
        ArcContainer cont = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        Context context = cont.getActiveContext(Singleton.class);
        return (FlywayContainer) context.get(this, creationalContext);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Set getQualifiers() {
        return this.qualifiers;
    }

    @Override
    public boolean hasPriority() {
        return true;
    }

    /**
     * The priority value 5 applies because hasPriority returns true.
     */
    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public Class getBeanClass() {
        return FlywayContainer.class;
    }

    @Override
    public Class getImplementationClass() {
        return FlywayContainer.class;
    }

    @Override
    public String getName() {
        return "flyway_container_objects";
    }

    @Override
    public Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    /**
     * Equal to any InjectableBean that reports the same identifier.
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
            return "K-zSEjfO8_jeSOYRUeZKYxCPjPs".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    /**
     * A fixed hash that does not depend on instance state.
     */
    @Override
    public int hashCode() {
        return 621028864;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable leaves unwrapped even when it is
        // checked.
        throw (T) thrown;
    }
}
