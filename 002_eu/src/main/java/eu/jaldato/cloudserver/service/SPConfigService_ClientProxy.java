/*
 * Forwards each overridden SPConfigService call to the single application-scoped instance that
 * SPConfigService_Bean creates, resolving it through the context captured at construction on every
 * call. Calls that arrive while the superclass constructor is running, before bean is assigned,
 * run the inherited method instead.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class SPConfigService_ClientProxy extends eu.jaldato.cloudserver.service.SPConfigService implements ClientProxy {

    private final SPConfigService_Bean bean;
    private final InjectableContext context;

    public SPConfigService_ClientProxy(SPConfigService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private eu.jaldato.cloudserver.service.SPConfigService delegate() {
        InjectableContext ctx = this.context;
        SPConfigService_Bean bean = this.bean;
        // No instance is cached here; the application context returns the existing one or creates
        // it through the bean's create method.
        return ((eu.jaldato.cloudserver.service.SPConfigService) ClientProxies.getApplicationScopedDelegate(ctx, bean));
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return (InjectableBean) bean;
    }

    public SpConfig getByGuid(Task task, java.lang.String guid) {
        if (bean != null) {
            return delegate().getByGuid(task, guid);
        } else {
            return super.getByGuid(task, guid);
        }
    }

    public java.lang.String getNameByGuid(java.lang.String guid) {
        if (bean != null) {
            return delegate().getNameByGuid(guid);
        } else {
            return super.getNameByGuid(guid);
        }
    }

    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * The caller's list reaches the instance by reference, so reloadCache works on that same list
     * object.
     */
    public void reloadCache(List<SpConfig> configs) {
        if (bean != null) {
            delegate().reloadCache(configs);
        } else {
            super.reloadCache(configs);
        }
    }

    /**
     * Returns whatever object the instance produces; the proxy neither copies nor alters it.
     */
    public SpConfig createForSPP(java.lang.String name) {
        if (bean != null) {
            return delegate().createForSPP(name);
        } else {
            return super.createForSPP(name);
        }
    }
}
