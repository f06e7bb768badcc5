/*
 * Observes StartupEvent and, if the FlywayContainer bean with identifier
 * "K-zSEjfO8_jeSOYRUeZKYxCPjPs" is active, obtains it at startup. Because that bean is a
 * singleton, its one instance is created here and reused by later lookups. If the bean is
 * inactive, nothing happens, so an inactive data source does not fail startup through this
 * observer.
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

public class FlywayContainer_Observer_Synthetic_sEa00mZjNn8H_nwsUNzlTkE31Ug
        implements InjectableObserverMethod {

    private final Type observedType;

    private Supplier declaringProviderSupplier;

    private final Map params = Collections.emptyMap();

    // Constructor
    public FlywayContainer_Observer_Synthetic_sEa00mZjNn8H_nwsUNzlTkE31Ug() {
        // The event class is loaded without initialization, and any failure is rethrown unwrapped.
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
     * Checking isActive first avoids the InactiveBeanException that creating an inactive bean
     * would throw. The instance handle's get goes through the Singleton context, and the result is
     * dropped.
     */
    @Override
    public void notify(EventContext eventContext) {
        ArcContainer container = Arc.container();
        InjectableBean injectableBean = (InjectableBean) container.bean("K-zSEjfO8_jeSOYRUeZKYxCPjPs");
        if (injectableBean.isActive()) {
            container.instance(injectableBean).get();
            return;
        }
    }

    /**
     * Returns null because no bean declares this observer.
     */
    @Override
    public String getDeclaringBeanIdentifier() {
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=K-zSEjfO8_jeSOYRUeZKYxCPjPs]";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
