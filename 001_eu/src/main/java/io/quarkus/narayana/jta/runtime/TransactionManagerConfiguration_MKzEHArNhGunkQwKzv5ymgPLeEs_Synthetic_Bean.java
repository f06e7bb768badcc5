/*
 * Supplies TransactionManagerConfiguration objects to ArC as a synthetic bean built by
 * ConfigMappingCreator. The constructor loads the bean types, fills a parameter map with the
 * prefix quarkus.transaction-manager and the mapping type, and wraps an InjectionPointProvider in
 * a FixedValueSupplier. Each get(CreationalContext) call runs create, which resolves the current
 * InjectionPoint through that provider. It then packs that reference and the params into a
 * SyntheticCreationalContextImpl and hands it to ConfigMappingCreator. get performs no scope
 * lookup here, so every call builds a new object.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean
        implements
            InjectableBean,
            Supplier
{

    /**
     * Bean types reported by getTypes: Object and the TransactionManagerConfiguration class,
     * loaded once without initialization.
     */
    private final Set types;
    /**
     * Always returns the same InjectionPointProvider; doCreate asks it for the InjectionPoint that
     * is then placed in the synthetic creation context.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Holds the prefix and type entries; it is built once in the constructor and shared by every
     * creation.
     */
    private final Map params;

    public TransactionManagerConfiguration_MKzEHArNhGunkQwKzv5ymgPLeEs_Synthetic_Bean()
    {
        try
        {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider provider = new InjectionPointProvider();
            this.injectProviderSupplier1 = new FixedValueSupplier(provider);
            this.types = Sets.of(new Type[]
            { Object.class, Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false,
                    contextClassLoader) });
            // Both entries reach ConfigMappingCreator only through the
            // SyntheticCreationalContextImpl built in doCreate, so changing a key here changes
            // what the creator is given.
            HashMap map = new HashMap();
            map.put("prefix", "quarkus.transaction-manager");
            Class configClass = Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false,
                    Thread.currentThread().getContextClassLoader());
            map.put("type", configClass);
            this.params = map;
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
        return "MKzEHArNhGunkQwKzv5ymgPLeEs";
    }

    @Override
    public Object get()
    {
        return this;
    }

    @Override
    public TransactionManagerConfiguration create(CreationalContext context)
    {
        try
        {
            try
            {
                return this.doCreate(context);
            }
            catch (Exception e)
            {
                // CreationException and the injection error from doCreate are both
                // RuntimeExceptions and pass through unchanged; only checked exceptions are
                // wrapped here.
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

    private TransactionManagerConfiguration doCreate(CreationalContext context)
    {
        try
        {
            HashMap injectedReferences = new HashMap();
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            try
            {
                // The reference is stored under a key made of the InjectionPoint type and null
                // qualifiers. Lookups through the creation context find it by that same pair.
                Class injectionPointClass = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, contextClassLoader);
                SyntheticCreationalContextImpl.TypeAndQualifiers qualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointClass,
                        (Set) null);
                Object provider = this.injectProviderSupplier1.get();
                // The child context links anything the provider creates to the caller's context
                // instead of leaving it untracked.
                CreationalContextImpl child = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                Object reference = ((InjectableReferenceProvider) provider).get(child);
                injectedReferences.put(qualifiers, reference);
            }
            catch (RuntimeException e)
            {
                // Only injection failures carry this message. The error is thrown before the try
                // block that adds CreationException wrapping, so it reaches the caller as a plain
                // RuntimeException.
                throw new RuntimeException(
                        "Error injecting synthetic injection point of bean: " + this.getIdentifier(), e);
            }

            Map params = this.params;
            SyntheticCreationalContextImpl impl = new SyntheticCreationalContextImpl(context, params, injectedReferences);

            try
            {
                return this.createSynthetic(impl);
            }
            catch (Exception e)
            {
                // Failures inside ConfigMappingCreator become, for example, "Error creating
                // synthetic bean [MKzEHArNhGunkQwKzv5ymgPLeEs]: " followed by the cause's
                // toString, with the cause kept.
                throw new CreationException(
                        "Error creating synthetic bean [" + this.getIdentifier() + "]: " + e.toString(), e);
            }
        }
        catch (Throwable t)
        {
            throw this.sneakyThrow(t);
        }
    }

    private TransactionManagerConfiguration createSynthetic(SyntheticCreationalContext context)
    {
        // A new creator is made for each creation and receives the context that holds both the
        // params and the injected InjectionPoint.
        ConfigMappingCreator creator = new ConfigMappingCreator();
        return (TransactionManagerConfiguration) creator.create(context);
    }

    @Override
    public TransactionManagerConfiguration get(CreationalContext context)
    {
        TransactionManagerConfiguration configuration = this.create(context);
        // The cast requires a CreationalContextImpl. The new object is registered with the parent
        // as a dependent only when the context already reports dependent instances; otherwise it
        // is returned untracked.
        if (!((CreationalContextImpl) context).hasDependentInstances())
        {
            return configuration;
        }
        else
        {
            CreationalContextImpl.addDependencyToParent(this, configuration, context);
            return configuration;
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
        return TransactionManagerConfiguration.class;
    }

    @Override
    public Class getImplementationClass()
    {
        return TransactionManagerConfiguration.class;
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
            // Any InjectableBean that reports this identifier is equal; null and objects that are
            // not beans are not.
            return o instanceof InjectableBean
                    ? "MKzEHArNhGunkQwKzv5ymgPLeEs".equals(((InjectableBean) o).getIdentifier())
                    : false;
        }
    }

    @Override
    public int hashCode()
    {
        // A fixed constant, which agrees with equals because equals depends only on the
        // identifier.
        return 2137714765;
    }

    @Override
    public String toString()
    {
        return Beans.toString(this);
    }
}
