/*
 * Forwards AgentLifeTimer calls, including action, to the application-scoped instance that the
 * container holds for AgentLifeTimer_Bean. The scope's context is captured once and queried on
 * every call.
 */
package eu.jaldato.cloudserver.timer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class AgentLifeTimer_ClientProxy extends AgentLifeTimer implements ClientProxy {

    private final AgentLifeTimer_Bean bean;
    private final InjectableContext context;

    public AgentLifeTimer_ClientProxy(AgentLifeTimer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private AgentLifeTimer delegate() {
        InjectableBean<AgentLifeTimer> bean = (InjectableBean) this.bean;
        return (AgentLifeTimer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.lang.String toString(){
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();

    }

    @Override
    public void action(){
        // bean is null only during superclass construction; at that point, action runs the
        // superclass body directly.
        if (bean != null) {
            delegate().action();
            return;
        }
        super.action();

    }

}
