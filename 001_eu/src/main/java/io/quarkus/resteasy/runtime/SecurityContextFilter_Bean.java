/*
 * Registers SecurityContextFilter with the Arc container as a singleton bean with a fixed
 * identifier and priority. The constructor receives three suppliers, each yielding an
 * InjectableReferenceProvider, and loads the filter class through the thread's context class
 * loader to build the bean's type set. create makes a new filter and fills its
 * currentIdentityAssociation, old and routingContext fields from those providers, in that order.
 * get(CreationalContext) goes through the container's active Singleton context, which in CDI calls
 * create only when it holds no instance yet, so later lookups share one filter.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.SecurityIdentity;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class SecurityContextFilter_Bean implements InjectableBean, Supplier {

    private static final java.lang.reflect.Type TYPE_1 = Object.class;

    /**
     * Holds the filter class and Object, the two types the bean is exposed as; it is built once in
     * the constructor.
     */
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Each supplier is read again on every create call, so its provider is looked up for each new
     * instance and is not cached here.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    public SecurityContextFilter_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2,
            Supplier injectProviderSupplier3) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The class is loaded with initialize set to false, so the filter's static
            // initializers do not run here. A missing class raises ClassNotFoundException, which
            // the catch below passes on unchanged.
            Class<?> providerType = Class.forName("io.quarkus.resteasy.runtime.SecurityContextFilter", false, cl);
            this.types = Set.of(providerType, TYPE_1);
            // io.quarkus.security.identity.CurrentIdentityAssociation io.quarkus.resteasy.runtime.SecurityContextFilter.currentIdentityAssociation
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // io.quarkus.security.identity.SecurityIdentity io.quarkus.resteasy.runtime.SecurityContextFilter.old
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // io.vertx.ext.web.RoutingContext io.quarkus.resteasy.runtime.SecurityContextFilter.routingContext
            this.injectProviderSupplier3 = injectProviderSupplier3;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Each injection step wraps a RuntimeException in a new one whose message names the failing
     * field. The first failure stops the rest: if the second provider fails, routingContext is
     * never set. Every reference is resolved under a child of the given creational context, which
     * ties its dependent state to this filter.
     */
    @Override
    public SecurityContextFilter create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider;
            SecurityContextFilter instance1 = new SecurityContextFilter();
            try {
                provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                instance1.currentIdentityAssociation = (CurrentIdentityAssociation) provider.get(
                        CreationalContextImpl.child(provider, creationalContext));
            } catch (RuntimeException t) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.identity.CurrentIdentityAssociation io.quarkus.resteasy.runtime.SecurityContextFilter.currentIdentityAssociation",
                        t);
            }
            try {
                provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
                instance1.old = (SecurityIdentity) provider.get(
                        CreationalContextImpl.child(provider, creationalContext));
            } catch (RuntimeException t) {
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.resteasy.runtime.SecurityContextFilter.old",
                        t);
            }
            try {
                provider = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
                instance1.routingContext = (RoutingContext) provider.get(
                        CreationalContextImpl.child(provider, creationalContext));
            } catch (RuntimeException t) {
                throw new RuntimeException(
                        "Error injecting io.vertx.ext.web.RoutingContext io.quarkus.resteasy.runtime.SecurityContextFilter.routingContext",
                        t);
            }
            return instance1;
        } catch (Exception e) {
                // Runtime exceptions, including the wrapped injection errors, pass through as they
                // are; a checked exception becomes a CreationException.
                if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                }
                throw new CreationException(e);
        }
    }

    @Override
    public Class getBeanClass() {
        return SecurityContextFilter.class;
    }

    @Override
    public java.util.Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public String getIdentifier() {
        return "zH43qFkwF_kljl7PWQH3GNyt17o";
    }

    /**
     * As a Supplier, the bean yields itself, not a filter instance.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * The instance comes from the active Singleton context, which receives this bean and a new
     * creational context made for it.
     */
    @Override
    public SecurityContextFilter get(CreationalContext creationalContext) {
        return (SecurityContextFilter) Arc.requireContainer().getActiveContext(Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    @Override
    public boolean hasPriority() {
        return true;
    }

    @Override
    public int getPriority() {
        return 5001;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Two beans are equal when the other InjectableBean reports the same identifier string,
     * whatever its class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        return "zH43qFkwF_kljl7PWQH3GNyt17o".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 297486943;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
