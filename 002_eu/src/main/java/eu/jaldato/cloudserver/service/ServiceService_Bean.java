/*
 * Describes the application-scoped ServiceService to the container: its identity, its scope, the
 * two types it is injected as and how its instance is made. Injection points receive one shared
 * ServiceService_ClientProxy from get(CreationalContext). The real service is built by create,
 * which the application context calls, and it takes no dependencies.
 */
package eu.jaldato.cloudserver.service;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ServiceService_Bean implements InjectableBean, Supplier {

    private final Set types;
    private volatile ServiceService_ClientProxy proxy;

    /**
     * Built on first request without locking, so two threads can each build one. Either proxy
     * works, because it holds nothing beyond this descriptor and a context.
     */
    private ServiceService_ClientProxy proxy() {
        ServiceService_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new ServiceService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Loads the service class and Object through the thread's context class loader. Any failure,
     * checked or not, is rethrown unchanged.
     */
    public ServiceService_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            Class typeFromClass = null;
            typeFromClass = Class
                    .forName("eu.jaldato.cloudserver.service.ServiceService", true, cl);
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
        return "735e4a1fbc3bcb4ffcaea1182bbda857601cbc18";
    }

    public java.lang.Object get() {
        return this;
    }

    /**
     * No creational context is consulted, because the service takes no injected arguments.
     */
    public eu.jaldato.cloudserver.service.ServiceService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return new eu.jaldato.cloudserver.service.ServiceService();
    }

    public eu.jaldato.cloudserver.service.ServiceService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return ((eu.jaldato.cloudserver.service.ServiceService) proxy());
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.service.ServiceService.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (o instanceof InjectableBean) {
                // Equal to any InjectableBean reporting this identifier. hashCode returns a
                // constant, so equal descriptors of this class always hash alike.
                return "735e4a1fbc3bcb4ffcaea1182bbda857601cbc18".equals(((InjectableBean) o).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -12761402;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
