/*
 * Registers StandardSecurityCheckInterceptor.AuthenticatedInterceptor with ArC as an around-invoke
 * interceptor bound to an Authenticated literal at priority 900. The container passes in two
 * suppliers whose providers yield the AuthorizationController and the CurrentVertxRequest. Each
 * get call creates a new interceptor and injects both into fields declared on
 * StandardSecurityCheckInterceptor, controller first. At call time, intercept forwards the
 * InvocationContext to the instance's own intercept method for AROUND_INVOKE and returns null for
 * other interception types.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.Authenticated_ArcAnnotationLiteral;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class StandardSecurityCheckInterceptor_AuthenticatedInterceptor_Bean
        implements
            InjectableInterceptor,
            Supplier
{

    private final Set types;
    /**
     * Holds one element, the shared Authenticated literal, which getInterceptorBindings reports to
     * the container.
     */
    private final Set bindings;
    /**
     * Yields the provider for CurrentVertxRequest, the second field injected in doCreate.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * Yields the provider for AuthorizationController, the first field injected in doCreate.
     */
    private final Supplier injectProviderSupplier1;

    public StandardSecurityCheckInterceptor_AuthenticatedInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2)
    {
        try
        {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            // The binary name uses $ because AuthenticatedInterceptor is nested in
            // StandardSecurityCheckInterceptor. initialize=false avoids running static
            // initializers, and a lookup failure leaves the constructor unchecked.
            this.types = Sets.of(new Object[]
            { Class.forName("io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$AuthenticatedInterceptor", false, contextClassLoader),
                    Object.class });
            HashSet bindingSet = new HashSet();
            bindingSet.add(Authenticated_ArcAnnotationLiteral.INSTANCE);
            this.bindings = bindingSet;
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    // Rethrows any throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
            throws T
    {
        throw (T) throwable;
    }

    @Override
    public String getIdentifier()
    {
        return "UVc90EftAAqG7REF5Uwk9SeZ45c";
    }

    @Override
    public Object get()
    {
        return this;
    }

    @Override
    public StandardSecurityCheckInterceptor.AuthenticatedInterceptor create(CreationalContext context)
    {
        try
        {
            try
            {
                return this.doCreate(context);
            }
            catch (Exception e)
            {
                // Injection errors and CreationException are RuntimeExceptions and are rethrown as
                // they are; only checked exceptions are wrapped.
                if (e instanceof RuntimeException)
                {
                    throw (RuntimeException) e;
                }
                else
                {
                    throw new CreationException(e);
                }
            }
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    private StandardSecurityCheckInterceptor.AuthenticatedInterceptor doCreate(CreationalContext context)
    {
        try
        {
            // The no-argument constructor runs before any field is set, so the object is
            // incomplete until both injections below succeed.
            StandardSecurityCheckInterceptor.AuthenticatedInterceptor interceptor = new StandardSecurityCheckInterceptor.AuthenticatedInterceptor();

            try
            {
                // Each reference is fetched with a child of the caller's context. The cast through
                // StandardSecurityCheckInterceptor reaches the fields declared on that enclosing
                // class.
                Object controllerProvider = this.injectProviderSupplier1.get();
                AuthorizationController controller = (AuthorizationController) ((InjectableReferenceProvider) controllerProvider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) controllerProvider, context));
                ((StandardSecurityCheckInterceptor) interceptor).controller = controller;
            }
            catch (RuntimeException e)
            {
                // The message names the target field. Because this throws, a failed controller
                // lookup means CurrentVertxRequest is never fetched.
                throw new RuntimeException(
                        "Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.controller",
                        e);
            }

            try
            {
                Object requestProvider = this.injectProviderSupplier2.get();
                CurrentVertxRequest currentVertxRequest = (CurrentVertxRequest) ((InjectableReferenceProvider) requestProvider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) requestProvider, context));
                ((StandardSecurityCheckInterceptor) interceptor).currentVertxRequest = currentVertxRequest;
            }
            catch (RuntimeException e)
            {
                // Failure of the second injection also discards the interceptor, even though the
                // controller field was already set.
                throw new RuntimeException(
                        "Error injecting io.quarkus.vertx.http.runtime.CurrentVertxRequest io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.currentVertxRequest",
                        e);
            }

            return interceptor;
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    @Override
    public StandardSecurityCheckInterceptor.AuthenticatedInterceptor get(CreationalContext context)
    {
        StandardSecurityCheckInterceptor.AuthenticatedInterceptor interceptor = this.create(context);
        // The cast requires a CreationalContextImpl. The interceptor is added to the parent as a
        // dependent only when that context already reports dependent instances.
        if (!((CreationalContextImpl) context).hasDependentInstances())
        {
            return interceptor;
        }
        else
        {
            CreationalContextImpl.addDependencyToParent(this, interceptor, context);
            return interceptor;
        }
    }

    @Override
    public Set getTypes()
    {
        return this.types;
    }

    @Override
    public Class getBeanClass()
    {
        return StandardSecurityCheckInterceptor.AuthenticatedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings()
    {
        return this.bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type)
    {
        // Only AROUND_INVOKE is claimed; lifecycle types such as POST_CONSTRUCT get false.
        if (!InterceptionType.AROUND_INVOKE.equals(type))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext context)
            throws Exception
    {
        if (!InterceptionType.AROUND_INVOKE.equals(type))
        {
            // Other types return null without touching the instance, which matches intercepts
            // reporting false for them.
            return null;
        }
        else
        {
            // The instance must be an AuthenticatedInterceptor built by create; otherwise the cast
            // throws ClassCastException.
            return ((StandardSecurityCheckInterceptor.AuthenticatedInterceptor) instance).intercept(context);
        }
    }

    @Override
    public int getPriority()
    {
        // Places this interceptor in the chain; under CDI interceptor ordering, lower values are
        // invoked first.
        return 900;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null)
        {
            return false;
        }
        else
        {
            // Equality depends only on the identifier, so any InjectableBean that reports it is
            // equal.
            return o instanceof InjectableBean
                    ? "UVc90EftAAqG7REF5Uwk9SeZ45c".equals(((InjectableBean) o).getIdentifier())
                    : false;
        }
    }

    @Override
    public int hashCode()
    {
        // A fixed constant that agrees with equals for every instance of this class.
        return -5732333;
    }
}
