/*
 * Stands in for the one application-scoped ProtectedObjectService instance wherever that service
 * is injected. Each public method overridden here looks up the current instance through delegate()
 * and forwards its arguments and return value unchanged. Callers can therefore hold the proxy
 * before the instance exists, and every call reaches the same instance. The bean and context
 * fields are fixed in the constructor and shared by all calls, so the context must be active when
 * the proxy is built. A call that arrives before those fields are set runs the inherited method on
 * the proxy itself instead.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Subclassing the service lets the proxy be assigned wherever a ProtectedObjectService is
 * expected. Implementing ClientProxy lets the container ask it for its bean and its instance.
 */
public class ProtectedObjectService_ClientProxy extends eu.jaldato.cloudserver.service.ProtectedObjectService implements ClientProxy {

    /**
     * Descriptor that delegate() passes to the context. It is still null while the superclass
     * constructor runs, because Java assigns this field only after super() returns.
     */
    private final ProtectedObjectService_Bean bean;
    /**
     * Captured once in the constructor, so each call reuses this context instead of asking the
     * container again.
     */
    private final InjectableContext context;

    public ProtectedObjectService_ClientProxy(ProtectedObjectService_Bean bean) {
        this.bean = bean;
        // Needs a running container whose context for the bean's scope, which is application
        // scope, is active at construction time.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolved on every call rather than cached, so the proxy itself holds no instance. The
     * application context returns its single instance of the bean, creating it through the bean's
     * create method the first time.
     */
    private eu.jaldato.cloudserver.service.ProtectedObjectService delegate() {
        InjectableContext ctx = this.context;
        ProtectedObjectService_Bean bean = this.bean;
        return ((eu.jaldato.cloudserver.service.ProtectedObjectService) ClientProxies.getApplicationScopedDelegate(ctx, bean));
    }

    /**
     * Lets the container reach the real instance behind the proxy; calling it creates that
     * instance if it does not exist yet.
     */
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Returns the same descriptor the proxy was built with.
     */
    public InjectableBean arc_bean() {
        return (InjectableBean) bean;
    }

    public void deleteByExternalSourceId(Task task, java.lang.String externalSourceId) {
        // The null check sends calls made during superclass construction to the inherited method,
        // because delegate() would have no bean or context yet. Every later call goes to the
        // shared instance. Exceptions thrown by the instance reach the caller unchanged, since
        // nothing here is caught.
        if (bean != null) {
            delegate().deleteByExternalSourceId(task, externalSourceId);
        } else {
            super.deleteByExternalSourceId(task, externalSourceId);
        }
    }

    public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
        if (bean != null) {
            return delegate().getDeleteTaskNextBatch(task);
        } else {
            return super.getDeleteTaskNextBatch(task);
        }
    }

    public ProtectedObjectFull getRootDirectory(Task task, java.lang.String name) {
        if (bean != null) {
            return delegate().getRootDirectory(task, name);
        } else {
            return super.getRootDirectory(task, name);
        }
    }

    /**
     * Forwarding toString means printing the proxy shows the instance's text. Like any forwarded
     * call, it may create that instance first.
     */
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    public void delete(Task task, java.lang.String guid, boolean flag) {
        if (bean != null) {
            delegate().delete(task, guid, flag);
        } else {
            super.delete(task, guid, flag);
        }
    }

    public void commitTemp(Task task, eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest request) {
        if (bean != null) {
            delegate().commitTemp(task, request);
        } else {
            super.commitTemp(task, request);
        }
    }

    public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
        if (bean != null) {
            return delegate().getDeleteTaskDataProtectorNextSession(task);
        } else {
            return super.getDeleteTaskDataProtectorNextSession(task);
        }
    }

    public java.lang.String getPreview(Task task, java.lang.String guid) {
        if (bean != null) {
            return delegate().getPreview(task, guid);
        } else {
            return super.getPreview(task, guid);
        }
    }

    public List<String> getAllUsedSPConfigs(Task task) {
        if (bean != null) {
            return delegate().getAllUsedSPConfigs(task);
        } else {
            return super.getAllUsedSPConfigs(task);
        }
    }

    /**
     * The batch list is handed over by reference, so the instance works on the caller's own list
     * object.
     */
    public void processDeleteTaskBatch(Task task, List<DeleteTaskProtectedObjectWithVersionDTO> batch) {
        if (bean != null) {
            delegate().processDeleteTaskBatch(task, batch);
        } else {
            super.processDeleteTaskBatch(task, batch);
        }
    }

    public String getOriginalObjectDirectoryPath(Task task, ProtectedObjectFull po) {
        if (bean != null) {
            return delegate().getOriginalObjectDirectoryPath(task, po);
        } else {
            return super.getOriginalObjectDirectoryPath(task, po);
        }
    }

    public DeleteTaskResponse getSPPRetentionTaskNextBatch(Task task) {
        if (bean != null) {
            return delegate().getSPPRetentionTaskNextBatch(task);
        } else {
            return super.getSPPRetentionTaskNextBatch(task);
        }
    }

    public ProtectedObjectFull getNotDeletedByExternalSourceId(Task task, java.lang.String externalSourceId) {
        if (bean != null) {
            return delegate().getNotDeletedByExternalSourceId(task, externalSourceId);
        } else {
            return super.getNotDeletedByExternalSourceId(task, externalSourceId);
        }
    }

    /**
     * This three-argument overload and the two-argument get further down each forward to the
     * matching overload on the instance. Java picks between them by the argument count at the call
     * site.
     */
    public ProtectedObjectFull get(Task task, java.lang.String guid, java.sql.Timestamp timestamp) {
        if (bean != null) {
            return delegate().get(task, guid, timestamp);
        } else {
            return super.get(task, guid, timestamp);
        }
    }

    public DeleteTaskDataProtectorResponse getRetentionTaskNextBatchForDataProtector(Task task) {
        if (bean != null) {
            return delegate().getRetentionTaskNextBatchForDataProtector(task);
        } else {
            return super.getRetentionTaskNextBatchForDataProtector(task);
        }
    }

    public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
        if (bean != null) {
            return delegate().getRetentionTaskNextBatch(task);
        } else {
            return super.getRetentionTaskNextBatch(task);
        }
    }

    public void putPreviewByExternalSourceId(Task task, java.lang.String externalSourceId, java.lang.String preview) {
        if (bean != null) {
            delegate().putPreviewByExternalSourceId(task, externalSourceId, preview);
        } else {
            super.putPreviewByExternalSourceId(task, externalSourceId, preview);
        }
    }

    public List<ProtectedObjectFull> getByExternalSourceId(Task task, java.lang.String externalSourceId) {
        if (bean != null) {
            return delegate().getByExternalSourceId(task, externalSourceId);
        } else {
            return super.getByExternalSourceId(task, externalSourceId);
        }
    }

    /**
     * All seven arguments pass through untouched, including the boxed Boolean flag (null
     * included), the offset and the limit. The proxy adds no checks or defaults.
     */
    public List<ProtectedObjectFull> listChildren(Task task, java.lang.String guid, java.sql.Timestamp from, java.sql.Timestamp to, java.lang.Boolean flag, long offset, long limit) {
        if (bean != null) {
            return delegate().listChildren(task, guid, from, to, flag, offset, limit);
        } else {
            return super.listChildren(task, guid, from, to, flag, offset, limit);
        }
    }

    public ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull directory) {
        if (bean != null) {
            return delegate().addDirectory(task, directory);
        } else {
            return super.addDirectory(task, directory);
        }
    }

    public void processDeleteTaskDataProtectorBatch(Task task, eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO session) {
        if (bean != null) {
            delegate().processDeleteTaskDataProtectorBatch(task, session);
        } else {
            super.processDeleteTaskDataProtectorBatch(task, session);
        }
    }

    public ProtectedObjectFull patch(Task task, java.lang.String guid, ProtectedObjectPatchRequest request) {
        if (bean != null) {
            return delegate().patch(task, guid, request);
        } else {
            return super.patch(task, guid, request);
        }
    }

    /**
     * Takes only a guid, yet it resolves the same application-scoped instance as the task-based
     * calls such as addTemp, so it acts on that same object.
     */
    public void rollbackTemp(java.lang.String guid) {
        if (bean != null) {
            delegate().rollbackTemp(guid);
        } else {
            super.rollbackTemp(guid);
        }
    }

    public List<ProtectedObjectVersion> getAllVersions(Task task, java.lang.String guid) {
        if (bean != null) {
            return delegate().getAllVersions(task, guid);
        } else {
            return super.getAllVersions(task, guid);
        }
    }

    public ProtectedObjectFull get(Task task, java.lang.String guid) {
        if (bean != null) {
            return delegate().get(task, guid);
        } else {
            return super.get(task, guid);
        }
    }

    public ProtectedObjectCountsDTO countRecursive(Task task, java.lang.String guid) {
        if (bean != null) {
            return delegate().countRecursive(task, guid);
        } else {
            return super.countRecursive(task, guid);
        }
    }

    /**
     * The instance's result comes back as a primitive long, so this call can never return null.
     */
    public long forceDeleteAllDirs(Task task) {
        if (bean != null) {
            return delegate().forceDeleteAllDirs(task);
        } else {
            return super.forceDeleteAllDirs(task);
        }
    }

    /**
     * The nested paginated map is returned exactly as the instance built it; the proxy neither
     * copies nor wraps it.
     */
    public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersions(Task task, java.lang.String guid, java.lang.String param1, java.lang.String param2, java.sql.Timestamp from, java.sql.Timestamp to, java.lang.Boolean flag, long offset, long limit) {
        if (bean != null) {
            return delegate().listChildrenWithVersions(task, guid, param1, param2, from, to, flag, offset, limit);
        } else {
            return super.listChildrenWithVersions(task, guid, param1, param2, from, to, flag, offset, limit);
        }
    }

    public void move(Task task, java.lang.String guid, java.lang.String targetGuid) {
        if (bean != null) {
            delegate().move(task, guid, targetGuid);
        } else {
            super.move(task, guid, targetGuid);
        }
    }

    public List<String> getUsedSPConfigsForLastVersions(Task task) {
        if (bean != null) {
            return delegate().getUsedSPConfigsForLastVersions(task);
        } else {
            return super.getUsedSPConfigsForLastVersions(task);
        }
    }

    public ProtectedObjectFull createContainerDirectory(Task task, java.lang.String parent, java.lang.String name) {
        if (bean != null) {
            return delegate().createContainerDirectory(task, parent, name);
        } else {
            return super.createContainerDirectory(task, parent, name);
        }
    }

    /**
     * getStorageObjectPath and getOriginalObjectDirectoryPath both receive the same kind of
     * ProtectedObjectFull and forward it as is. What path each one computes is decided by the
     * instance.
     */
    public String getStorageObjectPath(Task task, ProtectedObjectFull po) {
        if (bean != null) {
            return delegate().getStorageObjectPath(task, po);
        } else {
            return super.getStorageObjectPath(task, po);
        }
    }

    public String findGuidByPath(Task task, String path) {
        if (bean != null) {
            return delegate().findGuidByPath(task, path);
        } else {
            return super.findGuidByPath(task, path);
        }
    }

    public ProtectedObjectTemp addTemp(Task task, ProtectedObjectTemp pot) {
        if (bean != null) {
            return delegate().addTemp(task, pot);
        } else {
            return super.addTemp(task, pot);
        }
    }

    public void throwIfSomethingLeftInDB(Task task) {
        if (bean != null) {
            delegate().throwIfSomethingLeftInDB(task);
        } else {
            super.throwIfSomethingLeftInDB(task);
        }
    }
}
