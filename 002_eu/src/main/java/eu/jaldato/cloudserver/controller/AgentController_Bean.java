/*
 * Registers AgentController as a singleton bean that is built through constructor injection of
 * AgentService and AgentConfigService. The constructor only stores the two suppliers and records
 * the bean types and the Path stereotype. The dependencies are resolved inside create, which the
 * active Singleton context calls the first time get(CreationalContext) asks for the controller.
 * Later lookups return that same instance.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AgentConfigService;
import eu.jaldato.cloudserver.service.AgentService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class AgentController_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set stereotypes;
    /**
     * Each supplier's get() yields the provider of one dependency. Calling get() here in create,
     * rather than in the constructor, delays resolution until the controller is first built.
     */
    private final Supplier agentServiceSupplier;
    private final Supplier agentConfigServiceSupplier;

    /**
     * The two supplier arguments are stored as given, in the order AgentService then
     * AgentConfigService.
     */
    public AgentController_Bean(Supplier agentServiceSupplier, Supplier agentConfigServiceSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.agentServiceSupplier = agentServiceSupplier;
            this.agentConfigServiceSupplier = agentConfigServiceSupplier;
            HashSet set = new HashSet();
            Class typeClass = Class.forName("eu.jaldato.cloudserver.controller.AgentController", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
            set = new HashSet();
            // The JAX-RS Path annotation type is recorded as the only stereotype.
            typeClass = Path.class;
            set.add(typeClass);
            this.stereotypes = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "dc95e0d56a9d905c689d68c0b6e1c2ab6ab9dac2";
    }

    public Object get() {
        return this;
    }

    /**
     * The controller's context is the parent of each dependency's child context, so dependent
     * instances are recorded under the controller being built. A null supplier or provider throws
     * a NullPointerException here.
     */
    public AgentController create(CreationalContext context) {
        Object agentServiceProvider = (InjectableReferenceProvider)this.agentServiceSupplier.get();
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)agentServiceProvider, context);
        Object agentService = ((InjectableReferenceProvider)agentServiceProvider).get(childContext);
        InjectableReferenceProvider agentConfigServiceProvider = (InjectableReferenceProvider)this.agentConfigServiceSupplier.get();
        childContext = CreationalContextImpl.child(agentConfigServiceProvider, context);
        Object agentConfigService = agentConfigServiceProvider.get(childContext);
        // The arguments must keep the constructor's order. A provider that returns an object of
        // the wrong type fails the cast with a ClassCastException.
        AgentController controller = new AgentController((AgentService)agentService, (AgentConfigService)agentConfigService);
        return controller;
    }

    /**
     * The argument is ignored. A new context owned by this bean is passed to the Singleton
     * context, which returns the existing controller or builds one through create.
     */
    public AgentController get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (AgentController)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getStereotypes() {
        return this.stereotypes;
    }

    public Class getBeanClass() {
        return AgentController.class;
    }

    /**
     * Beans are equal when the other is an InjectableBean with the same identifier string. Null
     * and non-bean objects compare unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "dc95e0d56a9d905c689d68c0b6e1c2ab6ab9dac2".equals(((InjectableBean)other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -1273899476;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
