/*
 * Describes the application-scoped SiteService to the container and builds its instance from a
 * SiteDAO and a DAOManager. The constructor receives both dependencies as suppliers and records
 * the service's types. create resolves each supplier to a reference provider, asks it for an
 * instance, then calls the SiteService constructor. Injection points receive a lazily made
 * SiteService_ClientProxy instead, which reaches the instance built by create through the
 * application context.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.SiteDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class SiteService_Bean implements InjectableBean, Supplier {

    private final Set types;
    private volatile SiteService_ClientProxy proxy;
    private final Supplier daoManagerSupplier;
    private final Supplier siteDAOSupplier;

    private SiteService_ClientProxy proxy() {
        SiteService_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new SiteService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Parameters arrive as siteDAO then daoManager and are stored by name, so the differing field
     * order does not mix them up.
     */
    public SiteService_Bean(Supplier siteDAO,
            Supplier daoManager) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.siteDAOSupplier = siteDAO;
            this.daoManagerSupplier = daoManager;
            Set types = new HashSet();
            Class typeFromClass = null;
            typeFromClass = Class
                    .forName("eu.jaldato.cloudserver.service.SiteService", true, cl);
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
        return "0b26602bc2e9b03d3bc30176c339dca359390eb7";
    }

    public java.lang.Object get() {
        return this;
    }

    public eu.jaldato.cloudserver.service.SiteService create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        // The supplier's get returns another descriptor, which is cast to
        // InjectableReferenceProvider. Its instance comes from a child creational context, so it
        // is tracked with this bean. SiteDAO is resolved before DAOManager, the order the
        // SiteService constructor takes them.
        Object siteDAO = this.siteDAOSupplier.get();
        CreationalContextImpl siteDAOCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) siteDAO,
                creationalContext);
        Object siteDAOInstance = ((InjectableReferenceProvider) siteDAO).get(siteDAOCreationalContext);
        Object daoManager = this.daoManagerSupplier.get();
        CreationalContextImpl daoManagerCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) daoManager,
                creationalContext);
        Object daoManagerInstance = ((InjectableReferenceProvider) daoManager).get(daoManagerCreationalContext);
        return new eu.jaldato.cloudserver.service.SiteService((SiteDAO) siteDAOInstance,
                (DAOManager) daoManagerInstance);
    }

    /**
     * Hands out the shared proxy rather than calling create, so no SiteService is built until a
     * proxied call needs one.
     */
    public eu.jaldato.cloudserver.service.SiteService get(javax.enterprise.context.spi.CreationalContext creationalContext) {
        return ((eu.jaldato.cloudserver.service.SiteService) proxy());
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    public java.lang.Class getBeanClass() {
        return eu.jaldato.cloudserver.service.SiteService.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            if (o instanceof InjectableBean) {
                // Any InjectableBean reporting this identifier counts as equal, whatever its
                // class.
                return "0b26602bc2e9b03d3bc30176c339dca359390eb7".equals(((InjectableBean) o).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A constant keeps the hash stable for the descriptor's whole lifetime.
        return 1060842396;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
