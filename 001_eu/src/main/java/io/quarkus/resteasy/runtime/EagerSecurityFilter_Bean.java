/*
 * Describes to the Arc container how to build the singleton EagerSecurityFilter and how to
 * identify it. The constructor resolves the bean types once and stores five suppliers. create()
 * builds the filter with its no-arg constructor and then fills five fields, one after another,
 * each from a reference provider that is fetched only at that moment. get(CreationalContext) does
 * not build anything itself; it asks the active Singleton context for the instance and hands it
 * this bean. equals relies on a fixed identifier string, so any bean reporting that identifier
 * counts as equal.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class EagerSecurityFilter_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Holds the filter class and Object, the types this bean can be injected as; it is built once
     * in the constructor and returned as is by getTypes().
     */
    private final Set types;
    /**
     * The five suppliers map, in order, to authorizationController, currentVertxRequest,
     * identityAssociation, jaxRsPermissionChecker and securityCheckStorage in create(); none of
     * them is dereferenced before creation.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;

    @Override
    public boolean isSuppressed() { return false; }

    @Override
    public boolean hasPriority() { return true; }

    /**
     * This value is only consulted because hasPriority() returns true.
     */
    @Override
    public int getPriority() { return 1000; }

    public EagerSecurityFilter_Bean(Supplier injectProviderSupplier1,Supplier injectProviderSupplier2,Supplier injectProviderSupplier3,Supplier injectProviderSupplier4,Supplier injectProviderSupplier5){
        try {
        // Types
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        Class type;
        type = null;
        // Passing false loads the class through the thread context class loader without running
        // its static initializers; a ClassNotFoundException leaves through rethrow unchanged.
        type = Class.forName("io.quarkus.resteasy.runtime.EagerSecurityFilter", false, contextClassLoader);
        // Set.of yields an immutable set, so callers of getTypes() cannot alter it.
        types = Set.of(type, java.lang.Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        this.injectProviderSupplier3 = injectProviderSupplier3;
        this.injectProviderSupplier4 = injectProviderSupplier4;
        this.injectProviderSupplier5 = injectProviderSupplier5;
        }
        catch (Throwable e) {
            // rethrow lets checked throwables such as ClassNotFoundException escape a constructor
            // that declares none, without wrapping them.
            throw rethrow(e);
        }
    }

    @Override // InjectableBean
    public EagerSecurityFilter create(CreationalContext creationalContext) {
        try {
        // The instance exists before any field is set, so EagerSecurityFilter's own constructor
        // cannot see injected values.
        EagerSecurityFilter instance = new EagerSecurityFilter();
        try {
            Supplier supplier = injectProviderSupplier1;
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            // A child creational context ties whatever the provider creates for this field to the
            // filter's context, so those objects share the filter's lifecycle.
            instance.authorizationController = (AuthorizationController) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // The message names the field type, owning class and field, e.g. "Error injecting
            // io.quarkus.security.spi.runtime.AuthorizationController
            // io.quarkus.resteasy.runtime.EagerSecurityFilter.authorizationController", and keeps
            // the original cause.
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.security.spi.runtime.AuthorizationController",
                    "io.quarkus.resteasy.runtime.EagerSecurityFilter",
                    "authorizationController"), e);
        }

        try {
            Supplier supplier = injectProviderSupplier2;
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            instance.currentVertxRequest = (CurrentVertxRequest) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
                    "io.quarkus.resteasy.runtime.EagerSecurityFilter",
                    "currentVertxRequest"), e);
        }

        try {
            Supplier supplier = injectProviderSupplier3;
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            instance.identityAssociation = (CurrentIdentityAssociation) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.security.identity.CurrentIdentityAssociation",
                    "io.quarkus.resteasy.runtime.EagerSecurityFilter",
                    "identityAssociation"), e);
        }

        try {
            Supplier supplier = injectProviderSupplier4;
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            instance.jaxRsPermissionChecker = (JaxRsPermissionChecker) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.resteasy.runtime.JaxRsPermissionChecker",
                    "io.quarkus.resteasy.runtime.EagerSecurityFilter",
                    "jaxRsPermissionChecker"), e);
        }

        try {
            Supplier supplier = injectProviderSupplier5;
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            instance.securityCheckStorage = (SecurityCheckStorage) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.security.spi.runtime.SecurityCheckStorage",
                    "io.quarkus.resteasy.runtime.EagerSecurityFilter",
                    "securityCheckStorage"), e);
        }
        
        // Reached only if all five injections succeed; a failure at any step aborts before later
        // fields are set, and the partial instance is never returned.
        return instance;
        } catch (Exception e) {
            // Clients may only catch CreationException 
            if (e instanceof RuntimeException) {
                // Runtime exceptions, including the wrapped injection errors above, pass through
                // unchanged; only checked exceptions are wrapped in CreationException.
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }
    public Object get(){
        return this;
    }
    @Override // Contextual
    public EagerSecurityFilter get(CreationalContext creationalContext) {
        // The passed creational context is ignored; a new one owned by this bean goes to the
        // Singleton context, and requireContainer needs a running container.
        return (EagerSecurityFilter) Arc.requireContainer().getActiveContext(Singleton.class).get(this,new CreationalContextImpl(this));
    }

    @Override // InjectableBean
    public String getIdentifier() {
        return "pJaP20u1Mx360o1LTc-SpPx0H_E".toString();
    }

    @Override // InjectableBean
    public Set getTypes() {
        return types;
    }

    @Override // InjectableBean
    public Class getScope() {
        return Singleton.class;
    }

    @Override // InjectableBean
    public Class getBeanClass() {
        return EagerSecurityFilter.class;
    }

    @Override // InjectableBean
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Equality depends only on the identifier, not on the object's class.
        return "pJaP20u1Mx360o1LTc-SpPx0H_E".equals(((InjectableBean) other).getIdentifier());
    }

    @Override // InjectableBean
    public int hashCode() {
        // A constant hash that does not depend on any instance state.
        return 1719629622;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * At each call site T is inferred as RuntimeException, so no throws clause is needed, yet the
     * original throwable is thrown as is; the return type only allows callers to write "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw(T) t;
    }
}
