/*
 * Keeps a version history for each protected object of a task. The object row points at its
 * current version through lastVersionGuid, and most changes (delete, patch, directory creation,
 * file backup) insert a new version row with a random guid and then repoint the object. File
 * backup runs in stages: save records per-file metadata in TRANSFERRING_DATA, upload checks the
 * staged files and moves them to READY_FOR_STORE, and backupFiles turns records in STORING into
 * object and version rows and removes the staged file. UI listing loads all children, picks each
 * object's newest version, then filters, sorts and pages in memory. Delete and retention batches
 * advance a guid cursor, and the processing methods purge confirmed versions and then any objects
 * left without versions.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectPreviewDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectVersionDAO;
import eu.jaldato.cloudserver.dao.StorageSessionDAO;
import eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataDAO;
import eu.jaldato.cloudserver.dao.task.TaskDAO;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.FileMetadataResponseDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.ObjectMetadataDTO;
import eu.jaldato.cloudserver.dto.ObjectMetadataStateDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.RetentionTaskNextBatch;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.UploadResult;
import eu.jaldato.cloudserver.enums.CloudVersion;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.ObjectState;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Validator;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesObject;
import eu.jaldato.cloudserver.websocket.commands.restorefiles.RestoreFilesCommand;
import eu.jaldato.cloudserver.websocket.commands.storefiles.StoreFilesResultObjectMetadataDTO;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Objects.requireNonNullElseGet;
import static java.util.UUID.randomUUID;

/**
 * Lombok generates an injecting constructor that takes every field, plus a no-argument constructor
 * that leaves all the collaborators null.
 */
@JBossLog
@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class ProtectedObjectService {
    private UnprotectedObjectService unprotectedObjectService;
    private TaskService taskService;
    private TaskDAO taskDAO;
    /**
     * No DAO is held in a field. Each method asks this manager for the DAO that belongs to the
     * given task, so every read and write is scoped by the task passed in.
     */
    private DAOManager daoManager;
    /**
     * Holds the per-file staging records used during backup. Records are addressed by task guid
     * plus version guid, and their state moves from TRANSFERRING_DATA to READY_FOR_STORE, then to
     * STORING, before backupFiles consumes them.
     */
    private ObjectMetadataDAO omDAO;
    private Mapper mapper;

    /**
     * Passes the lookup to the DAO unchanged. This service adds no null check, so callers get back
     * whatever the DAO returns for an unknown guid.
     */
    public ProtectedObjectFull getByGuid(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).findByIdWithLastVersion(guid);
    }

    /**
     * Same lookup as the overload above, but the version is chosen relative to pointInTime. This
     * form is used by restore-style reads that need the state as of an earlier moment.
     */
    public ProtectedObjectFull getByGuid(Task task, String guid, Timestamp pointInTime) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).findByIdWithLastVersionAtPointInTime(guid, pointInTime);
    }

    public List<ProtectedObjectFull> getByExternalSourceId(Task task, String externalSourceId) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).fetchByExternalSourceIdWithLastVersion(externalSourceId);
    }

    /**
     * Only objects whose current version is not marked deleted count here. The result decides
     * whether addDirectory and save reuse an existing object guid or create a new one.
     */
    public ProtectedObject findNotDeletedByExternalSourceId(Task task, String externalSourceId) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).fetchNotDeletedByExternalSourceId(externalSourceId);
    }

    /**
     * Both backup and modification time must be set before this call, because getTime() is read
     * from each. Callers run it just before inserting a version, so a rejected timestamp stops the
     * insert.
     */
    private void validatePOV(ProtectedObjectVersion pov) {
        Validator.validMillis(pov.getBackupTime().getTime());
        Validator.validMillis(pov.getModificationTime().getTime());
    }

    public String findGuidByPath(Task task, String path) {
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return dao.findGuidByPath(path);
    }

    /**
     * Deleting writes a new version flagged deleted instead of removing rows. With recursive set
     * and a directory object, the method then sweeps descendants in batches. Calendar series
     * masters also delete their occurrences.
     */
    public void delete(Task task, String poGuid, Long deletionTime, boolean recursive) {
        ProtectedObjectDAO poDao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = poDao.findById(poGuid);
        // Unknown guids fail with ENTITY_NOT_FOUND before any write happens.
        if (po == null)
            throw new ApiException(ErrorCode.ENTITY_NOT_FOUND, "Object with guid (" + poGuid + ") was not found");

        ProtectedObjectVersionDAO povDao = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        ProtectedObjectVersion pov = povDao.findById(po.getLastVersionGuid());

        // When the current version is already deleted, the object is still marked OK and its
        // unprotected entry is dropped, but no extra version is written. This keeps a repeated
        // delete from growing the history. This early return also skips the occurrence and child
        // handling below.
        if(Boolean.TRUE.equals(pov.getDeleted())) {
            po.setVerificationStatus(VerificationStatus.OK);
            poDao.update(po);
            unprotectedObjectService.delete(task, po.getExternalSourceId());
            log.warnv("Object with guid [{0}] is already deleted", po.getGuid());
            return;
        }

        // A null deletionTime means "now". The chosen value becomes the new version's modification
        // time, while its backup time is always the current clock.
        long modificationTime = deletionTime != null ? deletionTime : System.currentTimeMillis();

        // Copying the previous version carries its name, parent, metadata and other fields into
        // the deleted version. Only the guid, both timestamps, the deleted flag and the cleared
        // hash differ.
        pov = mapper.copy(pov);
        pov.setGuid(randomUUID().toString())
                .setBackupTime(new Timestamp(System.currentTimeMillis()))
                .setModificationTime(new Timestamp(modificationTime))
                .setDeleted(true)
                .setQuickXorHash(null);

        // The object is repointed in memory first. The object row itself is written only after the
        // version insert succeeds, so a validation failure leaves the stored object unchanged.
        po.setLastVersionGuid(pov.getGuid());
        validatePOV(pov);
        povDao.insert(pov);

        po.setVerificationStatus(VerificationStatus.OK);
        poDao.update(po);

        unprotectedObjectService.delete(task, po.getExternalSourceId());

        // Only events whose metadata field "type" reads "SeriesMaster" cascade. Each occurrence
        // found by the master's external source id is deleted non-recursively, using the same
        // deletionTime.
        if (po.getType() == ProtectedObjectType.OFFICE365_CALENDAR_EVENT) {
            JsonNode metadata =  mapper.mapToJsonNode(pov.getMetadata());
            if(metadata != null &&
                    metadata.get("type") != null &&
                    metadata.get("type").asText().equals("SeriesMaster")){
                poDao.getEventOccurrenceByMasterExternalSourceId(po.getExternalSourceId()).forEach(pof -> {
                    delete(task, pof.getPo().getGuid(), deletionTime,false);
                });
            }
        }

        // The fetch gets only a batch size of 3000, not this directory's guid. Each returned child
        // is deleted non-recursively, and fetching repeats until an empty or null list comes back.
        // In this way deeper levels are reached in later passes, once their parents have deleted
        // versions.
        if (recursive && po.getType().isDirectory()) {
            final int BATCH_SIZE = 3000;
            long time = System.currentTimeMillis();
            List<String> childList = poDao.fetchNotDeletedWithDeletedParent(BATCH_SIZE);
            log.infov("Async Delete Time - Fetch: {0}ms", (System.currentTimeMillis() - time));
            time = System.currentTimeMillis();
            while (childList != null && !childList.isEmpty()) {
                childList.forEach((childGuid) -> delete(task, childGuid, deletionTime, false));
                log.infov("Async Delete Time - Delete: {0}ms", (System.currentTimeMillis() - time));

                time = System.currentTimeMillis();
                childList = poDao.fetchNotDeletedWithDeletedParent(BATCH_SIZE);
                log.infov("Async Delete Time - Fetch: {0}ms", (System.currentTimeMillis() - time));
                time = System.currentTimeMillis();
            }
        }

    }

    /**
     * Deletes by external id. A missing live object counts as already deleted and is only logged
     * at debug level. Otherwise a recursive delete is run with the given time.
     */
    public void deleteByExternalSourceId(Task task, String externalSourceId, Long deletionTime) {
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = dao.fetchNotDeletedByExternalSourceId(externalSourceId);
        if (po == null) {
            log.debug("Object already deleted.");
            return;
        }
        delete(task, po.getGuid(), deletionTime, true);
    }

    /**
     * Builds the one new version shared by all branches of patch. If povNew already exists it is
     * returned untouched, so several changed fields end up in a single version. A null
     * lastWriteTime falls back to the current clock.
     */
    private ProtectedObjectVersion prepareNewPOV(ProtectedObjectVersion povNew, ProtectedObjectVersion povOld, Long lastWriteTime) {
        if (povNew != null)
            return povNew;
        povNew = mapper.copy(povOld);
        povNew.setGuid(randomUUID().toString());
        povNew.setBackupTime(new Timestamp(System.currentTimeMillis()));
        povNew.setModificationTime(new Timestamp(requireNonNullElseGet(lastWriteTime, System::currentTimeMillis)));

        return povNew;
    }

    /**
     * Applies only the fields present in the request. Version-level fields (deleted, name, display
     * name, metadata) produce at most one new version. Object-level fields (external source ids)
     * are updated on the object row itself.
     */
    public ProtectedObjectFull patch(Task task, String guid, ProtectedObjectPatchRequest popr) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = poDAO.findById(guid);
        // Both the object and its current version must exist. A missing one fails with
        // NullPointerException rather than an ApiException.
        Objects.requireNonNull(po);

        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        ProtectedObjectVersion pov = povDAO.findById(po.getLastVersionGuid());
        Objects.requireNonNull(pov);

        ProtectedObjectVersion povNew = null;
        boolean poModified = false;

        // Patch may only restore a deleted object. For example, current deleted=true with
        // requested false gives a new version with deleted=false. Current false with requested
        // true fails the inner test and is rejected with INVALID_REQUEST.
        if (popr.getDeleted() != null && !popr.getDeleted().equals(pov.getDeleted())) {
            if (pov.getDeleted() || !popr.getDeleted()) {
                povNew = prepareNewPOV(null, pov, popr.getLastWriteTime());
                povNew.setDeleted(popr.getDeleted());
            } else {
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Objects should not be deleted by patch method.");
            }
        }

        if (popr.getName() != null && !popr.getName().equals(pov.getName())) {
            povNew = prepareNewPOV(povNew, pov, popr.getLastWriteTime());
            povNew.setName(popr.getName());
       }
        if (popr.getDisplayName() != null && !popr.getDisplayName().equals(pov.getDisplayName())) {
            povNew = prepareNewPOV(povNew, pov, popr.getLastWriteTime());
            povNew.setDisplayName(popr.getDisplayName());
        }
        // Metadata is compared with nothing here. Any non-null metadata in the request creates a
        // new version, even when it equals the stored value.
        if (popr.getMetadata() != null) {
            povNew = prepareNewPOV(povNew, pov, popr.getLastWriteTime());
            povNew.setMetadata(mapper.mapToByteArray(popr.getMetadata()));
        }

        // The unprotected entry under the old external id is removed before the id is switched.
        // After the switch, that old key is no longer referenced by this object.
        if (popr.getExternalSourceId() != null && !popr.getExternalSourceId().equals(po.getExternalSourceId())) {
            unprotectedObjectService.delete(task, po.getExternalSourceId());
            po.setExternalSourceId(popr.getExternalSourceId());
            poModified = true;
        }
        if (popr.getNewExternalSourceId() != null && !popr.getNewExternalSourceId().equals(po.getNewExternalSourceId())) {
            po.setNewExternalSourceId(popr.getNewExternalSourceId());
            poModified = true;
        }

        // A new version always forces the object row to be written, because its lastVersionGuid
        // changes. The version is validated before the insert.
        if (povNew != null) {
            po.setLastVersionGuid(povNew.getGuid());
            poModified = true;
            validatePOV(povNew);
            povDAO.insert(povNew);
        }

        if (poModified)
            poDAO.update(po);

        // runs even when no version was modified
        unprotectedObjectService.delete(task, po.getExternalSourceId());

        // Returns the new version when one was written, else the unchanged current one. The third
        // part of the result is left null.
        return new ProtectedObjectFull(po, povNew != null ? povNew : pov, null);
    }

    /**
     * Always creates a new directory with fresh random guids. No external source id is set and no
     * lookup for an existing directory of the same name is done, so repeated calls make separate
     * directories.
     */
    public ProtectedObjectFull createContainerDirectory(Task task, String name, String parentGuid) {
        ProtectedObject po = new ProtectedObject()
                .setGuid(randomUUID().toString())
                .setType(ProtectedObjectType.DIRECTORY)
                .setVerificationStatus(VerificationStatus.OK);
        ProtectedObjectVersion pov = new ProtectedObjectVersion()
                .setGuid(randomUUID().toString())
                .setName(name)
                .setDeleted(false)
                .setBackupTime(new Timestamp(System.currentTimeMillis()))
                .setModificationTime(new Timestamp(System.currentTimeMillis()))
                .setParentGuid(parentGuid)
                .setProtectedObjectGuid(po.getGuid())
                .setCloudVersion(CloudVersion.NODE_STORAGE.getValue());
        po.setLastVersionGuid(pov.getGuid());
        validatePOV(pov);
        ProtectedObjectFull pof = new ProtectedObjectFull(po, pov, null);
        daoManager.getDAO(task, ProtectedObjectDAO.class).insert(pof.getPo());
        daoManager.getDAO(task, ProtectedObjectVersionDAO.class).insert(pof.getPov());

        return pof;
    }

    /**
     * Walks up the parent chain from the object's parent and prepends "/" + name at each level.
     * Empty names, such as the root made by getRootDirectory, add nothing. For example, a file in
     * "b" inside "a" inside the root gives "/a/b". The object's own name is never included.
     */
    public String getOriginalObjectDirectoryPath(Task task, ProtectedObjectFull pof) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        StringBuilder path = new StringBuilder();
        while (true) {
            pof = poDAO.findByIdWithLastVersion(pof.getPov().getParentGuid());
            if (pof != null && pof.getPov().getName() != null && !pof.getPov().getName().isEmpty()) {
                path.insert(0, "/" + pof.getPov().getName());
            }
            // The walk ends when a parent lookup returns null or a node has no parent guid, so the
            // topmost node's name is still added before stopping.
            if (pof == null || pof.getPov().getParentGuid() == null) {
                break;
            }
        }

        return path.toString();
    }

    /**
     * Stores one backed-up directory. It reuses the live object with the same external id if there
     * is one, otherwise it assigns a new guid. A new version is written in every case, and the
     * task's processed-object counter is updated on both success and failure.
     */
    public ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull pof) {
        if (!pof.getPo().getType().isDirectory())
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Expected directory type, received: " + pof.getPo().getType());
        ProtectedObject existingPo;
        try {
            existingPo = null;
            if (pof.getPo().getExternalSourceId() != null)
                existingPo = findNotDeletedByExternalSourceId(task, pof.getPo().getExternalSourceId());
            if (existingPo == null)
                pof.getPo().setGuid(randomUUID().toString());
            else {
                log.debugv("Updating existing PO: {0}", existingPo.getGuid());
                // When an object already exists, it replaces the caller's object entirely, so the
                // only caller values that survive are those on the version.
                pof.setPo(existingPo);
            }
            pof.getPov().setGuid(randomUUID().toString());
            pof.getPov().setCloudVersion(CloudVersion.NODE_STORAGE.getValue());
            pof.getPov().setDeleted(false);
            pof.getPov().setBackupTime(new Timestamp(System.currentTimeMillis()));
            // A modification time from the caller is kept. Only a missing one is filled with the
            // current clock.
            if (pof.getPov().getModificationTime() == null) {
                pof.getPov().setModificationTime(new Timestamp(System.currentTimeMillis()));
            }
            pof.getPo().setVerificationStatus(VerificationStatus.OK);
            pof.getPo().setLastVersionGuid(pof.getPov().getGuid());
            pof.getPov().setProtectedObjectGuid(pof.getPo().getGuid());

            validatePOV(pof.getPov());
            ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            if (existingPo == null) {
                poDAO.insert(pof.getPo());
            } else {
                poDAO.update(pof.getPo());
            }
            povDAO.insert(pof.getPov());
            unprotectedObjectService.delete(task, pof.getPo().getExternalSourceId());

            // The last flag is true on success and false in the catch block. The counter increment
            // passes zero bytes because a directory carries no data.
            taskDAO.processedObject(task.getGuid(), true, true);
            taskService.incrementItemsAndTransferCounter(task, 0L);
        } catch (Exception e) {
            log.error("Error: Create directory", e);
            taskDAO.processedObject(task.getGuid(), true, false);
            throw e;
        }
        return pof;
    }

    public ProtectedObjectCountsDTO countRecursive(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).countRecursive(guid);
    }

    /**
     * The root directory guid is derived from the entity guid plus "-FILES", so every call for the
     * same entity finds the same row. It is created lazily on first use, with an empty name and no
     * parent.
     */
    public ProtectedObject getRootDirectory(Task task, String protectedEntityGuid) {
        final String ROOT_DIR_POSTFIX = "-FILES";
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = poDAO.findById(protectedEntityGuid + ROOT_DIR_POSTFIX);
        if (po == null) {
            po = new ProtectedObject();
            po.setGuid(protectedEntityGuid + ROOT_DIR_POSTFIX);
            po.setType(ProtectedObjectType.DIRECTORY);
            po.setVerificationStatus(VerificationStatus.OK);

            ProtectedObjectVersion pov = new ProtectedObjectVersion();
            pov.setGuid(randomUUID().toString());
            pov.setName("");
            pov.setParentGuid(null);
            pov.setFileSize(null);
            pov.setMetadata(null);
            pov.setDeleted(false);
            pov.setBackupTime(new Timestamp(System.currentTimeMillis()));
            pov.setModificationTime(new Timestamp(System.currentTimeMillis()));
            pov.setProtectedObjectGuid(po.getGuid());
            pov.setCloudVersion(CloudVersion.NODE_STORAGE.getValue());

            po.setLastVersionGuid(pov.getGuid());

            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
            poDAO.insert(po);
            povDAO.insert(pov);
        }

        return po;
    }

    /**
     * Removes versions that storage confirmed as deleted, then removes any of the listed objects
     * that now have no versions left. Versions go first so the emptiness check already sees them
     * gone. The counter is increased by the number of versions found in the DB, which can be lower
     * than the number requested.
     */
    public void processDeleteTaskBatch(Task task, List<DeleteTaskProtectedObjectWithVersionDTO> successfullyDeleted) {
        if (successfullyDeleted.isEmpty()) {
            return;
        }
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(successfullyDeleted.stream()
                .map(DeleteTaskProtectedObjectWithVersionDTO::getPovGuid)
                .collect(Collectors.toList()));

        povDAO.forceDeleteById(povList.stream().map((pof) -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(successfullyDeleted.stream()
                .map(DeleteTaskProtectedObjectWithVersionDTO::getPoGuid).collect(Collectors.toSet()));

        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        taskService.incrementItemsAndTransferCounter(task, povList.size(), 0L);
    }

    /**
     * Same purge as above, but driven by a single storage session. Here the object guids come from
     * the fetched rows and are deduplicated, and the session row itself is deleted at the end. A
     * null session is a no-op.
     */
    public void processDeleteTaskDataProtectorBatch(Task task, DeleteTaskDataProtectorSessionDTO successfullyDeleted) {
        if (successfullyDeleted == null) {
            return;
        }
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(successfullyDeleted);

        povDAO.forceDeleteById(povList.stream().map((pof) -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(povList.stream()
                .map(pof -> pof.getPo().getGuid())
                .distinct()
                .collect(Collectors.toList()));

        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
        ssDAO.deleteById(successfullyDeleted.getSessionGuid());
        taskService.incrementItemsAndTransferCounter(task, povList.size(), 0L);
    }

    /**
     * Paging is left to the DAO. Each resulting entry is turned into a single full object by the
     * DAO's mapper, which may also filter deleted entries.
     */
    public List<ProtectedObjectFull> listChildren(Task task, String guid, Timestamp from, Timestamp to, Boolean deleted, FilterObjects filterObjects, long pageNumber, long pageSize) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.listChildrenWithVersions(guid, from, to, deleted, filterObjects, pageNumber, pageSize).entrySet().stream()
                .map(poDAO::mapToPOFAndFilterDeleted)
                .collect(Collectors.toList());
    }

    public boolean isEmptyObjectMetadata(Task task) {
        return omDAO.isEmpty((task.getGuid()));
    }

    public void printStatsObjectMetadata(Task task) {
        omDAO.logStats(task.getGuid());
    }

    /**
     * Fetches every child (page 0, size 99999999) and does all paging in memory. Filtering must
     * see the whole set, and the returned total counts all matches, not just one page.
     */
    public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersionsForUI(Task task, String guid,
                                                                                                                                       String orderBy, String direction,
                                                                                                                                       Timestamp from, Timestamp to,
                                                                                                                                       Boolean deleted,
                                                                                                                                       long pageNumber, long pageSize,
                                                                                                                                       Timestamp calendarFrom, Timestamp calendarTo,
                                                                                                                                       String filter,
                                                                                                                                       FilterObjects filterObjects) {

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map = poDAO.listChildrenWithVersions(guid, from, to, deleted, filterObjects, 0, 99999999);

        Stream<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> stream = map.entrySet()
                .stream()
                .map(this::findLastVersion);

        if (hasCalendarPagination(task, calendarFrom, calendarTo)) {
            //filter for calendars because we have to show only events which starts from calendarFrom or in-progress
            //and ends before calendarTo
            stream = stream
                    .filter(getCalendarFilter(calendarFrom, calendarTo));
        }

        if (StringUtils.isNotBlank(filter)) {
            stream = stream.filter(getNameFilter(filter));
        }

        // we use sorted method here instead of sorted map because we need to sort all elements and then use skip and limit for pagination
        stream = stream
                .sorted(getComparator(task.getServiceFeature(), orderBy, direction));

        // Types hidden from the UI are dropped after sorting and before counting, so neither the
        // page nor the total includes them.
        List<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> partialResult = stream
                .filter(e -> !e.getKey().getKey().getType().hideForUI())
                .toList();

        // With pageNumber 2 and pageSize 50, the first 100 entries are skipped and up to 50 are
        // kept. LinkedHashMap keeps that sorted order in the returned map.
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result = partialResult.stream()
                .skip(pageNumber * pageSize)
                .limit(pageSize)
                .collect(LinkedHashMap::new, (collectMap, item) -> collectMap.put(item.getKey().getKey(), item.getKey().getValue()), Map::putAll);

        return new ResultWithPagination<>(result, partialResult.size());
    }

    public Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> listChildrenWithVersions(Task task, String guid,
                                                                                                             Timestamp from, Timestamp to,
                                                                                                             Boolean deleted,
                                                                                                             FilterObjects filterObjects,
                                                                                                             long pageNumber,
                                                                                                             long pageSize) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.listChildrenWithVersions(guid, from, to, deleted, filterObjects, pageNumber, pageSize);
    }

    /**
     * Picks the version with the latest backup time and writes its guid into the in-memory object;
     * nothing is saved to the DB here. An object with an empty version list throws
     * NoSuchElementException.
     */
    private Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> findLastVersion(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> entry) {
        ProtectedObjectVersion pov = entry.getValue()
                .stream()
                .max(Comparator.comparing(p -> p.getKey().getBackupTime()))
                .orElseThrow()
                .getKey();
        entry.getKey().setLastVersionGuid(pov.getGuid());

        return Pair.of(entry, pov);
    }

    /**
     * An explicit sort needs both a field and a direction that are non-blank. Otherwise the
     * feature default comparator is used.
     */
    private boolean isSorted(String orderBy, String direction) {
        return orderBy != null && !orderBy.isBlank() && direction != null && !direction.isBlank();
    }

    /**
     * Calendar windowing applies only to the EXCHANGE_CALENDARS feature, and only when at least
     * one bound is given.
     */
    private boolean hasCalendarPagination(Task task, Timestamp calendarFrom, Timestamp calendarTo) {
        return task.getServiceFeature() == ServiceFeature.EXCHANGE_CALENDARS &&  (calendarFrom != null || calendarTo != null);
    }

    /**
     * Keeps events that start at or after from and end strictly before to, and always drops series
     * masters. For example, with from=1000 and to=2000, an event with start 1000 and end 1999
     * passes, but end 2000 fails. A missing bound or a missing field counts as unbounded.
     */
    private Predicate<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
            ProtectedObjectVersion>> getCalendarFilter(Timestamp from, Timestamp to) {
        return pair -> {
            Long start = getTimestampField(pair.getRight(), "start");
            Long end = getTimestampField(pair.getRight(), "end");
            String type = getTextField(pair, "type");
            return (from == null || start == null || from.getTime() <= start) && (to == null || end == null || to.getTime() > end) && !type.equals("SeriesMaster");
        };
    }

    private Predicate<? super Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
            ProtectedObjectVersion>> getNameFilter(String filter) {
        // Case-insensitive substring match on the display name chosen per object type. A null
        // display name is treated as empty, so it matches only an empty filter.
        return pair -> Optional.ofNullable(getDisplayName(pair)).orElse("").toLowerCase().contains(filter.toLowerCase());
    }

    /**
     * Resolves an event to its series master through the metadata field "seriesMaterId". The
     * result is null for other types, for missing metadata or for a missing field. If no object
     * has that external id, get(0) throws IndexOutOfBoundsException.
     */
    public ProtectedObjectFull getCalendarEventSeriesMaterObject(Task task, String guid) {
        ProtectedObjectFull pof = getByGuid(task, guid);
        if (pof.getPo().getType() == ProtectedObjectType.OFFICE365_CALENDAR_EVENT) {
            if (pof.getPov().getMetadata() != null) {
                JsonNode field = mapper.mapToJsonNode(pof.getPov().getMetadata()).get("seriesMaterId");
                if (field != null) {
                    return getByExternalSourceId(task, field.asText()).get(0);
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Maps the UI sort keys to comparators. The date key is one literal string that contains "|"
     * and must match exactly. An unknown key returns a comparator that treats everything as equal,
     * before direction is applied, so the stable sort keeps the DAO's order.
     */
    private Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
            ProtectedObjectVersion>> getFieldSpecificComparator(String orderBy, String direction) {
        Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
                ProtectedObjectVersion>> comparator;

        switch (orderBy) {
            case "type" -> comparator = getTypeComparator();
            case "name" -> comparator = getNameComparator();
            case "lastVersion.lastWriteDate|lastVersion.metadata.date" -> comparator = getDateTimeComparator();
            case "lastVersion.fileSize" -> comparator = Comparator.comparing(pair -> Optional.ofNullable(pair.getRight().getFileSize()).orElse(0L));
            case "versions.length" -> comparator = Comparator.comparing(pair -> pair.getLeft().getValue().size());
            default -> {
                return (first, second) -> 0;
            }
        }


        // Only the exact value "desc" reverses the order. Any other non-blank direction sorts
        // ascending.
        return "desc".equals(direction) ? comparator.reversed() : comparator;
    }

    /**
     * Sorts by type in reverse enum declaration order (the compare result is negated), then by
     * display name ascending, ignoring case, when the types are equal.
     */
    private Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getTypeAndNameComparator() {
        return (first, second) -> {
          int typeComparedValue = getTypeComparator().compare(first, second);
          if (typeComparedValue != 0) {
              return -1 * typeComparedValue;
          }
          return getNameComparator().compare(first, second);
        };
    }

    private Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getTypeComparator() {
        // Enum values compare by declaration order, so this orders objects by where their type
        // appears in ProtectedObjectType.
        return Comparator.comparing(pair -> pair.getLeft().getKey().getType());
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getNameComparator() {
        return (first, second) -> {
            // Display names that resolve to null sort as empty strings, so they come first in
            // ascending order.
            String firstDisplayName = Optional.ofNullable(getDisplayName(first)).orElse("");
            String secondDisplayName = Optional.ofNullable(getDisplayName(second)).orElse("");

            return firstDisplayName.compareToIgnoreCase(secondDisplayName);
        };
    }

    /**
     * Emails are dated by the numeric metadata field "date". Every other type uses the
     * modification time in milliseconds. A missing value gives 0, which places it first in
     * ascending order and last in the newest-first mailbox default.
     */
    private long getDate(Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        long date = 0L;

        if (pair.getLeft().getKey().getType().equals(ProtectedObjectType.EMAIL)) {
            if (pair.getRight().getMetadata() != null) {
                JsonNode dateField = mapper.mapToJsonNode(pair.getRight().getMetadata()).get("date");
                if (dateField != null) {
                    date = dateField.asLong();
                }
            }
        } else {
            if (pair.getRight().getModificationTime() != null) {
                date = pair.getRight().getModificationTime().getTime();
            }
        }
        return date;
    }

    /**
     * Chooses the field the UI shows for each type. Metadata-based types read their fields through
     * getTextField, so a missing field yields "". For CONTACT_V2 this means that missing given
     * name and surname give " ", and a given name alone keeps a trailing space.
     */
    private String getDisplayName(Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        String displayName;
        switch (pair.getLeft().getKey().getType()) {
            case OFFICE365_CALENDAR:
                displayName = getTextField(pair, "name");
                break;
            case EMAIL:
                displayName = getTextField(pair, "from");
                break;
            case CONTACT_V2:
                displayName = getTextField(pair, "givenName") + " " + getTextField(pair, "surname");
                break;
            case OFFICE365_CALENDAR_EVENT:
                displayName = getTextField(pair, "subject");
                break;
            // SharePoint list items prefer the metadata "title" and fall back to the version's
            // display name when there is no metadata or no title.
            case SHAREPOINT_LIST_ITEM:
                if (pair.getRight().getMetadata() != null) {
                    JsonNode titleField = mapper.mapToJsonNode(pair.getRight().getMetadata()).get("title");
                    if (titleField != null) {
                        displayName = titleField.asText();
                    } else {
                        displayName = pair.getRight().getDisplayName();
                    }
                } else {
                    displayName = pair.getRight().getDisplayName();
                }
                break;
            default:
                // Any other type shows its display name, falling back to the plain file name when
                // the display name is null.
                displayName = pair.getRight().getDisplayName() != null ? pair.getRight().getDisplayName() : pair.getRight().getName();
                break;
        }
        return displayName;
    }

    /**
     * Each call parses the stored metadata bytes into JSON again. A missing metadata blob or field
     * gives "", and a field holding JSON null gives the text "null" through Jackson's asText.
     */
    private String getTextField(Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair,
                                String fieldName) {
        if (pair.getRight().getMetadata() != null) {
            JsonNode field = mapper.mapToJsonNode(pair.getRight().getMetadata()).get(fieldName);
            if (field != null) {
                return field.asText();
            }
        }
        return "";
    }

    /**
     * Returns null rather than 0 when the value is absent, so the calendar filter can treat the
     * bound as open. A non-numeric value becomes 0 through asLong.
     */
    private Long getTimestampField(ProtectedObjectVersion protectedObjectVersion, String fieldName) {
        if (protectedObjectVersion.getMetadata() != null) {
            JsonNode field = mapper.mapToJsonNode(protectedObjectVersion.getMetadata()).get(fieldName);
            if (field != null) {
                return field.asLong();
            }
        }
        return null;
    }

    /**
     * Only live objects are looked up here. The preview is then stored under that object's guid
     * through putPreview, which repeats the type check.
     */
    public void putPreviewByExternalSourceId(Task task, String externalSourceId, String body) {
        ProtectedObject po = daoManager.getDAO(task, ProtectedObjectDAO.class).fetchNotDeletedByExternalSourceId(externalSourceId);
        putPreview(task, po.getGuid(), body);
    }

    /**
     * Previews are allowed only for the three chat and channel directory types. At most one
     * preview row exists per object, keyed by object guid: it is inserted the first time and
     * overwritten on later calls. The body is stored as UTF-8 bytes.
     */
    public void putPreview(Task task, String poGuid, String body) {
        ProtectedObject po = daoManager.getDAO(task, ProtectedObjectDAO.class).findById(poGuid);
        if (po.getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY && po.getType() != ProtectedObjectType.USER_CHAT_DIRECTORY && po.getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }
        ProtectedObjectPreviewDAO popDAO = daoManager.getDAO(task, ProtectedObjectPreviewDAO.class);
        ProtectedObjectPreview pop = popDAO.findById(po.getGuid());
        if (pop == null) {
            pop = new ProtectedObjectPreview();
            pop.setProtectedObjectGuid(po.getGuid());
            pop.setData(body.getBytes(UTF_8));
            popDAO.insert(pop);
        } else {
            pop.setData(body.getBytes(UTF_8));
            popDAO.update(pop);
        }
    }

    /**
     * An unknown guid fails with INVALID_REQUEST here. An allowed object with no stored preview
     * yields the JSON empty array "[]" instead of null.
     */
    public String getPreview(Task task, String poGuid) {
        ProtectedObject po = daoManager.getDAO(task, ProtectedObjectDAO.class).findById(poGuid);
        if (po == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Protected object with guid " + poGuid + " was not found");
        }
        if (po.getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY && po.getType() != ProtectedObjectType.USER_CHAT_DIRECTORY && po.getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }
        byte[] protectedObjectPreviewData = getPreviewData(task, poGuid);
        if (protectedObjectPreviewData != null) {
            return new String(protectedObjectPreviewData, UTF_8);
        }
        return "[]";
    }

    /**
     * Raw lookup with no type check: the stored UTF-8 bytes, or null when no preview row exists.
     */
    public byte[] getPreviewData(Task task, String poGuid) {
        ProtectedObjectPreview protectedObjectPreview = daoManager.getDAO(task, ProtectedObjectPreviewDAO.class).findById(poGuid);
        if (protectedObjectPreview != null) {
            return protectedObjectPreview.getData();
        }
        return null;
    }


    /**
     * Re-parents the object by editing its current version in place, unlike the other changes,
     * which insert a new version. No version history records the move. The target must exist and
     * be a directory.
     */
    public void move(Task task, String guid, String parentGuid) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        ProtectedObjectFull pof = poDAO.findByIdWithLastVersion(guid);
        ProtectedObjectFull parentPOF = poDAO.findByIdWithLastVersion(parentGuid);
        if (!parentPOF.getPo().getType().isDirectory()) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Invalid move parameters. Parent is not directory.");
        }
        pof.getPov().setParentGuid(parentPOF.getPo().getGuid());
        povDAO.update(pof.getPov());
    }

    public List<String> getAllUsedBackupDestinations(Task task) {
        return daoManager.getDAO(task, ProtectedObjectVersionDAO.class).findAllUsedBackupDestinations();
    }

    public List<String> getUsedBackupDestinationsForLastVersions(Task task) {
        return daoManager.getDAO(task, ProtectedObjectVersionDAO.class).findUsedBackupDestinationsForLastVersions();
    }

    /**
     * Hands out up to 500 versions to delete, using a guid cursor. The last version guid of the
     * batch is saved through the task service before the batch is returned, so the next call
     * resumes after it. An empty result yields an empty response that signals the end.
     */
    public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
        final int BATCH_SIZE = 500;
        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        List<ProtectedObjectVersion> povListToDelete = povDAO.getDeleteTaskNextBatch(BATCH_SIZE, lastReturnedGuidForDeleted);
        if (povListToDelete.isEmpty()) {
            return new DeleteTaskResponse();
        }
        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
        lastReturnedGuidForDeleted = povListToDelete.get(povListToDelete.size() - 1).getGuid();
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);
        // Each version's backup destination is resolved through its storage session, one lookup
        // per entry, so storage can find the data to remove.
        List<DeleteTaskProtectedObjectWithVersionDTO> list = povListToDelete.stream()
                .map(pov -> new DeleteTaskProtectedObjectWithVersionDTO(pov.getProtectedObjectGuid(), pov.getGuid(),
                        ssDAO.findBackupDestinationGuidByGuid(pov.getStorageSessionGuid())))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Returns one storage session's worth of deletions at a time. When the DAO has nothing left,
     * an empty response is returned.
     */
    public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        DeleteTaskDataProtectorSessionDTO session = povDAO.getDeleteTaskDataProtectorNextSession();
        if (session == null) {
            return new DeleteTaskDataProtectorResponse();
        }
        return new DeleteTaskDataProtectorResponse(session, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Checks all four tables after a full delete. Each non-empty table is logged separately and
     * marks the task FAILED, but nothing is thrown, so every leftover table shows up in the log.
     */
    public void checkIfSomethingLeftInDB(Task task) {
        if (daoManager.getDAO(task, ProtectedObjectDAO.class).count() != 0) {
            log.error("ProtectedObject is not empty");
            task.getState().setType(TaskStateType.FAILED);
        }
        if (daoManager.getDAO(task, ProtectedObjectVersionDAO.class).count() != 0) {
            log.error("ProtectedObjectVersion is not empty");
            task.getState().setType(TaskStateType.FAILED);
        }
        if (daoManager.getDAO(task, StorageSessionDAO.class).count() != 0) {
            log.error("StorageSession is not empty");
            task.getState().setType(TaskStateType.FAILED);
        }
        if (daoManager.getDAO(task, ProtectedObjectPreviewDAO.class).count() != 0) {
            log.error("ProtectedObjectPreview is not empty");
            task.getState().setType(TaskStateType.FAILED);
        }
    }

    public long forceDeleteAllDirs(Task task) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).forceDeleteAllDirs();
    }

    public List<ProtectedObjectVersion> getAllVersions(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectVersionDAO.class).fetchByProtectedObjectGuid(guid);
    }

    /**
     * The retention cutoff is the current time minus retentionKeepNewerThan in milliseconds. For
     * example, 86400000 keeps anything newer than 24 hours before now. Unlike the delete batch,
     * the cursor saved here is the last object guid, not a version guid.
     */
    public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
        final int BATCH_SIZE = 500;
        Timestamp keepNewerThan = new Timestamp(System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        Integer keepLastN = task.getRetentionKeepLastN();
        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        List<ProtectedObjectFull> pofListDeleted = dao.getRetentionTaskNextDeletedBatchForProtectedEntity(BATCH_SIZE, lastReturnedGuidForDeleted, keepNewerThan, keepLastN, false);
        if (pofListDeleted.isEmpty()) {
            return new DeleteTaskResponse();
        }
        lastReturnedGuidForDeleted = pofListDeleted.get(pofListDeleted.size() - 1).getPo().getGuid();
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);
        // The backup destination comes straight from the storage session attached to each entry,
        // so every entry returned by the DAO must carry a session.
        List<DeleteTaskProtectedObjectWithVersionDTO> list = pofListDeleted.stream()
                .map(pof -> new DeleteTaskProtectedObjectWithVersionDTO(pof.getPo().getGuid(), pof.getPov().getGuid(),
                        pof.getSs().getBackupDestinationGuid()))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Uses the same cutoff rule as above but works by storage session, with no cursor; a null
     * session from the DAO ends the run.
     */
    public DeleteTaskDataProtectorResponse getRetentionTaskNextBatchForDataProtector(Task task) {
        Timestamp keepNewerThan = new Timestamp(System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        Integer keepLastN = task.getRetentionKeepLastN();
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        DeleteTaskDataProtectorSessionDTO deleteTaskDataProtectorSessionDTO = dao.getRetentionTaskNextDeletedBatchForDataProtector(keepNewerThan, keepLastN);
        if (deleteTaskDataProtectorSessionDTO == null) {
            return new DeleteTaskDataProtectorResponse();
        }
        return new DeleteTaskDataProtectorResponse(deleteTaskDataProtectorSessionDTO, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Overwrites only the verification status on the object row. An unknown guid fails with
     * NullPointerException.
     */
    public void updateDataVerificationStatus(Task task, String guid, VerificationStatus verificationStatus) {
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = dao.findById(guid);
        po.setVerificationStatus(verificationStatus);
        dao.update(po);
    }

    /**
     * Only a calendar event with metadata may be queried. A missing or JSON-null "type" means a
     * single event and yields an empty list. Any other type value than "SeriesMaster" is rejected.
     */
    public List<ProtectedObjectFull> getEventOccurrence(Task task, String poGuid) {
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectFull masterPOF = dao.findByIdWithLastVersion(poGuid);
        if (masterPOF.getPo().getType() != ProtectedObjectType.OFFICE365_CALENDAR_EVENT) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Allowed only calendar events.");
        }
        JsonNode metadata = mapper.mapToJsonNode(masterPOF.getPov().getMetadata());
        if (metadata == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Event with empty metadata.");
        }
        JsonNode eventType = metadata.get("type");
        if (eventType == null || eventType instanceof NullNode) {
            return List.of();
        }
        if (!eventType.asText().equals("SeriesMaster")) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Event must be SeriesMaster.");
        }

        return dao.getEventOccurrenceByMasterExternalSourceId(masterPOF.getPo().getExternalSourceId());
    }

    /**
     * An explicit field and direction from the request take precedence over the per-feature
     * default order.
     */
    public Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
            ProtectedObjectVersion>> getComparator(ServiceFeature serviceFeature, String orderBy, String direction) {
        if (isSorted(orderBy, direction)) {
            return getFieldSpecificComparator(orderBy, direction);
        }

        return getFeatureSpecificComparator(serviceFeature);
    }

    /**
     * Default order per service: mailboxes newest-first by date, contacts by type and then name,
     * OneDrive by name. A null or other feature compares everything as equal, which keeps the
     * incoming order.
     */
    public Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
                ProtectedObjectVersion>> getFeatureSpecificComparator(ServiceFeature feature) {
        if (feature == null) {
            return Comparator.comparing(pair -> 0);
        }
        Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>,
                ProtectedObjectVersion>> comparator;
        switch (feature) {
            case EXCHANGE_MAILBOX:
            case EXCHANGE_ARCHIVE_MAILBOX:
            case TEAMS_MAILBOX:
                comparator = getDateTimeComparator().reversed();
                break;
            case EXCHANGE_CONTACTS:
                comparator = getTypeAndNameComparator();
                break;
            case ONEDRIVE:
                comparator = getNameComparator();
                break;
            default:
                comparator = Comparator.comparing(pair -> 0);
        }
        return comparator;
    }

    /**
     * Ascending by getDate, so emails compare by their metadata date and all other types by
     * modification time.
     */
    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getDateTimeComparator() {
        return (first, second) -> {
            long firstDate = getDate(first);
            long secondDate = getDate(second);

            return Long.compare(firstDate, secondDate);
        };
    }
    /**
     * Turns each stored file's staging record into object and version rows. Every item runs in its
     * own try block, so one failure is logged and counted as failed without stopping the rest.
     */
    public void backupFiles(Task task, List<StoreFilesResultObjectMetadataDTO> storedObjects) {
        storedObjects.forEach(storedObject -> {
            try {
                ObjectMetadataDTO om = omDAO.fetchByGuid(task.getGuid(), storedObject.getPovGuid());
                // The record must be in STORING. It is then removed from the staging store before
                // the type check, so a record rejected as a directory is gone as well.
                if (om.getObjectMetadataState().getState() != ObjectState.STORING)
                    throw new ApiException(ErrorCode.INVALID_OBJECT_STATE, "Object in inappropriate state: " + om.getObjectMetadataState().getState());
                omDAO.delete(task.getGuid(), storedObject.getPovGuid());
                if (om.getType().isDirectory())
                    throw new ApiException(ErrorCode.INVALID_REQUEST, "Expected file type, received: " + om.getType());
                ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
                ProtectedObject po;
                // Whether the object is new was decided at save time. An existing object must
                // still have the same type as the record.
                if (om.isNewPo()) {
                    po = new ProtectedObject();
                    po.setGuid(om.getPoGuid());
                    po.setExternalSourceId(om.getExternalSourceId());
                    po.setType(om.getType());
                } else {
                    po = poDAO.findById(om.getPoGuid());
                    if (po.getType() != om.getType())
                        throw new ApiException(ErrorCode.INVALID_REQUEST, "Invalid type of object");
                }

                ProtectedObjectVersion pov = new ProtectedObjectVersion();
                // The version reuses the transfer guid chosen by the client in save, so the guid
                // that identifies the staged file also identifies the stored version.
                pov.setGuid(om.getPovGuid());
                pov.setDeleted(false);
                pov.setBackupTime(storedObject.getBackupTime());
                pov.setModificationTime(om.getModificationTime());
                pov.setFileSize(om.getSize());
                pov.setName(om.getName());
                pov.setParentGuid(om.getParentGuid());
                pov.setProtectedObjectGuid(po.getGuid());
                pov.setMetadata(om.getMetadata());
                pov.setQuickXorHash(om.getQuickXorHash());
                pov.setCloudVersion(om.getCloudVersion());
                pov.setEncryption(storedObject.getBackupEncryption());
                po.setLastVersionGuid(pov.getGuid());

                // Versions stored in the same backup destination, session, object name and
                // compression type share one storage session row.
                StorageSession ss = findOrCreateStorageSession(task,
                        storedObject.getBackupDestinationGuid(),
                        storedObject.getMfSessionId(),
                        storedObject.getMfObjectName(),
                        storedObject.getCompressionType());
                pov.setStorageSessionGuid(ss.getGuid());

                ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

                if (om.isNewPo()) {
                    poDAO.insert(po);
                } else {
                    poDAO.update(po);
                }
                povDAO.insert(pov);

                taskDAO.processedObject(task.getGuid(), false, true, pov.getFileSize());

                // The staged file is removed only after the rows and counters are written. A file
                // that is already gone is not an error here.
                Path path = storageObjectPath(task, om);
                Files.deleteIfExists(path);
            }  catch (Exception e) {
                log.error("Failed file backup", e);
                taskDAO.processedObject(task.getGuid(), false, false);
            }
        });
    }

    /**
     * Looks for a session matching all four values and creates one with a random guid only when
     * none exists, so identical tuples map to one row.
     */
    private StorageSession findOrCreateStorageSession(Task task, String backupDestinationGuid, String mfSessionId, String mfObjectName, String compressionType) {
        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
        StorageSession ss = ssDAO.fetchByAll(backupDestinationGuid, mfSessionId, mfObjectName, compressionType);

        if (ss == null) {
            ss = new StorageSession();
            ss.setGuid(randomUUID().toString());
            ss.setBackupDestinationGuid(backupDestinationGuid);
            ss.setSessionId(mfSessionId);
            ss.setObjectName(mfObjectName);
            ss.setCompressionType(compressionType);
            ssDAO.insert(ss);
        }
        return ss;
    }

    /**
     * Deletes each object's whole staging directory, including every version file under it. The
     * first IOException stops the loop and is reported as FILE_NOT_FOUND for that guid.
     */
    public void transferFinished(Task task, List<String> poGuids) {
        poGuids.forEach(guid -> {
            try {
                FileUtils.deleteDirectory(storageObjectPath(task, guid).toFile());
            } catch (IOException e) {
                throw new ApiException(ErrorCode.FILE_NOT_FOUND, "Missing file on staging: " + guid);
            }
        });
    }

    /**
     * Registers each file the client intends to transfer as a record in TRANSFERRING_DATA, keyed
     * by the client's transfer guid. A live object with the same external id supplies the object
     * guid and newPo=false. Otherwise a random guid and newPo=true are used. The response tells
     * the client which object guid the staged file path is derived from.
     */
    public List<FileMetadataResponseDTO> save(Task task, List<FileMetadataRequest> req) {
        return req.stream().map((r) -> {
            ObjectMetadataDTO omDTO = ObjectMetadataDTO.builder()
                    .povGuid(r.getTransferGuid())
                    .objectMetadataState(ObjectMetadataStateDTO.builder()
                            .state(ObjectState.TRANSFERRING_DATA).build())
                    .name(r.getName())
                    .parentGuid(r.getParentGuid())
                    .type(r.getObjectType())
                    .size(r.getSize())
                    .quickXorHash(r.getQuickXorHash())
                    .modificationTime(new Timestamp(r.getLastWriteDate()))
                    .metadata(mapper.mapToByteArray(r.getMetadata()))
                    .cloudVersion(r.getCloudVersion())
                    .build();

            ProtectedObject existingPo = findNotDeletedByExternalSourceId(task, r.getExternalSourceId());
            if (existingPo == null) {
                omDTO.setPoGuid(randomUUID().toString());
                omDTO.setNewPo(true);
            } else {
                omDTO.setPoGuid(existingPo.getGuid());
                omDTO.setNewPo(false);
            }
            omDTO.setExternalSourceId(r.getExternalSourceId());
            omDTO.setParentGuid(r.getParentGuid());
            omDTO.setName(r.getName());
            omDAO.insert(task, omDTO);
            return FileMetadataResponseDTO.builder()
                    .povGuid(omDTO.getPovGuid())
                    .poGuid(omDTO.getPoGuid())
                    .externalSourceId(r.getExternalSourceId())
                    .build();
        }).collect(Collectors.toList());
    }

    /**
     * Settles each announced file. Unavailable files lose their record silently. Files missing on
     * staging lose their record and are reported in notFoundPovGuids. Present files get their real
     * size recorded and move to READY_FOR_STORE.
     */
    public UploadResult upload(Task task, Map<String, Boolean> filesWithAvailability) {
        UploadResult uploadResult = new UploadResult();

        filesWithAvailability.forEach((povGuid, available) -> {
            if (!available) {
                omDAO.delete(task.getGuid(), povGuid);
                return;
            }

            ObjectMetadataDTO om = omDAO.fetchByGuid(task.getGuid(), povGuid);
            // A missing record, or one not in TRANSFERRING_DATA, throws out of forEach and leaves
            // the remaining entries unprocessed.
            checkAndThrow(om);

            Path path = storageObjectPath(task, om);
            if (!Files.exists(path)) {
                log.error("Cannot found files on staging: " + path.getParent());
                omDAO.delete(task.getGuid(), povGuid);
                uploadResult.getNotFoundPovGuids().add(povGuid);
                return;
            }

            try {
                // The size measured on disk replaces the size the client declared in save.
                om.setSize(Files.size(path));
                omDAO.update(task.getGuid(), povGuid, om);
            } catch (IOException e) {
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot get size of file: " + path);
            }
            finishUpload(task, povGuid);
        });

        return uploadResult;
    }

    /**
     * The state is checked and changed inside the DAO's update callback. A record that has already
     * left TRANSFERRING_DATA is rejected, not advanced twice.
     */
    public void finishUpload(Task task, String povGuid) {
        omDAO.update(task.getGuid(), povGuid, (om) -> {
            if (om.getObjectMetadataState().getState() != ObjectState.TRANSFERRING_DATA)
                throw new ApiException(ErrorCode.INVALID_OBJECT_STATE, "Object in inappropriate state: " + om.getObjectMetadataState().getState());
            om.getObjectMetadataState().setState(ObjectState.READY_FOR_STORE);
        });
    }
    private Path storageObjectPath(Task task, ObjectMetadataDTO om) {
        String poGuid = om.getPoGuid();
        String povGuid = om.getPovGuid();

        return storageObjectPath(task, poGuid, povGuid);
    }

    /**
     * The staged file for one version sits inside the object's directory, named by the version
     * guid.
     */
    public Path storageObjectPath(Task task, String poGuid, String povGuid) {
        return storageObjectPath(task, poGuid).resolve(povGuid);
    }

    /**
     * Splits the object guid into three two-character levels and the remainder. For example,
     * "abcdefgh" maps to stagingPath/ab/cd/ef/gh. Guids shorter than six characters throw
     * StringIndexOutOfBoundsException, and a null task roots the path at "/".
     */
    public Path storageObjectPath(Task task, String poGuid) {
        return Path.of(task != null ? task.getStagingPath() : "/").resolve(
                Path.of(
                        poGuid.substring(0, 2),
                        poGuid.substring(2, 4),
                        poGuid.substring(4, 6),
                        poGuid.substring(6)
                )
        );
    }

    /**
     * A null record fails with NullPointerException. Anything not in TRANSFERRING_DATA fails with
     * INVALID_OBJECT_STATE.
     */
    private void checkAndThrow(ObjectMetadataDTO om) {
        Objects.requireNonNull(om);

        if (om.getObjectMetadataState().getState() != ObjectState.TRANSFERRING_DATA)
            throw new ApiException(ErrorCode.INVALID_OBJECT_STATE, "Object in inappropriate state: " + om.getObjectMetadataState().getState());
    }

    /**
     * Removes only version rows. Objects left without versions stay until
     * removeObjectsWithNoVersions runs, and the logged count is the number requested, not the
     * number removed.
     */
    public void removeDeletedVersions(Task task, List<DeleteFilesObject> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        povDAO.forceDeleteById(objects.stream()
                .map((object) -> object.getPovGuid())
                .collect(Collectors.toList()));
        log.infov("Removed {0} versions", objects.size());
    }

    /**
     * Sweeps objects that no longer have any version, as a follow-up to removeDeletedVersions; the
     * DAO's count of removed rows is logged.
     */
    public void removeObjectsWithNoVersions(Task task) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);

        int result = poDAO.forceDeleteObjectsWithNoVersions();
        log.infov("Removed {0} objects with no versions", result);
    }

    /**
     * Children of a parent as of pointInTime, passed through from the DAO.
     */
    public List<ProtectedObjectFull> findChildren(Task task, String parentGuid, Timestamp pointInTime) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.fetchFullChildren(parentGuid, pointInTime);
    }

    public List<ProtectedObjectFull> findObjectsForRestore(Task task, List<String> poGuids, Timestamp pointInTime) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.fetchFullByGuidForRestore(poGuids, pointInTime);
    }

    public List<ProtectedObjectFull> findChildrenForRestore(Task task, String parentGuid, Timestamp pointInTime) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        // The trailing true is fixed for every caller of this service method.
        return poDAO.fetchFullChildrenForRestore(parentGuid, pointInTime, true);
    }

    public List<ProtectedObjectFull> findChildrenForDeleteTask(Task task, String parentGuid) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.fetchFullChildrenForDeleteTask(parentGuid);
    }

    public List<ProtectedObjectFull> findObjectsForDeleteTask(Task task, List<String> poGuids) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.fetchFullObjectsToDelete(poGuids);
    }

    /**
     * Same cutoff as getRetentionTaskNextBatch, but the cursor and batch size come from the caller
     * and nothing is saved on the task. The caller must pass back the returned guid. An empty
     * batch returns null, not an empty object.
     */
    public RetentionTaskNextBatch retentionTaskNextBatch(Task task, String lastReturnedGuid, int batchSize) {
        long t1 = System.currentTimeMillis();
        Timestamp keepNewerThan = new Timestamp(System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        int keepLastN = task.getRetentionKeepLastN();
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        List<ProtectedObjectFull> result = poDAO.retentionTaskNextDeletedBatch(batchSize,
                lastReturnedGuid, keepNewerThan, keepLastN);
        if (result.isEmpty()) {
            log.infov("TIME retentionTaskNextBatch empty: {0}", System.currentTimeMillis() - t1);
            return null;
        }
        lastReturnedGuid = result.get(result.size() - 1).getPo().getGuid();
        log.infov("TIME retentionTaskNextBatch: {0}, size: {1}", System.currentTimeMillis() - t1, result.size());
        return new RetentionTaskNextBatch(result, lastReturnedGuid);
    }

    /**
     * Restores as of the task's point in time, or now when none is set. Each requested version
     * becomes restore metadata with its original directory path, and child lists are built at that
     * same moment. The result is sent to the storage node as a single websocket command.
     */
    public void restore(Task task, List<String> povGuids, String asyncJobGuid) {
        Timestamp pointInTime = task.getPointInTime() == null ?
                new Timestamp(System.currentTimeMillis()) :
                new Timestamp(task.getPointInTime());

        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        List<ProtectedObjectFull> protectedObjectFulls = povDAO.fetchListWithProtectedObjectAndSession(povGuids);

        List<MetadataDTO> objects = protectedObjectFulls.stream()
                .map(protectedObjectFull -> mapper.toMetadataDTO(protectedObjectFull, getOriginalObjectDirectoryPath(task, protectedObjectFull)))
                .toList();

        List<MetadataDTO> filesToRestore = new ArrayList<>(Collections.emptyList());
        for (MetadataDTO object : objects) {
            // The child path is the object's path plus a separator and its name. No extra
            // separator is added when the path is exactly the separator. For example, "/a" with
            // name "b" gives "/a/b" on a "/" system, and a null name adds nothing.
            String path = object.getPath() + (object.getPath().equals(File.separator) ? "" : File.separator) + (object.getName() == null ? "" : object.getName());
            // process children
            List<MetadataDTO> metadataDTOList = mapper.toMetadataDTO(findChildren(task, object.getGuid(), pointInTime), path);

            // process current item
            if (!object.getType().isDirectory()) {
                // Entries sent for restore have their session fields copied into the mf fields
                // expected by the restore command.
                mapSessionToMfSession(object);
                filesToRestore.add(object);
                for(MetadataDTO metadataDTOItem : metadataDTOList){
                    mapSessionToMfSession(metadataDTOItem);
                }
                filesToRestore.addAll(metadataDTOList);
            }
        }
        // Cloud versions are keyed by the requested version guids only; a duplicate version guid
        // would make toMap throw IllegalStateException.
        Map<String, Integer> povsIdWithCloudVersion = protectedObjectFulls.stream().collect(Collectors.toMap(p -> p.getPov().getGuid(), p -> p.getPov().getCloudVersion()));

        WebsocketServerEndpoint.sendCommand(new RestoreFilesCommand(task.getGuid(), task.getSbrTaskGuid(), filesToRestore, povsIdWithCloudVersion, asyncJobGuid));
    }

    /**
     * Copies the session id and object name into the mf fields in place. Entries without a storage
     * session are left unchanged.
     */
    public void mapSessionToMfSession(MetadataDTO metadataDTO){
        StorageSessionDTO storageSession = metadataDTO.getStorageSession();
        if (storageSession == null) {
            return;
        }
        storageSession.setMfSessionId(storageSession.getSessionId());
        storageSession.setMfObjectName(storageSession.getObjectName());
    }

    /**
     * Cleans up items that failed to store. The staging record is removed, the item is counted as
     * failed, and the staged file is deleted. A delete error is only logged, so the remaining
     * items are still processed.
     */
    public void clearFailedFiles(Task task, List<StoreFilesResultObjectMetadataDTO> storedObjects) {
        storedObjects.forEach(storedObject -> {
            ObjectMetadataDTO om = omDAO.fetchByGuid(task.getGuid(), storedObject.getPovGuid());
            omDAO.delete(task.getGuid(), storedObject.getPovGuid());
            taskDAO.processedObject(task.getGuid(), false, false);
            Path path = storageObjectPath(task, om);
            try {
                Files.deleteIfExists(path);
            } catch (IOException e) {
                log.error("Delete file error: ", e);
            }
        });
    }

}
