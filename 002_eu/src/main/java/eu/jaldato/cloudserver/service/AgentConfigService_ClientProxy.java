/*
 * Stands in for the application-scoped AgentConfigService. getForAgent, getLastUpdateTimeForAgent
 * and toString each resolve the live instance through the bean and the application context, then
 * return its result unchanged.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Instant;

/**
 * Client proxy for the {@code eu.jaldato.cloudserver.service.AgentConfigService} bean.
 * <p>
 *  This class implements {@link ClientProxy} and delegates all method invocations to the underlying
 *  contextual (application-scoped) instance.
 */
public class AgentConfigService_ClientProxy extends eu.jaldato.cloudserver.service.AgentConfigService implements ClientProxy {

    private final eu.jaldato.cloudserver.service.AgentConfigService_Bean bean;
    /**
     * Looked up once at construction and reused by every forwarded call.
     */
    private final InjectableContext context;

    public AgentConfigService_ClientProxy(eu.jaldato.cloudserver.service.AgentConfigService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private AgentConfigService arc$delegate() {
        eu.jaldato.cloudserver.service.AgentConfigService_Bean bean = this.bean;
        // Resolved on each call, so callers holding the proxy always reach the instance the
        // context currently holds for this bean.
        return (AgentConfigService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public AgentConfigDTO getForAgent(String agentGuid) {
        // bean is null only during the AgentConfigService constructor, which runs before this
        // field is set. Calls made then use the inherited method on the proxy, and the other
        // methods make the same test.
        if (bean != null) {
            return this.arc$delegate().getForAgent(agentGuid);
        } else {
            return super.getForAgent(agentGuid);
        }
    }

    public java.lang.String toString() {
        if (bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public Instant getLastUpdateTimeForAgent(String agentGuid) {
        if (bean != null) {
            return this.arc$delegate().getLastUpdateTimeForAgent(agentGuid);
        } else {
            return super.getLastUpdateTimeForAgent(agentGuid);
        }
    }
}
