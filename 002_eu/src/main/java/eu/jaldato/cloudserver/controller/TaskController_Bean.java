/*
 * Describes the singleton TaskController bean to the dependency injection container. The
 * constructor stores suppliers for the TaskService, AgentService, BackupVerifierService and Mapper
 * beans, along with read-only sets of bean types and stereotypes. create is the only place the
 * suppliers are called: it turns each into a reference provider, obtains the dependency under a
 * child creational context and passes the four results to the TaskController constructor.
 * get(CreationalContext) hands the lookup to the active Singleton context, which keeps one
 * controller. Identity and hashing rest on a fixed identifier string.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.BackupVerifierService;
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
 * Singleton bean definition for {@link TaskController}.
 */
public class TaskController_Bean implements InjectableBean, Supplier {

    private final Set stereotypes;
    private final Set types;
    /**
     * The four supplier fields stay untouched until create and are read again on every creation,
     * so each new controller resolves its dependencies afresh.
     */
    private final Supplier taskServiceSupplier;
    private final Supplier mapperSupplier;
    private final Supplier agentServiceSupplier;
    private final Supplier backupVerifierServiceSupplier;

    /**
     * Parameter order differs from the field declarations, but assignment is by name, so each
     * supplier lands in its matching field.
     */
    public TaskController_Bean(Supplier taskServiceSupplier, Supplier agentServiceSupplier,
            Supplier backupVerifierServiceSupplier, Supplier mapperSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.taskServiceSupplier = taskServiceSupplier;
            this.agentServiceSupplier = agentServiceSupplier;
            this.backupVerifierServiceSupplier = backupVerifierServiceSupplier;
            this.mapperSupplier = mapperSupplier;
            Set types = new HashSet();
            // Loads and initializes TaskController via the thread's context class loader. Object
            // is added next, so the bean can be looked up under either type.
            Class cls = Class.forName("eu.jaldato.cloudserver.controller.TaskController", true, cl);
            types.add(cls);
            cls = Class.forName("java.lang.Object", true, cl);
            types.add(cls);
            this.types = Collections.unmodifiableSet(types);
            Set stereotypes = new HashSet();
            cls = Path.class;
            stereotypes.add(cls);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
        } catch (Throwable e) {
            // Whatever the class lookups throw, including checked ClassNotFoundException, leaves
            // the constructor as is.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "fce87a1f7443d65c9b2585be3d13e07d541bc027";
    }

    /**
     * Returns itself so that other definitions holding this bean as a Supplier receive its
     * reference provider.
     */
    public Object get() {
        return this;
    }

    @Override
    public TaskController create(CreationalContext creationalContext) {

        // Order of resolution is TaskService, AgentService, BackupVerifierService, Mapper,
        // mirroring the TaskController constructor. Each dependency gets its own child of the
        // given creational context, so it is released together with the controller.
        InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider) taskServiceSupplier.get();
        Object taskService = taskServiceProvider
                .get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
        InjectableReferenceProvider agentServiceProvider = (InjectableReferenceProvider) agentServiceSupplier.get();
        Object agentService = agentServiceProvider
                .get(CreationalContextImpl.child(agentServiceProvider, creationalContext));
        InjectableReferenceProvider backupVerifierServiceProvider = (InjectableReferenceProvider) backupVerifierServiceSupplier.get();
        Object backupVerifierService = backupVerifierServiceProvider
                .get(CreationalContextImpl.child(backupVerifierServiceProvider, creationalContext));
        InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider) mapperSupplier.get();
        Object mapper = mapperProvider
                .get(CreationalContextImpl.child(mapperProvider, creationalContext));
        // A provider returning an object of another type makes the matching cast throw
        // ClassCastException, and no controller is built.
        return new TaskController((TaskService) taskService, (AgentService) agentService,
                (BackupVerifierService) backupVerifierService, (Mapper) mapper);
    }

    @Override
    public TaskController get(CreationalContext creationalContext) {
        // The Singleton context invokes create with this new CreationalContextImpl only the first
        // time. Later calls return the stored TaskController.
        return (TaskController) Arc.container().getActiveContext(Singleton.class)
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
        return TaskController.class;
    }

    public boolean equals(Object obj) {
        // Beans are equal when both are InjectableBean and report the same identifier string. Null
        // and other objects give false.
        return ((obj == this) ? true
                : ((obj == null) ? false
                        : (!(obj instanceof InjectableBean) ? false
                                : "fce87a1f7443d65c9b2585be3d13e07d541bc027"
                                        .equals(((InjectableBean) obj).getIdentifier()))));
    }

    @Override
    public int hashCode() {
        // A fixed hash means every instance of this definition hashes alike, which matches equals
        // for this class.
        return -361521692;
    }

    /**
     * The erased cast to T rethrows the exact Throwable without a throws clause. The
     * RuntimeException return only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
