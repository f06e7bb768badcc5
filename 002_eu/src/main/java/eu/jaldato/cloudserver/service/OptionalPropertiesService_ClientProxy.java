/*
 * Stands in for OptionalPropertiesService, forwarding get and update to the application-scoped
 * instance resolved at call time. The constructor fixes the bean and the active application
 * context, and delegate() combines them on every call. The proxy holds no service state of its
 * own.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class OptionalPropertiesService_ClientProxy extends OptionalPropertiesService implements ClientProxy {
    private final OptionalPropertiesService_Bean bean;
    private final InjectableContext context;

    public OptionalPropertiesService_ClientProxy(OptionalPropertiesService_Bean bean) {
        this.bean = bean;
        // The context is looked up once here and reused for every delegation.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private OptionalPropertiesService delegate() {
        OptionalPropertiesService_Bean optionalPropertiesService_Bean2 = this.bean;
        InjectableContext injectableContext = this.context;
        // Resolves the live instance each time instead of caching it in the proxy.
        OptionalPropertiesService optionalPropertiesService = (OptionalPropertiesService) ClientProxies.getApplicationScopedDelegate(injectableContext, optionalPropertiesService_Bean2);
        return optionalPropertiesService;
    }

    @Override
    public Object arc_contextualInstance() {
        Object object = delegate();
        return object;
    }

    public InjectableBean arc_bean() {
        OptionalPropertiesService_Bean optionalPropertiesService_Bean = this.bean;
        return (InjectableBean) optionalPropertiesService_Bean;
    }

    @Override
    public String get(Task param) {
        OptionalPropertiesService_Bean optionalPropertiesService_Bean1;
        String optionalPropertiesService1;
        optionalPropertiesService_Bean1 = this.bean;
        // bean is null only while the superclass constructor runs, before this.bean is set; a call
        // from OptionalPropertiesService's constructor then uses the inherited method. Otherwise
        // the instance's result is returned as is.
        if (optionalPropertiesService_Bean1 != null) {
            OptionalPropertiesService optionalPropertiesService2 = delegate();
            optionalPropertiesService1 = optionalPropertiesService2.get(param);
        } else {
            optionalPropertiesService1 = super.get(param);
        }
        return optionalPropertiesService1;
    }

    @Override
    public String toString() {
        OptionalPropertiesService_Bean optionalPropertiesService_Bean = this.bean;
        String optionalPropertiesService;
        // Forwarded so that printing the proxy shows the real instance; the String cast has no
        // effect on the result.
        if (optionalPropertiesService_Bean != null) {
            OptionalPropertiesService delegate;
            delegate = delegate();
            optionalPropertiesService = (String) delegate.toString();
        } else {
            optionalPropertiesService = super.toString();
        }
        return optionalPropertiesService;
    }

    @Override
    public void update(Task param, String param2) {
        OptionalPropertiesService_Bean optionalPropertiesService_Bean1;
        optionalPropertiesService_Bean1 = this.bean;
        // Same null check as get; update returns nothing, so no result is passed back.
        if (optionalPropertiesService_Bean1 != null) {
            OptionalPropertiesService optionalPropertiesService2 = delegate();
            optionalPropertiesService2.update(param, param2);
        } else {
            super.update(param, param2);
        }
    }
}
