/*
 * Keeps the stored record of backed-up items: each protected object row points, through its
 * last-version guid, to one version row that carries the name, parent, deleted flag, timestamps
 * and metadata. All DAOs except the staging DAO are fetched per task from the DAO manager. Writes
 * follow one of two modes chosen by the isSPP setting. Without SPP, a change inserts a fresh
 * version copy with a new random guid and repoints the object; in SPP mode the existing version
 * row is updated in place. Files arrive in two steps: addTemp stages a row, and commitTemp turns
 * it into an object plus version and then clears the staging row. Delete and retention jobs page
 * through candidates in batches, remembering the last returned guid on the task.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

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
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.StorageType;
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
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;

import lombok.SneakyThrows;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * One application-wide bean with no per-request state of its own; all tenant context comes in
 * through the Task argument of each public method.
 */
@ApplicationScoped
public class ProtectedObjectService {

    private static final Logger log = Logger.getLogger(ProtectedObjectService.class);

    /**
     * Chooses between updating the single version row in place (true) and appending a new version
     * with a fresh guid (false); delete, patch, commitTemp and addDirectory all branch on it.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private final UnprotectedObjectService unprotectedObjectService;
    private final TaskService taskService;
    private final DAOManager daoManager;
    /**
     * Injected once rather than fetched through daoManager, so staging lookups and deletes need no
     * Task, unlike every other DAO call here.
     */
    private final ProtectedObjectTempDAO protectedObjectTempDAO;
    private final Mapper mapper;
    private final StatusLogger statusLogger;
    private final SPConfigService spConfigService;

    /**
     * Returns the object joined with whichever version its last-version guid points at; addTemp
     * treats a null result as an unknown parent.
     */
    public ProtectedObjectFull get(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).findByIdWithLastVersion(guid);
    }

    /**
     * Same lookup, but the DAO picks the version that was current at the given timestamp, for
     * browsing an earlier state.
     */
    public ProtectedObjectFull get(Task task, String guid, Timestamp pointInTime) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).findByIdWithLastVersionAtPointInTime(guid, pointInTime);
    }

    /**
     * Returns every match as a list; the single-result method below asks the DAO for a not-deleted
     * match only.
     */
    public List<ProtectedObjectFull> getByExternalSourceId(Task task, String externalSourceId){
        return daoManager.getDAO(task, ProtectedObjectDAO.class).fetchByExternalSourceIdWithLastVersion(externalSourceId);
    }

    /**
     * A null result means no live object; deleteByExternalSourceId and addDirectory branch on that
     * null.
     */
    public ProtectedObjectFull getNotDeletedByExternalSourceId(Task task, String externalSourceId){
        return daoManager.getDAO(task, ProtectedObjectDAO.class).fetchNotDeletedByExternalSourceId(externalSourceId);
    }

    /**
     * Both timestamps must already be set, since getTime() is read directly and a null would
     * throw; the millisecond values are then range-checked by Validator. Called before most
     * version writes here, though getRootDirectory and move write without it.
     */
    private void validatePOV(ProtectedObjectVersion pov) {
        Validator.validMillis(pov.getBackupTime().getTime());
        Validator.validMillis(pov.getModificationTime().getTime());
    }

    /**
     * addTemp sets the backup time itself just before this call, so only a missing caller-supplied
     * modification time can make this throw a NullPointerException.
     */
    private void validatePOT(ProtectedObjectTemp pot) {
        Validator.validMillis(pot.getBackupTime().getTime());
        Validator.validMillis(pot.getModificationTime().getTime());
    }

    public String findGuidByPath(Task task, String path) {
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return dao.findGuidByPath(path);
    }

    /**
     * Marks an object deleted by recording a deleted version, then removes its unprotected-object
     * entry by external source id. An unknown guid raises ENTITY_NOT_FOUND.
     */
    public void delete(Task task, String poGuid, boolean recursive) {
        ProtectedObjectDAO poDao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = poDao.findById(poGuid);
        if (po == null) {
            throw new ApiException(ErrorCode.ENTITY_NOT_FOUND, "Protected object with guid (" + poGuid + ") was not found");
        }
        ProtectedObjectVersionDAO povDao = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        ProtectedObjectVersion pov = povDao.findById(po.getLastVersionGuid());
        // If the current version is already deleted, only the verification status is reset and the
        // unprotected entry cleared, so a repeated delete adds no version and does not recurse
        // into children.
        if (Boolean.TRUE.equals(pov.getDeleted())) {
            po.setVerificationStatus(VerificationStatus.OK);
            poDao.update(po);
            unprotectedObjectService.delete(task, po.getExternalSourceId());
            return;
        }
        // Append mode: the copy keeps the name, parent and metadata of the last version but gets a
        // new guid, current times, the deleted flag and no hash. The object is repointed to it,
        // and the previous version stays as history.
        if (!isSPP) {
            pov = mapper.copy(pov);
            pov.setGuid(UUID.randomUUID().toString())
                    .setBackupTime(new Timestamp(System.currentTimeMillis())).setModificationTime(new Timestamp(System.currentTimeMillis()))
                    .setDeleted(true)
                    .setQuickXorHash(null);
            po.setLastVersionGuid(pov.getGuid());
            validatePOV(pov);
            povDao.insert(pov);
        } else {
            // SPP mode overwrites the one version row in place, so the object's last-version guid
            // does not change.
            pov.setBackupTime(new Timestamp(System.currentTimeMillis())).setModificationTime(new Timestamp(System.currentTimeMillis()))
                    .setDeleted(true);
            validatePOV(pov);
            povDao.update(pov);
        }

        // Deleting also sets verification status to OK, whatever it was before.
        po.setVerificationStatus(VerificationStatus.OK);
        poDao.update(po);
        // Children are handled only after this object is saved. Each guid from the DAO's recursive
        // query is deleted with recursive=false, so descendants come from that single query rather
        // than from nested recursion.
        if (recursive && po.getType().isDirectory()) {
            povDao.fetchRecursiveNotDeletedByParent(po.getGuid()).forEach(childGuid -> {
                delete(task, childGuid, false);
            });
        }
        unprotectedObjectService.delete(task, po.getExternalSourceId());
    }

    /**
     * Entry point that tolerates repeats: an external id with no live object is logged at debug
     * level and ignored instead of raising, unlike delete, which throws for an unknown guid.
     */
    public void deleteByExternalSourceId(Task task, String externalSourceId){
        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectFull pof = dao.fetchNotDeletedByExternalSourceId(externalSourceId);
        if (pof == null){
            log.debug("Object already deleted.");
            return;
        }

        delete(task, pof.getPo().getGuid(),true);
    }

    /**
     * Applies an undelete and external-id changes to an object. Both the object and its last
     * version must exist, or requireNonNull throws a NullPointerException before anything is
     * written.
     */
    public ProtectedObjectFull patch(Task task, String guid, ProtectedObjectPatchRequest popr) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObject po = poDAO.findById(guid);
        Objects.requireNonNull(po);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        ProtectedObjectVersion pov = povDAO.findById(po.getLastVersionGuid());
        Objects.requireNonNull(pov);

        ProtectedObjectVersion povNew = null;
        boolean poModified = false;
        // Only a real change of the deleted flag counts. Going from live to deleted is refused, so
        // this branch in effect restores a deleted object (stored true, requested false).
        if (popr.getDeleted() != null && !popr.getDeleted().equals(pov.getDeleted())) {
            if (!pov.getDeleted() && popr.getDeleted()) {
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Objects should not be deleted by patch method.");
            }
            // Same append-versus-in-place split as delete. In SPP mode povNew is the loaded row
            // itself, so the later guid change is skipped and the object's last-version guid stays
            // the same.
            if (!isSPP) {
                povNew = mapper.copy(pov);
            } else {
                povNew = pov;
            }
            povNew.setDeleted(popr.getDeleted());
            povNew.setBackupTime(new Timestamp(System.currentTimeMillis()));
            povNew.setModificationTime(new Timestamp(System.currentTimeMillis()));
        }
        // A changed external id first drops the unprotected record keyed by the old id; the record
        // keyed by the new id is dropped at the end of the method.
        if (popr.getExternalSourceId() != null && !popr.getExternalSourceId().equals(po.getExternalSourceId())) {
            // remove the unprotected object of the old external source
            unprotectedObjectService.delete(task, po.getExternalSourceId());
            po.setExternalSourceId(popr.getExternalSourceId());
            poModified = true;
        }

        // newExternalSourceId is only stored; unlike externalSourceId, it triggers no
        // unprotected-object cleanup.
        if (popr.getNewExternalSourceId() != null && !popr.getNewExternalSourceId().equals(po.getNewExternalSourceId())) {
            po.setNewExternalSourceId(popr.getNewExternalSourceId());
            poModified = true;
        }

        // A new guid is drawn only in append mode; the object is repointed in both modes, which in
        // SPP mode writes back the same guid.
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
        // The object row is written only when some field changed, but the unprotected cleanup
        // below runs on every call.
        if (poModified)
            poDAO.update(po);

        unprotectedObjectService.delete(task, po.getExternalSourceId());

        // Returns the new or updated version when the deleted flag changed, otherwise the version
        // as loaded.
        return new ProtectedObjectFull(po, (povNew != null ? povNew : pov), null);
    }

    /**
     * Stages a file's metadata before its content is committed. The parent must resolve through
     * get, and externalSourceId and name must be non-empty; a null value for either throws a
     * NullPointerException from isEmpty instead of the ApiException.
     */
    public ProtectedObjectTemp addTemp(Task task, ProtectedObjectTemp pot) {
        if (get(task, pot.getParentGuid()) == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Parent object not exist [" + pot.getParentGuid() + "]");
        }
        if (pot.getExternalSourceId().isEmpty() || pot.getName().isEmpty() || pot.getType() == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Some required field is empty");
        }
        // The tmp_ prefix marks staging guids, distinguishing them from the plain UUIDs used for
        // objects; commitTemp finds the row again through the request's temp guid.
        pot.setGuid("tmp_" + UUID.randomUUID());
        pot.setBackupTime(new Timestamp(System.currentTimeMillis()));
        validatePOT(pot);
        protectedObjectTempDAO.insert(pot);
        return pot;
    }

    /**
     * Turns a staging row into a real object and version. Any failure, including a missing staging
     * row or an SPP guid mismatch, is logged, the staging row is deleted through rollbackTemp, and
     * SUBMIT_TEMP_ERROR wrapping the cause is thrown. The same temp guid cannot be committed
     * twice.
     */
    public void commitTemp(Task task, SubmitFileMetadataRequest sfmr) {
        try {
            ProtectedObjectTemp pot = protectedObjectTempDAO.findById(sfmr.getPoTempGuid());
            Objects.requireNonNull(pot);
            ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
            ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

            ProtectedObjectFull pof;
            // The size from the submit request overrides whatever was staged, and the same value
            // is added to the task's transfer counter at the end.
            pot.setFileSize(sfmr.getFileSize());
            // New file: both row guids come from the request rather than being generated here, and
            // the version is linked to the object by that request-supplied guid.
            if (sfmr.isNewFile()) {
                pof = mapper.toProtectedObjectFull(pot);
                pof.getPo().setGuid(sfmr.getPoGuid());
                pof.getPo().setVerificationStatus(VerificationStatus.OK);
                pof.getPov().setGuid(sfmr.getPovGuid());
                pof.getPov().setProtectedObjectGuid(pof.getPo().getGuid());
            } else {
                // Existing file: name, parent and other fields are kept from the old version, and
                // only metadata, hash, modification time and size come from staging. In SPP mode
                // the request must name the current version's guid, because that row is updated in
                // place.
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
                // A corrupted object that receives new content is marked FIXED and logged to the
                // job log under the version's name.
                if (pof.getPo().getVerificationStatus() == VerificationStatus.CORRUPTED) {
                    pof.getPo().setVerificationStatus(VerificationStatus.FIXED);
                    statusLogger.joblogInfo("onedriveVerificationFixed", task, pof.getPov().getName());
                }
                log.debugv("Updating existing PO: {0}", pof.getPo().getGuid());
            }

            // Common tail for both paths: repoint the object, stamp the backup time, clear the
            // deleted flag and tag the version with the task's storage-provider config.
            pof.getPo().setLastVersionGuid(pof.getPov().getGuid());
            pof.getPov().setBackupTime(new Timestamp(System.currentTimeMillis()));
            pof.getPov().setDeleted(false);
            pof.getPov().setSpConfigGuid(task.getSpConfigGuid());
            // Must follow setSpConfigGuid, because setStorageSession looks up the provider type by
            // the version's spConfigGuid.
            setStorageSession(task, pof.getPov(), sfmr);
            validatePOV(pof.getPov());
            if (sfmr.isNewFile()) {
                poDAO.insert(pof.getPo());
            } else {
                poDAO.update(pof.getPo());
            }
            // Only an SPP commit of an existing file updates the version row; new files, and every
            // non-SPP commit, insert one.
            if (isSPP && !sfmr.isNewFile()) {
                povDAO.update(pof.getPov());
            } else {
                povDAO.insert(pof.getPov());
            }

            // Cleanup runs only after both rows are written, so a throw before this point leaves
            // the unprotected record and the catch removes the staging row.
            unprotectedObjectService.delete(task, pof.getPo().getExternalSourceId());
            protectedObjectTempDAO.deleteById(pot.getGuid());

            taskService.incrementItemsAndTransferCounter(task, pot.getFileSize());
        } catch (Exception e) {
            log.errorv(e, "Commit temp object error [{0}]", task.getGuid());
            rollbackTemp(sfmr.getPoTempGuid());
            throw new ApiException(ErrorCode.SUBMIT_TEMP_ERROR, "Temp PO commit failed", e);
        }
    }

    /**
     * Links the version to a storage session only for DATAPROTECTOR providers, found by the
     * request's session id and backup path. For other types, storageSessionGuid stays as copied
     * from the old version, or unset for a new file.
     */
    private void setStorageSession(Task task, ProtectedObjectVersion pov, SubmitFileMetadataRequest sfmr) {
        if (spConfigService.getByGuid(task, pov.getSpConfigGuid()).getType() == StorageType.DATAPROTECTOR) {
            pov.setStorageSessionGuid(daoManager.getDAO(task, StorageSessionDAO.class).findGuid(sfmr.getSessionId(), sfmr.getBackupPath()));
        }
    }

    /**
     * Removes only the staging row; nothing else has been written for it before commit.
     */
    public void rollbackTemp(String potGuid) {
        protectedObjectTempDAO.deleteById(potGuid);
    }

    /**
     * Creates a directory with fresh guids for both rows under parentGuid. It sets no external
     * source id and does no duplicate check, so repeated calls with one name make separate
     * directories.
     */
    public ProtectedObjectFull createContainerDirectory(Task task, String name, String parentGuid) {
        ProtectedObject po = new ProtectedObject().setGuid(UUID.randomUUID().toString())
                .setType(ProtectedObjectType.DIRECTORY).setVerificationStatus(VerificationStatus.OK);
        ProtectedObjectVersion pov = new ProtectedObjectVersion().setGuid(UUID.randomUUID().toString()).setName(name)
                .setDeleted(false).setBackupTime(new Timestamp(System.currentTimeMillis())).setModificationTime(new Timestamp(System.currentTimeMillis()))
                .setParentGuid(parentGuid).setProtectedObjectGuid(po.getGuid());
        po.setLastVersionGuid(pov.getGuid());
        validatePOV(pov);
        ProtectedObjectFull pof = new ProtectedObjectFull(po, pov, null);
        daoManager.getDAO(task, ProtectedObjectDAO.class).insert(pof.getPo());
        daoManager.getDAO(task, ProtectedObjectVersionDAO.class).insert(pof.getPov());
        return pof;
    }

    /**
     * Builds a storage path by walking parent links up to a version with no parent; the starting
     * object must have a parent, since the first lookup uses it. Example: a.txt in docs under an
     * unnamed root gives storagePath + separator + "/docs/a.txt". Throws INVALID_REQUEST unless
     * the task's config guid equals FILE_SYSTEM.
     */
    public String getStorageObjectPath(Task task, ProtectedObjectFull pof){
        SpConfig spConfig = spConfigService.getByGuid(task, task.getSpConfigGuid());
        if(!spConfig.getGuid().equals(StorageType.FILE_SYSTEM.name()))
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Functionality only for SPP.");

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        StringBuilder path = new StringBuilder("/" + pof.getPov().getName());
        do{
            pof = poDAO.findByIdWithLastVersion(pof.getPov().getParentGuid());
            // Null or empty names, such as the root directory's, add no segment.
            if(pof.getPov().getName() != null && !pof.getPov().getName().isEmpty())
                path.insert(0, "/" + pof.getPov().getName());
        } while (pof.getPov().getParentGuid()!=null);
        return spConfig.getStoragePath() + File.separator + path;
    }

    /**
     * Same upward walk, but the object's own name is left out, giving only its folder chain; a
     * direct child of an unnamed root yields the empty string.
     */
    public String getOriginalObjectDirectoryPath(Task task, ProtectedObjectFull pof){
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        StringBuilder path = new StringBuilder();
        do{
            pof = poDAO.findByIdWithLastVersion(pof.getPov().getParentGuid());
            if(pof.getPov().getName() != null && !pof.getPov().getName().isEmpty())
                path.insert(0, "/" + pof.getPov().getName());
        } while (pof.getPov().getParentGuid()!=null);
        return path.toString();
    }

    /**
     * Upserts a directory by external source id. An existing live object keeps its guid and is
     * updated; otherwise a new object guid is generated. A null external id always creates a new
     * object.
     */
    public ProtectedObjectFull addDirectory(Task task, ProtectedObjectFull pof) {
        ProtectedObjectFull existingPof = null;
        if (pof.getPo().getExternalSourceId() != null) {
            existingPof = getNotDeletedByExternalSourceId(task, pof.getPo().getExternalSourceId());
        }

        if (existingPof == null) {
            pof.getPo().setGuid(UUID.randomUUID().toString());
        } else {
            log.debugv("Updating existing PO: {0}", existingPof.getPo().getGuid());
            // The caller's object row is replaced by the stored one, so caller-supplied object
            // fields other than the version are discarded for existing directories.
            pof.setPo(existingPof.getPo());
        }

        // In SPP mode an existing directory reuses its version guid and the row is updated; every
        // other case writes a new version with a random guid.
        if (isSPP && existingPof != null) {
            pof.getPov().setGuid(existingPof.getPov().getGuid());
        } else {
            pof.getPov().setGuid(UUID.randomUUID().toString());
        }
        pof.getPov().setDeleted(false);
        pof.getPov().setBackupTime(new Timestamp(System.currentTimeMillis()));
        // A caller-supplied modification time is kept and only a missing one defaults to now,
        // whereas the backup time is always now.
        if (pof.getPov().getModificationTime() == null) {
            pof.getPov().setModificationTime(new Timestamp(System.currentTimeMillis()));
        }
        pof.getPo().setVerificationStatus(VerificationStatus.OK);
        pof.getPo().setLastVersionGuid(pof.getPov().getGuid());
        pof.getPov().setProtectedObjectGuid(pof.getPo().getGuid());
        validatePOV(pof.getPov());
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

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

        unprotectedObjectService.delete(task, pof.getPo().getExternalSourceId());

        // Counts the directory as one processed item with zero bytes transferred.
        taskService.incrementItemsAndTransferCounter(task, 0L);

        return pof;
    }

    public ProtectedObjectCountsDTO countRecursive(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).countRecursive(guid);
    }

    /**
     * The root guid is derived rather than random: entity guid plus -FILES, so entity abc gives
     * abc-FILES and repeated calls find the same row. The first call creates it with an empty name
     * and a null parent, which match the stopping and skipping rules of the path walks above.
     */
    public ProtectedObjectFull getRootDirectory(Task task, String protectedEntityGuid) {
        String ROOT_DIR_POSTFIX = "-FILES";
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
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

    /**
     * Purges rows after external deletion was confirmed. Version rows are loaded by the given
     * version guids and force-deleted, then the DAO reports which of the given objects have no
     * versions left, and those are removed. An empty input returns at once.
     */
    public void processDeleteTaskBatch(Task task, List<DeleteTaskProtectedObjectWithVersionDTO> successfullyDeleted) {
        if (successfullyDeleted.isEmpty()) {
            return;
        }

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(
                successfullyDeleted.stream().map(DeleteTaskProtectedObjectWithVersionDTO::getPovGuid).collect(Collectors.toList()));

        povDAO.forceDeleteById(povList.stream().map(pof -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        // The object guids are collected into a set, so several versions of one object in the
        // batch yield a single check.
        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(successfullyDeleted.stream()
                .map(DeleteTaskProtectedObjectWithVersionDTO::getPoGuid).collect(Collectors.toSet()));

        if (emptyPOs.isEmpty()) {
            return;
        }

        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        // Adds the batch size to the item counter with zero bytes; this line runs only when at
        // least one object was removed.
        taskService.incrementItemsAndTransferCounter(task, successfullyDeleted.size(), 0);
    }

    /**
     * Same purge for one storage session. Versions come from the session DTO, the object guids are
     * taken from those versions de-duplicated, and once empty objects are removed the session row
     * itself is deleted. A null DTO does nothing.
     */
    public void processDeleteTaskDataProtectorBatch(Task task, DeleteTaskDataProtectorSessionDTO successfullyDeleted) {
        if (successfullyDeleted == null) {
            return;
        }

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectFull> povList = povDAO.fetchListWithProtectedObject(successfullyDeleted);

        povDAO.forceDeleteById(povList.stream().map(pof -> pof.getPov().getGuid()).collect(Collectors.toList()));
        log.infov("Removed {0} versions from DB.", povList.size());

        List<String> emptyPOs = poDAO.getListEmptyPOsToDelete(povList.stream()
                .map(pof -> pof.getPo().getGuid()).distinct().collect(Collectors.toList()));

        if (emptyPOs.isEmpty()) {
            return;
        }

        poDAO.forceDeleteById(emptyPOs);
        log.infov("Removed {0} objects from DB.", emptyPOs.size());

        StorageSessionDAO ssDAO = daoManager.getDAO(task, StorageSessionDAO.class);
        ssDAO.deleteById(successfullyDeleted.getSessionGuid());

        // Here the item count is the number of version rows removed, not the number of objects.
        taskService.incrementItemsAndTransferCounter(task, povList.size(), 0);
    }

    /**
     * Keyset paging: the DAO returns up to 500 candidates after the stored marker, and the last
     * object guid of the batch is saved on the task so the next call resumes after it. An empty
     * list returns an empty response.
     */
    public DeleteTaskResponse getSPPRetentionTaskNextBatch(Task task) {
        int batchSize = 500;
        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);

        List<ProtectedObjectFull> pofListDeleted = dao.getSPPRetentionTaskNextDeletedBatchForProtectedEntity(batchSize, lastReturnedGuidForDeleted);

        if(pofListDeleted.isEmpty()) {
            return new DeleteTaskResponse();
        }

        lastReturnedGuidForDeleted = pofListDeleted.get(pofListDeleted.size() - 1).getPo().getGuid();
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = pofListDeleted.stream()
                .map(pof -> new DeleteTaskProtectedObjectWithVersionDTO(pof.getPo().getGuid(), pof.getPov().getGuid(), pof.getPov().getSpConfigGuid()))
                .collect(Collectors.toList());
        // Each entry carries object guid, version guid and the version's storage config, so the
        // caller knows where to delete the content.
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Paging happens in memory: the whole child map for the time window is loaded, objects without
     * versions and those failing the deleted filter are dropped, and then one page is taken. For
     * example, page 2 with size 50 skips 100 entries. The order is whatever the DAO's map yields.
     */
    public List<ProtectedObjectFull> listChildren(Task task, String guid, Timestamp from, Timestamp to, Boolean deleted, long pageNumber, long pageSize) {
        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        return poDAO.listChildrenWithVersions(guid, from, to)
                .entrySet()
                .stream()
                .filter(e -> !e.getValue().isEmpty())
                .filter(e -> filterDeleted(poDAO, deleted, e))
                .skip(pageNumber * pageSize)
                .limit(pageSize)
                .map(poDAO::queryPartMapToPOF)
                .collect(Collectors.toList());
    }

    /**
     * Returns one page plus a total. The total is the size of the map before any filtering, so it
     * still counts entries removed by the empty, deleted or calendar filters.
     */
    public ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> listChildrenWithVersions(Task task, String guid, String orderBy, String direction, Timestamp from, Timestamp to, Boolean deleted, long pageNumber, long pageSize) {
        // calendars are filtered by event time below, not by version time in the query
        Timestamp effectiveFrom = task.getServiceFeature().equals(ServiceFeature.EXCHANGE_CALENDARS) ? null : from;
        Timestamp effectiveTo = task.getServiceFeature().equals(ServiceFeature.EXCHANGE_CALENDARS) ? null : to;

        ProtectedObjectDAO poDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map = poDAO.listChildrenWithVersions(guid, effectiveFrom, effectiveTo);
        Stream<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> stream = map
                .entrySet()
                .stream()
                .filter(e -> !e.getValue().isEmpty())
                .filter(e -> filterDeleted(poDAO, deleted, e));

        // The last-version pairing is built only when a calendar filter or a sort needs it, and it
        // is dropped again with Pair::getLeft.
        if (isSorted(orderBy, direction) || hasCalendarPagination(task, from, to)) {
            Stream<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> tempStream = stream.map(this::findLastVersion);
            if (hasCalendarPagination(task, from, to)) {
                tempStream = tempStream.filter(getCalendarFilter(from, to));
            }

            if (isSorted(orderBy, direction)) {
                tempStream = tempStream.sorted(getChildrenComparator(orderBy, direction));
            }
            stream = tempStream.map(Pair::getLeft);
        }

        // For each entry on the page, the object's lastVersionGuid is set in memory to the version
        // with the latest backup time inside the window. The LinkedHashMap keeps the sorted stream
        // order.
        Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result = stream
                .skip(pageNumber * pageSize)
                .limit(pageSize)
                .peek(e -> {
                    Pair<ProtectedObjectVersion, StorageSession> pair = e.getValue().stream().max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow();
                    e.getKey().setLastVersionGuid(pair.getKey().getGuid());
                })
                .collect(
                        LinkedHashMap::new,
                        (collectMap, item) -> collectMap.put(item.getKey(), item.getValue()),
                        Map::putAll
                );

        return new ResultWithPagination<>(result, map.size());
    }

    /**
     * null means no filtering; true keeps entries whose newest version the DAO reports as deleted,
     * and false keeps the rest.
     */
    private boolean filterDeleted(ProtectedObjectDAO poDAO, Boolean deleted, Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
        if (deleted == null) {
            return true;
        }

        if (deleted) {
            return poDAO.isNewestVersionDeleted(e);
        }

        return !poDAO.isNewestVersionDeleted(e);
    }

    /**
     * Picks the version with the greatest backup time; the non-empty filter upstream keeps
     * orElseThrow from firing.
     */
    private Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> findLastVersion(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> entry) {
        return Pair.of(entry, entry.getValue().stream().max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow().getLeft());
    }

    /**
     * Both a field and a direction must be non-blank, otherwise sorting is skipped entirely.
     */
    private boolean isSorted(String orderBy, String direction) {
        return orderBy != null && !orderBy.isBlank() && direction != null && !direction.isBlank();
    }

    private boolean hasCalendarPagination(Task task, Timestamp from, Timestamp to) {
        return task.getServiceFeature().equals(ServiceFeature.EXCHANGE_CALENDARS)
                && (from != null || to != null);
    }

    /**
     * An event passes when it starts at or after from and ends strictly before to, using epoch
     * millis from its metadata start and end fields; a missing bound or field passes that side.
     * With from=1000 and to=5000, start=1000/end=4999 passes but end=5000 fails. One ObjectMapper
     * is shared by every test of this filter.
     */
    private Predicate<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getCalendarFilter(Timestamp from, Timestamp to) {
        ObjectMapper objectMapper = new ObjectMapper();

        return pair -> {
            Long start = getTimestampField(objectMapper, pair.getRight(), "start");
            Long end = getTimestampField(objectMapper, pair.getRight(), "end");

            return (from == null || start == null || from.getTime() <= start)
                    && (to == null || end == null || to.getTime() > end);
        };
    }

    /**
     * An unknown orderBy returns a comparator that treats all entries as equal, before the
     * direction check. Any direction other than exactly desc sorts ascending. The date key is one
     * literal string containing a pipe and is matched exactly.
     */
    private Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> getChildrenComparator(String orderBy, String direction) {
        Comparator<Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion>> comparator;
        switch (orderBy) {
            case "type":
                comparator = Comparator.comparing(pair -> pair.getLeft().getKey().getType());
                break;
            case "name":
                comparator = (first, second) -> {
                    String firstDisplayName = Optional.ofNullable(getDisplayName(first)).orElse("");
                    String secondDisplayName = Optional.ofNullable(getDisplayName(second)).orElse("");
                    return firstDisplayName.compareToIgnoreCase(secondDisplayName);
                };
                break;
            case "lastVersion.fileSize":
                // A missing file size sorts as 0.
                comparator = Comparator.comparing(pair -> Optional.ofNullable(pair.getRight().getFileSize()).orElse(0L));
                break;
            case "lastVersion.lastWriteDate|lastVersion.metadata.date":
                comparator = (first, second) -> {
                    long firstDate = getDate(first);
                    long secondDate = getDate(second);
                    return Long.compare(firstDate, secondDate);
                };
                break;
            case "versions.length":
                // Sorts by how many versions fell inside the query window, not by the stored
                // total.
                comparator = Comparator.comparing(pair -> pair.getLeft().getValue().size());
                break;
            default:
                return (first, second) -> 0;
        }
        return "desc".equals(direction) ? comparator.reversed() : comparator;
    }

    /**
     * An email's date comes from the metadata date field read as a long; other types use the
     * modification time in millis. Anything missing gives 0, so such items come first in ascending
     * order. A JSON parse error propagates unchecked out of the sort.
     */
    @SneakyThrows
    private long getDate(Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        long date = 0;

        ObjectMapper objectMapper = new ObjectMapper();
        if (pair.getLeft().getKey().getType().equals(ProtectedObjectType.EMAIL)) {
            if (pair.getRight().getMetadata() != null) {
                JsonNode dateField = objectMapper.readTree(pair.getRight().getMetadata()).get("date");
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
     * Picks the name source by object type: selected metadata fields for calendars, emails,
     * contacts and events, a title for list items, otherwise the stored display name falling back
     * to the name. A contact without metadata yields a single space, built from two empty strings.
     */
    @SneakyThrows
    private String getDisplayName(Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair) {
        String displayName;
        ObjectMapper objectMapper = new ObjectMapper();
        switch (pair.getLeft().getKey().getType()) {
            case OFFICE365_CALENDAR:
                displayName = getTextField(objectMapper, pair, "name");
                break;
            case EMAIL:
                displayName = getTextField(objectMapper, pair, "from");
                break;
            case CONTACT_V2:
                displayName = getTextField(objectMapper, pair, "givenName") + " " + getTextField(objectMapper, pair, "surname");
                break;
            case OFFICE365_CALENDAR_EVENT:
                displayName = getTextField(objectMapper, pair, "subject");
                break;
            case SHAREPOINT_LIST_ITEM:
                if (pair.getRight().getMetadata() != null) {
                    JsonNode titleField = objectMapper.readTree(pair.getRight().getMetadata()).get("title");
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
                displayName = pair.getRight().getDisplayName() != null ? pair.getRight().getDisplayName() : pair.getRight().getName();
                break;
        }
        return displayName;
    }

    /**
     * Returns an empty string when metadata or the field is absent; a JSON null field yields the
     * text "null" through asText.
     */
    @SneakyThrows
    private String getTextField(ObjectMapper objectMapper, Pair<Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>, ProtectedObjectVersion> pair, String fieldName) {
        if (pair.getRight().getMetadata() == null) {
            return "";
        }

        JsonNode field = objectMapper.readTree(pair.getRight().getMetadata()).get(fieldName);
        if (field == null) {
            return "";
        }

        return field.asText();
    }

    /**
     * Returns null rather than 0 when the field is absent, so the calendar filter lets that side
     * pass; a non-numeric value reads as 0 through asLong.
     */
    @SneakyThrows
    private Long getTimestampField(ObjectMapper objectMapper, ProtectedObjectVersion protectedObjectVersion, String fieldName) {
        if (protectedObjectVersion.getMetadata() == null) {
            return null;
        }

        JsonNode field = objectMapper.readTree(protectedObjectVersion.getMetadata()).get(fieldName);
        if (field == null) {
            return null;
        }

        return field.asLong();
    }

    /**
     * Stores the body as UTF-8 bytes keyed by the object guid, inserting the first time and
     * overwriting afterwards. Only the three directory types named in the message are accepted. An
     * unknown external id leaves pof null, and the type check then throws a NullPointerException.
     */
    public void putPreviewByExternalSourceId(Task task, String externalSourceId, String body) {
        ProtectedObjectFull pof = daoManager.getDAO(task, ProtectedObjectDAO.class).fetchNotDeletedByExternalSourceId(externalSourceId);
        if (pof.getPo().getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY
                && pof.getPo().getType() != ProtectedObjectType.USER_CHAT_DIRECTORY
                && pof.getPo().getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }

        ProtectedObjectPreviewDAO popDAO = daoManager.getDAO(task, ProtectedObjectPreviewDAO.class);

        ProtectedObjectPreview pop = popDAO.findById(pof.getPo().getGuid());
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
     * Returns the stored preview decoded as UTF-8, or the JSON empty array text [] when none was
     * stored yet; an unknown guid raises INVALID_REQUEST.
     */
    public String getPreview(Task task, String poGuid) {
        ProtectedObject po = daoManager.getDAO(task, ProtectedObjectDAO.class).findById(poGuid);
        if (po == null) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Protected object with guid " + poGuid + " was not found");
        }

        if (po.getType() != ProtectedObjectType.TEAMS_CHANNEL_DIRECTORY
                && po.getType() != ProtectedObjectType.USER_CHAT_DIRECTORY
                && po.getType() != ProtectedObjectType.TEAMS_MESSAGE_DIRECTORY) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Preview supported only for TEAMS_CHANNEL_DIRECTORY, USER_CHAT_DIRECTORY and TEAMS_MESSAGE_DIRECTORY.");
        }

        ProtectedObjectPreview protectedObjectPreview = daoManager.getDAO(task, ProtectedObjectPreviewDAO.class).findById(poGuid);
        if (protectedObjectPreview != null) {
            return new String(protectedObjectPreview.getData(), StandardCharsets.UTF_8);
        } else {
            return "[]";
        }
    }

    /**
     * Reparents by updating the last version row in place in either mode, with no new version and
     * no timestamp change. Only the target's type is checked; the moved object's type is not.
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

    public List<String> getAllUsedSPConfigs(Task task) {
        ProtectedObjectVersionDAO protectedObjectVersionDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        return protectedObjectVersionDAO.findAllUsedSPConfigs();
    }
    public List<String> getUsedSPConfigsForLastVersions(Task task) {
        ProtectedObjectVersionDAO protectedObjectVersionDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);
        return protectedObjectVersionDAO.findUsedSPConfigsForLastVersions();
    }

    /**
     * Same keyset paging as the retention batches, but over version rows, so the saved marker is a
     * version guid rather than an object guid.
     */
    public DeleteTaskResponse getDeleteTaskNextBatch(Task task) {
        int batchSize = 500;
        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        List<ProtectedObjectVersion> povListToDelete = povDAO.getDeleteTaskNextBatch(batchSize, lastReturnedGuidForDeleted);

        if(povListToDelete.isEmpty()) {
            return new DeleteTaskResponse();
        }

        lastReturnedGuidForDeleted = povListToDelete.get(povListToDelete.size() - 1).getGuid();
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = povListToDelete.stream()
                .map(pov -> new DeleteTaskProtectedObjectWithVersionDTO(pov.getProtectedObjectGuid(), pov.getGuid(), pov.getSpConfigGuid()))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Returns one storage session per call and stores no resume marker, unlike the batch methods
     * above.
     */
    public DeleteTaskDataProtectorResponse getDeleteTaskDataProtectorNextSession(Task task) {
        ProtectedObjectVersionDAO povDAO = daoManager.getDAO(task, ProtectedObjectVersionDAO.class);

        DeleteTaskDataProtectorSessionDTO session = povDAO.getDeleteTaskDataProtectorNextSession();

        if(session == null) {
            return new DeleteTaskDataProtectorResponse();
        }
        return new DeleteTaskDataProtectorResponse(session, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Checks four tables in turn and throws UNEXPECTED_ERROR on the first non-empty one; staging
     * rows are not checked.
     */
    public void throwIfSomethingLeftInDB(Task task) {
        if(daoManager.getDAO(task, ProtectedObjectDAO.class).count() != 0)
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR,"ProtectedObject is not empty.");
        if(daoManager.getDAO(task, ProtectedObjectVersionDAO.class).count() != 0)
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR,"ProtectedObjectVersion is not empty.");
        if(daoManager.getDAO(task, StorageSessionDAO.class).count() != 0)
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR,"StorageSession is not empty.");
        if(daoManager.getDAO(task, ProtectedObjectPreviewDAO.class).count() != 0)
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR,"ProtectedObjectPreview is not empty.");
    }

    public long forceDeleteAllDirs(Task task) {
        return daoManager.getDAO(task, ProtectedObjectDAO.class).forceDeleteAllDirs();
    }

    public List<ProtectedObjectVersion> getAllVersions(Task task, String guid) {
        return daoManager.getDAO(task, ProtectedObjectVersionDAO.class).fetchByProtectedObjectGuid(guid);
    }

    /**
     * The cutoff is now minus keep-newer-than in milliseconds, so 86400000 at time T gives T minus
     * one day. The cutoff, keepLastN and the saved marker go to the DAO, and the last object guid
     * becomes the new marker.
     */
    public DeleteTaskResponse getRetentionTaskNextBatch(Task task) {
        int batchSize = 500;

        Timestamp keepNewerThan = new Timestamp(System.currentTimeMillis() - task.getRetentionKeepNewerThan());
        Integer keepLastN = task.getRetentionKeepLastN();
        String lastReturnedGuidForDeleted = task.getLastReturnedGuidForDeleted();

        ProtectedObjectDAO dao = daoManager.getDAO(task, ProtectedObjectDAO.class);

        List<ProtectedObjectFull> pofListDeleted = dao.getRetentionTaskNextDeletedBatchForProtectedEntity(batchSize,
                lastReturnedGuidForDeleted, keepNewerThan, keepLastN);

        if (pofListDeleted.isEmpty()) {
            return new DeleteTaskResponse();
        }

        lastReturnedGuidForDeleted = pofListDeleted.get(pofListDeleted.size() - 1).getPo().getGuid();
        taskService.updateLastReturnedGuidForDeleted(task.getGuid(), lastReturnedGuidForDeleted);

        List<DeleteTaskProtectedObjectWithVersionDTO> list = pofListDeleted.stream()
                .map(pof -> new DeleteTaskProtectedObjectWithVersionDTO(pof.getPo().getGuid(), pof.getPov().getGuid(), pof.getPov().getSpConfigGuid()))
                .collect(Collectors.toList());
        return new DeleteTaskResponse(list, task.getProtectedEntityType(), task.getProtectedEntityGuid());
    }

    /**
     * Variant for data-protector storage: one session per call, with the same cutoff arithmetic,
     * and no marker stored.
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
     * Every collaborator is injected through this constructor; isSPP alone is field-injected from
     * configuration.
     */
    public ProtectedObjectService(final UnprotectedObjectService unprotectedObjectService,
                                  final TaskService taskService,
                                  final DAOManager daoManager,
                                  final ProtectedObjectTempDAO protectedObjectTempDAO,
                                  final Mapper mapper,
                                  final StatusLogger statusLogger,
                                  final SPConfigService spConfigService) {
        this.unprotectedObjectService = unprotectedObjectService;
        this.taskService = taskService;
        this.daoManager = daoManager;
        this.protectedObjectTempDAO = protectedObjectTempDAO;
        this.mapper = mapper;
        this.statusLogger = statusLogger;
        this.spConfigService = spConfigService;
    }
}
