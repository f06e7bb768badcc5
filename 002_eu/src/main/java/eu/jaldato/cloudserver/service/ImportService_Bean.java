/*
 * Describes the application-scoped ImportService to the container. It states which types the bean
 * satisfies, how to build one from its two dependencies, and what to hand out on lookup. Lookups
 * through get(CreationalContext) return one lazily made client proxy. create builds the real
 * instance, which the proxy later reaches through the application context. Equality rests only on
 * the fixed identifier.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ImportService_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Makes the proxy on first use and keeps it; the volatile field makes a proxy stored by one
     * thread visible to other threads.
     */
    private ImportService_ClientProxy proxy() {
        ImportService_ClientProxy clientProxy = this.proxy;
        ImportService_ClientProxy importService_ClientProxy;
        if (clientProxy == null) {
            importService_ClientProxy = new ImportService_ClientProxy(this);
            clientProxy = importService_ClientProxy;
            this.proxy = importService_ClientProxy;
        }
        return clientProxy;
    }

    private volatile ImportService_ClientProxy proxy;

    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier1;

    /**
     * The first supplier gives the TaskService provider and the second the ObjectMapper provider,
     * matching how create uses them. A failure while loading the types, including a checked
     * ClassNotFoundException, leaves through rethrow without being wrapped.
     */
    public ImportService_Bean(Supplier supplier, Supplier supplier2) {
        try {
            HashSet hashSet;
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = supplier;
            this.injectProviderSupplier2 = supplier2;
            hashSet = new HashSet();
            hashSet.add(Class.forName("eu.jaldato.cloudserver.service.ImportService", true, classLoader));
            hashSet.add(Class.forName("java.lang.Object", true, classLoader));
            // Read-only, so callers of getTypes cannot change the types the bean is matched
            // against.
            this.types = Collections.unmodifiableSet(hashSet);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "2e338f4e1e02ab989c56561814bac97cb2f9e321";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Each dependency is fetched under a child of the given context, so its dependent objects are
     * recorded against the parent and can be destroyed with it. The casts assume this supplier
     * order; swapping the suppliers would throw ClassCastException.
     */
    public ImportService create(CreationalContext creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        CreationalContextImpl creationalContextImpl2 = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
        Object taskService = injectableReferenceProvider.get(creationalContextImpl2);
        InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        CreationalContextImpl creationalContextImpl1 = CreationalContextImpl.child(injectableReferenceProvider1, creationalContext);
        Object objectMapper = injectableReferenceProvider1.get(creationalContextImpl1);
        return new ImportService((TaskService) taskService, (ObjectMapper) objectMapper);
    }

    /**
     * Returns the shared proxy rather than calling create; the context argument is not used.
     */
    public ImportService get(CreationalContext creationalContext) {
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
        return ImportService.class;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (o instanceof  InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "2e338f4e1e02ab989c56561814bac97cb2f9e321".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Fixed, so every instance of this class hashes alike, which fits equals comparing only
        // the identifier.
        return 194135919;
    }
}
