/*
 * Stands in for the application scoped SomeBeanInExternalLibrary. It is a subclass whose
 * overridden methods forward each call to the current contextual instance. That instance is
 * fetched from the container through the bean's context on every call rather than stored.
 * Construction needs a running container, because it looks up the bean by identifier and takes the
 * first context registered for the bean's scope.
 */
package io.quarkus.arc.test.supplement;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class SomeBeanInExternalLibrary_ClientProxy extends SomeBeanInExternalLibrary implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public SomeBeanInExternalLibrary_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // If container.bean returns null, getScope throws here, so a fully constructed proxy
        // always holds a non-null bean.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private SomeBeanInExternalLibrary arc$delegate() {
        return (SomeBeanInExternalLibrary) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    // Each method falls back to the superclass while the proxy is not yet initialized
    @Override
    public void init(SomeEventInExternalLibrary library) {
        // bean is final and is set in the constructor. It can be null only while the superclass
        // constructor is still running and calls one of these overridden methods.
        if (bean == null) {
            super.init(library);
            return;
        }
        arc$delegate().init(library);
    }

    @Override
    public String hello() {
        if (bean == null) {
            return super.hello();
        }
        return arc$delegate().hello();
    }

    @Override
    public String toString() {
        // Once construction is complete, toString describes the contextual instance rather than
        // the proxy.
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public void dispose(SomeProducedDependencyInExternalLibrary library) {
        if (bean == null) {
            super.dispose(library);
            return;
        }
        arc$delegate().dispose(library);
    }

    @Override
    public SomeProducedDependencyInExternalLibrary produce(SomeDependencyInExternalLibrary library) {
        if (bean == null) {
            return super.produce(library);
        }
        return arc$delegate().produce(library);
    }

    @Override
    public String ping() {
        if (bean == null) {
            return super.ping();
        }
        return arc$delegate().ping();
    }
}
