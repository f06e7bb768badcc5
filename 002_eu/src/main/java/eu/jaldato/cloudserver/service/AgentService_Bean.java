/*
 * Describes the application-scoped AgentService to the container and builds it by passing an
 * AgentDAO to its constructor. get hands out one lazily built client proxy, and the real instance
 * comes from create when the context needs it.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.AgentDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class AgentService_Bean implements InjectableBean, Supplier {

    private final Set types;
    private volatile AgentService_ClientProxy proxy;
    /**
     * Provider of the AgentDAO, stored as passed in.
     */
    private final java.util.function.Supplier injectProviderSupplier1;

    /**
     * No lock is taken, so racing first calls may each build a proxy. Both forward to the same
     * bean.
     */
    private AgentService_ClientProxy proxy() {
        AgentService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AgentService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public AgentService_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Kept as given. create asks it for the provider on each call.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.service.AgentService", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Lets the checked exceptions from Class.forName leave the constructor unwrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "39b981cf2399bdf8cad04fd78bfb8e8971dc5c24";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AgentService create(CreationalContext creationalContext) {

        // The supplier is queried at creation time, not in the constructor.
        InjectableReferenceProvider injectionProvider0 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        // The child creational context ties the AgentDAO reference to the new AgentService, so the
        // reference is released along with it.
        CreationalContext creationalContext0 = CreationalContextImpl.child(injectionProvider0, creationalContext);
        // There is no try block here, so a failure resolving AgentDAO propagates as thrown.
        AgentDAO injectVal0 = ((InjectableReferenceProvider<AgentDAO>) injectionProvider0).get(creationalContext0);
        AgentService result = new AgentService(injectVal0);
        return result;
    }

    @Override
    public AgentService get(CreationalContext context) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return eu.jaldato.cloudserver.service.AgentService.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            InjectableBean other = (InjectableBean) obj;
            // Equality rests on the identifier only.
            return "39b981cf2399bdf8cad04fd78bfb8e8971dc5c24".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hash, which matches equals for instances of this class.
        return -1650597510;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so no checked exception needs declaring.
        throw (T) thrown;
    }
}
