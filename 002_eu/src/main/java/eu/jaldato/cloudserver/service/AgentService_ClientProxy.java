/*
 * Acts in place of the application-scoped AgentService. Every agent method and toString resolves
 * the live instance through the bean and the application context, forwards its arguments and
 * returns its result unchanged. Because the target is resolved per call, the proxy can be injected
 * and held before the instance exists.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AgentRegistrationRequest;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for the {@code eu.jaldato.cloudserver.service.AgentService} bean.
 * <p>
 *  This class implements {@link ClientProxy} and delegates all method invocations to the underlying
 *  contextual (application-scoped) instance.
 */
public class AgentService_ClientProxy extends eu.jaldato.cloudserver.service.AgentService implements ClientProxy {

    /**
     * Set in the constructor, which also calls getScope on it, so it is non-null from then on.
     */
    private final eu.jaldato.cloudserver.service.AgentService_Bean bean;
    /**
     * The application context, captured once and reused by each lookup.
     */
    private final InjectableContext context;

    public AgentService_ClientProxy(eu.jaldato.cloudserver.service.AgentService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private AgentService arc$delegate() {
        eu.jaldato.cloudserver.service.AgentService_Bean bean = this.bean;
        // Asks the context for the bean's instance, which the context creates through the bean on
        // first request and then reuses.
        return (AgentService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the real instance to callers that need to bypass the proxy.
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public java.lang.String toString() {
        if (bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public void resetAgentState(String name) {
        // The null test covers calls made while the AgentService constructor runs, before bean is
        // assigned. Those calls run the inherited code on the proxy itself, and each method here
        // repeats the pattern.
        if (bean != null) {
            this.arc$delegate().resetAgentState(name);
        } else {
            super.resetAgentState(name);
        }
    }

    public Agent getAgentByGuid(String name) {
        if (bean != null) {
            return this.arc$delegate().getAgentByGuid(name);
        } else {
            return super.getAgentByGuid(name);
        }
    }

    public void updateLastSeen(String guid) {
        if (bean != null) {
            this.arc$delegate().updateLastSeen(guid);
        } else {
            super.updateLastSeen(guid);
        }
    }

    public void checkVersionCompatibility(String version) {
        if (bean != null) {
            this.arc$delegate().checkVersionCompatibility(version);
        } else {
            super.checkVersionCompatibility(version);
        }
    }

    public Agent addAgent(AgentRegistrationRequest request) {
        if (bean != null) {
            return this.arc$delegate().addAgent(request);
        } else {
            return super.addAgent(request);
        }
    }

    public void updateAgent(String guid, AgentRegistrationRequest request) {
        if (bean != null) {
            this.arc$delegate().updateAgent(guid, request);
        } else {
            super.updateAgent(guid, request);
        }
    }

    public void deactivateAgent(String guid) {
        if (bean != null) {
            this.arc$delegate().deactivateAgent(guid);
        } else {
            super.deactivateAgent(guid);
        }
    }
}
