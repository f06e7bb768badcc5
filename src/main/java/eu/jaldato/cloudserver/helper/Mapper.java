/*
 * Converts between database records, request objects and the DTOs sent to clients and the UI,
 * mostly through MapStruct methods whose field routing is set by their mapping annotations. The
 * records come either alone or as a ProtectedObjectFull, which bundles the object (po), one of its
 * versions (pov) and a storage session (ss); the mappings flatten these into DTO fields or nest
 * them under lastVersion. A few methods are written by hand where a value must be chosen or a list
 * walked. The small helpers at the end convert between byte arrays, JSON, epoch milliseconds and
 * timestamps; they rely on the injected ObjectMapper, so they only work once the container has
 * injected it.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentDTO;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.GuidAndNameDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.ObjectMetadataDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ServiceConfigFilterUser;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.commands.storefiles.StoreFilesObjectMetadataDTO;

import javax.inject.Inject;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.apache.commons.lang3.tuple.Pair;
import org.mapstruct.Context;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * With the cdi component model, the generated subclass is a CDI bean, so callers inject this type
 * rather than construct it.
 */
@org.mapstruct.Mapper( componentModel = "cdi" )
public abstract class Mapper {

    /**
     * Set by the container on the generated bean and read by every JSON helper below; on an
     * instance that was not injected it stays null.
     */
    @Inject
    ObjectMapper objectMapper;

    /**
     * Only guid, metadata, cloudVersion and any other same-named properties come across; the
     * record's type is written to entityType, and the DTO's own type is left empty.
     */
    @Mappings({
            @Mapping(target = "theEnd", ignore = true),
            @Mapping(target = "storageSession", ignore = true),
            @Mapping(target = "povGuid", ignore = true),
            @Mapping(target = "podGuid", ignore = true),
            @Mapping(target = "path", ignore = true),
            @Mapping(target = "parentGuid", ignore = true),
            @Mapping(target = "name", ignore = true),
            @Mapping(target = "modificationTime", ignore = true),
            @Mapping(target = "includeInRestoreParentGuid", ignore = true),
            @Mapping(target = "fileSize", ignore = true),
            @Mapping(target = "encryption", ignore = true),
            @Mapping(target = "deleted", ignore = true),
            @Mapping(target = "backupTime", ignore = true),
            @Mapping(target = "entityType" ,  source = "type"),
            @Mapping(target = "type", ignore = true),
    })
    public abstract MetadataDTO toMetadataDTO(Metadata metadata);

    /**
     * Reverse of the single-record mapping: entityType goes back into type, and all other
     * properties are matched by name.
     */
    @Mapping( target = "type" , source = "entityType")
    public abstract Metadata toMetadata(MetadataDTO metadataDTO);

    /**
     * Every element is mapped with the same path, so all results share one path value; order and
     * size follow the input, and a null list gives null rather than an empty one.
     */
    public List<MetadataDTO> toMetadataDTO(List<ProtectedObjectFull> pofList, String path) {
        if (pofList == null) {
            return null;
        }

        List<MetadataDTO> metadataDTOList = new ArrayList<MetadataDTO>(pofList.size());
        for (ProtectedObjectFull pof : pofList) {
            metadataDTOList.add(toMetadataDTO(pof, path));
        }

        return metadataDTOList;
    }

    /**
     * Identity and type come from po, every version field from pov, and the storage session from
     * ss, while the path is the separate argument.
     */
    @Mappings({
            @Mapping(target = "theEnd", ignore = true),
            @Mapping(target = "podGuid", ignore = true),
            @Mapping(target = "includeInRestoreParentGuid", ignore = true),
            @Mapping(target = "entityType", ignore = true),
            @Mapping(target = "guid", source = "pof.po.guid" ),
            @Mapping( target = "type", source = "pof.po.type" ),
            @Mapping(target = "povGuid", source = "pof.pov.guid"),
            @Mapping(target = "parentGuid", source = "pof.pov.parentGuid"),
            @Mapping(target = "name", source = "pof.pov.name"),
            @Mapping(target = "modificationTime", source = "pof.pov.modificationTime"),
            @Mapping(target = "fileSize", source = "pof.pov.fileSize"),
            @Mapping(target = "deleted", source = "pof.pov.deleted"),
            @Mapping(target = "backupTime", source = "pof.pov.backupTime"),
            @Mapping(target = "path", source = "path"),
            @Mapping(target = "metadata", source = "pof.pov.metadata"),
            @Mapping(target = "storageSession", source = "pof.ss"),
            @Mapping(target = "encryption", source = "pof.pov.encryption"),
            @Mapping(target = "cloudVersion", source = "pof.pov.cloudVersion")
    })
    public abstract MetadataDTO toMetadataDTO(ProtectedObjectFull pof, String path);

    /**
     * The current version is flattened twice: name, displayName, deleted and parent sit at the top
     * level, and guid, times, size, hash, metadata and session are nested under lastVersion. For
     * example, pov.backupTime becomes lastVersion.creationDate and pov.modificationTime becomes
     * lastVersion.lastWriteDate.
     */
    @Mappings({
            @Mapping( target = "povGuid" , ignore = true),
            @Mapping( target = "modificationTime" , ignore = true),
            @Mapping( target = "metadata" , ignore = true ),
            @Mapping( target = "fileSize" , ignore = true ),
            @Mapping( target = "backupTime" , ignore = true ),
            @Mapping( target = "guid" , source = "po.guid" ),
            @Mapping( target = "type" , source = "po.type" ),
            @Mapping( target = "externalSourceId" , source = "po.externalSourceId" ),
            @Mapping( target = "newExternalSourceId" , source = "po.newExternalSourceId" ),
            @Mapping( target = "verificationStatus" , source = "po.verificationStatus" ),
            @Mapping( target = "deleted" , source = "pov.deleted"),
            @Mapping( target = "name" , source = "pov.name" ),
            @Mapping( target = "displayName" , source = "pov.displayName" ),
            @Mapping( target = "parent" , source = "pov.parentGuid" ),
            @Mapping( target = "lastVersion.guid" , source = "pov.guid" ),
            @Mapping( target = "lastVersion.creationDate" , source = "pov.backupTime" ),
            @Mapping( target = "lastVersion.lastWriteDate" , source = "pov.modificationTime" ),
            @Mapping( target = "lastVersion.fileSize" , source = "pov.fileSize" ),
            @Mapping( target = "lastVersion.quickXorHash" , source = "pov.quickXorHash" ),
            @Mapping( target = "lastVersion.metadata" , source = "pov.metadata" ),
            @Mapping( target = "lastVersion.storageSession" , source = "ss" ),
            @Mapping( target = "lastVersion.displayName" , source = "pov.displayName" )
    })
    public abstract ProtectedObjectDTO toProtectedObjectDTO(ProtectedObjectFull protectedObjectFull);

    /**
     * Applies toProtectedObjectDTO to each element, keeping the list order.
     */
    public abstract List<ProtectedObjectDTO> toProtectedObjectDTOFromFullList(List<ProtectedObjectFull> fullProtectedObjectList);

    /**
     * Follows the same routing as toProtectedObjectDTO, plus the directory argument copied
     * unchanged.
     */
    @Mappings({
            @Mapping( target = "guid" , source = "pof.po.guid" ),
            @Mapping( target = "type" , source = "pof.po.type" ),
            @Mapping( target = "externalSourceId" , source = "pof.po.externalSourceId" ),
            @Mapping( target = "newExternalSourceId" , source = "pof.po.newExternalSourceId" ),
            @Mapping( target = "deleted" , source = "pof.pov.deleted" ),
            @Mapping( target = "name" , source = "pof.pov.name" ),
            @Mapping( target = "displayName" , source = "pof.pov.displayName" ),
            @Mapping( target = "directory" , source = "directory" ),
            @Mapping( target = "parent" , source = "pof.pov.parentGuid" ),
            @Mapping( target = "lastVersion.guid" , source = "pof.pov.guid" ),
            @Mapping( target = "lastVersion.creationDate" , source = "pof.pov.backupTime" ),
            @Mapping( target = "lastVersion.lastWriteDate" , source = "pof.pov.modificationTime" ),
            @Mapping( target = "lastVersion.fileSize" , source = "pof.pov.fileSize" ),
            @Mapping( target = "lastVersion.quickXorHash" , source = "pof.pov.quickXorHash" ),
            @Mapping( target = "lastVersion.metadata" , source = "pof.pov.metadata" ),
            @Mapping( target = "lastVersion.storageSession" , source = "pof.ss" ),
            @Mapping( target = "lastVersion.displayName" , source = "pof.pov.displayName" )
    })
    public abstract ProtectedObjectWithDirectoryDTO toProtectedObjectWithDirectoryDTO(ProtectedObjectFull protectedObjectFull, String directory);

    /**
     * Builds a ProtectedObjectFull from a client request: type and external source id go to po,
     * the other fields go to pov, and the request's parent object is reduced to its guid.
     */
    @Mappings({
            @Mapping( target = "ss", ignore = true),
            @Mapping( target = "pov", ignore = true),
            @Mapping( target = "po", ignore = true),
            @Mapping( target = "po.type", source = "type"),
            @Mapping( target = "po.externalSourceId", source = "externalSourceId"),
            @Mapping( target = "pov.name", source = "name"),
            @Mapping( target = "pov.parentGuid", source = "parent.guid"),
            @Mapping( target = "pov.displayName", source = "displayName"),
            @Mapping( target = "pov.modificationTime", source = "lastWriteTime"),
            @Mapping( target = "pov.metadata", source = "metadata")
    })
    public abstract ProtectedObjectFull toProtectedObjectFull(ProtectedObjectRequest objectRequest);

    /**
     * The copy keeps every other property, but guid, backupTime and modificationTime are not
     * copied, so the caller must set them before storing it as a new version.
     */
    @Mappings({
            @Mapping( target = "guid", ignore = true),
            @Mapping( target = "backupTime", ignore = true),
            @Mapping( target = "modificationTime", ignore = true),
    })
    public abstract ProtectedObjectVersion copy(final ProtectedObjectVersion version);

    /**
     * The flat task fields are grouped under taskOptions; the state fields under state.
     */
    @Mappings({
            // Only the feature's name is carried over, under settings.serviceFeature.name, and the
            // stage and summary go under state.
            @Mapping( target = "taskOptions", ignore = true ),
            @Mapping( target = "settings", ignore = true ),
            @Mapping( target = "additionalPropertiesMap", ignore = true ),
            @Mapping( target = "taskOptions.container", source = "container" ),
            @Mapping( target = "taskOptions.destinationExternalSourceId", source = "destinationExternalSourceId" ),
            @Mapping( target = "taskOptions.destinationExternalEmail", source = "destinationEmail" ),
            @Mapping( target = "taskOptions.forceFullBackup", source = "forceFullBackup" ),
            @Mapping( target = "taskOptions.path", source = "path" ),
            @Mapping( target = "taskOptions.includeInRestore", source = "includeInRestore" ),
            @Mapping( target = "taskOptions.deleted", source = "deleted" ),
            @Mapping( target = "taskOptions.pointInTime", source = "pointInTime" ),
            @Mapping( target = "taskOptions.overwrite", source = "overwrite" ),
            @Mapping( target = "state.stage", source = "taskStage" ),
            @Mapping( target = "state.summary", source = "taskStateSummary" ),
            @Mapping( target = "settings.serviceFeature.name", source = "serviceFeature" ),
            @Mapping( target = "startTime", source = "startTime" ),
            @Mapping( target = "endTime", source = "endTime" ),
    })
    public abstract TaskDTO toTaskDTO(Task task);

    /**
     * Applies toTaskDTO to each task, keeping the order.
     */
    public abstract List<TaskDTO> toTaskDTOs(List<Task> task);

    /**
     * guid and name are taken from agent; other DTO properties are matched by name from the two
     * arguments.
     */
    @Mappings({
            @Mapping( target = "guid", source = "agent.guid" ),
            @Mapping( target = "name", source = "agent.name" ),
    })
    public abstract AgentDTO toAgentDTO(Agent agent, AgentConfigDTO agentConfig);

    /**
     * Times become epoch milliseconds. deletionDate is the backup time only when deleted is true;
     * for example, deleted = true with backupTime 1000 ms gives 1000, and deleted = false gives
     * null. deleted is unboxed, so it must not be null. The verification status comes from the
     * context argument, and the storage session is left for the caller to attach.
     */
    @Mappings({
            @Mapping( target = "storageSession", ignore = true ),
            @Mapping( target = "deletionDate", expression = "java( pov.getDeleted() ? pov.getBackupTime().getTime() : null )" ),
            @Mapping( target = "verificationStatus", expression = "java( verificationStatus )" ),
            @Mapping( target = "lastWriteDate", expression = "java( pov.getModificationTime() != null ? pov.getModificationTime().getTime() : null )" ),
            @Mapping( target = "creationDate", expression = "java( pov.getBackupTime() != null ? pov.getBackupTime().getTime() : null )" )
    })
    public abstract ProtectedObjectVersionDTO toProtectedObjectVersionDTO(ProtectedObjectVersion pov, @Context VerificationStatus verificationStatus);

    public abstract List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<ProtectedObjectVersion> pov);

    /**
     * Maps each version with the one verificationStatus and keeps the input order. A null list
     * gives null.
     */
    public List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<Pair<ProtectedObjectVersion, StorageSession>> povList, VerificationStatus verificationStatus) {
        if (povList == null) {
            return null;
        }

        return povList.stream().map(pov-> {
            ProtectedObjectVersionDTO povDTO = toProtectedObjectVersionDTO(pov.getKey(), verificationStatus);

            // The pair's value must not be null. A session whose guid is null counts as no
            // session, so storageSession stays unset instead of holding an empty DTO.
            if (pov.getValue().getGuid() != null) {
                povDTO.setStorageSession(toStorageSessionDTO(pov.getValue()));
            }

            return povDTO;
        }).collect(Collectors.toList());
    }

    /**
     * Fields named by mf and the encryption setting are never copied into the DTO.
     */
    @Mappings({
            @Mapping( target = "mfSessionId", ignore = true ),
            @Mapping( target = "mfObjectName", ignore = true ),
            @Mapping( target = "encryption", ignore = true )
    })
    public abstract StorageSessionDTO toStorageSessionDTO(StorageSession storageSession);

    /**
     * displayName goes through displayName(pof) for the fixed SharePoint labels. parent is built
     * from parentPO's object guid and version name, and is null when parentPO is null. versions
     * and the protected-entity fields are not set here.
     */
    @Mappings({
            @Mapping( target = "guid" , source = "pof.po.guid"),
            @Mapping( target = "type" , source = "pof.po.type"),
            @Mapping( target = "deleted" , source = "pof.pov.deleted"),
            @Mapping( target = "name" , source = "pof.pov.name"),
            @Mapping( target = "displayName", expression = "java(displayName(pof))"),
            @Mapping( target = "parent", expression = "java(parentPO != null ? new eu.jaldato.cloudserver.dto.NameAndGuid(parentPO.getPo().getGuid(), parentPO.getPov().getName()) : null)" ),
            @Mapping( target = "protectedEntity", ignore = true),
            @Mapping( target = "protectedEntityType", ignore = true),
            @Mapping( target = "externalSourceId", source = "pof.po.externalSourceId"),
            @Mapping( target = "newExternalSourceId" , source = "pof.po.newExternalSourceId"),
            @Mapping( target = "lastVersion.guid", source = "pof.pov.guid"),
            @Mapping( target = "lastVersion.creationDate", source = "pof.pov.backupTime"),
            @Mapping( target = "lastVersion.lastWriteDate", source = "pof.pov.modificationTime"),
            @Mapping( target = "lastVersion.fileSize", source = "pof.pov.fileSize"),
            @Mapping( target = "lastVersion.quickXorHash", source = "pof.pov.quickXorHash"),
            @Mapping( target = "lastVersion.metadata", source = "pof.pov.metadata"),
            @Mapping( target = "lastVersion.deleted", source = "pof.pov.deleted"),
            @Mapping( target = "versions", ignore = true)
    })
    public abstract ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI(ProtectedObjectFull pof, ProtectedObjectFull parentPO);

    /**
     * The object supplies guid and type, while the name comes from the separately passed last
     * version. That version and the versions list are mapped as given, and parent and the
     * protected-entity fields stay unset.
     */
    @Mappings({
            @Mapping( target = "protectedEntityType", ignore = true),
            @Mapping( target = "protectedEntity", ignore = true),
            @Mapping( target = "parent", ignore = true),
            @Mapping( target = "guid", source = "po.guid"),
            @Mapping( target = "type", source = "po.type"),
            @Mapping( target = "name", source = "lastVersion.name"),
            @Mapping( target = "lastVersion", source = "lastVersion"),
            @Mapping( target = "versions", source = "versions")
    })
    public abstract ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI(ProtectedObject po, ProtectedObjectVersion lastVersion, List<ProtectedObjectVersion> versions);

    /**
     * The version name must not be null, because each check calls equals on it. Its type is only
     * read when the name matches one of the fixed keys.
     */
    String displayName(ProtectedObjectFull pof) {
        // The name "sharepoint" maps to "Content" whatever the type is. The next three labels need
        // both the name and the matching type.
        if (pof.getPov().getName().equals("sharepoint"))
            return "Content";

        if (pof.getPov().getName().equals("documentlibraries") && pof.getPo().getType().equals(ProtectedObjectType.SHAREPOINT_LIB_DIRECTORY))
            return "Document libraries";

        if (pof.getPov().getName().equals("lists") && pof.getPo().getType().equals(ProtectedObjectType.SHAREPOINT_LIST))
            return "Lists";

        if (pof.getPov().getName().equals("pagelibrary") && pof.getPo().getType().equals(ProtectedObjectType.SHAREPOINT_PAGE_DIRECTORY))
            return "Pages";

        // Otherwise the stored display name is used, falling back to the name when it is null or
        // empty. For example, name "lists" with type SHAREPOINT_LIST gives "Lists", but name
        // "lists" with another type and display name "" gives "lists".
        return pof.getPov().getDisplayName() != null && !pof.getPov().getDisplayName().isEmpty() ? pof.getPov().getDisplayName() : pof.getPov().getName();
    }

    /**
     * Dates are renamed from the version's backup and modification times, and the verification
     * status is left unset.
     */
    @Mappings({
            @Mapping ( target = "verificationStatus", ignore = true),
            @Mapping( target = "lastWriteDate", source = "modificationTime"),
            @Mapping( target = "creationDate", source = "backupTime")
    })
    public abstract ProtectedObjectVersionDetails toProtectedObjectVersionDetails(ProtectedObjectVersion pov);

    /**
     * Applies the single-version overload to each element, keeping the order.
     */
    public abstract List<ProtectedObjectVersionDetails> toProtectedObjectVersionDetails(List<ProtectedObjectVersion> povs);

    /**
     * Builds one DTO per map entry, in the map's iteration order. Each object is described by its
     * newest version, and all of its versions are listed.
     */
    public List<ProtectedObjectForDataVerificationTaskDTO> toProtectedObjectForDataVerificationTaskDTOFromMap(ProtectedObjectFull parentPOF, Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> poListMap) {
        return poListMap.entrySet().stream().map(e -> {
            final ProtectedObject po = e.getKey();
            final List<Pair<ProtectedObjectVersion, StorageSession>> listPairs = e.getValue();
            // The newest version is the one with the latest backupTime; for example, versions
            // backed up at 100 and 200 give the one at 200. An empty list throws
            // NoSuchElementException, and a null backupTime makes the comparator throw.
            final ProtectedObjectVersion lastVersion = listPairs.stream().max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow().getKey();
            // When the newest version's parent is parentPOF, the parent gets both guid and name.
            // Any other parent carries only its guid, because no record is at hand to name it. A
            // null parentGuid throws here.
            final GuidAndNameDTO parent = lastVersion.getParentGuid().equals(parentPOF.getPo().getGuid()) ? new GuidAndNameDTO(parentPOF.getPo().getGuid(), parentPOF.getPov().getName()) : new GuidAndNameDTO(lastVersion.getParentGuid(), null);

            // The versions list holds all the pairs, not only the newest, and each one carries the
            // object's own verification status.
            return ProtectedObjectForDataVerificationTaskDTO.builder()
                    .guid(po.getGuid())
                    .type(po.getType())
                    .deleted(lastVersion.getDeleted())
                    .name(lastVersion.getName())
                    .displayName(lastVersion.getDisplayName())
                    .externalSourceId(po.getExternalSourceId())
                    .newExternalSourceId(po.getNewExternalSourceId())
                    .parent(parent)
                    .lastVersionGuid(lastVersion.getGuid())
                    .versions(toProtectedObjectVersionDTOs(listPairs, po.getVerificationStatus()))
                    .build();

        }).collect(Collectors.toList());
    }

    /**
     * Renames lastWriteDate and size to the temp record's modificationTime and fileSize; all other
     * properties are matched by name.
     */
    @Mappings({
            @Mapping( target = "modificationTime", source = "lastWriteDate" ),
            @Mapping( target = "fileSize", source = "size" ),
    })
    public abstract ProtectedObjectTemp toProtectedObjectTemp(FileMetadataRequest fileMetadataRequest);

    /**
     * Turns a temp record into a ProtectedObjectFull, using only name matching and no explicit
     * routing.
     */
    public abstract ProtectedObjectFull toProtectedObjectFull(ProtectedObjectTemp protectedObjectTemp);

    public abstract StoreFilesObjectMetadataDTO toStoreFilesObjectMetadataDTO(ObjectMetadataDTO objectMetadataDTO);

    public abstract List<StoreFilesObjectMetadataDTO> toStoreFilesObjectMetadataDTO(List<ObjectMetadataDTO> objectMetadataDTOs);

    /**
     * Parses the bytes as a JSON tree, and null gives null. A parse IOException is rethrown
     * unchecked, without being declared or wrapped.
     */
    @SneakyThrows
    public JsonNode mapToJsonNode(byte[] value) {
        return value != null ? objectMapper.readTree(value) : null;
    }

    /**
     * null gives null; otherwise the filter is written as JSON bytes, which
     * mapToServiceConfigFilterUser reads back.
     */
    @SneakyThrows
    public byte[] mapToByteArray(ServiceConfigFilterUser serviceConfigFilterUser) {
        if (serviceConfigFilterUser == null) {
            return null;
        }
        return objectMapper.writeValueAsBytes(serviceConfigFilterUser);
    }

    @SneakyThrows
    public byte[] mapToByteArray(String string) {
        // Encodes with the platform default charset.
        if (string == null) {
            return null;
        }
        return string.getBytes();
    }

    /**
     * Decodes the bytes as UTF-8, and null gives null.
     */
    public String map(byte[] value) {
        return value != null ? new String(value, StandardCharsets.UTF_8) : null;
    }

    /**
     * This helper and the three below parse stored JSON bytes into task DTOs, turning null into
     * null. The TypeReference keeps the generic element type, so a list is filled with DTOs rather
     * than plain maps.
     */
    @SneakyThrows
    TaskStateSummaryDTO mapToTaskStateSummaryDTO(byte[] value) {
        return value != null ? objectMapper.readValue(value, new TypeReference<TaskStateSummaryDTO>() {}) : null;
    }

    @SneakyThrows
    List<TaskStateErrorCodeDTO> mapToTaskStateErrorCodeDTOList(byte[] value) {
        return value != null ? objectMapper.readValue(value, new TypeReference<List<TaskStateErrorCodeDTO>>() {}) : null;
    }

    @SneakyThrows
    TaskProgressDTO mapToTaskProgressDTO(byte[] value) {
        return value != null ? objectMapper.readValue(value, new TypeReference<TaskProgressDTO>() {}) : null;
    }

    @SneakyThrows
    Collection<BackupSizeDTO> mapToBackupSizeDTOList(byte[] value) {
        return value != null ? objectMapper.readValue(value, new TypeReference<Collection<BackupSizeDTO>>() {}) : null;
    }

    /**
     * Reads back what mapToByteArray(ServiceConfigFilterUser) writes; null gives null, and bad
     * JSON is rethrown unchecked.
     */
    @SneakyThrows
    public ServiceConfigFilterUser mapToServiceConfigFilterUser(byte[] filterUser) {
        return filterUser != null
                ? objectMapper.readValue(filterUser, ServiceConfigFilterUser.class)
                : null;
    }

    /**
     * Treats the value as milliseconds since the epoch; for example, 0 gives 1970-01-01T00:00:00Z.
     * null gives null.
     */
    Instant mapInstant(Long epochMilli) {
        return epochMilli != null ? Instant.ofEpochMilli(epochMilli) : null;
    }

    /**
     * Same millisecond reading as mapInstant, but produces a Timestamp; null gives null.
     */
    Timestamp mapTimestamp(Long epochMilli) {
        return epochMilli != null ? new Timestamp(epochMilli) : null;
    }

    /**
     * Returns a primitive long, so a null timestamp throws a NullPointerException instead of
     * giving null.
     */
    long map(Timestamp timestamp) {
        return timestamp.getTime();
    }

    /**
     * Wraps a bare guid in a GuidAndNameDTO with no name, so a guid-only field can fill a
     * GuidAndNameDTO target. null gives null.
     */
    GuidAndNameDTO map(String guid){
        return guid == null ? null : GuidAndNameDTO.builder().guid(guid).name(null).build();
    }
}
