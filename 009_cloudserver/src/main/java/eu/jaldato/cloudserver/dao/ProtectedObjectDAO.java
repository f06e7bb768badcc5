/*
 * Reads and deletes protected objects together with their versions and storage sessions, using
 * jOOQ queries built on a generated DAO that also serves the plain CRUD and fetch-by-column
 * methods. Each object points to its current version through LAST_VERSION_GUID, and many queries
 * join on that pointer. The methods that join every version instead group the rows per object and
 * pass each group through mapToPOFAndFilterDeleted, which picks one version. Retention batches
 * page by ascending object guid and keep or drop versions depending on whether they have a storage
 * session. The two bulk directory deletes remove version rows before object rows and throw when a
 * delete count differs from what was selected beforehand.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.jboss.logging.Logger;
import org.jooq.CommonTableExpression;
import org.jooq.Condition;
import org.jooq.Configuration;
import org.jooq.Field;
import org.jooq.JoinType;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.SelectLimitPercentStep;
import org.jooq.SelectOnConditionStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;

import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT_VERSION;
import static eu.jaldato.cloudserver.generated.objects.Tables.STORAGE_SESSION;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.noCondition;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.table;

public class ProtectedObjectDAO implements DAOPerTask, DBObjectsDAO {

    private static final Logger log = Logger.getLogger(ProtectedObjectDAO.class);
    /**
     * Generated jOOQ DAO. Every override delegates to it, and its ctx() supplies the DSLContext
     * that runs the hand-built queries below.
     */
    private final ProtectedObjectDao dao;

    /**
     * Package-private, so instances are created from inside the dao package with the jOOQ
     * Configuration the generated DAO runs on.
     */
    ProtectedObjectDAO(Configuration configuration) {
        this.dao = new ProtectedObjectDao(configuration);
    }

    public void forceDeleteById(Collection<String> ids){
        // An empty collection returns early, so no delete statement is issued at all.
        if (!ids.isEmpty()) {
            dao.deleteById(ids);
        }
    }

    @Override
    public boolean exists(ProtectedObject object) {
        return dao.exists(object);
    }

    @Override
    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    @Override
    public long count() {
        return dao.count();
    }

    @Override
    public List<ProtectedObject> findAll() {
        return dao.findAll();
    }

    @Override
    public ProtectedObject findById(String id) {
        return dao.findById(id);
    }

    /**
     * Follows the object's stored LAST_VERSION_GUID pointer rather than choosing by time. The
     * inner join means an object whose pointer matches no version gives no row, and fetchOne then
     * returns null. The storage session is left-joined, so versions without a session still come
     * back.
     */
    public ProtectedObjectFull findByIdWithLastVersion(String guid) {
        return dao.ctx()
                .select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(PROTECTED_OBJECT.GUID.eq(guid))
                .fetchOne(this::mapPoPovSs);
    }


    /**
     * Joins every version of the object, not only the pointed-to one. When pointInTime is
     * non-null, only versions modified at or before it are kept. The guid filter leaves at most
     * one group, so findAny returns that object's chosen version. When no version qualifies there
     * is no group, and ENTITY_NOT_FOUND is thrown with the guid and the time in the message.
     */
    public ProtectedObjectFull findByIdWithLastVersionAtPointInTime(String guid, Timestamp pointInTime) {
        Condition cond = PROTECTED_OBJECT.GUID.eq(guid);
        if (pointInTime != null) {
            cond = cond.and(PROTECTED_OBJECT_VERSION.MODIFICATION_TIME.le(pointInTime));
        }

        return dao.ctx()
                .select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(cond)
                .fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                        r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                r.into(STORAGE_SESSION).into(StorageSession.class)))
                .entrySet()
                .stream()
                .map(this::mapToPOFAndFilterDeleted)
                .findAny()
                .orElseThrow(() -> new ApiException(ErrorCode.ENTITY_NOT_FOUND,
                        String.format("There is no object with guid [%s] at pointInTime [%tc].", guid, pointInTime)));
    }

    /**
     * Despite the name, the version returned for each object is the one mapToPOFAndFilterDeleted
     * picks from all joined versions: the newest non-deleted one by backup time. It is not the row
     * the LAST_VERSION_GUID column points to. One ProtectedObjectFull is returned per object
     * carrying the external source id.
     */
    public List<ProtectedObjectFull> fetchByExternalSourceIdWithLastVersion(String externalSourceId) {
        return dao.ctx()
                .select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId))
                .fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                        r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                r.into(STORAGE_SESSION).into(StorageSession.class)))
                .entrySet()
                .stream()
                .map(this::mapToPOFAndFilterDeleted)
                .collect(Collectors.toList());
    }

    /**
     * Looks only at the version with the latest backup time, whatever its deleted flag, and
     * unboxes that version's Boolean flag. The group must hold at least one version, or
     * orElseThrow raises NoSuchElementException. Groups built by fetchGroups always have at least
     * one row.
     */
    public boolean isNewestVersionDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> p) {
        final ProtectedObjectVersion lastVersion = p.getValue().stream()
                .max(Comparator.comparing(k -> k.getKey().getBackupTime()))
                .orElseThrow()
                .getKey();
        return lastVersion.getDeleted();
    }

    /**
     * Picks the newest version by backup time whose deleted flag is not TRUE; a null flag counts
     * as not deleted. If every version is deleted, it falls back to the newest version overall.
     * Both returned objects are changed in memory. For example, with v1 (t1, not deleted) and v2
     * (t2, deleted), v1 is chosen, its deleted flag is set to true because v2 is newest, and the
     * object's lastVersionGuid becomes v1. Nothing is written back to the database.
     */
    public ProtectedObjectFull mapToPOFAndFilterDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> p) {
        final Pair<ProtectedObjectVersion, StorageSession> lastVersionPair = p.getValue().stream()
                .filter(k -> !Boolean.TRUE.equals(k.getKey().getDeleted()))
                .max(Comparator.comparing(k -> k.getKey().getBackupTime()))
                .orElseGet(() -> p.getValue().stream()
                    .max(Comparator.comparing(k -> k.getKey().getBackupTime()))
                    .orElseThrow()
            );
        lastVersionPair.getKey().setDeleted(isNewestVersionDeleted(p));
        p.getKey().setLastVersionGuid(lastVersionPair.getKey().getGuid());
        return new ProtectedObjectFull(p.getKey(), lastVersionPair.getKey(), lastVersionPair.getValue());
    }

    @Override
    public <Z> List<ProtectedObject> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    @Override
    public <Z> List<ProtectedObject> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    @Override
    public <Z> ProtectedObject fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    @Override
    public <Z> Optional<ProtectedObject> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    /**
     * Resolves a slash-separated path one segment per query, each time following only last
     * versions. The first segment always matches the root, meaning the object whose last version
     * has an empty name and no parent, whatever text that segment holds. For "/docs/a.txt" the
     * split gives ["", "docs", "a.txt"]: the root, then "docs" under the root, then "a.txt" under
     * "docs". Any segment that is not found returns null at once. fetchOne throws if two siblings
     * share a name.
     */
    public String findGuidByPath(String path) {
        String[] tab = path.split("/");
        String poGuid = null;
        boolean first = true;
        Condition con = PROTECTED_OBJECT_VERSION.NAME.eq("").and(PROTECTED_OBJECT_VERSION.PARENT_GUID.isNull());
        for (String p : tab) {
            if (!first) {
                // From the second segment on, the lookup is by name under the guid the previous
                // iteration found.
                con = PROTECTED_OBJECT_VERSION.NAME.eq(p).and(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(poGuid));
            }
            first = false;
            poGuid = dao.ctx()
                    .select(PROTECTED_OBJECT.GUID)
                    .from(dao.getTable())
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                    .where(con)
                    .fetchOne(PROTECTED_OBJECT.GUID);
            if (poGuid == null) {
                return null;
            }
        }
        return poGuid;
    }
    
    /**
     * Returns guids of objects that have an external source id and whose last version is not
     * deleted, is not named in the fixed exclusion list, and was backed up strictly before
     * started. These are objects whose current version predates the given moment.
     */
    public List<String> findFilesWithoutVersionsAfterPointInTime(Timestamp started) {
        return dao.ctx()
                .select(PROTECTED_OBJECT.GUID)
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(PROTECTED_OBJECT_VERSION.DELETED.eq(false)
                            .and(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.isNotNull())
                            .and(PROTECTED_OBJECT_VERSION.NAME.notIn("archive", "calendars", "contacts", "mailbox",
                                    "onedrive", "userchats", "sharepoint", "documentlibraries", "lists", "pagelibrary"))
                            .and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(started)))
                .fetch(PROTECTED_OBJECT.GUID);
    }

    @Override
    public String getId(ProtectedObject object) {
        return dao.getId(object);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    @Override
    public ProtectedObject fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfType(ProtectedObjectType lowerInclusive, ProtectedObjectType upperInclusive) {
        return dao.fetchRangeOfType(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByType(ProtectedObjectType... values) {
        return dao.fetchByType(values);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfExternalSourceId(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByExternalSourceId(String... values) {
        return dao.fetchByExternalSourceId(values);
    }

    /**
     * Only rows where the object's last version is not deleted count. fetchOne returns null when
     * none match and throws when more than one row matches the external source id, so the ordering
     * does not pick among several rows.
     */
    public ProtectedObjectFull fetchNotDeletedByExternalSourceId(String externalSourceId) {
        return dao.ctx()
                .select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId)
                        .and(PROTECTED_OBJECT_VERSION.DELETED.eq(false)))
                .orderBy(STORAGE_SESSION.SESSION_ID.asc())
                .fetchOne(this::mapPoPovSs);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfNewExternalSourceId(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfNewExternalSourceId(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByNewExternalSourceId(String... values) {
        return dao.fetchByNewExternalSourceId(values);
    }

    @Override
    public void insert(ProtectedObject object) {
        dao.insert(object);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfLastVersionGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfLastVersionGuid(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByLastVersionGuid(String... values) {
        return dao.fetchByLastVersionGuid(values);
    }

    @Override
    public void insert(ProtectedObject... objects) {
        dao.insert(objects);
    }

    @Override
    public void insert(Collection<ProtectedObject> objects) {
        dao.insert(objects);
    }

    @Override
    public void update(ProtectedObject object) {
        dao.update(object);
    }

    @Override
    public void update(ProtectedObject... objects) {
        dao.update(objects);
    }

    @Override
    public void update(Collection<ProtectedObject> objects) {
        dao.update(objects);
    }

    @Override
    public void merge(ProtectedObject object) {
        dao.merge(object);
    }

    @Override
    public void merge(ProtectedObject... objects) {
        dao.merge(objects);
    }

    @Override
    public void merge(Collection<ProtectedObject> objects) {
        dao.merge(objects);
    }

    @Override
    public List<ProtectedObject> fetchRangeOfVerificationStatus(VerificationStatus lowerInclusive, VerificationStatus upperInclusive) {
        return dao.fetchRangeOfVerificationStatus(lowerInclusive, upperInclusive);
    }

    @Override
    public List<ProtectedObject> fetchByVerificationStatus(VerificationStatus... values) {
        return dao.fetchByVerificationStatus(values);
    }

    /**
     * A missing guid fails with NullPointerException from requireNonNull, and a non-directory
     * parent fails with INVALID_REQUEST. Worked example: parent P holds file F0 and directory D1,
     * D1 holds file F1 and directory D2. The directory walk yields D1, then D2, so dirsCount is 2.
     * The full walk yields D1 and F0, then F1 and D2, and counting non-directories gives
     * filesCount 2. Children are matched on the parent guid stored in each object's last version.
     */
    public ProtectedObjectCountsDTO countRecursive(String guid) {
        ProtectedObject po = dao.findById(guid);
        Objects.requireNonNull(po);
        if (!po.getType().isDirectory()) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Parent must by a type of directory.");
        }

        // Recursive walk over the directory tree below the given parent, counting directories
        String protectedObjectRec = "protected_object_rec";
        CommonTableExpression<?> cte = name(protectedObjectRec)
                .fields("rec_guid")
                .as(select(PROTECTED_OBJECT.GUID)
                        .from(PROTECTED_OBJECT_VERSION)
                        .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                        .where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid)
                                .and(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.getDirectories()))
                        )
                        .unionAll(select(PROTECTED_OBJECT.GUID)
                                .from(table(name(protectedObjectRec)))
                                .join(PROTECTED_OBJECT_VERSION).on(field(name(protectedObjectRec, "rec_guid"), SQLDataType.VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID))
                                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                                .where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.getDirectories()))
                        )
                );
        // Each anchor and step filters on type, so the directory walk never descends through a
        // non-directory. The non-directory walk follows every object and filters on type only when
        // counting, so files sitting inside subdirectories are reached by it. Both walks follow
        // last versions only.
        Integer dirsCount = dao.ctx().withRecursive(cte)
                .selectCount()
                .from(cte)
                .fetchOne(0, Integer.class);

        // Same recursive walk over all objects, counting only non-directory objects
        CommonTableExpression<?> cte2 = name(protectedObjectRec)
                .fields("rec_guid")
                .as(select(PROTECTED_OBJECT.GUID)
                        .from(PROTECTED_OBJECT_VERSION)
                        .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                        .where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid))
                        .unionAll(select(PROTECTED_OBJECT.GUID)
                                .from(table(name(protectedObjectRec)))
                                .join(PROTECTED_OBJECT_VERSION).on(field(name(protectedObjectRec, "rec_guid"), SQLDataType.VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID))
                                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                        )
                );
        // cte2 reuses the name protected_object_rec, so the same qualified rec_guid field refers
        // to this walk's column in the join used for the type filter.
        Integer filesCount = dao.ctx().withRecursive(cte2)
                .selectCount()
                .from(cte2)
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(field(name(protectedObjectRec, "rec_guid"), SQLDataType.VARCHAR)))
                .where(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.getDirectories()))
                .fetchOne(0, Integer.class);

        return new ProtectedObjectCountsDTO(dirsCount, filesCount);
    }

    /**
     * Only the object and its last version are loaded. mapPoPov leaves the storage session null,
     * since no session is joined here.
     */
    public List<ProtectedObjectFull> findCorrupted() {
        return dao.ctx().select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(PROTECTED_OBJECT.VERIFICATION_STATUS.eq(VerificationStatus.CORRUPTED))
                .fetch(this::mapPoPov);
    }
    
    /**
     * Keyset paging: pass null for the first batch, then the guid of the last object returned.
     * Results come in ascending guid order, so each batch continues strictly after the previous
     * one. Only non-directory objects whose last version is deleted are returned, at most
     * batchSize of them.
     */
    public List<ProtectedObjectFull> getSPPRetentionTaskNextDeletedBatchForProtectedEntity(int batchSize, String lastReturnedPoGuid) {
        Condition where = PROTECTED_OBJECT_VERSION.DELETED.eq(true)
                .and(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.getDirectories()));
        
        if (lastReturnedPoGuid != null) {
            where = where.and(PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid));
        }
        
        return dao.ctx()
                .select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(where)
                .orderBy(PROTECTED_OBJECT.GUID.asc())
                .limit(batchSize)
                .fetch(this::mapPoPov);
    }

    /**
     * Gathers removable versions from two sources: versions ranked beyond keepLastN for their
     * object, and all versions of objects whose last version is deleted and older than
     * keepNewerThan. Both draw on the same type and keyset condition. The merged list is then
     * filtered on storage session, sorted by object guid and cut to batchSize. Each source is
     * limited to batchSize before merging.
     */
    public List<ProtectedObjectFull> getRetentionTaskNextDeletedBatchForProtectedEntity(
            int batchSize, String lastReturnedPoGuid, Timestamp keepNewerThan, int keepLastN, boolean isDataProtector) {
        Condition where = PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.getDirectories());
        if (lastReturnedPoGuid != null) {
            where = where.and(PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid));
        }

        // Versions numbered per object, newest first; anything beyond keepLastN is a candidate
        Field<Integer> rowNoField = DSL.rowNumber().over()
                .partitionBy(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
                .orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME.desc()).as("row_no");
        // Aliased so the derived table exposes the version guid under a name the outer join can
        // reference through table.field.
        Field<String> povGuidField = PROTECTED_OBJECT_VERSION.GUID.as("pov_guid");

        Table<Record2<String, Integer>> table = dao.ctx()
                .select(povGuidField, rowNoField)
                .from(PROTECTED_OBJECT_VERSION)
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(where)
                .orderBy(PROTECTED_OBJECT.GUID)
                .asTable();

        // row_no starts at 1 for the newest backup of each object. With keepLastN 2 and versions
        // at t3 > t2 > t1, only the t1 version has row_no 3 and is returned. With keepLastN 0
        // every version qualifies.
        List<ProtectedObjectFull> result = dao.ctx()
                .select()
                .from(table)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(table.field(povGuidField)))
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(table.field(rowNoField).greaterThan(keepLastN))
                .limit(batchSize)
                .fetch(this::mapPoPov);

        // All versions of objects whose last version is deleted and older than keepNewerThan
        SelectLimitPercentStep<Record1<String>> subSelect = dao.ctx()
                .select(PROTECTED_OBJECT.GUID)
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(where.and(PROTECTED_OBJECT_VERSION.DELETED.eq(true))
                        .and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(keepNewerThan)))
                .orderBy(PROTECTED_OBJECT.GUID)
                .limit(batchSize);
        // Loads every version of the selected objects, not only the last one, so an expired
        // deleted object loses its whole history. The outer limit caps the rows to batchSize as
        // well.
        result.addAll(dao.ctx()
                .select()
                .from(PROTECTED_OBJECT_VERSION)
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(subSelect))
                .orderBy(PROTECTED_OBJECT.GUID)
                .limit(batchSize)
                .fetch(this::mapPoPov));

        Predicate<ProtectedObjectFull> ssFilter;
        // Data-protector retention handles only versions stored in a storage session. Other
        // retention handles only versions with no session, so each caller sees just its own kind.
        if (isDataProtector) {
            ssFilter = pof -> pof.getPov().getStorageSessionGuid() != null;
        } else {
            ssFilter = pof -> pof.getPov().getStorageSessionGuid() == null;
        }

        // Sorting by object guid after merging keeps the keyset order that callers use as
        // lastReturnedPoGuid.
        return result.stream()
                .filter(ssFilter)
                .sorted(Comparator.comparing(pof -> pof.getPo().getGuid()))
                .limit(batchSize)
                .collect(Collectors.toList());
    }

    /**
     * Collects every data-protector candidate in one call, with no batch limit and no keyset. It
     * then looks for a storage session that no surviving version still uses. Returns null when
     * there is no such session. Otherwise it describes one of them, and which one is set by
     * HashSet iteration order. Callers are expected to call again after handling it.
     */
    public DeleteTaskDataProtectorSessionDTO getRetentionTaskNextDeletedBatchForDataProtector(
            Timestamp keepNewerThan, int keepLastN) {
        List<ProtectedObjectFull> pofList = getRetentionTaskNextDeletedBatchForProtectedEntity(Integer.MAX_VALUE, null, keepNewerThan, keepLastN, true);
        Set<String> ssGuids = pofList.stream()
                .map(pof -> pof.getPov().getStorageSessionGuid())
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        Set<String> povGuids = pofList.stream()
                .map(pof -> pof.getPov().getGuid())
                .collect(Collectors.toSet());

        // Sessions still referenced by versions that are not being removed must be kept
        List<String> ssGuidsToKeep = dao.ctx()
                .selectDistinct(STORAGE_SESSION.GUID)
                .from(STORAGE_SESSION)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(STORAGE_SESSION.GUID.in(ssGuids)
                        .and(PROTECTED_OBJECT_VERSION.GUID.notIn(povGuids)))
                .fetchInto(String.class);
        // Example: session S backs versions v1 and v2 but only v1 is a candidate, so the query
        // returns S and it is dropped. A session is kept only when all of its versions are being
        // removed.
        ssGuidsToKeep.forEach(ssGuids::remove);

        if (ssGuids.isEmpty()) {
            return null;
        } else {
            // limit(1) picks one joined version row, so SP_CONFIG_GUID comes from an arbitrary
            // version of that session while the other fields describe the session.
            return dao.ctx()
                    .select()
                    .from(STORAGE_SESSION)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                    .where(STORAGE_SESSION.GUID.eq(ssGuids.iterator().next()))
                    .limit(1)
                    .fetchOne(r -> new DeleteTaskDataProtectorSessionDTO(
                            r.getValue(STORAGE_SESSION.GUID), r.getValue(STORAGE_SESSION.SESSION_ID),
                            r.getValue(STORAGE_SESSION.BACKUP_PATH), r.getValue(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                    ));
        }
    }

    /**
     * Maps each deleted directory object to its last version guid. It deletes those version rows,
     * then the objects, and returns the number of objects deleted. Each count is compared with the
     * map size only after its statement has executed, so an UNEXPECTED_ERROR follows a delete that
     * already ran.
     */
    public int forceDeleteDeletedDirsSPP() {
        Map<String, String> map = dao.ctx().select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(PROTECTED_OBJECT_VERSION.DELETED.eq(true)
                        .and(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.getDirectories())))
                .fetchMap(r -> r.into(PROTECTED_OBJECT.GUID).into(String.class),
                        r -> r.into(PROTECTED_OBJECT_VERSION.GUID).into(String.class));

        int result = dao.ctx().deleteFrom(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.GUID.in(map.values()))
                .execute();
        if (result != map.size()) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
        }

        result = dao.ctx().deleteFrom(PROTECTED_OBJECT)
                .where(PROTECTED_OBJECT.GUID.in(map.keySet()))
                .execute();
        if (result != map.size()) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
        }
        return result;
    }

    /**
     * Returns one page of child objects under guid, each with its matching versions and their
     * storage sessions. from/to bound the versions' modification time, deleted filters on each
     * object's last version, and filterObjects limits the result to containers or items. Null for
     * any of these means no filter on it.
     */
    public Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> listChildrenWithVersions(
            String guid, Timestamp from, Timestamp to, Boolean deleted, FilterObjects filterObjects, long pageNumber, long pageSize) {

        // Aliases let the version table be joined twice: POV for the versions being listed,
        // LAST_POV for the object's current version in the deleted filter.
        eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject PO = PROTECTED_OBJECT.as("po");
        eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion POV = PROTECTED_OBJECT_VERSION.as("pov");
        eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion LAST_POV = PROTECTED_OBJECT_VERSION.as("last_pov");
        eu.jaldato.cloudserver.generated.objects.tables.StorageSession SS = STORAGE_SESSION.as("ss");

        Condition condition = DSL.noCondition();
        if (from != null) {
            // Assigned rather than and-ed because this is the first condition, and it replaces the
            // initial noCondition.
            condition = POV.MODIFICATION_TIME.greaterOrEqual(from);
        }
        if (to != null) {
            condition = condition.and(POV.MODIFICATION_TIME.lessOrEqual(to));
        }

        Condition deletedCondition = noCondition();
        if (deleted != null) {
            deletedCondition = LAST_POV.DELETED.eq(deleted);
        }

        Condition filterObjectsCondition = noCondition();
        if (filterObjects == FilterObjects.ONLY_CONTAINERS)
            filterObjectsCondition = PO.TYPE.in(ProtectedObjectType.getDirectories());
        else if (filterObjects == FilterObjects.ONLY_ITEMS)
            filterObjectsCondition = PO.TYPE.notIn(ProtectedObjectType.getDirectories());

        // Page over distinct child objects first, then load all their matching versions
        SelectOnConditionStep<Record1<String>> part = dao.ctx().selectDistinct(PO.GUID)
                .from(PO)
                .join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID));
        // The LAST_POV join is added only when deletedCondition references it; otherwise the query
        // would use an alias that is never joined.
        if (deleted != null) {
            part = part.join(LAST_POV).on(PO.LAST_VERSION_GUID.eq(LAST_POV.GUID));
        }
        // pageNumber is zero-based: pageNumber 2 with pageSize 50 skips 100 distinct objects and
        // returns up to 50. Paging runs over distinct object guids, so an object with many
        // versions still takes one slot.
        List<String> poGuids = part
                .where(
                        POV.PARENT_GUID.eq(guid),
                        condition,
                        deletedCondition,
                        filterObjectsCondition)
                .limit(pageNumber * pageSize, pageSize)
                .fetch(PO.GUID);

        // Loads every version of the paged objects under this parent within the time range. The
        // deleted and type filters are not repeated because they are properties of the object and
        // were already applied when choosing the guids. Versions without a session are kept
        // through the left join.
        return dao.ctx().select()
                .from(PO)
                .join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID))
                .leftOuterJoin(SS).on(POV.STORAGE_SESSION_GUID.eq(SS.GUID))
                .where(
                        PO.GUID.in(poGuids),
                        POV.PARENT_GUID.eq(guid),
                        condition)
                .fetchGroups(r -> r.into(PO).into(ProtectedObject.class),
                        r -> Pair.of(r.into(POV).into(ProtectedObjectVersion.class),
                                r.into(SS).into(StorageSession.class)));
    }

    /**
     * Returns the given guids that no version row references. For [a, b, c] with versions only for
     * a, the result is [b, c]. An empty input returns an empty list without querying, and
     * removeAll drops every occurrence of a referenced guid.
     */
    public List<String> getListEmptyPOsToDelete(Collection<String> poGuids) {
        if (poGuids.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> notToDelete = dao.ctx().selectDistinct(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
                .from(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(poGuids))
                .fetchInto(String.class);
        List<String> result = new ArrayList<>(poGuids);
        result.removeAll(notToDelete);
        return result;
    }

    /**
     * Deletes every version of every directory-type object, then those objects, and returns the
     * number of objects removed. The owning guids go into a set because one directory can have
     * several versions. For example, a directory with 3 versions gives 3 version deletes and 1
     * object delete, and each count is checked against its own size.
     */
    public long forceDeleteAllDirs() {
        List<ProtectedObjectVersion> povList = dao.ctx()
                .select()
                .from(PROTECTED_OBJECT_VERSION)
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.getDirectories()))
                .fetchInto(PROTECTED_OBJECT_VERSION)
                .into(ProtectedObjectVersion.class);

        int result = dao.ctx()
                .deleteFrom(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.GUID.in(povList.stream().map(ProtectedObjectVersion::getGuid).collect(Collectors.toList())))
                .execute();
        if (result != povList.size()) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
        }

        Set<String> poSet = povList.stream().map(ProtectedObjectVersion::getProtectedObjectGuid).collect(Collectors.toSet());
        result = dao.ctx()
                .deleteFrom(PROTECTED_OBJECT)
                .where(PROTECTED_OBJECT.GUID.in(poSet))
                .execute();
        if (result != poSet.size()) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
        }
        return result;
    }

    /**
     * json_each expands each version's metadata JSON into key/value rows, cross-joined with the
     * version. Versions are kept where the fixed key holds externalSourceId. The matches are
     * grouped per object, and each group is reduced by mapToPOFAndFilterDeleted like the other
     * all-version queries.
     */
    public List<ProtectedObjectFull> getEventOccurrenceByMasterExternalSourceId(String externalSourceId) {
        return dao.ctx().select()
                .from(PROTECTED_OBJECT_VERSION, table("json_each(protected_object_version.metadata)"))
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN)
                .on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(field(name("json_each", "key")).eq("seriesMaterId")
                        .and(field(name("json_each", "value")).eq(externalSourceId)))
                .fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                        r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                r.into(STORAGE_SESSION).into(StorageSession.class)))
                .entrySet()
                .stream()
                .map(this::mapToPOFAndFilterDeleted)
                .collect(Collectors.toList());
    }

    /**
     * Splits one joined row into the three POJOs. Only usable with queries that select
     * STORAGE_SESSION columns as well as the object and version.
     */
    private ProtectedObjectFull mapPoPovSs(Record r) {
        return new ProtectedObjectFull(
                r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                r.into(STORAGE_SESSION).into(StorageSession.class));
    }

    /**
     * For queries without a storage-session join. The session slot of ProtectedObjectFull is
     * always null here.
     */
    private ProtectedObjectFull mapPoPov(Record r) {
        return new ProtectedObjectFull(
                r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                null
        );
    }
}
