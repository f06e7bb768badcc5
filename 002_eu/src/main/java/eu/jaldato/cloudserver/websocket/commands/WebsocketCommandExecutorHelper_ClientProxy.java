/*
 * Stands in for WebsocketCommandExecutorHelper wherever it is injected, including inside
 * WebsocketServerEndpoint. Each public call looks up the application-scoped helper through the
 * bean and the captured context and forwards its arguments unchanged, returning the delegate's
 * result. A null bean, seen only while the superclass constructor is still running, routes calls
 * to the superclass body instead. Injecting the helper this way means a caller holding the proxy
 * always reaches whatever instance the application context currently keeps.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class WebsocketCommandExecutorHelper_ClientProxy extends WebsocketCommandExecutorHelper implements ClientProxy {
    private final WebsocketCommandExecutorHelper_Bean bean;

    private final InjectableContext context;

    public WebsocketCommandExecutorHelper_ClientProxy(WebsocketCommandExecutorHelper_Bean bean) {
        this.bean = bean;
        // The context is resolved once, when the bean builds the proxy, and reused for every call.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private WebsocketCommandExecutorHelper arc$delegate() {
        WebsocketCommandExecutorHelper_Bean bean = this.bean;
        // this.context is named explicitly, so the field is used even in methods whose parameter
        // is also called context.
        return (WebsocketCommandExecutorHelper) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getPreview(Task task, String s) {
        if (bean != null) {
            // Both arguments are passed through as given; the proxy adds no checks of its own.
            return arc$delegate().getPreview(task, s);
        }
        return super.getPreview(task, s);
    }

    @Override
    public ProtectedObjectDetailsForUI getFile(Task task, String s) {
        if (bean != null) {
            return arc$delegate().getFile(task, s);
        }
        return super.getFile(task, s);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public StorageUsage getStorageUsage(CloudEntityContext context) {
        if (bean != null) {
            // The CloudEntityContext parameter shadows the context field here, but arc$delegate
            // reads the field, so the lookup is unaffected.
            return arc$delegate().getStorageUsage(context);
        }
        return super.getStorageUsage(context);
    }

    @Override
    public Task generateTaskFromContext(CloudEntityContext context) {
        if (bean != null) {
            return arc$delegate().generateTaskFromContext(context);
        }
        return super.generateTaskFromContext(context);
    }

    @Override
    public TaskService getTaskService() {
        if (bean != null) {
            // Through the proxy this returns the TaskService held by the real helper, the one
            // create injected fifth.
            return arc$delegate().getTaskService();
        }
        return super.getTaskService();
    }

    @Override
    public DBObjects getDbObjects() {
        if (bean != null) {
            // Returns the DBObjects held by the real helper, not anything stored in the proxy.
            return arc$delegate().getDbObjects();
        }
        return super.getDbObjects();
    }

    @Override
    public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(Task task, String s, String s1,
            String s2, Long l, Long l1, Boolean b, Long l2, Long l3) {
        if (bean != null) {
            // All nine arguments, including nulls in the boxed Long and Boolean parameters, are
            // forwarded in their original order.
            return arc$delegate().getChildren(task, s, s1, s2, l, l1, b, l2, l3);
        }
        return super.getChildren(task, s, s1, s2, l, l1, b, l2, l3);
    }

    @Override
    public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(Task task, CloudEntityContext context,
            VPProtectedEntityType type, String s) {
        if (bean != null) {
            // The enum type and string are forwarded with the task and context, and the delegate's
            // list is returned as is.
            return arc$delegate().getContainerFolderForFeatures(task, context, type, s);
        }
        return super.getContainerFolderForFeatures(task, context, type, s);
    }
}
