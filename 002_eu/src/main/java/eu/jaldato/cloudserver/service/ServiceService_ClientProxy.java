/*
 * Routes each overridden ServiceService call, toString included, to the single application-scoped
 * instance through the context captured when the proxy is built. While the superclass constructor
 * runs, bean is still null and calls fall back to the inherited methods.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.enums.ServiceFeature;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ServiceService_ClientProxy extends eu.jaldato.cloudserver.service.ServiceService implements ClientProxy {

    private final ServiceService_Bean bean;
    private final InjectableContext context;

    public ServiceService_ClientProxy(ServiceService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private eu.jaldato.cloudserver.service.ServiceService delegate() {
        InjectableContext ctx = this.context;
        ServiceService_Bean bean = this.bean;
        // Looked up on each call, so the proxy can be injected before the instance exists.
        return ((eu.jaldato.cloudserver.service.ServiceService) ClientProxies.getApplicationScopedDelegate(ctx, bean));
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return (InjectableBean) bean;
    }

    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * The feature argument, null included, is passed through unchecked, and both container methods
     * reach the same instance.
     */
    public java.lang.String containerPathForFeature(ServiceFeature feature) {
        if (bean != null) {
            return delegate().containerPathForFeature(feature);
        } else {
            return super.containerPathForFeature(feature);
        }
    }

    public java.lang.String containerNameForFeature(ServiceFeature feature) {
        if (bean != null) {
            return delegate().containerNameForFeature(feature);
        } else {
            return super.containerNameForFeature(feature);
        }
    }
}
