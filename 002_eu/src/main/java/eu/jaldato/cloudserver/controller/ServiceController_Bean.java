/*
 * Registers ServiceController with the container as a singleton bean that needs no injected
 * dependencies. The constructor records the bean types and the Path stereotype. create calls the
 * controller's no-argument constructor. get(CreationalContext) leaves instance reuse to the active
 * Singleton context. Two bean definitions are judged equal by their identifier string alone.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

/**
 * Singleton bean definition for {@link ServiceController}.
 */
public class ServiceController_Bean implements InjectableBean, Supplier {

    private final Set stereotypes;
    private final Set types;

    /**
     * Each class lookup uses the thread's context class loader and initializes the class. Any
     * failure, checked or not, is rethrown unchanged by rethrow.
     */
    public ServiceController_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            Class cls = Class.forName("eu.jaldato.cloudserver.controller.ServiceController", true, cl);
            types.add(cls);
            cls = Class.forName("java.lang.Object", true, cl);
            types.add(cls);
            // Wrapping makes the returned set read-only, so getTypes cannot be used to alter what
            // the bean offers.
            this.types = Collections.unmodifiableSet(types);
            Set stereotypes = new HashSet();
            cls = Path.class;
            stereotypes.add(cls);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "dbaf2b2d2ed6c925a74c530fd789fd9eb7c1eeaf";
    }

    /**
     * Returning itself lets this definition be handed to other beans as a Supplier of its own
     * provider.
     */
    public Object get() {
        return this;
    }

    @Override
    public ServiceController create(CreationalContext creationalContext) {

        // A new controller is built on every call. Sharing comes only from the Singleton context
        // that get goes through.
        return new ServiceController();
    }

    @Override
    public ServiceController get(CreationalContext creationalContext) {
        // A fresh CreationalContextImpl bound to this bean is passed on each call. The context
        // only needs it when it has to create the instance.
        return (ServiceController) Arc.container().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return javax.inject.Singleton.class;
    }

    public Set getStereotypes() {
        return stereotypes;
    }

    public Class getBeanClass() {
        return ServiceController.class;
    }

    public boolean equals(Object obj) {
        // Equality is decided by the identifier alone, so a different object reporting the same
        // string counts as the same bean.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "dbaf2b2d2ed6c925a74c530fd789fd9eb7c1eeaf"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        // The constant hash gives every instance of this definition the same value, consistent
        // with the identifier-based equals.
        return -1296303518;
    }

    /**
     * Sneaky rethrow: the erased cast lets checked exceptions escape the constructor without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
