/*
 * Describes how the container builds and hands out the application scoped
 * SomeBeanInExternalLibrary. The constructor resolves the bean's types once through the thread
 * context class loader. create builds a raw instance and fills its dependency field from the
 * provider supplied at construction, passing it a child creational context. get with a context
 * returns a client proxy instead of an instance, and the proxy finds the real instance through the
 * container by this bean's identifier. The bean also serves as its own Supplier, so get() yields
 * the bean itself.
 */
package io.quarkus.arc.test.supplement;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class SomeBeanInExternalLibrary_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * The field is written on the first proxy() call and read without locking; volatile makes a
     * written proxy visible to other threads.
     */
    private volatile SomeBeanInExternalLibrary_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    // Lazily creates the client proxy for this application scoped bean
    private SomeBeanInExternalLibrary_ClientProxy proxy() {
        SomeBeanInExternalLibrary_ClientProxy proxy = this.proxy;
        // No lock is taken, so threads that race on the first call may each build a proxy, and the
        // field keeps whichever write lands last.
        if (proxy == null) {
            proxy = new SomeBeanInExternalLibrary_ClientProxy("iQlu9JkI4p_76rfbcEhcFFUlSCQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    public SomeBeanInExternalLibrary_Bean(Supplier injectProviderSupplier1) {
        try {
            // Classes are loaded with initialize set to false, so resolving them runs no static
            // initializers. A missing class surfaces as ClassNotFoundException and is rethrown
            // unchecked below.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Object unused = null;
            Class beanClass = Class.forName("io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary", false,
                    contextClassLoader);
            Object unused1 = null;
            Class interfaceClass = Class.forName("io.quarkus.arc.test.supplement.SomeInterfaceInExternalLibrary", false,
                    contextClassLoader);
            Object unused2 = null;
            types = Set.of(beanClass, interfaceClass, Object.class);
            this.injectProviderSupplier1 = injectProviderSupplier1;
        } catch (Throwable undeclared$) {
            // rethrow$ never returns. Writing throw in front of it lets the compiler treat this
            // path as abrupt, so the final fields need no assignment here.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public SomeBeanInExternalLibrary create(CreationalContext context) {
        try {
            SomeBeanInExternalLibrary library = new SomeBeanInExternalLibrary();
            try {
                Object provider = injectProviderSupplier1.get();
                // A failure here, including a ClassCastException if the provider returns another
                // type, is wrapped with a message that names the injected field.
                library.dependency = (SomeDependencyInExternalLibrary) ((InjectableReferenceProvider) provider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) provider, context));
                return library;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.arc.test.supplement.SomeDependencyInExternalLibrary io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary.dependency",
                        e);
            }
        } catch (Exception e) {
            // Runtime exceptions, including the wrapped injection failure above, pass through
            // unchanged; only checked exceptions become CreationException.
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
    public SomeBeanInExternalLibrary get(CreationalContext context) {
        // The context argument is ignored, so every caller gets the same proxy rather than a new
        // instance.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "iQlu9JkI4p_76rfbcEhcFFUlSCQ";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return SomeBeanInExternalLibrary.class;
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
        // Equality rests only on the identifier, so any InjectableBean that reports the same
        // identifier counts as equal, whatever its class.
        return "iQlu9JkI4p_76rfbcEhcFFUlSCQ".equals(((InjectableBean) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 945313761;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so a checked Throwable passes
        // without a throws clause. The RuntimeException return type exists only so callers can
        // write throw rethrow$(...).
        throw (T) thrown;
    }
}
