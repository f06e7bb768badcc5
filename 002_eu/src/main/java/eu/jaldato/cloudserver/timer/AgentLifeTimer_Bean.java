/*
 * Registers AgentLifeTimer with the ArC container as an application-scoped bean built from a
 * TaskService and an AgentService. Callers receive a lazily created client proxy. create resolves
 * both services through their provider suppliers, each under its own child creational context, and
 * then constructs the timer. The identifier also lets the scheduled invoker find this bean by
 * string and call action on it.
 */
package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class AgentLifeTimer_Bean implements InjectableBean, Supplier {

    /**
     * The scheduled invoker looks the bean up by this same string. If the value here changes, that
     * lookup no longer finds this bean.
     */
    private static final java.lang.String BEAN_IDENTIFIER = "85a61a8906d8382b05c7e7ee67fe6ffb8541aac7";

    private final Set<java.lang.Class<?>> types;

    /**
     * volatile so the proxy stored by proxy() becomes visible to other threads.
     */
    private volatile AgentLifeTimer_ClientProxy proxy;

    private AgentLifeTimer_ClientProxy proxy() {
        AgentLifeTimer_ClientProxy result = proxy;
        if (result == null) {
            proxy = result = new AgentLifeTimer_ClientProxy(this);
        }
        return result;
    }

    /**
     * Providers are kept as suppliers and are only called in create, so both services are resolved
     * when the timer instance is made.
     */
    private final Supplier<InjectableReferenceProvider<TaskService>> taskServiceProvider;
    private final Supplier<InjectableReferenceProvider<AgentService>> agentServiceProvider;

    public AgentLifeTimer_Bean(Supplier<InjectableReferenceProvider<TaskService>> taskServiceProvider, Supplier<InjectableReferenceProvider<AgentService>> agentServiceProvider) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.taskServiceProvider = taskServiceProvider;
            this.agentServiceProvider = agentServiceProvider;
            Set<Class<?>> types = new HashSet<>();
            // The context class loader loads and initializes the class. The type set holds
            // AgentLifeTimer and Object and nothing else.
            types.add(Class.forName(AgentLifeTimer.class.getName(), true, loader));
            types.add(Class.forName(java.lang.Object.class.getName(), true, loader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            // Ends the catch path with a throw so the final fields count as assigned. The original
            // throwable propagates unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return BEAN_IDENTIFIER;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AgentLifeTimer create(CreationalContext creationalContext) {
        // TaskService is resolved before AgentService, which matches the order of the
        // AgentLifeTimer constructor arguments.
        InjectableReferenceProvider<TaskService> taskService_ = taskServiceProvider.get();
        CreationalContextImpl<TaskService> ctx = CreationalContextImpl.child(taskService_, creationalContext);
        TaskService taskService = taskService_.get(ctx);
        InjectableReferenceProvider<AgentService> agentService_ = agentServiceProvider.get();
        // A separate child context for AgentService keeps its reference tracked apart from the
        // TaskService reference, with both under the same parent context.
        CreationalContextImpl<AgentService> ctx1 = CreationalContextImpl.child(agentService_, creationalContext);
        AgentService agentService = agentService_.get(ctx1);
        return new AgentLifeTimer(taskService, agentService);
    }

    @Override
    public AgentLifeTimer get(CreationalContext creationalContext) {
        // Returns the cached proxy; the real timer is created only when the proxy first asks the
        // context for it.
        return proxy();
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return AgentLifeTimer.class;
    }

    @Override
    public Set<java.lang.Class<?>> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        // Application scope means the proxy reaches one shared timer instance for as long as the
        // context is active.
        return ApplicationScoped.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return BEAN_IDENTIFIER.equals(((InjectableBean<?>) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed hash that does not vary with instance state.
        return 1590053367;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        // The cast to E is erased, so the throwable is thrown as is. The declared RuntimeException
        // return type is never actually produced.
        throw (E) t;
    }

}
