/*
 * Delivers SomeEventInExternalLibrary events to the init method of the application scoped
 * SomeBeanInExternalLibrary. On each notification it obtains the declaring bean from the supplier
 * given at construction and looks up the active application context. It then reuses the instance
 * already stored there, or has the context create one. Finally it calls init directly on that
 * instance, not through a client proxy.
 */
package io.quarkus.arc.test.supplement;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class SomeBeanInExternalLibrary_Observer_init_zxpfWgm0sQuz7quFE5RSSIPoFf8 implements InjectableObserverMethod {
    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public SomeBeanInExternalLibrary_Observer_init_zxpfWgm0sQuz7quFE5RSSIPoFf8(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            Object unused = null;
            // The class is loaded through the thread context class loader without initialization;
            // a missing class is rethrown unchecked by rethrow$.
            observedType = Class.forName("io.quarkus.arc.test.supplement.SomeEventInExternalLibrary", false,
                    Thread.currentThread().getContextClassLoader());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return SomeBeanInExternalLibrary.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // This matches the identifier that SomeBeanInExternalLibrary_Bean returns, which ties this
        // observer to that bean.
        return "iQlu9JkI4p_76rfbcEhcFFUlSCQ";
    }

    @Override
    public String toString() {
        return "Observer [method=io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary#init(io.quarkus.arc.test.supplement.SomeEventInExternalLibrary)]";
    }

    @Override
    public void notify(EventContext context) {
        // The supplier is called on every event, before the context check, even when the
        // notification is then skipped.
        Contextual contextual = (Contextual) declaringProviderSupplier.get();
        Context activeContext = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
        // Skip notification when the application context is not active
        if (activeContext == null) {
            return;
        }
        // The one-argument get only returns an instance that already exists. The two-argument
        // form, with a fresh creational context, is used only when none exists yet.
        Object instance = activeContext.get(contextual);
        if (instance == null) {
            instance = activeContext.get(contextual, new CreationalContextImpl(contextual));
        }
        // The event and the instance are both cast on the next line; a payload that is not a
        // SomeEventInExternalLibrary fails there with ClassCastException.
        Object event = context.getEvent();
        ((SomeBeanInExternalLibrary) instance).init((SomeEventInExternalLibrary) event);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
