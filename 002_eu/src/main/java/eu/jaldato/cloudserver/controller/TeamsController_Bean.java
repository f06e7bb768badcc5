/*
 * Describes the singleton TeamsController bean to the dependency injection container. The
 * constructor keeps suppliers for the ImportService, TaskService, GroupService and Mapper beans
 * and builds read-only sets of bean types and the Path stereotype. create turns each supplier into
 * a reference provider, obtains the dependency under a child of the incoming creational context
 * and passes the four dependencies to the TeamsController constructor. get(CreationalContext) goes
 * through the active Singleton context so one controller is shared. equals and hashCode depend on
 * a fixed identifier string.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.GroupService;
import eu.jaldato.cloudserver.service.ImportService;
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
 * Singleton bean definition for {@link TeamsController}.
 */
public class TeamsController_Bean implements InjectableBean, Supplier {

    private final Set stereotypes;
    private final Set types;
    /**
     * Supplier fields are declared in a different order from the constructor parameters.
     * Assignment is by name, so the mismatch has no effect.
     */
    private final Supplier mapperSupplier;
    private final Supplier importServiceSupplier;
    private final Supplier groupServiceSupplier;
    private final Supplier taskServiceSupplier;

    /**
     * Suppliers are stored instead of services, so no dependency is looked up when this definition
     * is built, only when create runs.
     */
    public TeamsController_Bean(Supplier importServiceSupplier, Supplier taskServiceSupplier,
            Supplier groupServiceSupplier, Supplier mapperSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.importServiceSupplier = importServiceSupplier;
            this.taskServiceSupplier = taskServiceSupplier;
            this.groupServiceSupplier = groupServiceSupplier;
            this.mapperSupplier = mapperSupplier;
            Set types = new HashSet();
            // Class.forName with initialize true loads and initializes TeamsController through the
            // context class loader. A failure lands in the catch below and is rethrown unchanged.
            Class cls = Class.forName("eu.jaldato.cloudserver.controller.TeamsController", true, cl);
            types.add(cls);
            cls = Class.forName("java.lang.Object", true, cl);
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
        return "9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b";
    }

    /**
     * Returning itself lets this definition serve as a Supplier whose result is its own provider.
     */
    public Object get() {
        return this;
    }

    @Override
    public TeamsController create(CreationalContext creationalContext) {

        // Resolution order is ImportService, TaskService, GroupService, Mapper, matching the
        // TeamsController constructor arguments. Each dependency gets its own child creational
        // context, so its lifecycle is tied to the controller.
        InjectableReferenceProvider importServiceProvider = (InjectableReferenceProvider) importServiceSupplier.get();
        Object importService = importServiceProvider
                .get(CreationalContextImpl.child(importServiceProvider, creationalContext));
        InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider) taskServiceSupplier.get();
        Object taskService = taskServiceProvider
                .get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
        InjectableReferenceProvider groupServiceProvider = (InjectableReferenceProvider) groupServiceSupplier.get();
        Object groupService = groupServiceProvider
                .get(CreationalContextImpl.child(groupServiceProvider, creationalContext));
        InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider) mapperSupplier.get();
        Object mapper = mapperProvider
                .get(CreationalContextImpl.child(mapperProvider, creationalContext));
        // If a provider returns an unexpected type, the cast throws ClassCastException and no
        // controller is built.
        return new TeamsController((ImportService) importService, (TaskService) taskService,
                (GroupService) groupService, (Mapper) mapper);
    }

    @Override
    public TeamsController get(CreationalContext creationalContext) {
        // On the first request the Singleton context calls create with this new
        // CreationalContextImpl. On later requests it returns the stored TeamsController.
        return (TeamsController) Arc.container().getActiveContext(Singleton.class)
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
        return TeamsController.class;
    }

    public boolean equals(Object obj) {
        // Two beans are equal when both are InjectableBean and return the same identifier string.
        // Null or any other object yields false.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        // The constant hash matches equals for this class, because every instance reports the same
        // identifier.
        return -1569162352;
    }

    /**
     * The cast erases to Throwable, so checked exceptions leave the constructor unchanged. The
     * RuntimeException return only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
