/*
 * Describes how the container builds SomeDependencyInExternalLibrary, whose create calls the
 * no-argument constructor and injects nothing. Its types are its own class and Object. Unlike
 * SomeBeanInExternalLibrary_Bean, it hands out no proxy: each get call creates a new instance
 * through create and returns it directly. It records that instance with the creational context in
 * only one case. The bean serves as its own Supplier, and equality depends only on its identifier.
 */
package io.quarkus.arc.test.supplement;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class SomeDependencyInExternalLibrary_Bean implements InjectableBean, Supplier {
    private final Set types;

    public SomeDependencyInExternalLibrary_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Object unused = null;
            // The class is loaded without running static initializers; a failure is rethrown
            // unchecked.
            Class beanClass = Class.forName("io.quarkus.arc.test.supplement.SomeDependencyInExternalLibrary", false,
                    contextClassLoader);
            Object unused1 = null;
            types = Set.of(beanClass, Object.class);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public SomeDependencyInExternalLibrary create(CreationalContext context) {
        try {
            return new SomeDependencyInExternalLibrary();
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; anything checked is wrapped in
            // CreationException.
            if (e instanceof RuntimeException e1) {
                throw e1;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SomeDependencyInExternalLibrary get(CreationalContext context) {
        // A new object is created on every call, so two calls never return the same instance.
        SomeDependencyInExternalLibrary library = create(context);
        // Dependent instance is registered with its parent only if it has dependents of its own
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return library;
        }
        CreationalContextImpl.addDependencyToParent(this, library, context);
        return library;
    }

    @Override
    public String getIdentifier() {
        return "gzeZEKzyB4juX1ilriF0nmnvHdI";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return SomeDependencyInExternalLibrary.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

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
        // Any InjectableBean that reports this identifier is equal to this one, whatever its
        // class.
        return "gzeZEKzyB4juX1ilriF0nmnvHdI".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 955290399;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
