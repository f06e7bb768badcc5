/*
 * Describes the application-scoped SPConfigService to the container: its identity, its scope, the
 * types it is injected as, how the real instance is built and what injection points receive.
 * Injection points get a lazily created SPConfigService_ClientProxy from get(CreationalContext).
 * The real service is built by create, from the DAO and TaskService suppliers handed to the
 * constructor, and the proxy later reaches it through the application context. The no-argument get
 * returns the descriptor itself, so other descriptors can take it as a Supplier.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.SPConfigDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class SPConfigService_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * volatile, so a proxy written by one thread is seen fully by others. Concurrent first calls
     * may each build a proxy; that is harmless because a proxy carries only this descriptor and
     * its context.
     */
    private volatile SPConfigService_ClientProxy proxy;
    private final Supplier spConfigDAOSupplier;
    private final Supplier taskServiceSupplier;

    private SPConfigService_ClientProxy proxy() {
        SPConfigService_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new SPConfigService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SPConfigService_Bean(Supplier spConfigDAO,
            Supplier taskService) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.spConfigDAOSupplier = spConfigDAO;
            this.taskServiceSupplier = taskService;
            Set types = new HashSet();
            Class typeFromClass = null;
            // Passing true runs the service class's static initializers now. A missing class
            // raises a checked ClassNotFoundException, which the catch below lets escape even
            // though the constructor declares nothing.
            typeFromClass = Class
                    .forName("eu.jaldato.cloudserver.service.SPConfigService", true, cl);
            types.add(typeFromClass);
            Class typeFromClass2 = null;
            typeFromClass2 = Class
                    .forName("java.lang.Object", true, cl);
            types.add(typeFromClass2);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public java.lang.String getIdentifier() {
        return "a2dc83d0e0cd5d28743fdfff656653f18c6e513e";
    }

    public java.lang.Object get() {
        return this;
    }

    public eu.jaldato.cloudserver.service.SPConfigService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        // Each supplier yields a reference provider, and its instance is obtained under a child of
        // this creational context so that it is tracked with this bean. The DAO is resolved before
        // TaskService, matching the order of the SPConfigService constructor parameters.
        Object spConfigDAO = this.spConfigDAOSupplier.get();
        CreationalContextImpl spConfigDAOCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) spConfigDAO,
                creationalContext);
        Object spConfigDAOInstance = ((InjectableReferenceProvider) spConfigDAO).get(spConfigDAOCreationalContext);
        Object taskService = this.taskServiceSupplier.get();
        CreationalContextImpl taskServiceCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) taskService,
                creationalContext);
        Object taskServiceInstance = ((InjectableReferenceProvider) taskService).get(taskServiceCreationalContext);
        return new eu.jaldato.cloudserver.service.SPConfigService((SPConfigDAO) spConfigDAOInstance,
                (eu.jaldato.cloudserver.service.TaskService) taskServiceInstance);
    }

    /**
     * Returns the proxy, not a new service, so every injection point shares one proxy. The real
     * instance is made only when a proxied method first runs.
     */
    public eu.jaldato.cloudserver.service.SPConfigService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return ((eu.jaldato.cloudserver.service.SPConfigService) proxy());
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.service.SPConfigService.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (o instanceof InjectableBean) {
                // Equality rests on the identifier alone, so any descriptor reporting the same
                // identifier counts as equal.
                return "a2dc83d0e0cd5d28743fdfff656653f18c6e513e".equals(((InjectableBean) o).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 1870850170;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
