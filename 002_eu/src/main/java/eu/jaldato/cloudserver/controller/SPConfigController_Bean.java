/*
 * Tells the dependency injection container how to build the single shared SPConfigController:
 * which bean types it offers, its Singleton scope, its Path stereotype and a fixed identity. The
 * constructor stores suppliers for the SPConfigService and TaskService beans and records the type
 * sets. The services are only resolved later, inside create, which passes them to the controller's
 * constructor. get(CreationalContext) goes through the active Singleton context, which calls
 * create when no instance exists yet and returns the stored one after that.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

/**
 * Singleton bean definition for {@link SPConfigController}.
 */
public class SPConfigController_Bean implements InjectableBean, Supplier {

    /**
     * Read-only set holding just the Path annotation type; getStereotypes hands out this same set.
     */
    private final Set stereotypes;
    private final Set types;
    /**
     * Only dereferenced in create, so the service bean is looked up when a controller is built,
     * not when this definition is built.
     */
    private final Supplier spConfigServiceSupplier;
    private final Supplier taskServiceSupplier;

    public SPConfigController_Bean(Supplier spConfigServiceSupplier, Supplier taskServiceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.spConfigServiceSupplier = spConfigServiceSupplier;
            this.taskServiceSupplier = taskServiceSupplier;
            Set types = new HashSet();
            // Class.forName with initialize true loads and initializes the controller through the
            // thread's context class loader. A missing class ends up in the catch below.
            Class cls = Class.forName("eu.jaldato.cloudserver.controller.SPConfigController", true, cl);
            types.add(cls);
            cls = Class.forName("java.lang.Object", true, cl);
            types.add(cls);
            this.types = Collections.unmodifiableSet(types);
            Set stereotypes = new HashSet();
            cls = Path.class;
            stereotypes.add(cls);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
        } catch (Throwable e) {
            // The original Throwable leaves the constructor unchanged, including checked ones,
            // rather than wrapped in another exception.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2f808a6f42287f89a5ace3ec56f0d5db4377ba4d";
    }

    public Object get() {
        return this;
    }

    @Override
    public SPConfigController create(CreationalContext creationalContext) {

        // The supplier yields a reference provider. The child creational context ties the service
        // instance to this creation, so anything dependent on it is released together with the
        // controller.
        InjectableReferenceProvider spConfigServiceProvider = (InjectableReferenceProvider) spConfigServiceSupplier.get();
        Object spConfigService = spConfigServiceProvider
                .get(CreationalContextImpl.child(spConfigServiceProvider, creationalContext));
        InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider) taskServiceSupplier.get();
        Object taskService = taskServiceProvider
                .get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
        // Argument order must match the SPConfigController constructor. A provider returning
        // another type fails here with ClassCastException.
        return new SPConfigController((SPConfigService) spConfigService, (TaskService) taskService);
    }

    @Override
    public SPConfigController get(CreationalContext creationalContext) {
        return (SPConfigController) Arc.container().getActiveContext(Singleton.class)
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
        return SPConfigController.class;
    }

    public boolean equals(Object obj) {
        // Any InjectableBean reporting the same identifier string is equal to this one. Null and
        // objects that are not beans are unequal.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "2f808a6f42287f89a5ace3ec56f0d5db4377ba4d"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        return 147406531;
    }

    /**
     * The cast to T erases to Throwable, so checked exceptions pass through without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
