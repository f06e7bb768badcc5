/*
 * Stands in for ImportService wherever it is injected, forwarding each call to the single
 * application-scoped instance resolved at call time. The bean and the application context are
 * fixed in the constructor. delegate() combines them into the live instance, and each overridden
 * method, toString included, calls through it. Callers can therefore hold the proxy before the
 * real instance exists.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class ImportService_ClientProxy extends ImportService implements ClientProxy {
    private final ImportService_Bean bean;
    private final InjectableContext context;

    public ImportService_ClientProxy(ImportService_Bean bean) {
        this.bean = bean;
        // The application context is resolved once here and reused by every later delegate() call.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ImportService delegate() {
        ImportService_Bean importService_Bean2 = this.bean;
        InjectableContext injectableContext = this.context;
        // Resolves the contextual instance of this bean from the held context on each call, so the
        // proxy itself keeps no reference to it.
        ImportService importService = (ImportService) ClientProxies.getApplicationScopedDelegate(injectableContext, importService_Bean2);
        return importService;
    }

    @Override
    public Object arc_contextualInstance() {
        Object object = delegate();
        return object;
    }

    /**
     * Returns the bean this proxy was made for, with no lookup in the context.
     */
    public InjectableBean arc_bean() {
        ImportService_Bean importService_Bean = this.bean;
        return (InjectableBean) importService_Bean;
    }

    @Override
    public void finishImport(Task task) {
        // bean is null only while the superclass constructor runs, before this.bean is assigned,
        // so a call made from ImportService's own constructor runs the inherited code instead of
        // delegating.
        ImportService_Bean importService_Bean1 = this.bean;
        if (importService_Bean1 != null) {
            ImportService importService1 = delegate();
            importService1.finishImport(task);
            return;
        }
        super.finishImport(task);
    }

    @Override
    public String toString() {
        // Forwarded as well, so printing the proxy shows the real instance's text rather than the
        // proxy's.
        ImportService_Bean importService_Bean = this.bean;
        if (importService_Bean != null) {
            ImportService importService = delegate();
            Object object = importService;
            return object.toString();
        }
        return super.toString();
    }

    @Override
    public void startImport(Task task) {
        // Same null check as finishImport; the task passes to the real instance unchanged.
        ImportService_Bean importService_Bean1 = this.bean;
        if (importService_Bean1 != null) {
            ImportService importService1 = delegate();
            importService1.startImport(task);
            return;
        }
        super.startImport(task);
    }

    @Override
    public void addUsers(List<UserDTO> list, String str) {
        // Both arguments go to the real instance as given; the proxy adds no checks of its own.
        ImportService_Bean importService_Bean1 = this.bean;
        if (importService_Bean1 != null) {
            ImportService importService1 = delegate();
            importService1.addUsers(list, str);
            return;
        }
        super.addUsers(list, str);
    }

    @Override
    public void addGroups(List<GroupDTO> list, String str) {
        ImportService_Bean importService_Bean1 = this.bean;
        if (importService_Bean1 != null) {
            ImportService importService1 = delegate();
            importService1.addGroups(list, str);
            return;
        }
        super.addGroups(list, str);
    }

    @Override
    public void addSites(List<SiteDTO> list, String str) {
        ImportService_Bean importService_Bean1 = this.bean;
        if (importService_Bean1 != null) {
            ImportService importService1 = delegate();
            importService1.addSites(list, str);
            return;
        }
        super.addSites(list, str);
    }
}
