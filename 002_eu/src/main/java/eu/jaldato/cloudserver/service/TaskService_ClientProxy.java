/*
 * Stands in for the application-scoped TaskService. It extends TaskService so any TaskService
 * reference can hold it, and each overridden public method resolves the current instance through
 * delegate() and passes the call and its arguments straight on, returning that instance's result.
 * It keeps no state besides the bean descriptor and the context active for its scope, both fixed
 * in the constructor. TaskService_Bean.get returns this proxy from its cached field.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.CreateTaskRequest;
import eu.jaldato.cloudserver.dto.ProgressRequest;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Map;

public class TaskService_ClientProxy extends eu.jaldato.cloudserver.service.TaskService implements ClientProxy {

    private final TaskService_Bean bean;
    private final InjectableContext context;

    /**
     * getScope() yields ApplicationScoped, so the context captured here is the application
     * context.
     */
    public TaskService_ClientProxy(TaskService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the instance anew on each call, and ClientProxies returns the one the context
     * holds, creating it through the bean on first use.
     */
    private TaskService delegate() {
        InjectableBean<TaskService> bean = this.bean;
        return ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Exposes the underlying instance for code that needs the real object rather than this proxy.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Returns the bean descriptor that built this proxy.
     */
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public List<Task> getListByGuids(List<String> arg0) {
        // bean is still null while TaskService's constructor runs, because subclass fields are not
        // yet assigned then, so a method called from that constructor runs the inherited code on
        // the proxy itself.
        if (bean != null) {
            return this.delegate().getListByGuids(arg0);
        }
        return super.getListByGuids(arg0);
    }

    @Override
    public String toString() {
        // Even toString is forwarded, so the text comes from the real instance rather than from
        // the proxy.
        if (bean != null) {
            return this.delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void throwIfIsFinished(Task arg0) {
        if (bean != null) {
            // Void methods return right after forwarding so the inherited body does not run a
            // second time on the proxy.
            this.delegate().throwIfIsFinished(arg0);
            return;
        }
        super.throwIfIsFinished(arg0);
    }

    @Override
    public boolean isFinished(Task arg0) {
        // isFinished(Task) and isFinished(TaskStateType) are separate overloads, and each is
        // forwarded to the matching method on the instance.
        if (bean != null) {
            return this.delegate().isFinished(arg0);
        }
        return super.isFinished(arg0);
    }

    @Override
    public void unlockForVerification(String arg0) {
        if (bean != null) {
            this.delegate().unlockForVerification(arg0);
            return;
        }
        super.unlockForVerification(arg0);
    }

    @Override
    public List<Task> getAllTasks() {
        if (bean != null) {
            return this.delegate().getAllTasks();
        }
        return super.getAllTasks();
    }

    @Override
    public void updateLastReturnedGuidForDeleted(String arg0, String arg1) {
        if (bean != null) {
            this.delegate().updateLastReturnedGuidForDeleted(arg0, arg1);
            return;
        }
        super.updateLastReturnedGuidForDeleted(arg0, arg1);
    }

    @Override
    public Task updateTaskProgress(String arg0, ProgressRequest arg1) {
        if (bean != null) {
            // Returns the Task from the instance unchanged, and the proxy adds no copying or
            // checks.
            return this.delegate().updateTaskProgress(arg0, arg1);
        }
        return super.updateTaskProgress(arg0, arg1);
    }

    @Override
    public String getContextGuid(Task arg0) {
        if (bean != null) {
            return this.delegate().getContextGuid(arg0);
        }
        return super.getContextGuid(arg0);
    }

    @Override
    public Task getTaskByGuid(String arg0) {
        if (bean != null) {
            return this.delegate().getTaskByGuid(arg0);
        }
        return super.getTaskByGuid(arg0);
    }

    @Override
    public Task addTask(CreateTaskRequest arg0) {
        if (bean != null) {
            // The whole call, including any exception, comes from the instance, and the proxy
            // neither catches nor wraps it.
            return this.delegate().addTask(arg0);
        }
        return super.addTask(arg0);
    }

    @Override
    public void incrementItemsAndTransferCounter(Task arg0, long arg1) {
        if (bean != null) {
            // There are two incrementItemsAndTransferCounter overloads, taking one or two long
            // counts, and each forwards to its own counterpart.
            this.delegate().incrementItemsAndTransferCounter(arg0, arg1);
            return;
        }
        super.incrementItemsAndTransferCounter(arg0, arg1);
    }

    @Override
    public TaskDTO getNextTask(String arg0) {
        if (bean != null) {
            return this.delegate().getNextTask(arg0);
        }
        return super.getNextTask(arg0);
    }

    @Override
    public TaskProgressDTO unwrapTaskProgress(Task arg0) {
        if (bean != null) {
            return this.delegate().unwrapTaskProgress(arg0);
        }
        return super.unwrapTaskProgress(arg0);
    }

    @Override
    public List<Task> findByGuestSessionDir(String arg0) {
        if (bean != null) {
            return this.delegate().findByGuestSessionDir(arg0);
        }
        return super.findByGuestSessionDir(arg0);
    }

    @Override
    public TaskStateSummaryDTO unwrapTaskStateSummary(Task arg0) {
        if (bean != null) {
            return this.delegate().unwrapTaskStateSummary(arg0);
        }
        return super.unwrapTaskStateSummary(arg0);
    }

    @Override
    public void removeSyntheticTask(Task arg0) {
        if (bean != null) {
            this.delegate().removeSyntheticTask(arg0);
            return;
        }
        super.removeSyntheticTask(arg0);
    }

    @Override
    public void addSyntheticTask(Task arg0) {
        if (bean != null) {
            this.delegate().addSyntheticTask(arg0);
            return;
        }
        super.addSyntheticTask(arg0);
    }

    @Override
    public boolean isFinished(TaskStateType arg0) {
        if (bean != null) {
            return this.delegate().isFinished(arg0);
        }
        return super.isFinished(arg0);
    }

    @Override
    public void cancelTask(Task arg0) {
        if (bean != null) {
            this.delegate().cancelTask(arg0);
            return;
        }
        super.cancelTask(arg0);
    }

    @Override
    public void updateTaskOptionalProperties(String arg0, Map<String, String> arg1, boolean arg2) {
        if (bean != null) {
            // The map and flag are handed over as given, so any copying or validation is left to
            // the instance.
            this.delegate().updateTaskOptionalProperties(arg0, arg1, arg2);
            return;
        }
        super.updateTaskOptionalProperties(arg0, arg1, arg2);
    }

    @Override
    public void incrementItemsAndTransferCounter(Task arg0, long arg1, long arg2) {
        if (bean != null) {
            this.delegate().incrementItemsAndTransferCounter(arg0, arg1, arg2);
            return;
        }
        super.incrementItemsAndTransferCounter(arg0, arg1, arg2);
    }

    @Override
    public void delete(List<String> arg0) {
        if (bean != null) {
            this.delegate().delete(arg0);
            return;
        }
        super.delete(arg0);
    }

    @Override
    public boolean allFinished() {
        if (bean != null) {
            // allFinished() takes no arguments yet is still resolved per call, so it reflects the
            // instance current at call time.
            return this.delegate().allFinished();
        }
        return super.allFinished();
    }

    @Override
    public void convertToForceFullBackup(String arg0) {
        if (bean != null) {
            this.delegate().convertToForceFullBackup(arg0);
            return;
        }
        super.convertToForceFullBackup(arg0);
    }

    @Override
    public void throwIfIsFinished(Task arg0, String arg1) {
        if (bean != null) {
            this.delegate().throwIfIsFinished(arg0, arg1);
            return;
        }
        super.throwIfIsFinished(arg0, arg1);
    }

    @Override
    public Task updateTaskState(String arg0, TaskStateDTO arg1) {
        if (bean != null) {
            // Like every other forwarder, this returns the instance's result directly, and super
            // is used only when bean is null.
            return this.delegate().updateTaskState(arg0, arg1);
        }
        return super.updateTaskState(arg0, arg1);
    }

    @Override
    public List<TaskStateErrorCodeDTO> unwrapTaskStateErrorCodes(Task arg0) {
        if (bean != null) {
            // The list returned is the instance's own, and the proxy hands it back without
            // copying.
            return this.delegate().unwrapTaskStateErrorCodes(arg0);
        }
        return super.unwrapTaskStateErrorCodes(arg0);
    }
}
