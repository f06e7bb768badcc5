/*
 * Describes the application-scoped OptionalPropertiesService to the container. create builds the
 * real service from one DAOManager reference. get(CreationalContext) returns a single lazily made
 * client proxy that reaches that instance through the application context. The type set covers
 * Object and OptionalPropertiesService. Equality and hashing depend only on the fixed identifier.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OptionalPropertiesService_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Makes the proxy on first call and caches it; the volatile field lets other threads see the
     * stored proxy.
     */
    private OptionalPropertiesService_ClientProxy proxy() {
        OptionalPropertiesService_ClientProxy clientProxy = this.proxy;
        OptionalPropertiesService_ClientProxy optionalPropertiesService_ClientProxy;
        if (clientProxy == null) {
            optionalPropertiesService_ClientProxy = new OptionalPropertiesService_ClientProxy(this);
            clientProxy = optionalPropertiesService_ClientProxy;
            this.proxy = optionalPropertiesService_ClientProxy;
        }
        return clientProxy;
    }

    private volatile OptionalPropertiesService_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;

    /**
     * The only supplier gives the DAOManager provider that create uses. A checked exception from
     * Class.forName passes out through rethrow unwrapped.
     */
    public OptionalPropertiesService_Bean(Supplier supplier) {
        try {
            HashSet hashSet;
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = supplier;
            hashSet = new HashSet();
            hashSet.add(Class.forName("java.lang.Object", true, classLoader));
            hashSet.add(Class.forName("eu.jaldato.cloudserver.service.OptionalPropertiesService", true, classLoader));
            // Wrapped read-only so that callers of getTypes cannot change the set.
            this.types = Collections.unmodifiableSet(hashSet);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "f54d1ea79a328c2e17aa813864825ea24671eef8";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The DAOManager is fetched under a child of the given context, which records it as a
     * dependent of the object being created.
     */
    public OptionalPropertiesService create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
        Object daoManager = injectableReferenceProvider.get(creationalContextImpl);
        return new OptionalPropertiesService((DAOManager) daoManager);
    }

    /**
     * Hands out the shared proxy, not a new instance; the context argument is ignored.
     */
    public OptionalPropertiesService get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OptionalPropertiesService.class;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The erased cast lets any throwable, checked or not, leave unchanged; the return type
        // exists so callers can write throw rethrow(...).
        throw (T) th;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (o instanceof  InjectableBean) {
            // Beans count as equal whenever their identifiers match, regardless of class.
            return "f54d1ea79a328c2e17aa813864825ea24671eef8".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Constant, consistent with equals comparing only the identifier.
        return -1367425479;
    }
}
