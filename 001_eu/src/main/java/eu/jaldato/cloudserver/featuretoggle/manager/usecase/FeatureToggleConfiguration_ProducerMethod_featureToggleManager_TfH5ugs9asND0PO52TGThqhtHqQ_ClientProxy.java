/*
 * Stands in for the FeatureToggleManager bean: the constructor resolves the bean and its context
 * once, and each interface method, including toString, fetches the current contextual instance
 * through arc$delegate before forwarding the call unchanged.
 */
package eu.jaldato.cloudserver.featuretoggle.manager.usecase;

import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;

/**
 * Application-scoped client proxy delegating every call to the contextual {@link FeatureToggleManager} instance.
 */
public class FeatureToggleConfiguration_ProducerMethod_featureToggleManager_TfH5ugs9asND0PO52TGThqhtHqQ_ClientProxy implements FeatureToggleManager, ClientProxy {

    /**
     * Bean metadata looked up by id at construction; also returned by arc_bean.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    public FeatureToggleConfiguration_ProducerMethod_featureToggleManager_TfH5ugs9asND0PO52TGThqhtHqQ_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean bean = container.bean(beanId);
        this.bean = bean;
        // Uses the first context registered for the bean's scope.
        this.context = container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Resolves the instance on every call rather than holding it, so callers reach whatever
     * instance the context currently has.
     */
    private FeatureToggleManager arc$delegate() {
        return (FeatureToggleManager)ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Exposes the resolved instance, not the proxy itself.
     */
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void update(UpdateFeatureToggleCommand command) {
        arc$delegate().update(command);
    }

    @Override
    public boolean isEnabled(FeatureId id) {
        return arc$delegate().isEnabled(id);
    }

    @Override
    public Collection getFeatureToggles() {
        return arc$delegate().getFeatureToggles();
    }

    @Override
    public FeatureToggle getByFeatureId(FeatureId id) {
        return arc$delegate().getByFeatureId(id);
    }

    @Override
    public String toString() {
        return arc$delegate().toString();
    }
}
