/*
 * Registers with the CDI container an interceptor that is bound by RolesAllowed, letting it create
 * StandardSecurityCheckInterceptor.RolesAllowedInterceptor instances and pass around-invoke calls
 * to them. The constructor records the bean types, one binding literal and two suppliers of
 * reference providers, and it does no resolution. create calls doCreate, which builds the
 * interceptor and injects its controller field before its currentVertxRequest field, each from a
 * provider under a child creational context. get wraps create and links the instance to its parent
 * context when that context has dependents, while intercept passes AROUND_INVOKE calls on and
 * answers null for any other type.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.annotation.security.RolesAllowed_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    /**
     * The first supplier yields the AuthorizationController provider and the second yields the
     * CurrentVertxRequest provider, and each is read again on every doCreate.
     */
    private final Supplier injectProviderSupplier1;    private final Supplier injectProviderSupplier2;    
    public StandardSecurityCheckInterceptor_RolesAllowedInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;this.injectProviderSupplier2 = injectProviderSupplier2;
            // Class.forName with initialize set to false only loads the nested class, and a
            // failure reaches the catch and leaves as an unchecked throw.
            this.types = Sets.of(Class.forName("io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$RolesAllowedInterceptor", false, cl), Object.class);
            HashSet tmp = new HashSet();
            // The sole binding is a RolesAllowed literal built with a one-element role array.
            tmp.add(new RolesAllowed_ArcAnnotationLiteral(new java.lang.String[] {""}));
            this.bindings = tmp;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // equals relies on this exact value, so it must match the literal there.
        return "_yhz6LikUX-KVj3_gQiRZeNcbZA";
    }

    @Override
    public Object get() {
        // The Supplier form hands back this bean itself.
        return this;
    }
    
    
    private StandardSecurityCheckInterceptor.RolesAllowedInterceptor doCreate(CreationalContext creationalContext) {
        try {
            StandardSecurityCheckInterceptor.RolesAllowedInterceptor instance = new StandardSecurityCheckInterceptor.RolesAllowedInterceptor();// fields
try {
    InjectableReferenceProvider<?> val = (InjectableReferenceProvider<?>)injectProviderSupplier1.get();
    // A child context records the injected reference under the context that is creating the
    // interceptor.
    CreationalContextImpl<?> ctx = CreationalContextImpl.child(val, creationalContext);
    Object value = val.get(ctx);
    instance.controller = (AuthorizationController) value;
} catch (RuntimeException e) {
    // The runtime failure is rewrapped with the field's full name so the failing injection point
    // is visible.
    throw new RuntimeException("Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.controller", e);
}
try {
    InjectableReferenceProvider<?> val = (InjectableReferenceProvider<?>)injectProviderSupplier2.get();
    CreationalContextImpl<?> ctx = CreationalContextImpl.child(val, creationalContext);
    Object value = val.get(ctx);
    instance.currentVertxRequest = (CurrentVertxRequest) value;
} catch (RuntimeException e) {
    throw new RuntimeException("Error injecting io.quarkus.vertx.http.runtime.CurrentVertxRequest io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.currentVertxRequest", e);
}
return instance;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public StandardSecurityCheckInterceptor.RolesAllowedInterceptor create(CreationalContext creationalContext) {
        try {
            // RuntimeExceptions are rethrown as they are, any checked exception smuggled out of
            // doCreate becomes a CreationException, and Errors propagate uncaught.
            return doCreate(creationalContext);
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public StandardSecurityCheckInterceptor.RolesAllowedInterceptor get(CreationalContext creationalContext) {
        StandardSecurityCheckInterceptor.RolesAllowedInterceptor instance = create(creationalContext);
        // The cast assumes a CreationalContextImpl, and the registration with the parent happens
        // only when that context already has dependent instances.
        if (((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            // Register a new dependency
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }
    
    @Override
    public Class getBeanClass() {
        return StandardSecurityCheckInterceptor.RolesAllowedInterceptor.class;
    }

    @Override
    public Set getTypes() {
        return types;
    }
    
    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }
    
    @Override
    public boolean intercepts(InterceptionType type) {
        // Only around-invoke is intercepted, and every other interception type reports false.
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return true;
        }
        return false;
    }
    
    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return ((StandardSecurityCheckInterceptor.RolesAllowedInterceptor)instance).intercept(ctx);
        }
        // For other types the instance is not called and null is returned.
        return null;
    }

    @Override
    public int getPriority() {
        // This is the ordering value among interceptors, and lower values run first by CDI rules.
        return 900;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof InjectableBean) {
                // Equality is by identifier only, so another InjectableBean class reporting the
                // same identifier also matches.
                return "_yhz6LikUX-KVj3_gQiRZeNcbZA".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance yields this single constant.
        return 1238270545;
    }
    
    /**
     * Throws the given Throwable as is, because the unchecked generic cast lets checked exceptions
     * escape without a throws clause, and the RuntimeException return type allows the throw
     * sneakyThrow(t) form.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
