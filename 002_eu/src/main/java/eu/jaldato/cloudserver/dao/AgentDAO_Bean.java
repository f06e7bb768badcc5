package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for AgentDAO in application scope; callers always receive the shared client proxy, and the
 * real instance comes from create.
 */
public class AgentDAO_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile AgentDAO_ClientProxy proxyInstance;
    private final Supplier dbMemSupplier;

    /**
     * Unsynchronized lazy init: two threads may each build a proxy, but both forward to the same
     * contextual instance, so either one is usable.
     */
    private AgentDAO_ClientProxy proxy() {
        AgentDAO_ClientProxy instance = this.proxyInstance;
        if (instance != null) {
            return instance;
        }
        AgentDAO_ClientProxy newInstance = new AgentDAO_ClientProxy(this);
        this.proxyInstance = newInstance;
        return newInstance;
    }

    public AgentDAO_Bean(Supplier dbMemSupplier) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.dbMemSupplier = dbMemSupplier;
            HashSet identity = new HashSet();
            // The type set is exactly AgentDAO and Object; a lookup by any other type does not
            // match this bean.
            identity.add(Class.forName("eu.jaldato.cloudserver.dao.AgentDAO", true, loader));
            identity.add(Class.forName("java.lang.Object", true, loader));
            this.types = Collections.unmodifiableSet(identity);
        } catch (Throwable e) {
            // Any failure while loading the classes propagates unchanged, checked exceptions
            // included.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "2a29086b29e12443b8e5a37ad8d685c0a573a555";
    }

    @Override // java.util.function.Supplier
    public Object get() {
        return this;
    }

    public AgentDAO create(CreationalContext creationalContext) {
        // DBMem is resolved on each create call, and its creational context is a child of this
        // one, so it is destroyed along with the AgentDAO.
        InjectableReferenceProvider dbMemProvider = (InjectableReferenceProvider) this.dbMemSupplier.get();
        return new AgentDAO((DBMem) dbMemProvider.get(CreationalContextImpl.child(dbMemProvider, creationalContext)));
    }

    @Override // io.quarkus.arc.InjectableBean
    public AgentDAO get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<AgentDAO> getBeanClass() {
        return AgentDAO.class;
    }

    /**
     * Equality rests only on the identifier string, so any bean reporting the same identifier
     * counts as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof InjectableBean)) {
            return false;
        }
        return "2a29086b29e12443b8e5a37ad8d685c0a573a555".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A constant hash, consistent with equals since the identifier never changes.
     */
    public int hashCode() {
        return 1868240660;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
