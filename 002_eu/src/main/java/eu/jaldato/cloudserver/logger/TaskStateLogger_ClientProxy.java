/*
 * Stands in for the application-scoped TaskStateLogger. toString and log each resolve the live
 * instance from the application context through the bean on every call, then forward to it.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for the {@code eu.jaldato.cloudserver.logger.TaskStateLogger} bean.
 * <p>
 *  This class implements {@link ClientProxy} and delegates all method invocations to the underlying
 *  contextual (application-scoped) instance.
 */
public class TaskStateLogger_ClientProxy extends eu.jaldato.cloudserver.logger.TaskStateLogger implements ClientProxy {

    private final eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean;
    /**
     * Captured once from the container and reused by every lookup.
     */
    private final InjectableContext context;

    public TaskStateLogger_ClientProxy(eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private TaskStateLogger arc$delegate() {
        eu.jaldato.cloudserver.logger.TaskStateLogger_Bean bean = this.bean;
        // Nothing is cached here. The context returns the single instance it holds for this bean,
        // creating it on first use.
        return (TaskStateLogger) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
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

    public void log(TaskStateType type, Task task) {
        // bean is null only while the TaskStateLogger constructor runs, before this field is set.
        // Calls made then use the inherited log on the proxy itself.
        if (bean != null) {
            this.arc$delegate().log(type, task);
        } else {
            super.log(type, task);
        }
    }
}
