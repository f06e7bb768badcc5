/*
 * Listens for StartupEvent and forces the "metadata" data source to be created while the
 * application starts, rather than on its first use. When notified it looks the bean up by id, does
 * nothing if the bean is inactive, and otherwise resolves the client proxy's contextual instance,
 * which triggers the bean's create.
 */
package io.agroal.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InstanceHandle;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Supplier;

public class AgroalDataSource_Observer_Synthetic_qTsrNDzynrhNrxPiA9W4pkoIPAc implements InjectableObserverMethod {

    private final Type observedType;
    private Supplier declaringProviderSupplier;
    private final Map params;

    public AgroalDataSource_Observer_Synthetic_qTsrNDzynrhNrxPiA9W4pkoIPAc() {
        try {
            this.params = Map.of();
            // The event class is loaded without initialization through the context class loader;
            // any failure is rethrown unwrapped.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class getBeanClass() {
        return AgroalDataSource.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Returns null because no declaring bean owns this observer.
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=MzXcodgKVDeYhcz-199l7yCQl5g]";
    }

    @Override
    public void notify(EventContext context) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean("MzXcodgKVDeYhcz-199l7yCQl5g");
        // Returning early for an inactive bean keeps startup from failing with the
        // InactiveBeanException that create would throw.
        if (!bean.isActive()) {
            return;
        }
        // For this normal-scoped bean the handle yields the client proxy, which is why the cast to
        // ClientProxy below holds.
        InstanceHandle instanceHandle = container.instance(bean);
        // Forces eager creation of the data source at startup
        ((ClientProxy) instanceHandle.get()).arc_contextualInstance();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Lets the constructor rethrow a checked throwable without wrapping it or declaring it.
        throw (T) thrown;
    }
}
