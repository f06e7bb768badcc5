/*
 * Describes a singleton-scoped resolver bean to the container: it reports the bean's types, scope,
 * class and identifier, builds new instances on request, and hands out the shared instance through
 * the active singleton context. The constructor loads the type set once, by name, through the
 * thread's context class loader. create constructs a fresh object. get(CreationalContext) asks the
 * singleton context, which under the CDI context contract returns the existing instance or creates
 * one through create. Equality rests on the identifier alone.
 */
package io.quarkus.hibernate.validator.runtime.locale;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * This class is part of the CDI bean metadata.
 */
public class ResteasyClassicLocaleResolver_Bean
        implements InjectableBean,
                   Supplier {

    private final Set types;

    public ResteasyClassicLocaleResolver_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initialisers; any lookup
            // failure lands in the catch below.
            Class abstractResolverClass = Class.forName("io.quarkus.hibernate.validator.runtime.locale.AbstractLocaleResolver",
                                       false,
                                       contextClassLoader);
            Class resolverClass = Class.forName("io.quarkus.hibernate.validator.runtime.locale.ResteasyClassicLocaleResolver",
                                       false,
                                       contextClassLoader);
            Class objectClass = Object.class;
            Class localeResolverClass = Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver",
                                       false,
                                       contextClassLoader);
            // Set.of rejects duplicates, so the four classes must be distinct; the set is
            // immutable and getTypes returns it as is.
            this.types = Set.of(abstractResolverClass,
                           resolverClass,
                           objectClass,
                           localeResolverClass);
        } catch (Throwable thrown) {
            // rethrow lets a checked ClassNotFoundException leave a constructor that declares no
            // checked exceptions, without wrapping it.
            throw rethrow(thrown);
        }

    }

    @Override
    public ResteasyClassicLocaleResolver create(CreationalContext context) {
        try {
            return (ResteasyClassicLocaleResolver) new ResteasyClassicLocaleResolver();
        } catch (Exception e) {
            // Unchecked exceptions propagate unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The Supplier view returns this bean metadata object itself, not a resolver instance.
     */
    public Object get() {
        return this;
    }

    public ResteasyClassicLocaleResolver get(CreationalContext context) {
        // Each call builds a new CreationalContextImpl tied to this bean, which the context uses
        // only if it must create the instance.
        return (ResteasyClassicLocaleResolver) Arc.requireContainer().getActiveContext(Singleton.class).get(this,
                                                                                                            new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "3r8ahTqBCY3K8B1HIsigcugrb7U";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ResteasyClassicLocaleResolver.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, even one of another class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof InjectableBean)) {
            return false;
        } else {
            InjectableBean bean = (InjectableBean) o;
            return "3r8ahTqBCY3K8B1HIsigcugrb7U".equals(bean.getIdentifier());
        }
    }

    /**
     * A fixed value keeps equal beans, which share the identifier, hashing alike.
     */
    public int hashCode() {
        return 1256514919;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable item) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) item;
    }
}
