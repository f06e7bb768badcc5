/*
 * Stands in for the application-scoped SiteService wherever it is injected. It extends SiteService
 * so it fits any SiteService reference, and each overridden method fetches the live instance
 * through delegate() and passes the call and its arguments on unchanged. The bean and the context
 * active for the bean's scope are fixed when the proxy is constructed, and every forwarding call
 * shares them.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class SiteService_ClientProxy extends eu.jaldato.cloudserver.service.SiteService implements ClientProxy {

    private final SiteService_Bean bean;
    private final InjectableContext context;

    public SiteService_ClientProxy(SiteService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the target on every call instead of keeping a reference, so the proxy reaches
     * whatever instance the application context currently holds for this bean.
     */
    private SiteService delegate() {
        InjectableBean<SiteService> bean = this.bean;
        return ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Site getSiteByGuid(String arg0) {
        // bean is still null while the SiteService constructor runs, because subclass fields are
        // assigned afterwards, so calls made from that constructor fall through to the inherited
        // code.
        if (bean != null) {
            return this.delegate().getSiteByGuid(arg0);
        }
        return super.getSiteByGuid(arg0);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return this.delegate().toString();
        }
        return super.toString();
    }

    @Override
    public Metadata getMetadataByGuid(Task arg0, String arg1) {
        if (bean != null) {
            return this.delegate().getMetadataByGuid(arg0, arg1);
        }
        return super.getMetadataByGuid(arg0, arg1);
    }

    @Override
    public void addMetadata(Task arg0, Metadata arg1) {
        if (bean != null) {
            this.delegate().addMetadata(arg0, arg1);
            return;
        }
        super.addMetadata(arg0, arg1);
    }

    @Override
    public void addSite(Site arg0) {
        if (bean != null) {
            this.delegate().addSite(arg0);
            return;
        }
        super.addSite(arg0);
    }
}
