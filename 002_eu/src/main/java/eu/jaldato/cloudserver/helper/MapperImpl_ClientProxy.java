/*
 * Stands in for a MapperImpl instance that the Quarkus ArC container manages. Callers hold this
 * subclass, and each mapping call and toString is forwarded to the real instance kept in the
 * bean's context. The constructor stores the bean metadata and its active context, and delegate()
 * uses both to fetch the live instance on every call. A forwarding method falls back to the
 * inherited MapperImpl code only while bean is still null. That can happen only while the
 * superclass constructor runs, because the constructor dereferences bean and so never completes
 * with it null.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.databind.JsonNode;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentDTO;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.GuidAndNameDTO;
import eu.jaldato.cloudserver.dto.LastVersionDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskOptionsDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Extending MapperImpl lets the proxy be injected wherever a MapperImpl is expected. Implementing
 * ClientProxy lets ArC recognise it and reach the target through arc_contextualInstance and
 * arc_bean. Once construction is done, mapping work runs on the delegate and not on this object.
 */
public class MapperImpl_ClientProxy extends MapperImpl implements ClientProxy
{

    /**
     * Bean metadata for the mapper. It is final and assigned in the constructor, so it reads null
     * only during the superclass constructor, which is the case the null checks below send to
     * super.
     */
    private final MapperImpl_Bean bean;
    /**
     * Context for the bean's scope. It is looked up once at construction and reused by each
     * delegate() call, so the proxy does not ask the container for it again per call.
     */
    private final InjectableContext context;

    /**
     * bean must not be null: bean.getScope() is called at once, so a null argument fails here with
     * a NullPointerException. The implicit super() call into MapperImpl runs before either field
     * is set, which is why the forwarding methods check bean.
     */
    public MapperImpl_ClientProxy(MapperImpl_Bean bean)
    {
        this.bean = bean;
        // The ArC container must already be available when the proxy is built, since the active
        // context is obtained from it here and never refreshed afterwards.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the target for each call rather than caching it in a field. The proxy therefore
     * follows whatever instance the captured context holds for the bean, and the cast lets the
     * forwarding methods call the MapperImpl API directly.
     */
    private MapperImpl delegate()
    {
        MapperImpl_Bean bean = this.bean;

        // Asks the captured context, through ArC's ClientProxies helper, for the bean's contextual
        // instance. The local copy of the field and the context are the only inputs.
        return (MapperImpl) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Part of the ClientProxy contract: it exposes the underlying instance, resolved exactly as
     * for a forwarded call, to code that must work on the target object rather than on the proxy.
     */
    public Object arc_contextualInstance()
    {
        return delegate();
    }

    /**
     * Returns the bean metadata this proxy was built with, also required by ClientProxy.
     */
    public InjectableBean arc_bean()
    {
        return bean;
    }

    /**
     * In-place mapping: the same protectedObjectVersion reference is handed to the delegate, so
     * the fields it writes are visible to the caller after return. The bean check here is the
     * pattern each forwarding method below repeats.
     */
    public void protectedObjectDTOToProtectedObjectVersion(ProtectedObjectDTO protectedObjectDTO, ProtectedObjectVersion protectedObjectVersion)
    {
        if (bean != null)
        {
            delegate().protectedObjectDTOToProtectedObjectVersion(protectedObjectDTO, protectedObjectVersion);
        } else
        {
            super.protectedObjectDTOToProtectedObjectVersion(protectedObjectDTO, protectedObjectVersion);
        }
    }

    /**
     * One of three map overloads, taking String, JsonNode or Timestamp. Java picks the overload
     * from the caller's static argument type, and each one forwards to the matching overload on
     * the delegate.
     */
    public GuidAndNameDTO map(String s)
    {
        if (bean != null)
        {
            return delegate().map(s);
        } else
        {
            return super.map(s);
        }
    }

    public Metadata toMetadata(MetadataDTO metadataDTO)
    {
        if (bean != null)
        {
            return delegate().toMetadata(metadataDTO);
        } else
        {
            return super.toMetadata(metadataDTO);
        }
    }

    /**
     * Writes into the caller's protectedObjectVersion instead of returning a new object, so
     * callers must create the target before calling.
     */
    public void protectedObjectRequestToProtectedObjectVersion(ProtectedObjectRequest createBackupRequest, ProtectedObjectVersion protectedObjectVersion)
    {
        if (bean != null)
        {
            delegate().protectedObjectRequestToProtectedObjectVersion(createBackupRequest, protectedObjectVersion);
        } else
        {
            super.protectedObjectRequestToProtectedObjectVersion(createBackupRequest, protectedObjectVersion);
        }
    }

    /**
     * Returns whatever object the delegate builds. The proxy adds no copying or null handling of
     * its own, so a null protectedObjectTemp reaches the delegate unchanged.
     */
    public ProtectedObject protectedObjectTempToProtectedObject(ProtectedObjectTemp protectedObjectTemp)
    {
        if (bean != null)
        {
            return delegate().protectedObjectTempToProtectedObject(protectedObjectTemp);
        } else
        {
            return super.protectedObjectTempToProtectedObject(protectedObjectTemp);
        }
    }

    public ProtectedObject protectedObjectRequestToProtectedObject(ProtectedObjectRequest createBackupRequest)
    {
        if (bean != null)
        {
            return delegate().protectedObjectRequestToProtectedObject(createBackupRequest);
        } else
        {
            return super.protectedObjectRequestToProtectedObject(createBackupRequest);
        }
    }

    /**
     * The boxed Long is passed through as is, so what happens with a null epochMilli is up to the
     * delegate's mapTimestamp.
     */
    public Timestamp mapTimestamp(Long epochMilli)
    {
        if (bean != null)
        {
            return delegate().mapTimestamp(epochMilli);
        } else
        {
            return super.mapTimestamp(epochMilli);
        }
    }

    public TaskOptionsDTO taskToTaskOptionsDTO(Task task)
    {
        if (bean != null)
        {
            return delegate().taskToTaskOptionsDTO(task);
        } else
        {
            return super.taskToTaskOptionsDTO(task);
        }
    }

    /**
     * Both arguments, including the VerificationStatus, go to the delegate unchanged; the proxy
     * neither inspects nor defaults either one.
     */
    public ProtectedObjectVersionDTO toProtectedObjectVersionDTO(ProtectedObjectVersion protectedObjectVersion, VerificationStatus verificationStatus)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectVersionDTO(protectedObjectVersion, verificationStatus);
        } else
        {
            return super.toProtectedObjectVersionDTO(protectedObjectVersion, verificationStatus);
        }
    }

    /**
     * linkedProtectedObjectFull is forwarded beside the primary object. The proxy does not check
     * whether a linked object is present.
     */
    public ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI(ProtectedObjectFull protectedObjectFull, ProtectedObjectFull linkedProtectedObjectFull)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectDetailsForUI(protectedObjectFull, linkedProtectedObjectFull);
        } else
        {
            return super.toProtectedObjectDetailsForUI(protectedObjectFull, linkedProtectedObjectFull);
        }
    }

    public AgentDTO toAgentDTO(Agent agent, AgentConfigDTO agentConfig)
    {
        if (bean != null)
        {
            return delegate().toAgentDTO(agent, agentConfig);
        } else
        {
            return super.toAgentDTO(agent, agentConfig);
        }
    }

    /**
     * The byte array is passed by reference, not copied, before the delegate produces the
     * JsonNode.
     */
    public JsonNode mapToJsonNode(byte[] config)
    {
        if (bean != null)
        {
            return delegate().mapToJsonNode(config);
        } else
        {
            return super.mapToJsonNode(config);
        }
    }

    public void lastVersionDTOToProtectedObjectVersion(LastVersionDTO model, ProtectedObjectVersion entity)
    {
        if (bean != null)
        {
            delegate().lastVersionDTOToProtectedObjectVersion(model, entity);
        } else
        {
            super.lastVersionDTOToProtectedObjectVersion(model, entity);
        }
    }

    public ProtectedObjectTemp toProtectedObjectTemp(FileMetadataRequest metadata)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectTemp(metadata);
        } else
        {
            return super.toProtectedObjectTemp(metadata);
        }
    }

    /**
     * With String, JsonNode and Timestamp overloads all named map, a bare literal null argument is
     * ambiguous. Callers must cast it, for example map((JsonNode) null), or the call does not
     * compile.
     */
    public byte[] map(JsonNode description)
    {
        if (bean != null)
        {
            return delegate().map(description);
        } else
        {
            return super.map(description);
        }
    }

    /**
     * First of three toProtectedObjectFull overloads, taking ProtectedObjectDTO,
     * ProtectedObjectRequest or ProtectedObjectTemp. The one chosen depends on the caller's static
     * argument type.
     */
    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectDTO protectedObject)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectFull(protectedObject);
        } else
        {
            return super.toProtectedObjectFull(protectedObject);
        }
    }

    /**
     * This method and guidAndNameDTOToProtectedObjectVersion1 further down take the same parameter
     * types. Each forwards to its own same-named method on the delegate, so changing one leaves
     * the other untouched.
     */
    public void guidAndNameDTOToProtectedObjectVersion(GuidAndNameDTO model, ProtectedObjectVersion entity)
    {
        if (bean != null)
        {
            delegate().guidAndNameDTOToProtectedObjectVersion(model, entity);
        } else
        {
            super.guidAndNameDTOToProtectedObjectVersion(model, entity);
        }
    }

    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectRequest protectedObjectRequest)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectFull(protectedObjectRequest);
        } else
        {
            return super.toProtectedObjectFull(protectedObjectRequest);
        }
    }

    /**
     * Forwards the byte array without reading it, like the other byte[] mappers here. Decoding
     * into a TaskProgressDTO happens entirely in the delegate.
     */
    public TaskProgressDTO mapToTaskProgressDTO(byte[] description)
    {
        if (bean != null)
        {
            return delegate().mapToTaskProgressDTO(description);
        } else
        {
            return super.mapToTaskProgressDTO(description);
        }
    }

    /**
     * List-to-list mapping runs entirely in the delegate. The proxy returns that list as is,
     * whether it is empty, null or populated.
     */
    public List<ProtectedObjectDTO> toProtectedObjectDTOFromFullList(List<ProtectedObjectFull> protectedObjectFull)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectDTOFromFullList(protectedObjectFull);
        } else
        {
            return super.toProtectedObjectDTOFromFullList(protectedObjectFull);
        }
    }

    public void protectedObjectFullToLastVersionDTO(ProtectedObjectFull protectedObjectFull, LastVersionDTO lastVersionDTO)
    {
        if (bean != null)
        {
            delegate().protectedObjectFullToLastVersionDTO(protectedObjectFull, lastVersionDTO);
        } else
        {
            super.protectedObjectFullToLastVersionDTO(protectedObjectFull, lastVersionDTO);
        }
    }

    /**
     * The map from each ProtectedObject to its list of version and storage-session Pairs is
     * forwarded whole. Any ordering of the resulting list is decided by the delegate and the map
     * implementation the caller supplies.
     */
    public List<ProtectedObjectForDataVerificationTaskDTO> toProtectedObjectForDataVerificationTaskDTOFromMap(Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> protectedObjectWithProtectedObjectVersionAndStorageSessionMap)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectForDataVerificationTaskDTOFromMap(protectedObjectWithProtectedObjectVersionAndStorageSessionMap);
        } else
        {
            return super.toProtectedObjectForDataVerificationTaskDTOFromMap(protectedObjectWithProtectedObjectVersionAndStorageSessionMap);
        }
    }

    public TaskStateDTO taskToTaskStateDTO(Task task)
    {
        if (bean != null)
        {
            return delegate().taskToTaskStateDTO(task);
        } else
        {
            return super.taskToTaskStateDTO(task);
        }
    }

    /**
     * Overloaded by the List<ProtectedObjectVersion> form further down. A single version and a
     * list resolve to different delegate methods at compile time.
     */
    public ProtectedObjectVersionDetails toProtectedObjectVersionDetails(ProtectedObjectVersion protectedObjectVersion)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectVersionDetails(protectedObjectVersion);
        } else
        {
            return super.toProtectedObjectVersionDetails(protectedObjectVersion);
        }
    }

    public ProtectedObjectDTO toProtectedObjectDTO(ProtectedObjectFull protectedObjectFull)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectDTO(protectedObjectFull);
        } else
        {
            return super.toProtectedObjectDTO(protectedObjectFull);
        }
    }

    /**
     * This method and its protectedObjectVersionToLastVersionDTO1 twin take the same parameter
     * types. Here the parameter named entity is the LastVersionDTO being filled and model is the
     * source.
     */
    public void protectedObjectVersionToLastVersionDTO(ProtectedObjectVersion model, LastVersionDTO entity)
    {
        if (bean != null)
        {
            delegate().protectedObjectVersionToLastVersionDTO(model, entity);
        } else
        {
            super.protectedObjectVersionToLastVersionDTO(model, entity);
        }
    }

    public ProtectedObjectVersionDetails protectedObjectVersionToProtectedObjectVersionDetails(ProtectedObjectVersion protectedObjectVersion)
    {
        if (bean != null)
        {
            return delegate().protectedObjectVersionToProtectedObjectVersionDetails(protectedObjectVersion);
        } else
        {
            return super.protectedObjectVersionToProtectedObjectVersionDetails(protectedObjectVersion);
        }
    }

    public ProtectedObject protectedObjectDTOToProtectedObject(ProtectedObjectDTO protectedObjectModelDTO)
    {
        if (bean != null)
        {
            return delegate().protectedObjectDTOToProtectedObject(protectedObjectModelDTO);
        } else
        {
            return super.protectedObjectDTOToProtectedObject(protectedObjectModelDTO);
        }
    }

    /**
     * toString is forwarded too, so logging the proxy prints the delegate's text. Only during the
     * superclass constructor does the inherited toString run on the proxy itself.
     */
    public String toString()
    {
        if (bean != null)
        {
            return delegate().toString();
        } else
        {
            return super.toString();
        }
    }

    public MetadataDTO toMetadataDTO(Metadata metadata)
    {
        if (bean != null)
        {
            return delegate().toMetadataDTO(metadata);
        } else
        {
            return super.toMetadataDTO(metadata);
        }
    }

    /**
     * The declared result is a Collection rather than a List, so callers should not assume index
     * access on what the delegate returns.
     */
    public Collection<BackupSizeDTO> mapToBackupSizeDTOList(byte[] description)
    {
        if (bean != null)
        {
            return delegate().mapToBackupSizeDTOList(description);
        } else
        {
            return super.mapToBackupSizeDTOList(description);
        }
    }

    public TaskDTO toTaskDTO(Task task)
    {
        if (bean != null)
        {
            return delegate().toTaskDTO(task);
        } else
        {
            return super.toTaskDTO(task);
        }
    }

    /**
     * The result is a primitive long, so the value comes back from the delegate unboxed, and no
     * null can be returned.
     */
    public long map(Timestamp timestamp)
    {
        if (bean != null)
        {
            return delegate().map(timestamp);
        } else
        {
            return super.map(timestamp);
        }
    }

    public String displayName(ProtectedObjectFull file)
    {
        if (bean != null)
        {
            return delegate().displayName(file);
        } else
        {
            return super.displayName(file);
        }
    }

    /**
     * The parameter named _this is simply the ProtectedObjectVersion handed to the delegate.
     * Whether the result is a new object or the same one is decided there.
     */
    public ProtectedObjectVersion copy(ProtectedObjectVersion _this)
    {
        if (bean != null)
        {
            return delegate().copy(_this);
        } else
        {
            return super.copy(_this);
        }
    }

    public TaskSettingsDTO taskToTaskSettingsDTO(Task task)
    {
        if (bean != null)
        {
            return delegate().taskToTaskSettingsDTO(task);
        } else
        {
            return super.taskToTaskSettingsDTO(task);
        }
    }

    public void protectedObjectVersionToLastVersionDTO1(ProtectedObjectVersion model, LastVersionDTO entity)
    {
        if (bean != null)
        {
            delegate().protectedObjectVersionToLastVersionDTO1(model, entity);
        } else
        {
            super.protectedObjectVersionToLastVersionDTO1(model, entity);
        }
    }

    public TaskStateSummaryDTO mapToTaskStateSummaryDTO(byte[] description)
    {
        if (bean != null)
        {
            return delegate().mapToTaskStateSummaryDTO(description);
        } else
        {
            return super.mapToTaskStateSummaryDTO(description);
        }
    }

    /**
     * Same boxed-Long pass-through as mapTimestamp, but returning an Instant instead of a
     * Timestamp.
     */
    public Instant mapInstant(Long epochMilli)
    {
        if (bean != null)
        {
            return delegate().mapInstant(epochMilli);
        } else
        {
            return super.mapInstant(epochMilli);
        }
    }

    public List<TaskStateErrorCodeDTO> mapToTaskStateErrorCodeDTOList(byte[] description)
    {
        if (bean != null)
        {
            return delegate().mapToTaskStateErrorCodeDTOList(description);
        } else
        {
            return super.mapToTaskStateErrorCodeDTOList(description);
        }
    }

    public ProtectedObjectVersion protectedObjectTempToProtectedObjectVersion(ProtectedObjectTemp protectedObjectTemp)
    {
        if (bean != null)
        {
            return delegate().protectedObjectTempToProtectedObjectVersion(protectedObjectTemp);
        } else
        {
            return super.protectedObjectTempToProtectedObjectVersion(protectedObjectTemp);
        }
    }

    public ProtectedObjectWithDirectoryDTO toProtectedObjectWithDirectoryDTO(ProtectedObjectFull protectedObject, String directory)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectWithDirectoryDTO(protectedObject, directory);
        } else
        {
            return super.toProtectedObjectWithDirectoryDTO(protectedObject, directory);
        }
    }

    /**
     * Like the other in-place mappers, it fills the caller's LastVersionDTO, here from a
     * ProtectedObjectFull named model.
     */
    public void protectedObjectFullToLastVersionDTO1(ProtectedObjectFull model, LastVersionDTO entity)
    {
        if (bean != null)
        {
            delegate().protectedObjectFullToLastVersionDTO1(model, entity);
        } else
        {
            super.protectedObjectFullToLastVersionDTO1(model, entity);
        }
    }

    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectTemp protectedObjectTemp)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectFull(protectedObjectTemp);
        } else
        {
            return super.toProtectedObjectFull(protectedObjectTemp);
        }
    }

    /**
     * List overload of toProtectedObjectVersionDetails. The list is handed over by reference, and
     * the delegate's list is returned unchanged.
     */
    public List<ProtectedObjectVersionDetails> toProtectedObjectVersionDetails(List<ProtectedObjectVersion> versions)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectVersionDetails(versions);
        } else
        {
            return super.toProtectedObjectVersionDetails(versions);
        }
    }

    public void guidAndNameDTOToProtectedObjectVersion1(GuidAndNameDTO model, ProtectedObjectVersion entity)
    {
        if (bean != null)
        {
            delegate().guidAndNameDTOToProtectedObjectVersion1(model, entity);
        } else
        {
            super.guidAndNameDTOToProtectedObjectVersion1(model, entity);
        }
    }

    public StorageSessionDTO toStorageSessionDTO(StorageSession storageSession)
    {
        if (bean != null)
        {
            return delegate().toStorageSessionDTO(storageSession);
        } else
        {
            return super.toStorageSessionDTO(storageSession);
        }
    }

    /**
     * Each Pair couples a ProtectedObjectVersion with a StorageSession. The single
     * VerificationStatus argument goes along with the whole list rather than per pair.
     */
    public List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<Pair<ProtectedObjectVersion, StorageSession>> protectedObjectVersionWithStorageSessionPair, VerificationStatus verificationStatus)
    {
        if (bean != null)
        {
            return delegate().toProtectedObjectVersionDTOs(protectedObjectVersionWithStorageSessionPair, verificationStatus);
        } else
        {
            return super.toProtectedObjectVersionDTOs(protectedObjectVersionWithStorageSessionPair, verificationStatus);
        }
    }

    public List<TaskDTO> toTaskDTOs(List<Task> tasks)
    {
        if (bean != null)
        {
            return delegate().toTaskDTOs(tasks);
        } else
        {
            return super.toTaskDTOs(tasks);
        }
    }

    /**
     * The last forwarding method. Like the others, it adds nothing beyond choosing between the
     * delegate and super based on whether bean is set.
     */
    public ServiceFeatureDTO taskToServiceFeatureDTO(Task task)
    {
        if (bean != null)
        {
            return delegate().taskToServiceFeatureDTO(task);
        } else
        {
            return super.taskToServiceFeatureDTO(task);
        }
    }
}
