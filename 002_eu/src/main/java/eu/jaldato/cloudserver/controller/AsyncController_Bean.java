/*
 * Registers AsyncController as a singleton bean with no injected dependencies and the JAX-RS Path
 * annotation as its stereotype. The constructor loads the bean types once. get(CreationalContext)
 * takes the instance from the active Singleton context, which calls create only if no instance
 * exists yet. equals treats beans with the same identifier string as the same bean.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class AsyncController_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable set of AsyncController and Object.
     */
    private final Set types;
    private final Set stereotypes;

    public AsyncController_Bean() {
        try {
            // Classes are loaded and initialized through the context class loader. A load failure
            // propagates unchecked through sneakyThrow.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet set = new HashSet();
            Class typeClass = Class.forName("eu.jaldato.cloudserver.controller.AsyncController", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
            set = new HashSet();
            typeClass = Path.class;
            set.add(typeClass);
            this.stereotypes = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "e9baf99ca91abb27b0727a9858b111dd6819ccbb";
    }

    /**
     * Returns the bean object itself, letting it serve as its own Supplier.
     */
    public Object get() {
        return this;
    }

    /**
     * Uses the no-argument constructor and ignores the context. Calling it directly would bypass
     * the shared singleton.
     */
    public AsyncController create(CreationalContext context) {
        return new AsyncController();
    }

    /**
     * The passed context is discarded in favour of a new one owned by this bean. The Singleton
     * context then returns its held controller or creates it.
     */
    public AsyncController get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (AsyncController)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getStereotypes() {
        return this.stereotypes;
    }

    public Class getBeanClass() {
        return AsyncController.class;
    }

    /**
     * Any InjectableBean reporting the same identifier is equal, whatever its class.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "e9baf99ca91abb27b0727a9858b111dd6819ccbb".equals(((InjectableBean)other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -1239084725;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
