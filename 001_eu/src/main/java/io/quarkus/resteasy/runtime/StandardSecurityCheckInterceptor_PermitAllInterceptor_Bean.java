/*
 * Registers with the CDI container an interceptor that is bound by PermitAll, so the container can
 * build StandardSecurityCheckInterceptor.PermitAllInterceptor instances and pass around-invoke
 * calls to them. The constructor fixes the bean types and the single binding and keeps two
 * suppliers of reference providers, and it resolves nothing at that point. create delegates to
 * doCreate, which makes the interceptor and fills its controller field and then its
 * currentVertxRequest field from those providers. get wraps create and links the new instance to
 * its parent context when that context holds dependents, and intercept forwards only AROUND_INVOKE
 * calls.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.annotation.security.PermitAll_ArcAnnotationLiteral;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class StandardSecurityCheckInterceptor_PermitAllInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    /**
     * The first supplier feeds the AuthorizationController and the second feeds the
     * CurrentVertxRequest, and both are dereferenced on every doCreate call.
     */
    private final Supplier injectProviderSupplier1;    private final Supplier injectProviderSupplier2;    
    public StandardSecurityCheckInterceptor_PermitAllInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;this.injectProviderSupplier2 = injectProviderSupplier2;
            // The class is loaded through the thread context class loader without being
            // initialized, and a ClassNotFoundException is rethrown unchecked by the catch below.
            this.types = Sets.of(Class.forName("io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$PermitAllInterceptor", false, cl), Object.class);
            HashSet tmp = new HashSet();
            tmp.add(PermitAll_ArcAnnotationLiteral.INSTANCE);
            this.bindings = tmp;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // This is the identity key that equals compares against, so the two literals must stay
        // identical.
        return "MmRLzOvuuYrarxPWKMwcyCGTdOU";
    }

    @Override
    public Object get() {
        // The Supplier view returns this same bean object.
        return this;
    }
    
    
    private StandardSecurityCheckInterceptor.PermitAllInterceptor doCreate(CreationalContext creationalContext) {
        try {
            StandardSecurityCheckInterceptor.PermitAllInterceptor instance = new StandardSecurityCheckInterceptor.PermitAllInterceptor();// fields
try {
    InjectableReferenceProvider<?> val = (InjectableReferenceProvider<?>)injectProviderSupplier1.get();
    // A child context keeps the injected reference tracked under the caller's creational context.
    CreationalContextImpl<?> ctx = CreationalContextImpl.child(val, creationalContext);
    Object value = val.get(ctx);
    instance.controller = (AuthorizationController) value;
} catch (RuntimeException e) {
    // The wrapping message names the failing injection point, so a provider error can be traced to
    // its field.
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
    public StandardSecurityCheckInterceptor.PermitAllInterceptor create(CreationalContext creationalContext) {
        // Checked exceptions that doCreate rethrows unchecked are wrapped in CreationException
        // here, RuntimeExceptions pass through unchanged, and Errors are not caught.
        try {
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
    public StandardSecurityCheckInterceptor.PermitAllInterceptor get(CreationalContext creationalContext) {
        StandardSecurityCheckInterceptor.PermitAllInterceptor instance = create(creationalContext);
        // The cast fails with ClassCastException if the container passes any other context type,
        // and the instance joins the parent's dependency tree only when this context holds
        // dependents.
        if (((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            // Register a new dependency
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }
    
    @Override
    public Class getBeanClass() {
        return StandardSecurityCheckInterceptor.PermitAllInterceptor.class;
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
        // Only around-invoke is claimed, so for lifecycle or constructor types the container gets
        // false.
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return true;
        }
        return false;
    }
    
    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return ((StandardSecurityCheckInterceptor.PermitAllInterceptor)instance).intercept(ctx);
        }
        // Other types return null without touching the instance.
        return null;
    }

    @Override
    public int getPriority() {
        // Under CDI ordering, interceptors with lower priority values run earlier.
        return 900;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (obj instanceof InjectableBean) {
                // Any InjectableBean with the same identifier counts as equal, even one of a
                // different class.
                return "MmRLzOvuuYrarxPWKMwcyCGTdOU".equals(((InjectableBean) obj).getIdentifier());
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns this same constant hash.
        return 619236823;
    }
    
    /**
     * Rethrows any Throwable unwrapped, including checked ones, by casting to an inferred type,
     * and the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
