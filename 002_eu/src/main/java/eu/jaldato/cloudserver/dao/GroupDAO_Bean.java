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
 * Bean for GroupDAO in application scope; injection yields the shared client proxy, and the real
 * GroupDAO is built in create.
 */
public class GroupDAO_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile GroupDAO_ClientProxy proxyInstance;
    private final Supplier dbMemSupplier;

    /**
     * Unsynchronized lazy init; a racing duplicate proxy is harmless because every proxy resolves
     * to the same instance.
     */
    private GroupDAO_ClientProxy proxy() {
        GroupDAO_ClientProxy instance = this.proxyInstance;
        if (instance != null) {
            return instance;
        }
        GroupDAO_ClientProxy newInstance = new GroupDAO_ClientProxy(this);
        this.proxyInstance = newInstance;
        return newInstance;
    }

    public GroupDAO_Bean(Supplier dbMemSupplier) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.dbMemSupplier = dbMemSupplier;
            HashSet identity = new HashSet();
            identity.add(Class.forName("java.lang.Object", true, loader));
            // The type set is Object and GroupDAO, so only these types match this bean.
            identity.add(Class.forName("eu.jaldato.cloudserver.dao.GroupDAO", true, loader));
            this.types = Collections.unmodifiableSet(identity);
        } catch (Throwable e) {
            // Class-loading failures propagate unchanged, without being wrapped.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "35da9ebf3b10ac5bdea5a9441741161730d34821";
    }

    @Override // java.util.function.Supplier
    public Object get() {
        return this;
    }

    public GroupDAO create(CreationalContext creationalContext) {
        // DBMem is resolved under a child creational context that is tied to this GroupDAO's
        // lifecycle.
        InjectableReferenceProvider dbMemProvider = (InjectableReferenceProvider) this.dbMemSupplier.get();
        return new GroupDAO((DBMem) dbMemProvider.get(CreationalContextImpl.child(dbMemProvider, creationalContext)));
    }

    @Override // io.quarkus.arc.InjectableBean
    public GroupDAO get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<GroupDAO> getBeanClass() {
        return GroupDAO.class;
    }

    /**
     * Identity is decided only by the identifier string.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof InjectableBean)) {
            return false;
        }
        return "35da9ebf3b10ac5bdea5a9441741161730d34821".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A constant hash that stays consistent with equals.
     */
    public int hashCode() {
        return -852312874;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
