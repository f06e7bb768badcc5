/*
 * Registers UnprotectedObjectService with the ArC container as an application-scoped bean that
 * needs a DAOManager. The container calls get(CreationalContext) to hand out a client proxy. When
 * that proxy first needs the real service, the container calls create, which resolves the
 * DAOManager through the injected provider supplier and builds the instance. The proxy is built
 * lazily and kept in a volatile field. The type set is fixed in the constructor. Equality depends
 * only on the identifier string.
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

public class UnprotectedObjectService_Bean implements InjectableBean, Supplier {

    /**
     * equals compares against this string, so any InjectableBean that reports the same identifier
     * counts as equal to this bean.
     */
    private static final java.lang.String BEAN_IDENTIFIER = "6d2af846ab2b127e0f465a4576228e9a31a0dc67";

    private final Set<java.lang.Class<?>> types;

    /**
     * Declared volatile so that a proxy stored by one thread is visible to other threads reading
     * it through proxy().
     */
    private volatile UnprotectedObjectService_ClientProxy proxy;

    /**
     * Reads the field once into a local, so the null check and the return use the same value. A
     * proxy is built only when none is stored yet.
     */
    private UnprotectedObjectService_ClientProxy proxy() {
        UnprotectedObjectService_ClientProxy result = proxy;
        if (result == null) {
            proxy = result = new UnprotectedObjectService_ClientProxy(this);
        }
        return result;
    }

    /**
     * The supplier itself is stored and called only in create, so the DAOManager provider is
     * fetched when an instance is made, not when this bean is constructed.
     */
    private final Supplier<InjectableReferenceProvider<DAOManager>> daoManagerProvider;

    public UnprotectedObjectService_Bean(Supplier<InjectableReferenceProvider<DAOManager>> daoManagerProvider) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.daoManagerProvider = daoManagerProvider;
            Set<Class<?>> types = new HashSet<>();
            // Both classes are loaded through the current thread's context class loader and
            // initialized. The resulting set holds exactly this class and Object.
            types.add(Class.forName(UnprotectedObjectService.class.getName(), true, loader));
            types.add(Class.forName(java.lang.Object.class.getName(), true, loader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            // Throwing the result keeps the final fields definitely assigned on every path, while
            // rethrow propagates the original throwable unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return BEAN_IDENTIFIER;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public UnprotectedObjectService create(CreationalContext creationalContext) {
        InjectableReferenceProvider<DAOManager> daoManager_ = daoManagerProvider.get();
        // The child context records the DAOManager reference under the caller's creational
        // context, so the two are tracked together.
        CreationalContextImpl<DAOManager> ctx = CreationalContextImpl.child(daoManager_, creationalContext);
        DAOManager daoManager = daoManager_.get(ctx);
        return new UnprotectedObjectService(daoManager);
    }

    @Override
    public UnprotectedObjectService get(CreationalContext creationalContext) {
        // Returns the shared proxy rather than a new instance. The real instance comes from create
        // when the proxy asks the scope's context for it.
        return proxy();
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return UnprotectedObjectService.class;
    }

    @Override
    public Set<java.lang.Class<?>> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return BEAN_IDENTIFIER.equals(((InjectableBean<?>) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value that does not depend on any instance state.
        return 1774979351;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        // The cast to E is erased at runtime, so t is thrown as it is. The RuntimeException return
        // type exists only so callers can write "throw rethrow(t)".
        throw (E) t;
    }

}
