/*
 * Exposes a singleton ResteasyConfigSupport to the ArC container as a synthetic bean whose
 * instance comes from a function stored in ArcRecorder.syntheticBeanProviders.
 * get(CreationalContext) asks the active Singleton context for the instance. On first use that
 * context calls create, which runs doCreate and then createSynthetic to wrap the context with
 * empty params, look up the provider function and apply it. The provider must be registered before
 * the first lookup, or creation fails with a CreationException. Equality and hashing rest only on
 * the fixed identifier string.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ResteasyConfigSupport_nhMPJeQstuhzTuc_hDK6aVAjr6o_Synthetic_Bean
        implements
            InjectableBean,
            Supplier
{

    /**
     * Bean types reported by getTypes: the ResteasyConfigSupport class and Object, resolved once
     * when the bean is constructed.
     */
    private final Set types;
    /**
     * Always empty for this bean, so the provider function receives a creation context with no
     * parameters.
     */
    private final Map params;

    public ResteasyConfigSupport_nhMPJeQstuhzTuc_hDK6aVAjr6o_Synthetic_Bean()
    {
        try
        {
            // Class.forName with initialize=false loads the type through the thread's context
            // class loader without running its static initializers. A ClassNotFoundException
            // escapes the constructor unchecked through sneakyThrow.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(new Object[]
            { Class.forName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport", false, contextClassLoader), Object.class });
            this.params = Collections.emptyMap();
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
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // whether it is checked or not. Callers write throw this.sneakyThrow(t) so that Java
        // treats the statement as ending the method, even though no value is ever returned.
        throw (T) throwable;
    }

    @Override
    public String getIdentifier()
    {
        // equals compares against this string, so any InjectableBean that reports the same
        // identifier counts as equal to this bean.
        return "nhMPJeQstuhzTuc_hDK6aVAjr6o";
    }

    @Override
    public Object get()
    {
        // As a Supplier, the bean hands out itself rather than a ResteasyConfigSupport; the
        // configured instance is obtained through get(CreationalContext).
        return this;
    }

    @Override
    public ResteasyConfigSupport create(CreationalContext context)
    {
        try
        {
            try
            {
                return doCreate(context);
            }
            catch (Exception e)
            {
                // CreationException is a RuntimeException, so the wrapped error from doCreate
                // passes through here unchanged. Only checked exceptions are given a new
                // CreationException.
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

    private ResteasyConfigSupport doCreate(CreationalContext context)
    {
        try
        {
            Map map = Collections.emptyMap();
            Map params = this.params;
            // This bean has no synthetic injection points, so the injected-references map passed
            // next to params is empty.
            SyntheticCreationalContextImpl impl = new SyntheticCreationalContextImpl(context, params, map);

            try
            {
                return this.createSynthetic(impl);
            }
            catch (Exception e)
            {
                // Example: if no provider is registered, createSynthetic throws "Synthetic bean
                // instance for ... not initialized yet". That error lands here and is rethrown as
                // "Error creating synthetic bean [nhMPJeQstuhzTuc_hDK6aVAjr6o]: " followed by its
                // toString, with the original kept as the cause.
                StringBuilder builder = new StringBuilder();
                builder.append("Error creating synthetic bean [");
                builder.append("nhMPJeQstuhzTuc_hDK6aVAjr6o");
                builder.append("]: ");
                builder.append(e.toString());
                throw new CreationException(builder.toString(), e);
            }
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    private ResteasyConfigSupport createSynthetic(SyntheticCreationalContext context)
    {
        try
        {
            // The key links this bean to the function the recorder stored for it. A null result
            // means nothing has been registered under this key at the time of the call.
            Function provider = (Function) ArcRecorder.syntheticBeanProviders
                    .get("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_fad0020c47d018e35b300d03a74766795764cac4");
            if (provider != null)
            {
                return (ResteasyConfigSupport) provider.apply(context);
            }
            else
            {
                throw new CreationException(
                        "Synthetic bean instance for io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport not initialized yet: io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_fad0020c47d018e35b300d03a74766795764cac4");
            }
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    @Override
    public ResteasyConfigSupport get(CreationalContext context)
    {
        ArcContainer container = Arc.container();
        CreationalContextImpl impl = new CreationalContextImpl((Contextual) this);
        // The Singleton context returns its existing instance, or calls create with this fresh
        // CreationalContextImpl on the first request, so repeated calls return the same object.
        return (ResteasyConfigSupport) ((Context) container.getActiveContext(Singleton.class)).get((Contextual) this, impl);
    }

    @Override
    public Set getTypes()
    {
        return this.types;
    }

    @Override
    public Class getScope()
    {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass()
    {
        return ResteasyConfigSupport.class;
    }

    @Override
    public Class getImplementationClass()
    {
        return ResteasyConfigSupport.class;
    }

    @Override
    public Kind getKind()
    {
        return Kind.SYNTHETIC;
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
            // Any InjectableBean with the same identifier is equal, whatever its class; objects
            // that are not beans are never equal.
            return o instanceof InjectableBean
                    ? "nhMPJeQstuhzTuc_hDK6aVAjr6o".equals(((InjectableBean) o).getIdentifier())
                    : false;
        }
    }

    @Override
    public int hashCode()
    {
        // Every instance returns the same constant, which agrees with equals because equals
        // ignores instance state.
        return -379003396;
    }

    @Override
    public String toString()
    {
        return Beans.toString(this);
    }
}
