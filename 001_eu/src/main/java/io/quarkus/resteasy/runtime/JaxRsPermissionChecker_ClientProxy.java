package io.quarkus.resteasy.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityEventHelper;

/**
 * This is a client proxy for a {@linkplain jakarta.enterprise.context.ApplicationScoped normal scoped}
 * bean. It does the following:
 * <ol>
 * <li>Implements the {@link ClientProxy} interface so that the non-intercepted {@link #arc_bean()} method may be used,
 * <li>Delegates all method invocations to the contextual instance.
 * <li>Delegates the {@link #arc_contextualInstance()} to the underlying contextual instance.
 * </ol>
 *
 */
public class JaxRsPermissionChecker_ClientProxy
        extends
            JaxRsPermissionChecker
        implements
            ClientProxy {

    /**
     * Null only while the superclass constructor runs, before this constructor assigns it; the
     * methods below then fall back to the real implementation.
     */
    final private InjectableBean bean;
    final private InjectableContext context;

    /**
     * This constructor is used by Arc. Do not use it directly!
     * 
     * @param beanIdentifier
     */
    public JaxRsPermissionChecker_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.requireContainer();
        bean = container.bean(beanIdentifier);
        // Takes the first context registered for the scope; the container must be running when the
        // proxy is built.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private JaxRsPermissionChecker arc$delegate() {
        // Looked up on every call, so each invocation reaches the current contextual instance,
        // created on first use.
        return (JaxRsPermissionChecker) ClientProxies.getApplicationScopedDelegate(context,bean);
    }

    // ClientProxy (Arc)
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public MethodDescription getMethodSecuredWithAuthZPolicy(MethodDescription firstMethod, MethodDescription secondMethod) {
        return (bean == null) ? super.getMethodSecuredWithAuthZPolicy(firstMethod,secondMethod) : arc$delegate().getMethodSecuredWithAuthZPolicy(firstMethod,secondMethod);
    }

    @Override
    public boolean shouldRunPermissionChecks() {
        return (bean == null) ? super.shouldRunPermissionChecks() : arc$delegate().shouldRunPermissionChecks();
    }

    @Override
    public String toString(){
        // Even toString delegates, so printing the proxy may create the underlying instance.
        return (bean == null) ? super.toString() : arc$delegate().toString();
    }

    @Override
    public void applyPermissionChecks(MethodDescription method) {
        if (bean == null) {
            super.applyPermissionChecks(method);
        } else {
            arc$delegate().applyPermissionChecks(method);
        }
    }

    @Override
    public SecurityEventHelper getEventHelper() {
        return (bean == null) ? super.getEventHelper() : arc$delegate().getEventHelper();
    }
}
