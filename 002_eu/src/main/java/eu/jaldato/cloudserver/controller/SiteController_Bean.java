/*
 * Describes the singleton SiteController bean to the dependency injection container. The
 * constructor keeps four suppliers, for the ImportService, SiteService, TaskService and Mapper
 * beans, and records the bean types and the Path stereotype. Nothing is resolved until create
 * runs, which asks each supplier for a provider, obtains the dependency under a child creational
 * context and passes all four to the SiteController constructor. get(CreationalContext) routes
 * lookups through the active Singleton context so that one controller is shared. equals and
 * hashCode rely on a fixed identifier.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ImportService;
import eu.jaldato.cloudserver.service.SiteService;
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
 * Singleton bean definition for {@link SiteController}.
 */
public class SiteController_Bean implements InjectableBean, Supplier {

    private final Set stereotypes;
    private final Set types;
    /**
     * The supplier fields are declared in a different order from the constructor parameters.
     * Assignment is by name, so the order of declaration has no effect.
     */
    private final Supplier mapperSupplier;
    private final Supplier importServiceSupplier;
    private final Supplier taskServiceSupplier;
    private final Supplier siteServiceSupplier;

    /**
     * Parameters arrive as suppliers, not services, so this definition can be built before the
     * service beans exist. They are called only in create.
     */
    public SiteController_Bean(Supplier importServiceSupplier, Supplier siteServiceSupplier,
            Supplier taskServiceSupplier, Supplier mapperSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.importServiceSupplier = importServiceSupplier;
            this.siteServiceSupplier = siteServiceSupplier;
            this.taskServiceSupplier = taskServiceSupplier;
            this.mapperSupplier = mapperSupplier;
            Set types = new HashSet();
            // Class.forName with initialize true loads and initializes each class via the context
            // class loader. Failures go to the catch below and are rethrown unchanged.
            Class cls = Class.forName("java.lang.Object", true, cl);
            types.add(cls);
            cls = Class.forName("eu.jaldato.cloudserver.controller.SiteController", true, cl);
            types.add(cls);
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
        return "1789be3712ef9183218b980c5433377779d19079";
    }

    /**
     * Returns the bean itself, so a Supplier holding this definition yields it as the provider
     * that create-style code casts to InjectableReferenceProvider.
     */
    public Object get() {
        return this;
    }

    @Override
    public SiteController create(CreationalContext creationalContext) {

        // Dependencies are resolved in the order ImportService, SiteService, TaskService, Mapper,
        // the same order as the SiteController constructor arguments. Each one gets its own child
        // of the incoming creational context, so it is released along with the controller.
        InjectableReferenceProvider importServiceProvider = (InjectableReferenceProvider) importServiceSupplier.get();
        Object importService = importServiceProvider
                .get(CreationalContextImpl.child(importServiceProvider, creationalContext));
        InjectableReferenceProvider siteServiceProvider = (InjectableReferenceProvider) siteServiceSupplier.get();
        Object siteService = siteServiceProvider
                .get(CreationalContextImpl.child(siteServiceProvider, creationalContext));
        InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider) taskServiceSupplier.get();
        Object taskService = taskServiceProvider
                .get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
        InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider) mapperSupplier.get();
        Object mapper = mapperProvider
                .get(CreationalContextImpl.child(mapperProvider, creationalContext));
        // Each cast assumes the provider returned the expected type. A mismatch throws
        // ClassCastException before any controller exists.
        return new SiteController((ImportService) importService, (SiteService) siteService,
                (TaskService) taskService, (Mapper) mapper);
    }

    @Override
    public SiteController get(CreationalContext creationalContext) {
        // The Singleton context calls create with the new CreationalContextImpl only when no
        // SiteController is stored yet. Otherwise it returns the stored instance and the context
        // goes unused.
        return (SiteController) Arc.container().getActiveContext(Singleton.class)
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
        return SiteController.class;
    }

    public boolean equals(Object obj) {
        // Identity rests on the identifier string: any InjectableBean returning the same string is
        // equal, while null and other objects are not.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "1789be3712ef9183218b980c5433377779d19079"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals for instances of this class, since they all share
        // one identifier.
        return 1740584905;
    }

    /**
     * Lets any Throwable, checked ones included, leave the constructor unchanged. The declared
     * RuntimeException return only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
