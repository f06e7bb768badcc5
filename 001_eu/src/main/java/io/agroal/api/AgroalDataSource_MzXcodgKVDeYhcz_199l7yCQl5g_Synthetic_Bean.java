/*
 * Registers an application-scoped AgroalDataSource, also exposed as javax.sql.DataSource, under
 * the qualifier and name "metadata". Both the instance factory and the activity check are
 * functions looked up by one shared id in ArcRecorder's static maps, so they must be registered
 * before checkActive or create runs. create refuses inactive beans, resolves one DataSources
 * dependency through supplier1, hands it to the factory inside a SyntheticCreationalContextImpl,
 * and rejects null results. Injection points receive a lazily built client proxy from get, and
 * destroy closes instances as AutoCloseable, logging any failure instead of throwing it.
 */
package io.agroal.api;

import io.quarkus.agroal.DataSource_ArcAnnotationLiteral;
import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.BeanDestroyer;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Named_ArcAnnotationLiteral;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are loaded through the context class loader with initialize=false, so building
     * this bean does not run the static initializers of AgroalDataSource or DataSource.
     */
    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so a proxy published by one thread is seen by others; two racing threads may each
     * build one, but both delegate to the same bean id and so to the same instance.
     */
    private volatile AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy proxy;
    /**
     * Always empty; it is passed both to the synthetic creational context and to the destroyer.
     */
    private final Map params;
    /**
     * Must yield an InjectableReferenceProvider, because create casts its result to one to obtain
     * the DataSources reference.
     */
    private final Supplier supplier1;

    /**
     * Any class-loading failure leaves through rethrow$ unwrapped, even when it is a checked
     * ClassNotFoundException.
     */
    public AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_Bean(Supplier supplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            types = Set.of(Class.forName("io.agroal.api.AgroalDataSource", false, classLoader), Object.class, Class.forName("javax.sql.DataSource", false, classLoader));
            qualifiers = Set.of(new DataSource_ArcAnnotationLiteral("metadata"), Any.Literal.INSTANCE, new Named_ArcAnnotationLiteral("metadata"));
            this.supplier1 = supplier1;
            params = Map.of();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each call fetches the registered factory again, so it throws CreationException until the
     * recorder has stored it.
     */
    public Object createSynthetic(SyntheticCreationalContext arc$creationalContext) {
        return prepareFunction().apply(arc$creationalContext);
    }

    @Override
    public ActiveResult checkActive() {
        // The cast relies on the registered supplier producing an ActiveResult.
        return (ActiveResult) prepareActiveChecker().get();
    }

    @Override
    public AgroalDataSource create(CreationalContext arc$creationalContext) {
        try {
            ActiveResult result = checkActive();
            if (!result.value()) {
                StringBuilder builder = new StringBuilder();
                builder.append("Bean is not active: ").append(this).append("\nReason: ").append(result.inactiveReason());
                ActiveResult cause = result.inactiveCause();
                // Walks the chain of inactive causes; for example, reason "A" with one cause "B"
                // gives "Reason: A" then "Cause: B", and the loop stops when inactiveCause returns
                // null.
                while (cause != null) {
                    builder.append("\nCause: ").append(cause.inactiveReason());
                    cause = cause.inactiveCause();
                }
                builder.append("\nTo avoid this exception while keeping the bean inactive:").append("\n\t- Configure all extensions consuming this bean as inactive as well, if they allow it,").append(" e.g. 'quarkus.someextension.active=false'").append("\n\t- Make sure that custom code only accesses this bean if it is active");
                throw new InactiveBeanException(String.valueOf(builder));
            }
            Map injectedReferences = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                // The key pairs the DataSources type with null qualifiers; the factory must use
                // the same key to read the reference from the synthetic context.
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(Class.forName("io.quarkus.agroal.runtime.DataSources", false, classLoader), null);
                Object provider = this.supplier1.get();
                // The provider is resolved inside a child of this bean's creational context, so
                // its dependent objects are released together with this bean's instance.
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, (CreationalContext) arc$creationalContext);
                Object reference = ((InjectableReferenceProvider) provider).get(childContext);
                injectedReferences.put(typeAndQualifiers, reference);
            } catch (RuntimeException e) {
                // Only unchecked failures are wrapped here with the bean id; checked ones reach
                // the outer catch.
                throw new RuntimeException("Error injecting synthetic injection point of bean: " + "MzXcodgKVDeYhcz-199l7yCQl5g", e);
            }
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(arc$creationalContext, this.params, injectedReferences);
            AgroalDataSource instance = null;
            try {
                instance = (AgroalDataSource) createSynthetic(syntheticContext);
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder();
                builder.append("Error creating synthetic bean [").append("MzXcodgKVDeYhcz-199l7yCQl5g").append("]: ").append(e);
                throw new CreationException(builder.toString(), e);
            }
            // A normal-scoped bean needs a real object behind its proxy, so a null from the
            // factory is an error, not an empty instance.
            if (instance == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Null contextual instance was produced by a normal scoped synthetic bean: ").append(this);
                throw new CreationException(builder.toString());
            }
            return (AgroalDataSource) instance;
        } catch (Exception e) {
            if (!(e instanceof RuntimeException)) {
                throw new CreationException((Throwable) e);
            }
            throw (RuntimeException) e;
        }
    }

    /**
     * Failures while closing never propagate, so one failing destroy does not interrupt container
     * shutdown.
     */
    public void destroy(AgroalDataSource instance, CreationalContext arc$creationalContext) {
        try {
            new BeanDestroyer.AutoCloseableDestroyer().destroy((Object) instance, (CreationalContext) arc$creationalContext, this.params);
        } catch (Throwable throwable) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug off only the throwable's toString is appended to the message; with debug
            // on the full stack trace is logged.
            if (!logger.isDebugEnabled()) {
                StringBuilder builder = new StringBuilder();
                builder.append("Error occurred while destroying instance of SYNTHETIC bean [types=[io.agroal.api.AgroalDataSource, java.lang.Object, javax.sql.DataSource], qualifiers=[@Any, @Named(\"metadata\"), @io.quarkus.agroal.DataSource(\"metadata\")], target=n/a]").append(": ").append(throwable);
                logger.error((Object) builder.toString());
            } else {
                logger.error((Object) "Error occurred while destroying instance of SYNTHETIC bean [types=[io.agroal.api.AgroalDataSource, java.lang.Object, javax.sql.DataSource], qualifiers=[@Any, @Named(\"metadata\"), @io.quarkus.agroal.DataSource(\"metadata\")], target=n/a]", throwable);
            }
        }
    }

    @Override
    public String getIdentifier() {
        return "MzXcodgKVDeYhcz-199l7yCQl5g";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Set getQualifiers() {
        return this.qualifiers;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return AgroalDataSource.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        // Untyped entry point required by InjectableBean; the cast fails for anything that is not
        // an AgroalDataSource.
        destroy((AgroalDataSource) instance, creationalContext);
    }

    @Override
    public Class getImplementationClass() {
        return AgroalDataSource.class;
    }

    @Override
    public String getName() {
        // Matches the @Named("metadata") qualifier given in the constructor.
        return "metadata";
    }

    /**
     * The lookup is repeated on each call and never cached, so a factory registered later is still
     * found.
     */
    private Function prepareFunction() {
        String id = "io_agroal_api_AgroalDataSource_9d41d67a1f86b44a79dc2863d7066bfb1fecfa32";
        Object function = ArcRecorder.syntheticBeanProviders.get(id);
        if (function == null) {
            throw new CreationException("Synthetic bean instance for io.agroal.api.AgroalDataSource not initialized yet: " + id + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (Function) function;
    }

    private Supplier prepareActiveChecker() {
        String id = "io_agroal_api_AgroalDataSource_9d41d67a1f86b44a79dc2863d7066bfb1fecfa32";
        // Uses the same id as prepareFunction but a separate map, so the two can be registered
        // independently.
        Object supplier = ArcRecorder.syntheticBeanCheckActive.get(id);
        if (supplier == null) {
            throw new CreationException("ActiveResult of synthetic bean for io.agroal.api.AgroalDataSource not initialized yet: " + id + "\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (Supplier) supplier;
    }

    @Override
    public Object get() {
        // Supplying itself lets this bean act as its own Supplier wherever one is expected.
        return this;
    }

    /**
     * Creation is deferred until first use because the proxy constructor needs a running container
     * that already knows this bean id.
     */
    private AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy proxy() {
        AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy("MzXcodgKVDeYhcz-199l7yCQl5g");
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public AgroalDataSource get(CreationalContext arc$creationalContext) {
        // The creational context is ignored; the real instance is only created when a proxied
        // method first needs the delegate.
        return proxy();
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the identifier, so any InjectableBean that reports the same id
        // is equal to this one.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        return "MzXcodgKVDeYhcz-199l7yCQl5g".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because beans that are equal always
        // produce the same value.
        return -11928878;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The return type is never produced; it lets callers write throw rethrow$(...) so that the
        // constructor's final fields count as definitely assigned.
        throw (T) thrown;
    }
}
