/*
 * Converts between database row objects (protected objects, their versions, storage sessions,
 * temporary upload rows, tasks, agents and metadata) and the DTOs handed to callers, in both
 * directions. Every public method overrides one from Mapper and returns null when its single input
 * is null, or when all inputs are null for the forms taking several. Otherwise it creates a new
 * target and copies fields one by one. ProtectedObjectFull inputs are read through small helpers
 * that return null when the po or pov part is absent, so a partly filled bundle maps to a DTO with
 * those fields left empty. Timestamp, metadata-byte, JSON and task sub-structure conversions go to
 * map, mapToByteArray, mapToJsonNode, mapTimestamp and similar methods inherited from Mapper.
 */
package eu.jaldato.cloudserver.helper;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentDTO;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.GuidAndNameDTO;
import eu.jaldato.cloudserver.dto.LastVersionDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.NameAndGuid;
import eu.jaldato.cloudserver.dto.ObjectMetadataDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskOptionsDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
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

import javax.enterprise.context.ApplicationScoped;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declares no fields of its own, and every method works only on its arguments. Results therefore
 * depend only on the inputs and on the inherited Mapper conversions, so one application-scoped
 * instance can be shared.
 */
@ApplicationScoped
public class MapperImpl extends Mapper {

    /**
     * The row's type becomes entityType. The stored metadata is passed through the inherited map
     * conversion rather than copied as is.
     */
    @Override
    public MetadataDTO toMetadataDTO(Metadata metadata) {
        if ( metadata == null ) {
            return null;
        }

        MetadataDTO metadataDTO = new MetadataDTO();

        metadataDTO.setEntityType( metadata.getType() );
        metadataDTO.setGuid( metadata.getGuid() );
        metadataDTO.setMetadata( map( metadata.getMetadata() ) );

        return metadataDTO;
    }

    /**
     * Inverse of toMetadataDTO(Metadata): entityType goes back into type, and the DTO's metadata
     * is serialized to bytes by mapToByteArray before it is stored on the row.
     */
    @Override
    public Metadata toMetadata(MetadataDTO metadataDTO) {
        if ( metadataDTO == null ) {
            return null;
        }

        Metadata metadata = new Metadata();

        metadata.setType( metadataDTO.getEntityType() );
        metadata.setGuid( metadataDTO.getGuid() );
        metadata.setMetadata( mapToByteArray( metadataDTO.getMetadata() ) );

        return metadata;
    }

    /**
     * Flattens a bundle and a path into one MetadataDTO and returns null only when both are null.
     * With a null pof the result carries just the path. With a pof lacking its po or pov part, the
     * matching fields stay unset because each helper yields null. The storage session comes from
     * the ss part via toStorageSessionDTO, which also gives null when ss is absent.
     */
    @Override
    public MetadataDTO toMetadataDTO(ProtectedObjectFull pof, String path ) {
        if ( pof == null && path == null ) {
            return null;
        }

        MetadataDTO metadataDTO = new MetadataDTO();

        if ( pof != null ) {
            metadataDTO.setGuid( pofPoGuid( pof ) );
            metadataDTO.setType( pofPoType( pof ) );
            metadataDTO.setPovGuid( pofPovGuid( pof ) );
            metadataDTO.setParentGuid( pofPovParentGuid( pof ) );
            metadataDTO.setName( pofPovName( pof ) );
            metadataDTO.setModificationTime( map( pofPovModificationTime( pof ) ) );
            metadataDTO.setFileSize( pofPovFileSize( pof ) );
            // deleted and encryption are written only when present, so a missing version leaves
            // the DTO's own value for them instead of passing null through.
            Boolean deleted = pofPovDeleted( pof );
            if ( deleted != null ) {
                metadataDTO.setDeleted( deleted );
            }
            metadataDTO.setBackupTime( map( pofPovBackupTime( pof ) ) );
            metadataDTO.setMetadata( map( pofPovMetadata( pof ) ) );
            metadataDTO.setStorageSession( toStorageSessionDTO( pof.getSs() ) );
            Integer encryption = pofPovEncryption( pof );
            if ( encryption != null ) {
                metadataDTO.setEncryption( encryption );
            }
            metadataDTO.setCloudVersion( pofPovCloudVersion( pof ) );
        }
        // Set outside the pof branch so a call with only a path still returns a DTO holding that
        // path.
        metadataDTO.setPath( path );

        return metadataDTO;
    }

    /**
     * lastVersion is filled from the pov part and the storage session. The remaining fields come
     * from po and pov through the null-safe helpers. For a non-null pof the result always holds a
     * lastVersion, even when pov is missing.
     */
    @Override
    public ProtectedObjectDTO toProtectedObjectDTO(ProtectedObjectFull pof) {
        if ( pof == null ) {
            return null;
        }

        ProtectedObjectDTO protectedObjectDTO = new ProtectedObjectDTO();

        // The version fields are written into the lastVersion object in place, so that object is
        // created first if the DTO does not already hold one.
        if ( pof.getPov() != null ) {
            if ( protectedObjectDTO.getLastVersion() == null ) {
                protectedObjectDTO.setLastVersion( LastVersionDTO.builder().build() );
            }
            protectedObjectVersionToLastVersionDTO( pof.getPov(), protectedObjectDTO.getLastVersion() );
        }
        // Also reached when pov is null: a lastVersion is still created so the storage session has
        // a place to go. In that case it holds only the session, or nothing useful if ss is null
        // too.
        if ( protectedObjectDTO.getLastVersion() == null ) {
            protectedObjectDTO.setLastVersion( LastVersionDTO.builder().build() );
        }
        protectedObjectFullToLastVersionDTO( pof, protectedObjectDTO.getLastVersion() );
        protectedObjectDTO.setGuid( pofPoGuid( pof ) );
        protectedObjectDTO.setType( pofPoType( pof ) );
        protectedObjectDTO.setExternalSourceId( pofPoExternalSourceId( pof ) );
        protectedObjectDTO.setNewExternalSourceId( pofPoNewExternalSourceId( pof ) );
        // Only this mapping copies the verification status; toProtectedObjectWithDirectoryDTO
        // leaves it unset.
        protectedObjectDTO.setVerificationStatus( pofPoVerificationStatus( pof ) );
        Boolean deleted = pofPovDeleted( pof );
        if ( deleted != null ) {
            protectedObjectDTO.setDeleted( deleted );
        }
        protectedObjectDTO.setName( pofPovName( pof ) );
        protectedObjectDTO.setDisplayName( pofPovDisplayName( pof ) );
        // The parent GUID string is converted to the parent field's type by the inherited map
        // method. A bundle without pov passes null here.
        protectedObjectDTO.setParent( map( pofPovParentGuid( pof ) ) );

        return protectedObjectDTO;
    }

    @Override
    public List<ProtectedObjectDTO> toProtectedObjectDTOFromFullList(List<ProtectedObjectFull> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input length, with order kept. A null element becomes a null entry,
        // because toProtectedObjectDTO returns null for it.
        List<ProtectedObjectDTO> list1 = new ArrayList<ProtectedObjectDTO>( list.size() );
        for ( ProtectedObjectFull protectedObjectFull : list ) {
            list1.add( toProtectedObjectDTO( protectedObjectFull ) );
        }

        return list1;
    }

    /**
     * Same mapping as toProtectedObjectDTO plus the directory string, but without the verification
     * status. Returns null only when both inputs are null. A null pof gives a DTO that holds the
     * directory alone and no lastVersion, since that object is only created inside the pof branch.
     */
    @Override
    public ProtectedObjectWithDirectoryDTO toProtectedObjectWithDirectoryDTO( ProtectedObjectFull pof, String directory ) {
        if ( pof == null && directory == null ) {
            return null;
        }

        ProtectedObjectWithDirectoryDTO protectedObjectWithDirectoryDTO = new ProtectedObjectWithDirectoryDTO();

        if ( pof != null ) {
            if ( pof.getPov() != null ) {
                if ( protectedObjectWithDirectoryDTO.getLastVersion() == null ) {
                    protectedObjectWithDirectoryDTO.setLastVersion( LastVersionDTO.builder().build() );
                }
                protectedObjectVersionToLastVersionDTO( pof.getPov(), protectedObjectWithDirectoryDTO.getLastVersion() );
            }
            if ( protectedObjectWithDirectoryDTO.getLastVersion() == null ) {
                protectedObjectWithDirectoryDTO.setLastVersion( LastVersionDTO.builder().build() );
            }
            // Uses the second storage-session helper, whose body matches the one used by
            // toProtectedObjectDTO.
            protectedObjectFullToLastVersionDTO1( pof, protectedObjectWithDirectoryDTO.getLastVersion() );
            protectedObjectWithDirectoryDTO.setGuid( pofPoGuid( pof ) );
            protectedObjectWithDirectoryDTO.setType( pofPoType( pof ) );
            protectedObjectWithDirectoryDTO.setExternalSourceId( pofPoExternalSourceId( pof ) );
            protectedObjectWithDirectoryDTO.setNewExternalSourceId( pofPoNewExternalSourceId( pof ) );
            Boolean deleted = pofPovDeleted( pof );
            if ( deleted != null ) {
                protectedObjectWithDirectoryDTO.setDeleted( deleted );
            }
            protectedObjectWithDirectoryDTO.setName( pofPovName( pof ) );
            protectedObjectWithDirectoryDTO.setDisplayName( pofPovDisplayName( pof ) );
            protectedObjectWithDirectoryDTO.setParent( map( pofPovParentGuid( pof ) ) );
        }
        // Written regardless of pof, so the directory is kept whenever the method does not return
        // null.
        protectedObjectWithDirectoryDTO.setDirectory( directory );

        return protectedObjectWithDirectoryDTO;
    }

    /**
     * Turns an incoming request into a new, unsaved bundle. po gets the type and external source
     * id. pov gets the parent reference, then the request's own name, display name, write time and
     * metadata. The ss part is not set here.
     */
    @Override
    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectRequest protectedObjectRequest) {
        if ( protectedObjectRequest == null ) {
            return null;
        }

        ProtectedObjectFull protectedObjectFull = new ProtectedObjectFull();

        protectedObjectFull.setPo( protectedObjectRequestToProtectedObject( protectedObjectRequest ) );
        // The parent step runs first and writes the parent's GUID fields and name into pov. The
        // request step after it overwrites name with the request's own name, even when that name
        // is null, so only the GUID fields survive from the parent step.
        if ( protectedObjectRequest.getParent() != null ) {
            if ( protectedObjectFull.getPov() == null ) {
                protectedObjectFull.setPov( new ProtectedObjectVersion() );
            }
            guidAndNameDTOToProtectedObjectVersion( protectedObjectRequest.getParent(), protectedObjectFull.getPov() );
        }
        // Creates pov when the request has no parent, so the request fields always have a target.
        if ( protectedObjectFull.getPov() == null ) {
            protectedObjectFull.setPov( new ProtectedObjectVersion() );
        }
        protectedObjectRequestToProtectedObjectVersion( protectedObjectRequest, protectedObjectFull.getPov() );

        return protectedObjectFull;
    }

    /**
     * lastWriteDate becomes modificationTime through mapTimestamp, and size becomes fileSize.
     * Metadata is serialized to bytes by mapToByteArray. No backup time is set here.
     */
    @Override
    public ProtectedObjectTemp toProtectedObjectTemp(FileMetadataRequest fileMetadataRequest) {
        if ( fileMetadataRequest == null ) {
            return null;
        }

        ProtectedObjectTemp protectedObjectTemp = new ProtectedObjectTemp();

        protectedObjectTemp.setType( fileMetadataRequest.getType() );
        protectedObjectTemp.setName( fileMetadataRequest.getName() );
        protectedObjectTemp.setDisplayName( fileMetadataRequest.getDisplayName() );
        protectedObjectTemp.setExternalSourceId( fileMetadataRequest.getExternalSourceId() );
        protectedObjectTemp.setParentGuid( fileMetadataRequest.getParentGuid() );
        protectedObjectTemp.setModificationTime( mapTimestamp( fileMetadataRequest.getLastWriteDate() ) );
        protectedObjectTemp.setFileSize( fileMetadataRequest.getSize() );
        protectedObjectTemp.setQuickXorHash( fileMetadataRequest.getQuickXorHash() );
        protectedObjectTemp.setMetadata( mapToByteArray( fileMetadataRequest.getMetadata() ) );

        return protectedObjectTemp;
    }

    /**
     * Builds a bundle with a new po and pov; the third constructor argument is null. The type
     * string is resolved with ProtectedObjectType.valueOf, which matches constant names exactly
     * and throws IllegalArgumentException for a string that names no constant. A null type is
     * skipped and leaves po's type unset. No GUIDs are copied, so both parts start without
     * identity.
     */
    @Override
    public ProtectedObjectFull toProtectedObjectFull(ProtectedObjectTemp protectedObjectTemp) {
        if ( protectedObjectTemp == null ) {
            return null;
        }

        ProtectedObject protectedObject = new ProtectedObject();

        if ( protectedObjectTemp.getType() != null ) {
            protectedObject.setType( ProtectedObjectType.valueOf( protectedObjectTemp.getType() ) );
        }
        protectedObject.setExternalSourceId( protectedObjectTemp.getExternalSourceId() );

        ProtectedObjectVersion protectedObjectVersion = new ProtectedObjectVersion();

        // Backup time is taken from the temporary row, unlike the request mapping above, which
        // never sets it.
        protectedObjectVersion.setName( protectedObjectTemp.getName() );
        protectedObjectVersion.setDisplayName( protectedObjectTemp.getDisplayName() );
        protectedObjectVersion.setParentGuid( protectedObjectTemp.getParentGuid() );
        protectedObjectVersion.setBackupTime( protectedObjectTemp.getBackupTime() );
        protectedObjectVersion.setFileSize( protectedObjectTemp.getFileSize() );
        protectedObjectVersion.setModificationTime( protectedObjectTemp.getModificationTime() );
        protectedObjectVersion.setQuickXorHash( protectedObjectTemp.getQuickXorHash() );
        protectedObjectVersion.setMetadata( protectedObjectTemp.getMetadata() );

        return new ProtectedObjectFull( protectedObject, protectedObjectVersion, null );
    }

    /**
     * Copies a version's content fields but leaves guid, backupTime and modificationTime unset, so
     * callers must fill those themselves. Apart from metadata, fields are copied by reference.
     */
    @Override
    public ProtectedObjectVersion copy(ProtectedObjectVersion pov) {
        if ( pov == null ) {
            return null;
        }

        ProtectedObjectVersion protectedObjectVersion = new ProtectedObjectVersion();

        protectedObjectVersion.setProtectedObjectGuid( pov.getProtectedObjectGuid() );
        protectedObjectVersion.setSpConfigGuid( pov.getSpConfigGuid() );
        protectedObjectVersion.setParentGuid( pov.getParentGuid() );
        protectedObjectVersion.setName( pov.getName() );
        protectedObjectVersion.setDisplayName( pov.getDisplayName() );
        protectedObjectVersion.setDeleted( pov.getDeleted() );
        protectedObjectVersion.setFileSize( pov.getFileSize() );
        protectedObjectVersion.setQuickXorHash( pov.getQuickXorHash() );
        // Arrays.copyOf gives the copy its own byte array, so writing into one version's metadata
        // does not change the other. A null array stays null.
        byte[] metadata = pov.getMetadata();
        if ( metadata != null ) {
            protectedObjectVersion.setMetadata( Arrays.copyOf( metadata, metadata.length ) );
        }
        protectedObjectVersion.setStorageSessionGuid( pov.getStorageSessionGuid() );
        protectedObjectVersion.setCloudVersion( pov.getCloudVersion() );
        protectedObjectVersion.setEncryption( pov.getEncryption() );

        return protectedObjectVersion;
    }

    /**
     * Builds the task DTO and three nested DTOs, all read from the same Task row. Backup size and
     * task progress are converted by inherited helpers.
     */
    @Override
    public TaskDTO toTaskDTO(Task task) {
        if ( task == null ) {
            return null;
        }

        TaskDTO.TaskDTOBuilder taskDTO = TaskDTO.builder();

        taskDTO.taskOptions( taskToTaskOptionsDTO( task ) );
        taskDTO.state( taskToTaskStateDTO( task ) );
        taskDTO.settings( taskToTaskSettingsDTO( task ) );
        // A missing start or end time leaves the builder defaults untouched, so they are not set
        // to null.
        if ( task.getStartTime() != null ) {
            taskDTO.startTime( task.getStartTime() );
        }
        if ( task.getEndTime() != null ) {
            taskDTO.endTime( task.getEndTime() );
        }
        taskDTO.guid( task.getGuid() );
        taskDTO.type( task.getType() );
        // progress and transferSize follow the same rule as the times: a null value is skipped, so
        // the builder's default remains.
        if ( task.getProgress() != null ) {
            taskDTO.progress( task.getProgress() );
        }
        if ( task.getTransferSize() != null ) {
            taskDTO.transferSize( task.getTransferSize() );
        }
        taskDTO.agentGuid( task.getAgentGuid() );
        taskDTO.backupSize( mapToBackupSizeDTOList( task.getBackupSize() ) );
        taskDTO.taskProgress( mapToTaskProgressDTO( task.getTaskProgress() ) );

        return taskDTO.build();
    }

    /**
     * Keeps size and order; a null task becomes a null entry.
     */
    @Override
    public List<TaskDTO> toTaskDTOs(List<Task> list) {
        if ( list == null ) {
            return null;
        }

        List<TaskDTO> list1 = new ArrayList<TaskDTO>( list.size() );
        for ( Task task : list ) {
            list1.add( toTaskDTO( task ) );
        }

        return list1;
    }

    /**
     * Merges an agent row with its separately loaded configuration and returns null only when both
     * are null. With only a config, the result has just agentConfig set and every agent field left
     * at the builder default.
     */
    @Override
    public AgentDTO toAgentDTO(Agent agent, AgentConfigDTO agentConfig) {
        if ( agent == null && agentConfig == null ) {
            return null;
        }

        AgentDTO.AgentDTOBuilder agentDTO = AgentDTO.builder();

        if ( agent != null ) {
            agentDTO.guid( agent.getGuid() );
            agentDTO.name( agent.getName() );
            agentDTO.password( agent.getPassword() );
            agentDTO.macAddress( agent.getMacAddress() );
            agentDTO.os( agent.getOs() );
            agentDTO.path( agent.getPath() );
            agentDTO.version( agent.getVersion() );
            agentDTO.active( agent.getActive() );
            agentDTO.ip( agent.getIp() );
            agentDTO.state( agent.getState() );
            // lastSeen goes through two inherited conversions, map first and then mapInstant on
            // its result. A change to either converter's types affects this line.
            agentDTO.lastSeen( mapInstant( map( agent.getLastSeen() ) ) );
        }
        agentDTO.agentConfig( agentConfig );

        return agentDTO.build();
    }

    /**
     * Besides the shared fields, derives three epoch-millisecond values from the Timestamps. For
     * example, a backup time one second after the epoch gives creationDate 1000. If deleted is
     * true, it also gives 1000 as deletionDate.
     */
    @Override
    public ProtectedObjectVersionDTO toProtectedObjectVersionDTO(ProtectedObjectVersion pov, VerificationStatus verificationStatus) {
        if ( pov == null ) {
            return null;
        }

        ProtectedObjectVersionDTO.ProtectedObjectVersionDTOBuilder protectedObjectVersionDTO = ProtectedObjectVersionDTO.builder();

        protectedObjectVersionDTO.guid( pov.getGuid() );
        protectedObjectVersionDTO.protectedObjectGuid( pov.getProtectedObjectGuid() );
        protectedObjectVersionDTO.displayName( pov.getDisplayName() );
        // fileSize and cloudVersion are passed only when non-null, so the builder's defaults
        // remain otherwise.
        if ( pov.getFileSize() != null ) {
            protectedObjectVersionDTO.fileSize( pov.getFileSize() );
        }
        protectedObjectVersionDTO.metadata( map( pov.getMetadata() ) );
        protectedObjectVersionDTO.quickXorHash( pov.getQuickXorHash() );
        if ( pov.getCloudVersion() != null ) {
            protectedObjectVersionDTO.cloudVersion( pov.getCloudVersion() );
        }
        // A null deleted flag is treated as not deleted and gives no deletion date.
        // When deleted is true the backup time must be set, since the deletion
        // date is read from it.
        protectedObjectVersionDTO.deletionDate( Boolean.TRUE.equals( pov.getDeleted() ) ? pov.getBackupTime().getTime() : null );
        protectedObjectVersionDTO.verificationStatus( verificationStatus );
        // Timestamp.getTime returns milliseconds since the epoch. A null time gives a null value
        // rather than an exception.
        protectedObjectVersionDTO.lastWriteDate( pov.getModificationTime() != null ? pov.getModificationTime().getTime() : null );
        protectedObjectVersionDTO.creationDate( pov.getBackupTime() != null ? pov.getBackupTime().getTime() : null );

        return protectedObjectVersionDTO.build();
    }

    /**
     * Each element goes through the one-argument helper rather than toProtectedObjectVersionDTO.
     * Entries therefore carry no verification status and no deletion, write or creation dates.
     */
    @Override
    public List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<ProtectedObjectVersion> pov) {
        if ( pov == null ) {
            return null;
        }

        List<ProtectedObjectVersionDTO> list = new ArrayList<ProtectedObjectVersionDTO>( pov.size() );
        for ( ProtectedObjectVersion protectedObjectVersion : pov ) {
            list.add( protectedObjectVersionToProtectedObjectVersionDTO( protectedObjectVersion ) );
        }

        return list;
    }

    /**
     * Plain field copy. A null session gives null, which the bundle mappings rely on when a
     * ProtectedObjectFull has no ss part.
     */
    @Override
    public StorageSessionDTO toStorageSessionDTO(StorageSession ss) {
        if ( ss == null ) {
            return null;
        }

        StorageSessionDTO.StorageSessionDTOBuilder storageSessionDTO = StorageSessionDTO.builder();

        storageSessionDTO.guid( ss.getGuid() );
        storageSessionDTO.sessionId( ss.getSessionId() );
        storageSessionDTO.backupPath( ss.getBackupPath() );
        storageSessionDTO.objectName( ss.getObjectName() );
        storageSessionDTO.mountPoint( ss.getMountPoint() );
        storageSessionDTO.backupDestinationGuid( ss.getBackupDestinationGuid() );
        storageSessionDTO.compressionType( ss.getCompressionType() );

        return storageSessionDTO.build();
    }

    /**
     * Builds the UI detail view from a bundle and an optional parent bundle, and returns null only
     * when both are null. A non-null parent must hold both po and pov, since its po GUID and pov
     * name are read without null checks to form the NameAndGuid.
     */
    @Override
    public ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI( ProtectedObjectFull pof, ProtectedObjectFull parentPO ) {
        if ( pof == null && parentPO == null ) {
            return null;
        }

        ProtectedObjectDetailsForUI.ProtectedObjectDetailsForUIBuilder protectedObjectDetailsForUI = ProtectedObjectDetailsForUI.builder();

        if ( pof != null ) {
            // lastVersion here is built by the protected helper, and the versions list is never
            // filled, unlike the three-argument overload.
            protectedObjectDetailsForUI.lastVersion( protectedObjectVersionToProtectedObjectVersionDetails( pof.getPov() ) );
            protectedObjectDetailsForUI.guid( pofPoGuid( pof ) );
            protectedObjectDetailsForUI.type( pofPoType( pof ) );
            Boolean deleted = pofPovDeleted( pof );
            if ( deleted != null ) {
                protectedObjectDetailsForUI.deleted( deleted );
            }
            protectedObjectDetailsForUI.name( pofPovName( pof ) );
            protectedObjectDetailsForUI.externalSourceId( pofPoExternalSourceId( pof ) );
            protectedObjectDetailsForUI.newExternalSourceId( pofPoNewExternalSourceId( pof ) );
        }
        // The display name is computed by the inherited displayName method, which is called even
        // when pof is null.
        protectedObjectDetailsForUI.displayName( displayName( pof ) );
        protectedObjectDetailsForUI.parent( parentPO != null ? new NameAndGuid( parentPO.getPo().getGuid(), parentPO.getPov().getName() ) : null );

        return protectedObjectDetailsForUI.build();
    }

    /**
     * Returns null only when all three inputs are null. Name, deletion flag, display name and
     * lastVersion come from lastVersion, so they stay unset when it is null. versions is mapped
     * element by element and stays null when the list is null.
     */
    @Override
    public ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI( ProtectedObject po, ProtectedObjectVersion lastVersion, List<ProtectedObjectVersion> versions ) {
        if ( po == null && lastVersion == null && versions == null ) {
            return null;
        }

        ProtectedObjectDetailsForUI.ProtectedObjectDetailsForUIBuilder protectedObjectDetailsForUI = ProtectedObjectDetailsForUI.builder();

        if ( po != null ) {
            protectedObjectDetailsForUI.guid( po.getGuid() );
            protectedObjectDetailsForUI.type( po.getType() );
            protectedObjectDetailsForUI.externalSourceId( po.getExternalSourceId() );
            protectedObjectDetailsForUI.newExternalSourceId( po.getNewExternalSourceId() );
        }
        if ( lastVersion != null ) {
            protectedObjectDetailsForUI.name( lastVersion.getName() );
            protectedObjectDetailsForUI.lastVersion( toProtectedObjectVersionDetails( lastVersion ) );
            if ( lastVersion.getDeleted() != null ) {
                protectedObjectDetailsForUI.deleted( lastVersion.getDeleted() );
            }
            protectedObjectDetailsForUI.displayName( lastVersion.getDisplayName() );
        }
        protectedObjectDetailsForUI.versions( toProtectedObjectVersionDetails( versions ) );

        return protectedObjectDetailsForUI.build();
    }

    /**
     * Keeps the Timestamps as they are instead of converting them to milliseconds, and turns
     * metadata bytes into a JSON tree with mapToJsonNode. fileSize and deleted are set only when
     * non-null.
     */
    @Override
    public ProtectedObjectVersionDetails toProtectedObjectVersionDetails( ProtectedObjectVersion pov ) {
        if ( pov == null ) {
            return null;
        }

        ProtectedObjectVersionDetails protectedObjectVersionDetails = new ProtectedObjectVersionDetails();

        protectedObjectVersionDetails.setLastWriteDate( pov.getModificationTime() );
        protectedObjectVersionDetails.setCreationDate( pov.getBackupTime() );
        protectedObjectVersionDetails.setGuid( pov.getGuid() );
        protectedObjectVersionDetails.setDisplayName( pov.getDisplayName() );
        if ( pov.getFileSize() != null ) {
            protectedObjectVersionDetails.setFileSize( pov.getFileSize() );
        }
        if ( pov.getDeleted() != null ) {
            protectedObjectVersionDetails.setDeleted( pov.getDeleted() );
        }
        protectedObjectVersionDetails.setMetadata( mapToJsonNode( pov.getMetadata() ) );
        protectedObjectVersionDetails.setQuickXorHash( pov.getQuickXorHash() );

        return protectedObjectVersionDetails;
    }

    /**
     * Keeps size and order; a null version becomes a null entry.
     */
    @Override
    public List<ProtectedObjectVersionDetails> toProtectedObjectVersionDetails( List<ProtectedObjectVersion> list ) {
        if ( list == null ) {
            return null;
        }

        List<ProtectedObjectVersionDetails> list1 = new ArrayList<ProtectedObjectVersionDetails>( list.size() );
        for ( ProtectedObjectVersion protectedObjectVersion : list ) {
            list1.add( toProtectedObjectVersionDetails( protectedObjectVersion ) );
        }

        return list1;
    }

    /**
     * Keeps only the version and object GUIDs; nothing else from the source is carried over.
     */
    @Override
    public StoreFilesObjectMetadataDTO toStoreFilesObjectMetadataDTO(ObjectMetadataDTO objectMetadataDTO) {
        if ( objectMetadataDTO == null ) {
            return null;
        }

        StoreFilesObjectMetadataDTO storeFilesObjectMetadataDTO = new StoreFilesObjectMetadataDTO();

        storeFilesObjectMetadataDTO.setPovGuid( objectMetadataDTO.getPovGuid() );
        storeFilesObjectMetadataDTO.setPoGuid( objectMetadataDTO.getPoGuid() );

        return storeFilesObjectMetadataDTO;
    }

    @Override
    public List<StoreFilesObjectMetadataDTO> toStoreFilesObjectMetadataDTO(List<ObjectMetadataDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<StoreFilesObjectMetadataDTO> list1 = new ArrayList<StoreFilesObjectMetadataDTO>( list.size() );
        for ( ObjectMetadataDTO objectMetadataDTO : list) {
            list1.add( toStoreFilesObjectMetadataDTO( objectMetadataDTO ) );
        }

        return list1;
    }

    /**
     * Null-safe readers of the po part. Each expects a non-null bundle, which every caller checks
     * first, and returns null when po is missing instead of throwing.
     */
    private String pofPoGuid(ProtectedObjectFull protectedObjectFull) {
        ProtectedObject po = protectedObjectFull.getPo();
        if ( po == null ) {
            return null;
        }
        return po.getGuid();
    }

    private ProtectedObjectType pofPoType(ProtectedObjectFull protectedObjectFull) {
        ProtectedObject po = protectedObjectFull.getPo();
        if ( po == null ) {
            return null;
        }
        return po.getType();
    }

    /**
     * Null-safe readers of the pov part, with the same contract: the bundle must be non-null, and
     * a missing pov gives null.
     */
    private String pofPovGuid(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getGuid();
    }

    private String pofPovParentGuid(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getParentGuid();
    }

    private String pofPovName(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getName();
    }

    private Timestamp pofPovModificationTime(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getModificationTime();
    }

    private Long pofPovFileSize(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getFileSize();
    }

    private Boolean pofPovDeleted(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getDeleted();
    }

    private Timestamp pofPovBackupTime(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getBackupTime();
    }

    private byte[] pofPovMetadata(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getMetadata();
    }

    private Integer pofPovEncryption(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getEncryption();
    }

    private Integer pofPovCloudVersion(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getCloudVersion();
    }

    /**
     * Writes version fields into an existing LastVersionDTO instead of building one, so
     * mappingTarget must be non-null. A null version leaves the target untouched. fileSize and
     * deleted are written only when present, so values already in the target survive a null.
     */
    protected void protectedObjectVersionToLastVersionDTO(ProtectedObjectVersion protectedObjectVersion, LastVersionDTO mappingTarget) {
        if ( protectedObjectVersion == null ) {
            return;
        }

        mappingTarget.setGuid( protectedObjectVersion.getGuid() );
        mappingTarget.setCreationDate( map( protectedObjectVersion.getBackupTime() ) );
        mappingTarget.setLastWriteDate( map( protectedObjectVersion.getModificationTime() ) );
        if ( protectedObjectVersion.getFileSize() != null ) {
            mappingTarget.setFileSize( protectedObjectVersion.getFileSize() );
        }
        mappingTarget.setQuickXorHash( protectedObjectVersion.getQuickXorHash() );
        mappingTarget.setMetadata( mapToJsonNode( protectedObjectVersion.getMetadata() ) );
        if ( protectedObjectVersion.getDeleted() != null ) {
            mappingTarget.setDeleted( protectedObjectVersion.getDeleted() );
        }
    }

    /**
     * Only the storage session is taken from the bundle. A missing ss sets the target's session to
     * null, overwriting any earlier value.
     */
    protected void protectedObjectFullToLastVersionDTO(ProtectedObjectFull protectedObjectFull, LastVersionDTO mappingTarget) {
        if ( protectedObjectFull == null ) {
            return;
        }

        mappingTarget.setStorageSession( toStorageSessionDTO( protectedObjectFull.getSs() ) );
    }

    private String pofPoExternalSourceId(ProtectedObjectFull protectedObjectFull) {
        ProtectedObject po = protectedObjectFull.getPo();
        if ( po == null ) {
            return null;
        }
        return po.getExternalSourceId();
    }

    private String pofPoNewExternalSourceId(ProtectedObjectFull protectedObjectFull) {
        ProtectedObject po = protectedObjectFull.getPo();
        if ( po == null ) {
            return null;
        }
        return po.getNewExternalSourceId();
    }

    private VerificationStatus pofPoVerificationStatus(ProtectedObjectFull protectedObjectFull) {
        ProtectedObject po = protectedObjectFull.getPo();
        if ( po == null ) {
            return null;
        }
        return po.getVerificationStatus();
    }

    private String pofPovDisplayName(ProtectedObjectFull protectedObjectFull) {
        ProtectedObjectVersion pov = protectedObjectFull.getPov();
        if ( pov == null ) {
            return null;
        }
        return pov.getDisplayName();
    }

    /**
     * Same body as protectedObjectFullToLastVersionDTO; called from the directory mapping.
     */
    protected void protectedObjectFullToLastVersionDTO1(ProtectedObjectFull protectedObjectFull, LastVersionDTO mappingTarget) {
        if ( protectedObjectFull == null ) {
            return;
        }

        mappingTarget.setStorageSession( toStorageSessionDTO( protectedObjectFull.getSs() ) );
    }

    /**
     * Only type and external source id go into the po part; guid and every other field stay unset.
     */
    protected ProtectedObject protectedObjectRequestToProtectedObject(ProtectedObjectRequest protectedObjectRequest) {
        if ( protectedObjectRequest == null ) {
            return null;
        }

        ProtectedObject protectedObject = new ProtectedObject();

        protectedObject.setType( protectedObjectRequest.getType() );
        protectedObject.setExternalSourceId( protectedObjectRequest.getExternalSourceId() );

        return protectedObject;
    }

    /**
     * Copies the parent reference's GUID and name into the version. It must run before
     * protectedObjectRequestToProtectedObjectVersion, which replaces name but leaves the GUID
     * fields alone.
     */
    protected void guidAndNameDTOToProtectedObjectVersion(GuidAndNameDTO guidAndNameDTO, ProtectedObjectVersion mappingTarget) {
        if ( guidAndNameDTO == null ) {
            return;
        }

        mappingTarget.setParentGuid( guidAndNameDTO.getGuid() );
        mappingTarget.setGuid( guidAndNameDTO.getGuid() );
        mappingTarget.setName( guidAndNameDTO.getName() );
    }

    /**
     * Writes name, display name, write time and metadata. lastWriteTime is converted with
     * mapTimestamp and metadata is serialized with mapToByteArray.
     */
    protected void protectedObjectRequestToProtectedObjectVersion(ProtectedObjectRequest protectedObjectRequest, ProtectedObjectVersion mappingTarget) {
        if ( protectedObjectRequest == null ) {
            return;
        }

        mappingTarget.setName( protectedObjectRequest.getName() );
        mappingTarget.setDisplayName( protectedObjectRequest.getDisplayName() );
        mappingTarget.setModificationTime( mapTimestamp( protectedObjectRequest.getLastWriteTime() ) );
        mappingTarget.setMetadata( mapToByteArray( protectedObjectRequest.getMetadata() ) );
    }

    /**
     * destinationEmail is renamed to destinationExternalEmail, and includeInRestore becomes a JSON
     * tree. forceFullBackup, deleted and overwrite are passed only when non-null, so the builder's
     * defaults remain otherwise.
     */
    protected TaskOptionsDTO taskToTaskOptionsDTO(Task task) {
        if ( task == null ) {
            return null;
        }

        TaskOptionsDTO.TaskOptionsDTOBuilder taskOptionsDTO = TaskOptionsDTO.builder();

        taskOptionsDTO.container( task.getContainer() );
        taskOptionsDTO.destinationExternalSourceId( task.getDestinationExternalSourceId() );
        taskOptionsDTO.destinationExternalEmail( task.getDestinationEmail() );
        if ( task.getForceFullBackup() != null ) {
            taskOptionsDTO.forceFullBackup( task.getForceFullBackup() );
        }
        taskOptionsDTO.path( task.getPath() );
        taskOptionsDTO.includeInRestore( mapToJsonNode( task.getIncludeInRestore() ) );
        if ( task.getDeleted() != null ) {
            taskOptionsDTO.deleted( task.getDeleted() );
        }
        taskOptionsDTO.pointInTime( task.getPointInTime() );
        if ( task.getOverwrite() != null ) {
            taskOptionsDTO.overwrite( task.getOverwrite() );
        }

        return taskOptionsDTO.build();
    }

    /**
     * Regroups the task's stage, type, summary and error codes into one state DTO. Summary and
     * error codes go through inherited converters.
     */
    protected TaskStateDTO taskToTaskStateDTO(Task task) {
        if ( task == null ) {
            return null;
        }

        TaskStateDTO.TaskStateDTOBuilder taskStateDTO = TaskStateDTO.builder();

        taskStateDTO.stage( task.getTaskStage() );
        taskStateDTO.summary( mapToTaskStateSummaryDTO( task.getTaskStateSummary() ) );
        taskStateDTO.type( task.getTaskStateType() );
        taskStateDTO.errorCodes( mapToTaskStateErrorCodeDTOList( task.getTaskStateErrorCodes() ) );

        return taskStateDTO.build();
    }

    /**
     * Stores the feature's name() string. With no feature the DTO is still built, just without a
     * name.
     */
    protected ServiceFeatureDTO taskToServiceFeatureDTO(Task task) {
        if ( task == null ) {
            return null;
        }

        ServiceFeatureDTO.ServiceFeatureDTOBuilder serviceFeatureDTO = ServiceFeatureDTO.builder();

        if ( task.getServiceFeature() != null ) {
            serviceFeatureDTO.name( task.getServiceFeature().name() );
        }

        return serviceFeatureDTO.build();
    }

    /**
     * For a non-null task the settings always hold a serviceFeature DTO, even when the task has no
     * feature.
     */
    protected TaskSettingsDTO taskToTaskSettingsDTO(Task task) {
        if ( task == null ) {
            return null;
        }

        TaskSettingsDTO.TaskSettingsDTOBuilder taskSettingsDTO = TaskSettingsDTO.builder();

        taskSettingsDTO.serviceFeature( taskToServiceFeatureDTO( task ) );

        return taskSettingsDTO.build();
    }

    /**
     * Copies the same base fields as toProtectedObjectVersionDTO, but sets no verification status
     * and no dates. Used only for list mapping.
     */
    protected ProtectedObjectVersionDTO protectedObjectVersionToProtectedObjectVersionDTO(ProtectedObjectVersion protectedObjectVersion) {
        if ( protectedObjectVersion == null ) {
            return null;
        }

        ProtectedObjectVersionDTO.ProtectedObjectVersionDTOBuilder protectedObjectVersionDTO = ProtectedObjectVersionDTO.builder();

        protectedObjectVersionDTO.guid( protectedObjectVersion.getGuid() );
        protectedObjectVersionDTO.protectedObjectGuid( protectedObjectVersion.getProtectedObjectGuid() );
        protectedObjectVersionDTO.displayName( protectedObjectVersion.getDisplayName() );
        if ( protectedObjectVersion.getFileSize() != null ) {
            protectedObjectVersionDTO.fileSize( protectedObjectVersion.getFileSize() );
        }
        protectedObjectVersionDTO.metadata( map( protectedObjectVersion.getMetadata() ) );
        protectedObjectVersionDTO.quickXorHash( protectedObjectVersion.getQuickXorHash() );
        if ( protectedObjectVersion.getCloudVersion() != null ) {
            protectedObjectVersionDTO.cloudVersion( protectedObjectVersion.getCloudVersion() );
        }

        return protectedObjectVersionDTO.build();
    }

    /**
     * Same fields and conversions as toProtectedObjectVersionDetails, with Timestamps kept and
     * metadata turned into JSON. Used for the lastVersion in the bundle overload of
     * toProtectedObjectDetailsForUI.
     */
    protected ProtectedObjectVersionDetails protectedObjectVersionToProtectedObjectVersionDetails( ProtectedObjectVersion protectedObjectVersion ) {
        if ( protectedObjectVersion == null ) {
            return null;
        }

        ProtectedObjectVersionDetails protectedObjectVersionDetails = new ProtectedObjectVersionDetails();

        protectedObjectVersionDetails.setGuid( protectedObjectVersion.getGuid() );
        protectedObjectVersionDetails.setCreationDate( protectedObjectVersion.getBackupTime() );
        protectedObjectVersionDetails.setLastWriteDate( protectedObjectVersion.getModificationTime() );
        if ( protectedObjectVersion.getFileSize() != null ) {
            protectedObjectVersionDetails.setFileSize( protectedObjectVersion.getFileSize() );
        }
        protectedObjectVersionDetails.setQuickXorHash( protectedObjectVersion.getQuickXorHash() );
        protectedObjectVersionDetails.setMetadata( mapToJsonNode( protectedObjectVersion.getMetadata() ) );
        if ( protectedObjectVersion.getDeleted() != null ) {
            protectedObjectVersionDetails.setDeleted( protectedObjectVersion.getDeleted() );
        }
        protectedObjectVersionDetails.setDisplayName( protectedObjectVersion.getDisplayName() );

        return protectedObjectVersionDetails;
    }

}
