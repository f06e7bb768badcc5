package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * Client proxy for DAOManager; each call is routed to the current application-scoped instance.
 */
public class DAOManager_ClientProxy extends DAOManager implements ClientProxy {
    private final DAOManager_Bean bean;
    private final InjectableContext context;

    public DAOManager_ClientProxy(DAOManager_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Each call looks up the contextual instance again and creates it lazily on first use.
     */
    private DAOManager arc$delegate() {
        DAOManager_Bean bean = this.bean;
        return (DAOManager) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<DAOManager> arc_bean() {
        return this.bean;
    }

    @Override
    public <T extends DAOPerTask> T getDAO(Task task, Class<T> clazz) {
        if (this.bean != null) {
            return arc$delegate().getDAO(task, clazz);
        }
        return super.getDAO(task, clazz);
    }

    @Override
    public String toString() {
        if (this.bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void remove(Task task) {
        if (this.bean != null) {
            arc$delegate().remove(task);
        } else {
            super.remove(task);
        }
    }
}
