/*
 * Observes StartupEvent and, when the bean looked up in notify is active, obtains its instance so
 * that it is created at startup rather than on first use. An inactive bean is skipped without
 * error. The observer has no declaring bean, and its params are empty.
 */
package io.quarkus.flyway.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

public class FlywayContainer_Observer_Synthetic_qQo2_by_ZTIg7B5n_0WLpq4GQ4U
        implements InjectableObserverMethod {

    private final Type observedType;

    private Supplier declaringProviderSupplier;

    private final Map params = Collections.emptyMap();

    // Constructor
    public FlywayContainer_Observer_Synthetic_qQo2_by_ZTIg7B5n_0WLpq4GQ4U() {
        // Loads the event class from the context class loader without initializing it; any failure
        // is rethrown unwrapped through rethrow$.
        try {
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class getBeanClass() {
        return FlywayContainer.class;
    }

    /**
     * Calling get on the instance handle resolves the bean through its scope, which triggers
     * creation; the returned object is discarded.
     */
    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean injectableBean = (InjectableBean) container.bean("znNS7DMnhZi9CKUQs_o8dH59yrI");
        if (injectableBean.isActive()) {
            container.instance(injectableBean).get();
            return;
        }
    }

    /**
     * Returns null because no declaring bean stands behind this observer.
     */
    @Override
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=znNS7DMnhZi9CKUQs_o8dH59yrI]";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
