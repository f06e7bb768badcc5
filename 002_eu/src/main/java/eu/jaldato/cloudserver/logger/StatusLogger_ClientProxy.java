/*
 * Stands in for the application-scoped StatusLogger wherever it is injected. Each public method
 * looks up the live instance through the bean and forwards the call with the same arguments and
 * the same return value. The proxy holds the bean and the application context captured at
 * construction and resolves the target on every call, so callers never hold the instance itself.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for the {@code eu.jaldato.cloudserver.logger.StatusLogger} bean.
 * <p>
 *  This class implements {@link ClientProxy} and delegates all method invocations to the underlying
 *  contextual (application-scoped) instance.
 */
public class StatusLogger_ClientProxy extends eu.jaldato.cloudserver.logger.StatusLogger implements ClientProxy {

    /**
     * Non-null once the constructor ends, since the constructor calls getScope on it. It is null
     * only while the StatusLogger constructor is still running.
     */
    private final eu.jaldato.cloudserver.logger.StatusLogger_Bean bean;
    private final InjectableContext context;

    public StatusLogger_ClientProxy(eu.jaldato.cloudserver.logger.StatusLogger_Bean bean) {
        this.bean = bean;
        // Captured once here and reused by every delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the instance on each call rather than caching it, which leaves creation and reuse
     * to the context.
     */
    private StatusLogger arc$delegate() {
        eu.jaldato.cloudserver.logger.StatusLogger_Bean bean = this.bean;
        return (StatusLogger) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void warn(String message, Task task, String[] meta) {
        // The inherited method runs on the proxy itself only when bean is still null, which is
        // during the superclass constructor. Every other method here follows the same rule.
        if (bean != null) {
            this.arc$delegate().warn(message, task, meta);
        } else {
            super.warn(message, task, meta);
        }
    }

    public void joblogInfo(String message, Task task, String[] meta) {
        if (bean != null) {
            this.arc$delegate().joblogInfo(message, task, meta);
        } else {
            super.joblogInfo(message, task, meta);
        }
    }

    public void joblog(String message, Task task, String[] meta) {
        if (bean != null) {
            this.arc$delegate().joblog(message, task, meta);
        } else {
            super.joblog(message, task, meta);
        }
    }

    public java.lang.String toString() {
        if (bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public void action() {
        if (bean != null) {
            this.arc$delegate().action();
        } else {
            super.action();
        }
    }

    public void error(String message, Task task, String[] meta) {
        if (bean != null) {
            this.arc$delegate().error(message, task, meta);
        } else {
            super.error(message, task, meta);
        }
    }

    public void joblogSummary(String message, Task task, String[] meta) {
        if (bean != null) {
            this.arc$delegate().joblogSummary(message, task, meta);
        } else {
            super.joblogSummary(message, task, meta);
        }
    }
}
