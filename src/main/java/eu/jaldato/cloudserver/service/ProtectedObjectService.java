/*
 * Manages protected objects and their versions for a task, using DAOs that DAOManager hands out
 * per task. It records deletions, patches, new directories and committed temp uploads, and it
 * builds the batches that delete and retention tasks work through. Each write path sets the
 * object's lastVersionGuid to the version it has just inserted or updated. Most write paths then
 * clear the UnprotectedObjectService entry for the object's external source id. The isSPP flag
 * chooses between two ways of changing a version: append a copied row with a fresh guid, or update
 * the current version row in place. Temp objects are created by addTemp and promoted by
 * commitTemp, or removed by removeTemp, rollbackTemp or clearTemp; the UI listing filters, sorts
 * and pages children in memory.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectPreviewDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO;
import eu.jaldato.cloudserver.dao.ProtectedObjectVersionDAO;
import eu.jaldato.cloudserver.dao.StorageSessionDAO;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskProtectedObjectWithVersionDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Validator;
import eu.jaldato.cloudserver.logger.StatusLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * There is one instance per application. The final fields arrive through the Lombok-generated
 * constructor, while isSPP is injected separately from configuration as a field.
 */
@ApplicationScoped
@RequiredArgsConstructor
public class ProtectedObjectService {

    private static final Logger log = Logger.getLogger(ProtectedObjectService.class);
    /**
     * Several branches read this flag unboxed, so the property must be set. When true, versions
     * are updated in place and keep their guid. When false, each change inserts a copied version
     * with a new guid.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    /**
     * The code calls delete on this service with an external source id after it changes an object,
     * which clears cached data held for that id.
     */
    private final UnprotectedObjectService unprotectedObjectService;
    private final TaskService taskService;
    private final DAOManager daoManager;
    /**
     * Unlike the other DAOs, this one is injected directly and not obtained per task, so
     * removeTemp and rollbackTemp need no Task.
     */
    private final ProtectedObjectTempDAO protectedObjectTempDAO;
    private final Mapper mapper;
    private final StatusLogger statusLogger;
    private final SPConfigService spConfigService;

    /**
     * addTemp takes a null result from this lookup to mean that the parent object does not exist.
     */
    public ProtectedObjectFull getByGuid(Task t, String guid) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);
        return dao.findByIdWithLastVersion(guid);
    }

    /**
     * Same lookup as above, but it resolves the version that was current at pointInTime instead of
     * the newest one.
     */
    public ProtectedObjectFull getByGuid(Task t, String guid, Timestamp pointInTime) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);
        return dao.findByIdWithLastVersionAtPointInTime(guid, pointInTime);
    }

    public List<ProtectedObjectFull> getByExternalSourceId(Task t, String externalSourceId) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);
        return dao.fetchByExternalSourceIdWithLastVersion(externalSourceId);
    }

    public ProtectedObjectFull getNotDeletedByExternalSourceId(Task t, String externalSourceId) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);

        return dao.fetchNotDeletedByExternalSourceId(externalSourceId);
    }

    /**
     * Both timestamps are dereferenced, so every caller sets backup and modification time before
     * validating. Validator does the range check on the millisecond values.
     */
    private void validatePOV(ProtectedObjectVersion pov) {
        Validator.validMillis(pov.getBackupTime().getTime());
        Validator.validMillis(pov.getModificationTime().getTime());
    }

    private void validatePOT(ProtectedObjectTemp pot) {
        Validator.validMillis(pot.getBackupTime().getTime());
        Validator.validMillis(pot.getModificationTime().getTime());
    }

    public String findGuidByPath(Task t, String path) {

        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);
        return dao.findGuidByPath(path);
    }

    /**
     * This is a soft delete: it adds or rewrites a version flagged deleted and does not remove
     * rows. An unknown guid raises ENTITY_NOT_FOUND, while a known but already deleted object is
     * handled as a no-op apart from the status reset.
     */
    public void delete(Task t, String poGuid, Long deletionTime, boolean recursive) {

        ProtectedObjectDAO poDao = daoManager.getDAO(t, ProtectedObjectDAO.class);

        ProtectedObject po = poDao.findById(poGuid);

        if (po == null) {
            throw new ApiException(ErrorCode.ENTITY_NOT_FOUND,
                    "Protected object with guid (" + poGuid + ") was not found");
        }

        ProtectedObjectVersionDAO povDao = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);
        ProtectedObjectVersion pov = povDao.findById(po.getLastVersionGuid());
        // If the object is already deleted, only the verification status is reset and the cache
        // entry cleared. No version is written and children are not visited.
        if (Boolean.TRUE.equals(pov.getDeleted())) {
            po.setVerificationStatus(VerificationStatus.OK);
            poDao.update(po); // overwrite verification status
            unprotectedObjectService.delete(t, po.getExternalSourceId());
            return;// object already deleted
        }
        // A null deletionTime falls back to the current time. For example, deletionTime 1000 gives
        // a modification time of 1000, while the backup time is still the moment of the call.
        long modificationTime = deletionTime != null ? deletionTime : System.currentTimeMillis();

        // In non-SPP mode the last version is copied, given a new guid, flagged deleted and
        // stripped of its hash, then inserted, so the earlier version stays as history. In SPP
        // mode the same row is updated and its guid does not change.
        if (!isSPP) {
            pov = mapper.copy(pov);

            pov.setGuid(UUID.randomUUID().toString()).setBackupTime(new Timestamp(System.currentTimeMillis()))
                    .setModificationTime(new Timestamp(modificationTime)).setDeleted(true).setQuickXorHash(null);

            // This has to happen before poDao.update below, because that update persists the new
            // lastVersionGuid.
            po.setLastVersionGuid(pov.getGuid());
            validatePOV(pov);
            povDao.insert(pov);
        } else {
            pov.setBackupTime(new Timestamp(System.currentTimeMillis()))
                    .setModificationTime(new Timestamp(modificationTime)).setDeleted(true);
            validatePOV(pov);
            povDao.update(pov);
        }

        po.setVerificationStatus(VerificationStatus.OK);
        poDao.update(po); // after deletion we are overwriting last version and verification
        // status

        unprotectedObjectService.delete(t, po.getExternalSourceId());

        // Each child returned here is deleted with recursive false, so the walk goes no deeper
        // than the list this query returns.
        if (recursive && po.getType().isDirectory()) {
            povDao.fetchRecursiveNotDeletedByParent(po.getGuid())
                    .forEach(childGuid -> delete(t, childGuid, deletionTime, false));
        }

        // delete office 365 calendar event occurrence
        if (po.getType() == ProtectedObjectType.OFFICE365_CALENDAR_EVENT) {
            // pov here is the deleted version. In non-SPP mode it is a copy and still carries the
            // previous metadata. A SeriesMaster event also deletes every occurrence found by its
            // external source id, each one non-recursively.
            JsonNode metadata = mapper.mapToJsonNode(pov.getMetadata());
            if (metadata != null && metadata.get("type") != null && metadata.get("type").asText()
                    .equals("SeriesMaster")) {
                poDao.getEventOccurrenceByMasterExternalSourceId(po.getExternalSourceId()).forEach(
                        pof -> delete(t, pof.getPo().getGuid(), deletionTime, false));
            }
        }
    }

    /**
     * Only the not-deleted object with this id is considered. If there is none, the call returns
     * quietly instead of failing, and otherwise it always deletes recursively.
     */
    public void deleteByExternalSourceId(Task t, String externalSourceId, Long deletionTime) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);

        ProtectedObjectFull pof = dao.fetchNotDeletedByExternalSourceId(externalSourceId);

        if (pof == null) {
            log.debug("Object already deleted.");
            return;
        }

        delete(t, pof.getPo().getGuid(), deletionTime, true);
    }

    /**
     * Patch can restore a deleted object and change either external source id. It refuses to
     * delete: that must go through delete.
     */
    public ProtectedObjectFull patch(Task t, String guid, ProtectedObjectPatchRequest popr) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);

        ProtectedObject po = poDAO.findById(guid);
        // An unknown guid or a missing last version fails here with a NullPointerException, not an
        // ApiException.
        Objects.requireNonNull(po);

        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

        ProtectedObjectVersion pov = povDAO.findById(po.getLastVersionGuid());
        Objects.requireNonNull(pov);

        ProtectedObjectVersion povNew = null;

        // patch deleted field
        boolean poModified = false;

        // A null deleted field in the request means no change. For example, if the version is
        // deleted and the request sends false, the object is restored; if the version is live and
        // the request sends true, INVALID_REQUEST is thrown.
        if (popr.getDeleted() != null && !popr.getDeleted().equals(pov.getDeleted())) {
            if (!pov.getDeleted() && popr.getDeleted()) {
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Objects should not be deleted by patch method.");
            }
            // This is the same copy-versus-in-place rule as in delete. In SPP mode povNew is the
            // loaded row itself.
            if (!isSPP) {
                povNew = mapper.copy(pov);
            } else {
                povNew = pov;
            }
            povNew.setDeleted(popr.getDeleted());
            povNew.setBackupTime(new Timestamp(System.currentTimeMillis()));
            povNew.setModificationTime(new Timestamp(System.currentTimeMillis()));
        }

        // patch external source id
        if (popr.getExternalSourceId() != null && !popr.getExternalSourceId().equals(po.getExternalSourceId())) {
            // delete cached data and update external source id
            unprotectedObjectService.delete(t, po.getExternalSourceId());
            // The cache entry for the old id was cleared just above. The entry for the new id is
            // cleared after the updates, just before the return.
            po.setExternalSourceId(popr.getExternalSourceId());
            poModified = true;
        }

        // patch new external source id
        if (popr.getNewExternalSourceId() != null && !popr.getNewExternalSourceId()
                .equals(po.getNewExternalSourceId())) {
            po.setNewExternalSourceId(popr.getNewExternalSourceId());
            poModified = true;
        }

        // A fresh guid is assigned only in non-SPP mode. In SPP mode lastVersionGuid is set to the
        // unchanged guid and the row is updated.
        if (povNew != null) {
            if (!isSPP) {
                povNew.setGuid(UUID.randomUUID().toString());
            }
            po.setLastVersionGuid(povNew.getGuid());
            poModified = true;
            validatePOV(povNew);
            if (!isSPP) {
                povDAO.insert(povNew);
            } else {
                povDAO.update(povNew);
            }
        }

        // One update persists every object-level change gathered above: the external ids and the
        // new lastVersionGuid.
        if (poModified) {
            poDAO.update(po);
        }

        // Delete old cache for provided externalSourceId
        unprotectedObjectService.delete(t, po.getExternalSourceId());
        // Returns the new or rewritten version when the deleted flag changed, and the original
        // version otherwise. The storage session slot is left null.
        return new ProtectedObjectFull(po, povNew != null ? povNew : pov, null);
    }

    /**
     * Stores an upload as a temp row tied to the task until commitTemp promotes it. The parent
     * must already exist. externalSourceId and name must be non-null and non-empty, and type must
     * be set.
     */
    public ProtectedObjectTemp addTemp(Task t, ProtectedObjectTemp pot) {
        if (getByGuid(t, pot.getParentGuid()) == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Parent object not exist [" + pot.getParentGuid() + "]");
        }

        if (pot.getExternalSourceId().isEmpty() || pot.getName().isEmpty() || pot.getType() == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Some required field is empty");
        }

        // The guid is always generated here with a tmp_ prefix, which replaces any guid the caller
        // supplied. The backup time is set to now.
        pot.setGuid("tmp_" + UUID.randomUUID());
        pot.setBackupTime(new Timestamp(System.currentTimeMillis()));
        // Linking the row to the task lets clearTemp remove everything a task left behind with one
        // deleteByTaskGuid call.
        pot.setTaskGuid(t.getGuid()); // set relation to task.
        validatePOT(pot);
        protectedObjectTempDAO.insert(pot);

        return pot;
    }

    public void removeTemp(ProtectedObjectTemp pot) {
        protectedObjectTempDAO.delete(pot);
    }

    public void clearTemp(Task t) {
        protectedObjectTempDAO.deleteByTaskGuid(t.getGuid());
    }

    /**
     * Turns a temp row into a real object and version, or into a new version of an existing
     * object. Any exception deletes the temp row and is rethrown as SUBMIT_TEMP_ERROR.
     * rollbackTemp only removes the temp row.
     */
    public void commitTemp(Task t, SubmitFileMetadataRequest sfmr) {
        try {
            ProtectedObjectTemp pot = protectedObjectTempDAO.findById(sfmr.getPoTempGuid());
            Objects.requireNonNull(pot);

            ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

            // Inserts new PO or creates new version of an existing one
            pot.setFileSize(sfmr.getFileSize());

            ProtectedObjectFull pof;

            // For a new file, the object and version guids come from the request instead of being
            // generated. A new object starts as NOT_VERIFIED.
            if (sfmr.isNewFile()) {
                pof = mapper.toProtectedObjectFull(pot);
                pof.getPo().setGuid(sfmr.getPoGuid());
                pof.getPo().setVerificationStatus(VerificationStatus.NOT_VERIFIED);

                pof.getPov().setGuid(sfmr.getPovGuid());
                pof.getPov().setProtectedObjectGuid(pof.getPo().getGuid());
            } else {
                // For an existing file, the last version is copied and the upload's fields are
                // laid over it. In SPP mode the request's version guid must equal the current last
                // version guid, because that row is then updated in place.
                ProtectedObject poOld = poDAO.findById(sfmr.getPoGuid());
                ProtectedObjectVersion povOld = povDAO.findById(poOld.getLastVersionGuid());
                if (isSPP && !povOld.getGuid().equals(sfmr.getPovGuid())) {
                    throw new ApiException(ErrorCode.INVALID_REQUEST, "POV guid mismatch.");
                }
                pof = new ProtectedObjectFull(poOld, mapper.copy(povOld), null);
                pof.getPov().setGuid(sfmr.getPovGuid());
                pof.getPov().setMetadata(pot.getMetadata());
                pof.getPov().setQuickXorHash(pot.getQuickXorHash());
                pof.getPov().setModificationTime(pot.getModificationTime());
                pof.getPov().setFileSize(pot.getFileSize());
                pof.getPov().setName(pot.getName());
                pof.getPov().setDisplayName(pot.getDisplayName());
                pof.getPov().setParentGuid(pot.getParentGuid());
                // A corrupted object, or any commit made by a data verification task, is marked
                // FIXED and logged to the job log.
                if (pof.getPo().getVerificationStatus() == VerificationStatus.CORRUPTED
                        || t.getType() == TaskType.DATA_VERIFICATION) {
                    pof.getPo().setVerificationStatus(VerificationStatus.FIXED);
                    statusLogger.joblogInfo("onedriveVerificationFixed", t, pof.getPov().getName());
                }
                log.debugv("Updating existing PO: {0}", pof.getPo().getGuid());
            }

            // These steps apply to both branches. The version becomes the last version, is stamped
            // with the current backup time, is marked not deleted and is bound to the task's
            // storage config.
            pof.getPo().setLastVersionGuid(pof.getPov().getGuid());
            pof.getPov().setBackupTime(new Timestamp(System.currentTimeMillis()));
            pof.getPov().setDeleted(false);
            pof.getPov().setSpConfigGuid(t.getSpConfigGuid());
            // This must run after setSpConfigGuid on the line above, because setStorageSession
            // looks up the storage config through the version's spConfigGuid.
            setStorageSession(t, pof.getPov(), sfmr);
            validatePOV(pof.getPov());

            if (sfmr.isNewFile()) {
                poDAO.insert(pof.getPo());
            } else {
                poDAO.update(pof.getPo());
            }

            // An existing file in SPP mode updates the version row that the guid check above
            // matched. Every other case inserts, including non-SPP updates, which use the new
            // version guid from the request.
            if (isSPP && !sfmr.isNewFile()) {
                // when move it already exist
                povDAO.update(pof.getPov());
            } else {
                povDAO.insert(pof.getPov());
            }

            // DELETE cache for provided externalSourceId
            unprotectedObjectService.delete(t, pof.getPo().getExternalSourceId());

            // The temp row is removed only after the object and version writes have succeeded. On
            // failure, the catch block removes it instead.
            protectedObjectTempDAO.deleteById(pot.getGuid());

            // update counters for current task
            taskService.incrementItemsAndTransferCounter(t, pot.getFileSize().longValue());
        } catch (Exception e) {
            log.errorv(e, "Commit temp object error [{0}]", t.getGuid());
            rollbackTemp(sfmr.getPoTempGuid());
            throw new ApiException(ErrorCode.SUBMIT_TEMP_ERROR, "Temp PO commit failed", e);
        }

    }

    /**
     * Only a storage config of type DATAPROTECTOR gets a storage session guid. The guid is looked
     * up by the session id, backup path and mount point from the request. Any other type keeps
     * whatever guid the version already carries.
     */
    private void setStorageSession(Task t, ProtectedObjectVersion pov, SubmitFileMetadataRequest sfmr) {
        // add storage session only for Data Protector
        if (spConfigService.getByGuid(t, pov.getSpConfigGuid()).getType() == StorageType.DATAPROTECTOR) {
            pov.setStorageSessionGuid(daoManager.getDAO(t, StorageSessionDAO.class)
                    .findGuid(sfmr.getSessionId(), sfmr.getBackupPath(), sfmr.getMountPoint()));
        }
    }

    public void rollbackTemp(String potGuid) {
        protectedObjectTempDAO.deleteById(potGuid);
    }

    /**
     * Creates a new DIRECTORY object with a single live version under parentGuid. It has no
     * external source id, and nothing is checked for an existing directory with the same name, so
     * each call inserts new rows.
     */
    public ProtectedObjectFull createContainerDirectory(Task t, String name, String parentGuid) {
        ProtectedObject po = new ProtectedObject().setGuid(UUID.randomUUID().toString())
                .setType(ProtectedObjectType.DIRECTORY).setVerificationStatus(VerificationStatus.OK);

        ProtectedObjectVersion pov = new ProtectedObjectVersion().setGuid(UUID.randomUUID().toString()).setName(name)
                .setDeleted(false).setBackupTime(new Timestamp(System.currentTimeMillis()))
                .setModificationTime(new Timestamp(System.currentTimeMillis())).setParentGuid(parentGuid)
                .setProtectedObjectGuid(po.getGuid());
        po.setLastVersionGuid(pov.getGuid());
        validatePOV(pov);
        ProtectedObjectFull pof = new ProtectedObjectFull(po, pov, null);

        daoManager.getDAO(t, ProtectedObjectDAO.class).insert(pof.getPo());
        daoManager.getDAO(t, ProtectedObjectVersionDAO.class).insert(pof.getPov());

        return pof;
    }

    /**
     * Builds a path by walking parent versions up to one whose parentGuid is null, prefixing each
     * non-empty name. The loop runs at least once, so pof must have a parent. For a file a.txt
     * under docs under an unnamed root, path becomes /docs/a.txt.
     */
    public String getStorageObjectPath(Task task, ProtectedObjectFull pof){
        SpConfig spConfig = spConfigService.getByGuid(task, task.getSpConfigGuid());
        // The check compares the storage config's guid, not its type, with the FILE_SYSTEM
        // constant name. Any other guid raises INVALID_REQUEST.
        if(!spConfig.getGuid().equals(StorageType.FILE_SYSTEM.name()))
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Functionality only for SPP.");

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        StringBuilder path = new StringBuilder("/" + pof.getPov().getName());
        do{
            pof = poDAO.findByIdWithLastVersion(pof.getPov().getParentGuid());
            if(pof.getPov().getName() != null && !pof.getPov().getName().isEmpty())
                path.insert(0, "/" + pof.getPov().getName());
        } while (pof.getPov().getParentGuid()!=null);
        // The config's storage path is joined with the walked path by the platform file separator.
        return spConfig.getStoragePath() + File.separator + path;
    }

    /**
     * Used for directory path construction to create a local directory identical to
     * objects path in Microsoft 365.
     * @param t task
     * @param pof object whose parent directory path is built.
     * @return path built from the names of all parent directories
     */
    public String getOriginalObjectDirectoryPath(Task t, ProtectedObjectFull pof) {

        // Unlike getStorageObjectPath, the object's own name is not included. For an object in
        // docs/sub under an unnamed root, the result is /docs/sub. Empty names such as the root's
        // are skipped.
        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        StringBuilder path = new StringBuilder();
        do {
            pof = poDAO.findByIdWithLastVersion(pof.getPov().getParentGuid());
            if (pof.getPov().getName() != null && !pof.getPov().getName().isEmpty()) {
                path.insert(0, "/" + pof.getPov().getName());
            }
        } while (pof.getPov().getParentGuid() != null);
        return path.toString();
    }

    /**
     * Adds new directory POF to DB or updates the existing one with the same external source id.
     *
     * @param t task
     * @param pof with filled data.
     * @return created or existing pof
     */
    public ProtectedObjectFull addDirectory(Task t, ProtectedObjectFull pof) {

        ProtectedObjectFull existingPof = null;

        // Without an external source id, no existing object is searched for and a new one is
        // always created.
        if (pof.getPo().getExternalSourceId() != null) {
            existingPof = getNotDeletedByExternalSourceId(t, pof.getPo().getExternalSourceId());
        }

        if (existingPof == null) {
            pof.getPo().setGuid(UUID.randomUUID().toString());
        } else {
            log.debugv("Updating existing PO: {0}", existingPof.getPo().getGuid());
            // The stored object replaces the caller's object, so any object-level fields the
            // caller set on pof are dropped. Only the version fields are kept.
            pof.setPo(existingPof.getPo());
        }

        // in SPP mode use existing version guid
        if (isSPP && existingPof != null) {
            pof.getPov().setGuid(existingPof.getPov().getGuid());
        } else {
            pof.getPov().setGuid(UUID.randomUUID().toString());
        }
        // Re-adding a directory always revives it as not deleted with a fresh backup time. A
        // modification time the caller supplied is kept.
        pof.getPov().setDeleted(false);
        pof.getPov().setBackupTime(new Timestamp(System.currentTimeMillis()));

        if (pof.getPov().getModificationTime() == null) {
            pof.getPov().setModificationTime(new Timestamp(System.currentTimeMillis()));
        }

        // The status is reset to OK even when an existing object had another verification status.
        pof.getPo().setVerificationStatus(VerificationStatus.OK);
        pof.getPo().setLastVersionGuid(pof.getPov().getGuid());
        pof.getPov().setProtectedObjectGuid(pof.getPo().getGuid());
        validatePOV(pof.getPov());

        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

        if (existingPof == null) {
            poDAO.insert(pof.getPo());
        } else {
            poDAO.update(pof.getPo());
        }

        if (isSPP && existingPof != null) {
            povDAO.update(pof.getPov());
        } else {
            povDAO.insert(pof.getPov());
        }

        // delete cache for externalSourceId
        unprotectedObjectService.delete(t, pof.getPo().getExternalSourceId());

        // A directory counts as one item with zero bytes transferred.
        taskService.incrementItemsAndTransferCounter(t, 0L);

        return pof;
    }

    public ProtectedObjectCountsDTO countRecursive(Task t, String guid) {
        return daoManager.getDAO(t, ProtectedObjectDAO.class).countRecursive(guid);
    }

    // main directory for protected Entity. If not exists a new one will be created.
    public ProtectedObjectFull getRootDirectory(Task t, String protectedEntityGuid) {
        final String ROOT_DIR_POSTFIX = "-FILES";
        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

        // Assume the same parent dir for entity type
        ProtectedObject po = poDAO.findById(protectedEntityGuid + ROOT_DIR_POSTFIX);
        if (po == null) {
            po = new ProtectedObject();
            po.setGuid(protectedEntityGuid + ROOT_DIR_POSTFIX);
            po.setType(ProtectedObjectType.DIRECTORY);
            po.setVerificationStatus(VerificationStatus.OK);

            ProtectedObjectVersion pov = new ProtectedObjectVersion();
            pov.setGuid(UUID.randomUUID().toString());
            pov.setName("");
            pov.setParentGuid(null);
            pov.setDeleted(false);
            pov.setBackupTime(new Timestamp(System.currentTimeMillis()));
            pov.setModificationTime(new Timestamp(System.currentTimeMillis()));
            pov.setProtectedObjectGuid(po.getGuid());
            po.setLastVersionGuid(pov.getGuid());

            ProtectedObjectFull pof = new ProtectedObjectFull(po, pov, null);
            poDAO.insert(pof.getPo());
            povDAO.insert(pof.getPov());
            return pof;
        }

        ProtectedObjectVersion pov = povDAO.findById(po.getLastVersionGuid());
        return new ProtectedObjectFull(po, pov, null);
    }

    public void processDeleteTaskBatch(Task t, List<DeleteTaskProtectedObjectWithVersionDTO> successfullyDeleted) {
        // An empty batch returns before any DAO is fetched or counter is touched.
        if (successfullyDeleted.isEmpty()) {
            return;
        }
        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

        // Only versions that are still found are removed and counted, so guids already gone are
        // ignored. Versions must be removed before the object check, because
        // getListEmptyPOsToDelete judges emptiness from the versions that remain.
        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(
                successfullyDeleted.stream().map(DeleteTaskProtectedObjectWithVersionDTO::getPovGuid)
                        .collect(Collectors.toList()));
        povDAO.forceDeleteById(povList.stream().map(pof -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        // Object guids are collected into a set, so an object that lost several versions in the
        // batch is checked once.
        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(
                successfullyDeleted.stream().map(DeleteTaskProtectedObjectWithVersionDTO::getPoGuid)
                        .collect(Collectors.toSet()));
        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        // The item counter grows by the number of versions removed. Removed objects are not
        // counted.
        taskService.incrementItemsAndTransferCounter(t, povList.size(), 0L);
    }

    /**
     * Removes object index from DB for the successfully deleted session,
     * deletes object id if no version exists anymore and removes the storage session.
     *
     * @param t reference task
     * @param successfullyDeleted session of successfully deleted objects.
     */
    public void processDeleteTaskDataProtectorBatch(
            Task t, DeleteTaskDataProtectorSessionDTO successfullyDeleted) {
        if (successfullyDeleted == null) {
            return;
        }

        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);

        // The versions belonging to the session are deleted first. Objects left with no version
        // are removed next, using distinct object guids.
        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(successfullyDeleted);
        povDAO.forceDeleteById(povList.stream().map(pof -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(povList.stream().map(pof -> pof.getPo().getGuid()).distinct().collect(Collectors.toList()));
        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        // The storage session row is removed last, after no version refers to it any more.
        StorageSessionDAO ssDAO = daoManager.getDAO(t, StorageSessionDAO.class);
        ssDAO.deleteById(successfullyDeleted.getSessionGuid());

        taskService.incrementItemsAndTransferCounter(t, povList.size(), 0L);
    }

    /**
     * Pages through SPP deletion candidates 500 at a time, using the last object guid as a cursor
     * stored on the task. An empty result returns an empty response and leaves the cursor
     * unchanged.
     */
    public DeleteTaskResponse getSPPRetentionTaskNextBatch(Task task) {
        final int batchSize = 500;

        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);

        List<ProtectedObjectFull> pofListDeleted = dao.getSPPRetentionTaskNextDeletedBatchForProtectedEntity(batchSize,
                lastReturnedGuidForDeleted);

        if (pofListDeleted.isEmpty()) {
            return new DeleteTaskResponse(); // there are no records for deletion
        }

        // The cursor is the object guid of the last entry. For example, after a batch ending at
        // guid g500, the next call asks the DAO for entries after g500, provided the passed task
        // carries the stored value.
        lastReturnedGuidForDeleted = pofListDeleted.get(pofListDeleted.size() - 1).getPo().getGuid();

        // store last guid for next time
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = pofListDeleted.stream()
                .map(pof -> new DeleteTaskProtectedObjectWithVersionDTO(pof.getPo().getGuid(), pof.getPov().getGuid(),
                        pof.getPov().getSpConfigGuid()))
                .collect(Collectors.toList());

        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Paging happens in the DAO here. Each object with its versions is turned into one
     * ProtectedObjectFull by mapToPOFAndFilterDeleted.
     */
    public List<ProtectedObjectFull> listChildren(Task t, String guid, Timestamp from, Timestamp to, Boolean deleted,
            FilterObjects filterObjects, long pageNumber, long pageSize) {

        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map = poDAO.listChildrenWithVersions(
                guid, from, to, deleted, filterObjects, pageNumber, pageSize);
        return map.entrySet().stream().map(poDAO::mapToPOFAndFilterDeleted).collect(Collectors.toList());
    }

    public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersionsForUI(
            Task t, String guid, String orderBy, String direction, Timestamp from, Timestamp to, Boolean deleted,
            long pageNumber, long pageSize, Timestamp calendarFrom, Timestamp calendarTo, String filter) {

        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        // All children are fetched from page 0 with a very large page size, so filtering, sorting
        // and paging happen in memory. This lets the total count reflect the filters.
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map = poDAO.listChildrenWithVersions(
                guid, from, to, deleted, null, 0L, 99999999L);

        // Each entry is paired with its newest version, and that version drives the calendar
        // filter, the name filter and the sort keys.
        Stream<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> stream = map.entrySet()
                .stream()
                .map(this::findLastVersion);

        if (hasCalendarPagination(t, calendarFrom, calendarTo)) {
            stream = stream.filter(getCalendarFilter(calendarFrom, calendarTo));
        }

        if (StringUtils.isNotBlank(filter)) {
            stream = stream.filter(getNameFilter(filter));
        }

        stream = stream.sorted(getComparator(t.getServiceFeature(), orderBy, direction));

        // Types that hideForUI are dropped after sorting and before the count is taken, so they
        // never appear in the total.
        List<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> partialResult = stream
                .filter(e -> !e.getKey().getKey().getType().hideForUI())
                .collect(Collectors.toList());

        // Pages are counted from zero. With pageNumber 2 and pageSize 50, entries 101 to 150 are
        // returned. The LinkedHashMap keeps the sorted order.
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result = partialResult.stream()
                .skip(pageNumber * pageSize)
                .limit(pageSize)
                .collect(LinkedHashMap::new, (collectMap, item) -> collectMap.put(item.getKey().getKey(),
                        item.getKey().getValue()), Map::putAll);

        // The total is the size of the filtered list before skip and limit are applied.
        return new ResultWithPagination<>(result, partialResult.size());
    }

    public Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> listChildrenWithVersions(Task t,
            String guid, Timestamp from, Timestamp to, Boolean deleted, FilterObjects filterObjects, long pageNumber,
            long pageSize) {

        ProtectedObjectDAO poDAO = daoManager.getDAO(t, ProtectedObjectDAO.class);
        return poDAO.listChildrenWithVersions(guid, from, to, deleted, filterObjects, pageNumber, pageSize);

    }

    /**
     * Chooses the version with the latest backup time. It throws NoSuchElementException if an
     * object has no versions, and it sets lastVersionGuid on the in-memory object key only.
     */
    private Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> findLastVersion(
            Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> entry) {
        ProtectedObjectVersion pov = entry.getValue()
                .stream()
                .max(Comparator.comparing(p -> p.getKey().getBackupTime()))
                .orElseThrow()
                .getKey();
        entry.getKey().setLastVersionGuid(pov.getGuid());

        return Pair.of(entry, pov);
    }

    private boolean isSorted(String orderBy, String direction) {
        // Both orderBy and direction must be non-blank for an explicit sort. Otherwise the feature
        // default applies.
        return orderBy != null && !orderBy.isBlank() && direction != null && !direction.isBlank();
    }

    private boolean hasCalendarPagination(Task t, Timestamp calendarFrom, Timestamp calendarTo) {
        // The calendar bounds only apply to tasks for the EXCHANGE_CALENDARS feature, and only
        // when at least one bound is given.
        return t.getServiceFeature() == ServiceFeature.EXCHANGE_CALENDARS
                && (calendarFrom != null || calendarTo != null);
    }

    private Predicate<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getCalendarFilter(
            Timestamp from, Timestamp to) {
        // Keeps events with start at or after from and end strictly before to. A missing bound or
        // a missing field passes that check. With from 1000 and to 5000, start 1000 with end 4999
        // is kept, but end 5000 is dropped. SeriesMaster events are always excluded.
        return pair -> {
            Long start = getTimestampField(pair.getRight(), "start");
            Long end = getTimestampField(pair.getRight(), "end");
            String type = getTextField(pair, "type");

            return (from == null || start == null || from.getTime() <= start)
                    && (to == null || end == null || to.getTime() > end) && !type.equals("SeriesMaster");
        };
    }

    private Predicate<? super Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getNameFilter(
            String filter) {
        // Case-insensitive substring match on the type-specific display name. A null display name
        // is treated as empty and so matches no non-blank filter.
        return pair -> Optional.ofNullable(getDisplayName(pair)).orElse("").toLowerCase().contains(filter.toLowerCase());
    }

    /**
     * Returns null if the object is not a calendar event, has no metadata, or lacks the
     * seriesMaterId field. Otherwise it returns the first object stored under that external source
     * id.
     */
    public ProtectedObjectFull getCalendarEventSeriesMaterObject(Task task, String guid) {
        ProtectedObjectFull pof = getByGuid(task, guid);

        if (pof.getPo().getType() != ProtectedObjectType.OFFICE365_CALENDAR_EVENT
                || pof.getPov().getMetadata() == null) {
            return null;
        }

        JsonNode field = mapper.mapToJsonNode(pof.getPov().getMetadata()).get("seriesMaterId");

        return field != null ? getByExternalSourceId(task, field.asText()).get(0) : null;
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getFieldSpecificComparator(
            String orderBy, String direction) {
        Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> comparator;
        // orderBy must match one of these keys exactly, and the date key is a single literal
        // string that contains a pipe. An unknown key compares every pair as equal, so the sorted
        // stream keeps its existing order.
        comparator = switch (orderBy) {
            case "type" -> getTypeComparator();
            case "name" -> getNameComparator();
            case "lastVersion.fileSize" -> Comparator.comparing(pair -> Optional.ofNullable(
                    pair.getRight().getFileSize()).orElse(0L));
            case "lastVersion.lastWriteDate|lastVersion.metadata.date" -> getDateTimeComparator();
            case "versions.length" -> Comparator.comparing(pair -> pair.getLeft().getValue().size());
            default -> (first, second) -> 0;
        };

        // Only the exact value desc reverses the order. Any other direction sorts ascending.
        return "desc".equals(direction) ? comparator.reversed() : comparator;
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getTypeAndNameComparator() {
        return (first, second) -> {
            int typeComparedValue = getTypeComparator().compare(first, second);
            if (typeComparedValue != 0) {
                // The type comparison is negated, so types come in reverse declaration order and
                // ties are broken by name ascending.
                return -1 * typeComparedValue;
            }
            return getNameComparator().compare(first, second);
        };
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getTypeComparator() {
        // Enum values compare by declaration order.
        return Comparator.comparing(pair -> pair.getLeft().getKey().getType());
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getNameComparator() {
        return (first, second) -> {
            String firstDisplayName = Optional.ofNullable(getDisplayName(first)).orElse("");
            String secondDisplayName = Optional.ofNullable(getDisplayName(second)).orElse("");

            return firstDisplayName.compareToIgnoreCase(secondDisplayName);
        };
    }

    /**
     * Emails sort by the numeric date in their metadata, and every other type by modification time
     * in milliseconds. A missing value yields 0, so such entries come first in ascending order.
     */
    private long getDate(Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        long date = 0L;
        if (pair.getLeft().getKey().getType().equals(ProtectedObjectType.EMAIL)) {
            if (pair.getRight().getMetadata() != null) {
                JsonNode dateField = mapper.mapToJsonNode(pair.getRight().getMetadata()).get("date");
                if (dateField != null) {
                    date = dateField.asLong();
                }
            }
        } else if (pair.getRight().getModificationTime() != null) {
            date = pair.getRight().getModificationTime().getTime();
        }
        return date;
    }

    private String getDisplayName(
            Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        // Each type takes its label from a different source. CONTACT_V2 joins two fields with a
        // space, so a contact with givenName Ann and no surname becomes "Ann ". The default falls
        // back from displayName to name.
        return switch (pair.getLeft().getKey().getType()) {
            case OFFICE365_CALENDAR -> getTextField(pair, "name");
            case EMAIL -> getTextField(pair, "from");
            case CONTACT_V2 -> getTextField(pair, "givenName") + " " + getTextField(pair, "surname");
            case OFFICE365_CALENDAR_EVENT -> getTextField(pair, "subject");
            case SHAREPOINT_LIST_ITEM -> {
                if (pair.getRight().getMetadata() != null) {
                    JsonNode field = mapper.mapToJsonNode(pair.getRight().getMetadata()).get("title");

                    // A SharePoint list item prefers the title in its metadata and falls back to
                    // displayName when the title or the metadata is absent.
                    yield field != null ? field.asText() : pair.getRight().getDisplayName();
                }
                yield pair.getRight().getDisplayName();
            }
            default -> pair.getRight().getDisplayName() != null ? pair.getRight().getDisplayName()
                    : pair.getRight().getName();
        };
    }

    private String getTextField(
            Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair,
            String fieldName) {
        // Returns an empty string, never null, when the metadata or the field is missing. A JSON
        // null field yields the text null from Jackson's asText.
        if (pair.getRight().getMetadata() != null) {
            JsonNode field = mapper.mapToJsonNode(pair.getRight().getMetadata()).get(fieldName);

            if (field != null) {
                return field.asText();
            }
        }
        return "";
    }

    /**
     * Returns null rather than 0 when the field is missing, so the calendar filter can treat the
     * bound as unchecked.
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
     * Stores or replaces the preview body for the not-deleted object with this external id. The
     * preview is keyed by object guid and encoded as UTF-8 bytes. Only the three Teams and chat
     * directory types are accepted.
     */
    public void putPreviewByExternalSourceId(Task t, String externalSourceId, String body) {
        ProtectedObjectFull pof = daoManager.getDAO(t, ProtectedObjectDAO.class)
                .fetchNotDeletedByExternalSourceId(externalSourceId);

        if (pof.getPo().getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY
                && pof.getPo().getType() != ProtectedObjectType.USER_CHAT_DIRECTORY
                && pof.getPo().getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST,
                    "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }

        ProtectedObjectPreviewDAO popDAO = daoManager.getDAO(t, ProtectedObjectPreviewDAO.class);
        ProtectedObjectPreview pop = popDAO.findById(pof.getPo().getGuid());

        // If no row exists one is inserted, otherwise the data is overwritten, so each object
        // holds at most one preview.
        if (pop == null) {
            pop = new ProtectedObjectPreview();
            pop.setProtectedObjectGuid(pof.getPo().getGuid());
            pop.setData(body.getBytes(StandardCharsets.UTF_8));
            popDAO.insert(pop);
        } else {
            pop.setData(body.getBytes(StandardCharsets.UTF_8));
            popDAO.update(pop);
        }
    }

    /**
     * Accepts the same three directory types as putPreviewByExternalSourceId. If no preview was
     * stored, it returns the empty JSON array text.
     */
    public String getPreview(Task t, String poGuid) {
        ProtectedObject po = daoManager.getDAO(t, ProtectedObjectDAO.class).findById(poGuid);
        if (po == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Protected object with guid " + poGuid + " was not found");
        }

        if (po.getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY
                && po.getType() != ProtectedObjectType.USER_CHAT_DIRECTORY
                && po.getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST,
                    "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }

        ProtectedObjectPreview protectedObjectPreview = daoManager.getDAO(t, ProtectedObjectPreviewDAO.class)
                .findById(poGuid);
        if (protectedObjectPreview != null) {
            return new String(protectedObjectPreview.getData(), StandardCharsets.UTF_8);

        } else {
            return "[]";
        }
    }

    /**
     * Changes the parent on the current last version row in place, in both modes, so no new
     * version or history entry is created. The target parent must be of a directory type.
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

    public List<String> getAllUsedSPConfigs(Task t) {
        ProtectedObjectVersionDAO protectedObjectVersionDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);
        return protectedObjectVersionDAO.findAllUsedSPConfigs();
    }

    public List<String> getUsedSPConfigsForLastVersions(Task t) {
        ProtectedObjectVersionDAO protectedObjectVersionDAO = daoManager.getDAO(t, ProtectedObjectVersionDAO.class);
        return protectedObjectVersionDAO.findUsedSPConfigsForLastVersions();
    }

    /**
     * Pages through deletable versions 500 at a time. Here the stored cursor is a version guid,
     * whereas the SPP and retention batches store an object guid.
     */
    public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
        final int batchSize = 500;

        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectVersion> povListToDelete = povDAO.getDeleteTaskNextBatch(batchSize,
                lastReturnedGuidForDeleted);
        if (povListToDelete.isEmpty()) {
            return new DeleteTaskResponse(); // there are no records for deletion
        }

        // The cursor is saved only when the batch is non-empty, so an empty result leaves it where
        // it was.
        lastReturnedGuidForDeleted = povListToDelete.get(povListToDelete.size() - 1).getGuid();

        // store last guid for next time
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = povListToDelete.stream()
                .map(pov -> new DeleteTaskProtectedObjectWithVersionDTO(pov.getProtectedObjectGuid(), pov.getGuid(),
                        pov.getSpConfigGuid()))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Hands out one storage session at a time without any cursor. A null session produces an empty
     * response.
     */
    public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        final DeleteTaskDataProtectorSessionDTO session = povDAO.getDeleteTaskDataProtectorNextSession();

        if (session == null) {
            return new DeleteTaskDataProtectorResponse(); // there are no records for deletion
        }

        return new DeleteTaskDataProtectorResponse(session, task.getProtectedEntityType(),
                task.getProtectedEntityGuid());
    }

    /**
     * Checks four tables in a fixed order and throws UNEXPECTED_ERROR naming the first one that
     * still holds rows.
     */
    public void throwIfSomethingLeftInDB(Task t) {
        if (daoManager.getDAO(t, ProtectedObjectDAO.class).count() != 0) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "ProtectedObject is not empty.");
        }

        if (daoManager.getDAO(t, ProtectedObjectVersionDAO.class).count() != 0) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "ProtectedObjectVersion is not empty.");
        }

        if (daoManager.getDAO(t, StorageSessionDAO.class).count() != 0) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "StorageSession is not empty.");
        }

        if (daoManager.getDAO(t, ProtectedObjectPreviewDAO.class).count() != 0) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "ProtectedObjectPreview is not empty.");
        }
    }

    public long forceDeleteAllDirs(Task t) {
        return daoManager.getDAO(t, ProtectedObjectDAO.class).forceDeleteAllDirs();
    }

    public List<ProtectedObjectVersion> getAllVersions(Task t, String guid) {
        return daoManager.getDAO(t, ProtectedObjectVersionDAO.class).fetchByProtectedObjectGuid(guid);
    }

    public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
        final int batchSize = 500;
        // The cutoff is now minus the configured retention age. With now at 200,000,000 ms and a
        // retention age of 86,400,000 ms, the DAO gets a cutoff of 113,600,000 ms together with
        // keepLastN.
        Timestamp keepNewerThan = new Timestamp(
                System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        Integer keepLastN = task.getRetentionKeepLastN();

        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        List<ProtectedObjectFull> pofListDeleted = dao.getRetentionTaskNextDeletedBatchForProtectedEntity(batchSize,
                lastReturnedGuidForDeleted, keepNewerThan, keepLastN, false);

        if (pofListDeleted.isEmpty()) {
            return new DeleteTaskResponse(); // there are no records for deletion
        }

        // Like the SPP batch, this stores the last object guid of the batch as the cursor for the
        // next call.
        lastReturnedGuidForDeleted = pofListDeleted.get(pofListDeleted.size() - 1).getPo().getGuid();

        // store last guid for next time
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = pofListDeleted.stream()
                .map(pof -> new DeleteTaskProtectedObjectWithVersionDTO(pof.getPo().getGuid(), pof.getPov().getGuid(),
                        pof.getPov().getSpConfigGuid()))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Uses the same cutoff and keepLastN as getRetentionTaskNextBatch, but it returns one session
     * without any cursor. A null result becomes an empty response.
     */
    public DeleteTaskDataProtectorResponse getRetentionTaskNextBatchForDataProtector(Task task) {
        Timestamp keepNewerThan = new Timestamp(
                System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        Integer keepLastN = task.getRetentionKeepLastN();

        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        DeleteTaskDataProtectorSessionDTO deleteTaskDataProtectorSessionDTO = dao.getRetentionTaskNextDeletedBatchForDataProtector(
                keepNewerThan, keepLastN);

        if (deleteTaskDataProtectorSessionDTO == null) {
            return new DeleteTaskDataProtectorResponse(); // there are no records for deletion
        }

        return new DeleteTaskDataProtectorResponse(deleteTaskDataProtectorSessionDTO, task.getProtectedEntityType(),
                task.getProtectedEntityGuid());
    }

    /**
     * Overwrites the status without any other change. The cache is not cleared, and an unknown
     * guid fails when the status is set.
     */
    public void updateDataVerificationStatus(Task t, String guid, VerificationStatus verificationStatus) {
        ProtectedObjectDAO dao = daoManager.getDAO(t, ProtectedObjectDAO.class);

        ProtectedObject po = dao.findById(guid);
        po.setVerificationStatus(verificationStatus);
        dao.update(po);
    }

    /**
     * A missing or JSON-null type returns an empty list. Any other type than SeriesMaster, and any
     * object that is not a calendar event, raises INVALID_REQUEST.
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

    public Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getComparator(
            ServiceFeature serviceFeature, String orderBy, String direction) {
        // An explicit sort request takes priority over the default for the task's feature.
        if (isSorted(orderBy, direction)) {
            return getFieldSpecificComparator(orderBy, direction);
        }
        return getFeatureSpecificComparator(serviceFeature);
    }

    public Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getFeatureSpecificComparator(
            ServiceFeature feature) {
        // With no feature, or with a feature not listed, every pair compares equal, so the sort
        // keeps the existing order.
        if (feature == null) {
            return Comparator.comparing(pair -> 0);
        }

        return switch (feature) {
            // The mailbox features list the newest entries first. Contacts sort by type descending
            // and then by name, and ONEDRIVE sorts by name only.
            case EXCHANGE_MAILBOX, EXCHANGE_ARCHIVE_MAILBOX, TEAMS_MAILBOX -> getDateTimeComparator().reversed();
            case EXCHANGE_CONTACTS -> getTypeAndNameComparator();
            case ONEDRIVE -> getNameComparator();
            default -> Comparator.comparing(pair -> 0);
        };
    }

    private Comparator<Pair<Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getDateTimeComparator() {
        // Compares the values from getDate in ascending order, so entries with no date (0) come
        // first unless the comparator is reversed.
        return (first, second) -> {
            long firstDate = getDate(first);
            long secondDate = getDate(second);

            return Long.compare(firstDate, secondDate);
        };
    }
}
