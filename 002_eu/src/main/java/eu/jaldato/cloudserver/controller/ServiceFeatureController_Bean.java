/*
 * Registers ServiceFeatureController with the container as a singleton bean without injected
 * dependencies. The constructor fills read-only type and stereotype sets, create instantiates the
 * controller directly, and get(CreationalContext) asks the active Singleton context for the
 * instance, which is built through create only when none exists yet. equals and hashCode identify
 * the bean by a fixed identifier string.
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
 * Singleton bean definition for {@link ServiceFeatureController}.
 */
public class ServiceFeatureController_Bean implements InjectableBean, Supplier {

    private final Set stereotypes;
    private final Set types;

    public ServiceFeatureController_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Insertion order does not matter, since the HashSet ends up holding exactly Object
            // and the controller class. Each class is initialized through the context class
            // loader.
            Class cls = Class.forName("java.lang.Object", true, cl);
            types.add(cls);
            cls = Class.forName("eu.jaldato.cloudserver.controller.ServiceFeatureController", true, cl);
            types.add(cls);
            this.types = Collections.unmodifiableSet(types);
            Set stereotypes = new HashSet();
            cls = Path.class;
            stereotypes.add(cls);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
        } catch (Throwable e) {
            // Class loading errors leave the constructor as thrown, without being wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "e9be2ed08b96e7c275f7f2da71f1b7dca3ed25d4";
    }

    /**
     * The Supplier contract is met by returning the bean itself, which other definitions can then
     * call for instances.
     */
    public Object get() {
        return this;
    }

    @Override
    public ServiceFeatureController create(CreationalContext creationalContext) {

        // No dependencies are resolved, so the creational context argument is not used here.
        return new ServiceFeatureController();
    }

    @Override
    public ServiceFeatureController get(CreationalContext creationalContext) {
        // Two calls under the same active context return the same controller, because the
        // Singleton context stores the first one that create builds.
        return (ServiceFeatureController) Arc.container().getActiveContext(Singleton.class)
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
        return ServiceFeatureController.class;
    }

    public boolean equals(Object obj) {
        // Any InjectableBean with a matching identifier is treated as equal. Null or non-bean
        // arguments give false.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "e9be2ed08b96e7c275f7f2da71f1b7dca3ed25d4"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hash-based collections consistent with the identifier-based equality
        // of this class.
        return -1627741389;
    }

    /**
     * The unchecked cast erases to Throwable, so any exception, checked or not, propagates
     * unchanged. The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
