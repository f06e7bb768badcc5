package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;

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
 * Bean for DAOManager in application scope; it hands out a shared proxy, and create builds the
 * real instance from two dependencies.
 */
public class DAOManager_Bean implements InjectableBean, Supplier {
    private final Set types;
    private volatile DAOManager_ClientProxy proxyInstance;
    private final Supplier dbObjectsSupplier;
    private final Supplier dbMetadataSupplier;

    /**
     * The lazy proxy creation may race, but duplicate proxies are interchangeable because all of
     * them resolve to the same instance.
     */
    private DAOManager_ClientProxy proxy() {
        DAOManager_ClientProxy instance = this.proxyInstance;
        if (instance != null) {
            return instance;
        }
        DAOManager_ClientProxy newInstance = new DAOManager_ClientProxy(this);
        this.proxyInstance = newInstance;
        return newInstance;
    }

    public DAOManager_Bean(Supplier dbObjectsSupplier, Supplier dbMetadataSupplier) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.dbObjectsSupplier = dbObjectsSupplier;
            this.dbMetadataSupplier = dbMetadataSupplier;
            HashSet identity = new HashSet();
            // The type set is Object and DAOManager; the order does not matter because it is a
            // set.
            identity.add(Class.forName("java.lang.Object", true, loader));
            identity.add(Class.forName("eu.jaldato.cloudserver.dao.DAOManager", true, loader));
            this.types = Collections.unmodifiableSet(identity);
        } catch (Throwable e) {
            // The original throwable is rethrown unwrapped, without declaring it.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "9b268dafd672bf69419d1061a5cba9eadad95430";
    }

    @Override // java.util.function.Supplier
    public Object get() {
        return this;
    }

    public DAOManager create(CreationalContext creationalContext) {
        // DBObjects is resolved before DBMetadata, and each gets a child creational context, so
        // both share the DAOManager's lifecycle.
        InjectableReferenceProvider dbObjectsProvider = (InjectableReferenceProvider) this.dbObjectsSupplier.get();
        DBObjects dbObjects = (DBObjects) dbObjectsProvider.get(CreationalContextImpl.child(dbObjectsProvider, creationalContext));
        InjectableReferenceProvider dbMetadataProvider = (InjectableReferenceProvider) this.dbMetadataSupplier.get();
        DBMetadata dbMetadata = (DBMetadata) dbMetadataProvider.get(CreationalContextImpl.child(dbMetadataProvider, creationalContext));
        // The constructor argument order must match DAOManager(DBObjects, DBMetadata).
        return new DAOManager(dbObjects, dbMetadata);
    }

    @Override // io.quarkus.arc.InjectableBean
    public DAOManager get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class<DAOManager> getBeanClass() {
        return DAOManager.class;
    }

    /**
     * Equal to any InjectableBean with the same identifier string.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof InjectableBean)) {
            return false;
        }
        return "9b268dafd672bf69419d1061a5cba9eadad95430".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * A fixed hash that stays consistent with the identifier-based equals.
     */
    public int hashCode() {
        return -905867735;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
