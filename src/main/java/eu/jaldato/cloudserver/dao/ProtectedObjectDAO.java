/*
 * Reads, writes and deletes protected objects and their versions with jOOQ, across the
 * PROTECTED_OBJECT, PROTECTED_OBJECT_VERSION and STORAGE_SESSION tables. Most lookups join an
 * object to its current version through LAST_VERSION_GUID, optionally left-join that version's
 * storage session, and turn each row into a ProtectedObjectFull with mapPoPovSs or mapPoPov.
 * Queries that read every version of an object group the rows per object, and
 * mapToPOFAndFilterDeleted then picks the version to report. Retention methods hand out batches
 * keyed by object guid, and the forced-delete methods remove version rows before object rows and
 * check the counts. Every public method does its work inside dbCloseLockInterception, the
 * superclass helper that was given the shared lock at construction.
 */
package eu.jaldato.cloudserver.dao;

import com.google.common.collect.Lists;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectSearchRequest;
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
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;
import org.jooq.CommonTableExpression;
import org.jooq.Condition;
import org.jooq.Configuration;
import org.jooq.Field;
import org.jooq.JoinType;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.SelectLimitPercentStep;
import org.jooq.Table;

import static eu.jaldato.cloudserver.enums.ErrorCode.ENTITY_NOT_FOUND;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT_VERSION;
import static eu.jaldato.cloudserver.generated.objects.Tables.STORAGE_SESSION;
import static java.util.Comparator.comparing;
import static java.util.Objects.requireNonNull;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;
import static java.util.stream.Collectors.toSet;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.noCondition;
import static org.jooq.impl.DSL.rowNumber;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.table;
import static org.jooq.impl.SQLDataType.VARCHAR;

/**
 * Holds no state besides the generated dao; the helper used by every public method comes from
 * DAOPerTask.
 */
public class ProtectedObjectDAO extends DAOPerTask implements DBObjectsDAO {

    /**
     * Generated jOOQ DAO bound to the configuration; it handles plain CRUD, and its ctx() is the
     * DSL context for every custom query below.
     */
    private final ProtectedObjectDao dao;

    /**
     * Package-private, so instances are created from code in the same package; the lock goes to
     * the superclass, and the configuration goes to the generated dao.
     */
    ProtectedObjectDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        dao = new ProtectedObjectDao(configuration);
    }

    public void forceDeleteById(Collection<String> ids) {
        dbCloseLockInterception(() -> {
            // An empty collection skips the call, so no delete statement is issued; the lambda
            // returns null because the interception helper expects a result.
            if (!ids.isEmpty())
                dao.deleteById(ids);
            return null;
        });
    }

    public long count() {
        // Total number of rows in the object table, counting deleted and directory objects alike.
        return dbCloseLockInterception(dao::count);
    }

    public ProtectedObject findById(String id) {
        // Plain primary-key lookup with no version joined; the jOOQ DAO returns null when no row
        // has the id.
        return dbCloseLockInterception(() -> dao.findById(id));
    }

    public ProtectedObjectFull findByIdWithLastVersion(String guid) {
        // The inner join on LAST_VERSION_GUID means an object is found only if its recorded last
        // version exists. The left join keeps versions that have no session, which then get a
        // StorageSession with null fields. fetchOne gives null when no row matches.
        return dbCloseLockInterception(() -> dao.ctx().select().from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(PROTECTED_OBJECT.GUID.eq(guid))
                .fetchOne(this::mapPoPovSs));
    }

    public ProtectedObjectFull findByIdWithLastVersionAtPointInTime(String guid, Timestamp pointInTime) {
        return dbCloseLockInterception(() -> {

            // Unlike findByIdWithLastVersion, this joins every version of the object, so
            // mapToPOFAndFilterDeleted can choose among all versions that pass the time bound.
            Condition cond = PROTECTED_OBJECT.GUID.eq(guid);
            // A null pointInTime drops the time bound, so all versions are considered. Otherwise
            // only versions modified at or before that instant remain.
            if (pointInTime != null)
                cond = cond.and(PROTECTED_OBJECT_VERSION.MODIFICATION_TIME.le(pointInTime));

            // The rows are grouped per object and findAny takes one group. If no version passes
            // the condition, the map is empty and ENTITY_NOT_FOUND is thrown; %tc prints
            // pointInTime as a full date and time.
            return dao.ctx().select().from(PROTECTED_OBJECT)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
                    .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                    .where(cond)
                    .fetchGroups(
                            r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                            r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                    r.into(STORAGE_SESSION).into(StorageSession.class)
                            )
                    ).entrySet().stream().map(this::mapToPOFAndFilterDeleted)
                    .findAny().orElseThrow(() -> new ApiException(
                            ENTITY_NOT_FOUND, String.format("There is no object with guid [%s] at pointInTime [%tc].", guid, pointInTime))
                    );
        });
    }

    /**
     * One page of objects with their last versions, filtered by the request's types and deleted
     * flag, in guid order so that pages do not overlap.
     */
    public List<ProtectedObjectFull> findPaged(ProtectedObjectSearchRequest request, int page, int size) {
        // page is zero-based: page 2 with size 50 skips 100 rows and returns rows 101 to 150. The
        // cast to long keeps page * size from overflowing int.
        return dbCloseLockInterception(() -> {
            Condition cond = noCondition();
            // Type names go through ProtectedObjectType.valueOf, so an unknown name throws
            // IllegalArgumentException before any query runs. A null list applies no type filter.
            if (request.getTypes() != null)
                cond = cond.and(PROTECTED_OBJECT.TYPE.in(request.getTypes().stream().map(ProtectedObjectType::valueOf).collect(toList())));
            // The deleted filter tests only the joined last version, not older ones.
            if (request.getDeleted() != null)
                cond = cond.and(PROTECTED_OBJECT_VERSION.DELETED.eq(request.getDeleted()));
            return dao.ctx().select().from(PROTECTED_OBJECT)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                    .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                    .where(cond)
                    .orderBy(PROTECTED_OBJECT.GUID)
                    .limit(size).offset((long) page * size)
                    .fetch(this::mapPoPovSs);
        });
    }

    public List<ProtectedObjectFull> fetchByExternalSourceIdWithLastVersion(String externalSourceId) {
        // Joins all versions, not only the last, and returns one entry per object whose external
        // source id matches. The version chosen by mapToPOFAndFilterDeleted can be older than the
        // stored last version when the newest one is deleted.
        return dbCloseLockInterception(() -> dao.ctx().select().from(PROTECTED_OBJECT)
            .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
            .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
            .where(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId))
            .fetchGroups(
                r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                             r.into(STORAGE_SESSION).into(StorageSession.class)
                )
            ).entrySet().stream().map(this::mapToPOFAndFilterDeleted)
            .collect(toList())
        );
    }

    public boolean isNewestVersionDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
        // Decides by the version with the latest backup time. An empty version list makes
        // orElseThrow raise NoSuchElementException, and a null backup time makes the comparator
        // throw.
        return dbCloseLockInterception(() -> e.getValue().stream().max(Comparator.comparing(p -> p.getKey().getBackupTime()))
                                                                  .orElseThrow().getKey().getDeleted());
    }

    public ProtectedObjectFull mapToPOFAndFilterDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
        return dbCloseLockInterception(() -> {
            // newest non-deleted version, or the newest version at all when every version is deleted
            Pair<ProtectedObjectVersion, StorageSession> lastVersionPair = e.getValue().stream()
                    .filter(p -> !Boolean.TRUE.equals(p.getKey().getDeleted()))
                    .max(Comparator.comparing(p -> p.getKey().getBackupTime()))
                    .orElseGet(
                            () -> e.getValue().stream().max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow()
                    );
            // The chosen version takes the newest version's deleted flag. For example, with v1
            // (older, not deleted) and v2 (newer, deleted), v1 is chosen and then marked deleted.
            // Only the in-memory pojo changes; nothing is written back.
            lastVersionPair.getKey().setDeleted(isNewestVersionDeleted(e));

            // The object pojo is pointed at the chosen version in memory only, so its
            // lastVersionGuid can differ from the stored column.
            e.getKey().setLastVersionGuid(lastVersionPair.getKey().getGuid());

            // The storage session is the one paired with the chosen version and can be all nulls
            // when that version had none.
            return new ProtectedObjectFull(e.getKey(), lastVersionPair.getKey(), lastVersionPair.getValue());
        });
    }

    public String findGuidByPath(String path) {
        return dbCloseLockInterception(() -> {
            // split drops trailing empty strings. "/docs/x" yields ["", "docs", "x"], and ""
            // yields [""], which resolves to the root alone.
            String[] tab = path.split("/");
            // Holds the guid resolved for the previous segment, which becomes the parent for the
            // next one.
            String poGuid = null;
            boolean first = true;

            // the root object has an empty name and no parent
            Condition con = PROTECTED_OBJECT_VERSION.NAME.eq("").and(PROTECTED_OBJECT_VERSION.PARENT_GUID.isNull());

            for (String name : tab) {
                // On the first iteration the root condition is kept whatever the element says, so
                // the first element always stands for the root; "docs/x" would look up x directly
                // under the root.
                if (!first)
                    con = PROTECTED_OBJECT_VERSION.NAME.eq(name).and(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(poGuid));
                first = false;

                // Each step matches on the name and parent of the object's last version only.
                // fetchOne throws if two objects match one name under the same parent.
                poGuid = dao.ctx().select(PROTECTED_OBJECT.GUID).from(dao.getTable()).join(PROTECTED_OBJECT_VERSION)
                        .on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                        .where(con)
                        .fetchOne(PROTECTED_OBJECT.GUID);

                // A missing segment ends the walk with null rather than an exception.
                if (poGuid == null)
                    return null;
            }

            return poGuid;
        });
    }

    public List<String> findFilesWithoutVersionsAfterPointInTime(Timestamp started) {
        // Lists the guids of objects that have an external source id and whose last version is not
        // deleted and was backed up strictly before started. Last versions bearing any of the
        // listed names are left out. A last version backed up exactly at started is not listed.
        return dbCloseLockInterception(() -> dao.ctx().select(PROTECTED_OBJECT.GUID)
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(PROTECTED_OBJECT_VERSION.DELETED.eq(false)
                        .and(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.isNotNull())
                        .and(PROTECTED_OBJECT_VERSION.NAME.notIn("archive", "calendars", "contacts", "mailbox", "onedrive", "userchats", "sharepoint", "documentlibraries", "lists", "pagelibrary"))
                        .and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(started))
                ).fetch(PROTECTED_OBJECT.GUID)
        );
    }


    public ProtectedObjectFull fetchNotDeletedByExternalSourceId(String externalSourceId) {
        // Only the last version is checked for the deleted flag. fetchOne returns null when no
        // object matches and throws when several do.
        return dbCloseLockInterception(() -> dao.ctx().select().from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId)
                        .and(PROTECTED_OBJECT_VERSION.DELETED.eq(false))
                )
                .orderBy(STORAGE_SESSION.SESSION_ID.asc())
                .fetchOne(this::mapPoPovSs));
    }

    public void insert(ProtectedObject object) {
        // Delegates to the generated dao, which inserts the pojo's fields as one row.
        dbCloseLockInterception(() -> { dao.insert(object); return null; });
    }

    public void update(ProtectedObject object) {
        // The generated dao updates the row that matches the pojo's primary key.
        dbCloseLockInterception(() -> { dao.update(object); return null; });
    }

    public ProtectedObjectCountsDTO countRecursive(String guid) {
        return dbCloseLockInterception(() -> {

            // Reads the starting object without its versions; only its type is used.
            var po = dao.findById(guid);
            // A guid with no object fails here with NullPointerException before the type check.
            requireNonNull(po);
            // Only directory types can be counted; any other type gets INVALID_REQUEST.
            if (!po.getType().isDirectory())
                throw new ApiException(ErrorCode.INVALID_REQUEST, "Parent must by a type of directory.");

            // Recursive walk. The seed takes directory children of guid, judged by the parent of
            // their last version, and each step adds directory children of rows already found.
            // Example: root has directories A and B, A holds directory C and file f, so dirsCount
            // is 3 and guid itself is not counted.
            final CommonTableExpression<?> cte = name("protected_object_rec").fields("rec_guid").as(
                    select(PROTECTED_OBJECT.GUID).from(PROTECTED_OBJECT_VERSION).join(PROTECTED_OBJECT)
                            .on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                            .where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid)
                                            .and(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
                            ).unionAll(
                                    select(PROTECTED_OBJECT.GUID).from(table(name("protected_object_rec")))
                                    .join(PROTECTED_OBJECT_VERSION).on(field(name("protected_object_rec", "rec_guid"), VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID))
                                    .join(PROTECTED_OBJECT)
                                    .on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                                    .where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
                            )
                    );

                // fetchOne(0, Integer.class) reads the single count column of the one result row.
                Integer dirsCount = dao.ctx().withRecursive(cte).selectCount().from(cte).fetchOne(0, Integer.class);

                // Same walk, but seeded and continued with every type, and only non-directories are
                // counted. Each level is joined through the last versions of the previous level's rows.
                final CommonTableExpression<?> cte2 = name("protected_object_rec").fields("rec_guid").as(
                        select(PROTECTED_OBJECT.GUID).from(PROTECTED_OBJECT_VERSION).join(PROTECTED_OBJECT)
                                .on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                                .where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid)
                                ).unionAll(
                                select(PROTECTED_OBJECT.GUID).from(table(name("protected_object_rec")))
                                        .join(PROTECTED_OBJECT_VERSION).on(field(name("protected_object_rec", "rec_guid"), VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID))
                                        .join(PROTECTED_OBJECT)
                                        .on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                        )
                );

                // Joins the walked guids back to the object table to count only non-directory
                // types. In the example above this gives 1, for f.
                Integer filesCount = dao.ctx().withRecursive(cte2).selectCount().from(cte2)
                        .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(field(name("protected_object_rec", "rec_guid"), VARCHAR)))
                        .where(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes()))
                        .fetchOne(0, Integer.class);

                // Returns both counts; neither includes the starting object.
                return new ProtectedObjectCountsDTO(dirsCount, filesCount);
        });
    }

    public List<ProtectedObjectFull> findCorrupted() {
        // Objects marked CORRUPTED, paired with their last version; mapPoPov leaves the session
        // null because no session is joined.
        return dbCloseLockInterception(() -> dao.ctx().select()
                .from(PROTECTED_OBJECT)
                .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                .where(PROTECTED_OBJECT.VERIFICATION_STATUS.eq(VerificationStatus.CORRUPTED))
                .fetch(this::mapPoPov)
        );
    }

    public List<ProtectedObjectFull> getSPPRetentionTaskNextDeletedBatchForProtectedEntity(int batchSize, String lastReturnedPoGuid) {
        return dbCloseLockInterception(() -> {

            // Non-directory objects whose last version is deleted.
            var where = PROTECTED_OBJECT_VERSION.DELETED.eq(true)
                    .and(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes()));

            // Keyset paging: passing the last guid of the previous batch continues with strictly
            // greater guids, and null starts from the smallest.
            if (lastReturnedPoGuid != null)
                where = where.and(PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid));

            // Ascending guid order is what lets the last guid of one batch be the start key of the
            // next.
            return dao.ctx().select()
                    .from(PROTECTED_OBJECT)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                    .where(where)
                    .orderBy(PROTECTED_OBJECT.GUID.asc())
                    .limit(batchSize)
                    .fetch(this::mapPoPov);
        });
    }

    public List<ProtectedObjectFull> getRetentionTaskNextDeletedBatchForProtectedEntity(int batchSize, String lastReturnedPoGuid, Timestamp keepNewerThan, int keepLastN, boolean isDataProtector) {
        return dbCloseLockInterception(() -> {

            // Directories are never offered. The guid bound works as in
            // getSPPRetentionTaskNextDeletedBatchForProtectedEntity.
            var where = PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes());
            if (lastReturnedPoGuid != null)
                where = where.and(PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid));

            // numbers the versions of each object from the newest one
            final Field<Integer> rowNoField = rowNumber().over()
                    .partitionBy(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
                    .orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME.desc())
                    .as("row_no");

            // The version guid is aliased so the derived table's column can be reached through
            // table.field below.
            final Field<String> povGuidField = PROTECTED_OBJECT_VERSION.GUID.as("pov_guid");
            // Derived table of (version guid, rank) covering every version of every eligible
            // object.
            final Table<Record2<String, Integer>> table = dao.ctx().select(povGuidField, rowNoField)
                    .from(PROTECTED_OBJECT_VERSION)
                    .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                    .where(where)
                    .orderBy(PROTECTED_OBJECT.GUID)
                    .asTable();

            // First set: versions ranked past keepLastN. With keepLastN 2 and backups at t1 < t2 <
            // t3, the ranks are 1 for t3, 2 for t2 and 3 for t1, so only the t1 version is taken.
            // keepNewerThan plays no part in this set.
            List<ProtectedObjectFull> result = dao.ctx().select()
                    .from(table)
                    .join(PROTECTED_OBJECT_VERSION)
                    .on(PROTECTED_OBJECT_VERSION.GUID.eq(table.field(povGuidField)))
                    .join(PROTECTED_OBJECT)
                    .on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                    .where(table.field(rowNoField).greaterThan(keepLastN))
                    .limit(batchSize)
                    .fetch(this::mapPoPov);

            // Second set, step one: up to batchSize objects, in guid order, whose last version is
            // deleted and was backed up before keepNewerThan.
            final SelectLimitPercentStep<Record1<String>> subSelect = dao.ctx().select(PROTECTED_OBJECT.GUID)
                    .from(PROTECTED_OBJECT)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                    .where(where.and(PROTECTED_OBJECT_VERSION.DELETED.eq(true))
                            .and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(keepNewerThan))
                    )
                    .orderBy(PROTECTED_OBJECT.GUID)
                    .limit(batchSize);

            // Adds every version of those objects, newest ones included, so a deleted object can
            // yield all its versions. A version can appear in both sets.
            result.addAll(dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
                    .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                    .where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(subSelect))
                    .orderBy(PROTECTED_OBJECT.GUID)
                    .limit(batchSize)
                    .fetch(this::mapPoPov)
            );

            // Data-protector runs keep only versions tied to a storage session; other runs keep
            // only versions without one.
            Predicate<ProtectedObjectFull> ssFilter;
            if (isDataProtector)
                ssFilter = pof -> pof.getPov().getStorageSessionGuid() != null;
            else
                ssFilter = pof -> pof.getPov().getStorageSessionGuid() == null;

            // The merged list is re-sorted by object guid and cut to batchSize again, because each
            // query applied its own limit.
            return result.stream()
                    .filter(ssFilter)
                    .sorted(Comparator.comparing(pof -> pof.getPo().getGuid()))
                    .limit(batchSize)
                    .collect(toList());
        });
    }

    public DeleteTaskDataProtectorSessionDTO getRetentionTaskNextDeletedBatchForDataProtector(Timestamp keepNewerThan, int keepLastN) {
        return dbCloseLockInterception(() -> {
            // Integer.MAX_VALUE with a null guid makes the call cover every eligible version in
            // one pass, restricted to versions that have a storage session.
            final var pofList = getRetentionTaskNextDeletedBatchForProtectedEntity(Integer.MAX_VALUE, null, keepNewerThan, keepLastN, true);
            // Candidate sessions, each referenced by at least one version about to be deleted.
            final var ssGuids = pofList.stream().map(pof -> pof.getPov().getStorageSessionGuid()).filter(Objects::nonNull).collect(toSet());
            // The versions about to be deleted; any other version still using a session keeps that
            // session.
            final var povGuids = pofList.stream().map(pof -> pof.getPov().getGuid()).collect(toSet());

            // sessions still referenced by versions that are not going to be deleted
            final var ssGuidsToKeep = dao.ctx().selectDistinct(STORAGE_SESSION.GUID).from(STORAGE_SESSION)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                    .where(STORAGE_SESSION.GUID.in(ssGuids)
                            .and(PROTECTED_OBJECT_VERSION.GUID.notIn(povGuids))
                    ).fetchInto(String.class);
            // Leaves only sessions whose every version is about to be deleted. For example, a
            // session S used by v1 and v2, with only v1 in povGuids, is kept.
            ssGuidsToKeep.forEach(ssGuids::remove);

            // Null means no session can be removed yet. Otherwise one session is returned per
            // call, the first in set iteration order, and the last constructor argument is null.
            if (ssGuids.isEmpty())
                return null;
            else
                return dao.ctx().select().from(STORAGE_SESSION)
                        .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                        .where(STORAGE_SESSION.GUID.eq(ssGuids.iterator().next()))
                        .limit(1)
                        .fetchOne(r -> new DeleteTaskDataProtectorSessionDTO(
                                r.getValue(STORAGE_SESSION.GUID),
                                r.getValue(STORAGE_SESSION.SESSION_ID),
                                r.getValue(STORAGE_SESSION.BACKUP_PATH),
                                r.getValue(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID),
                                null
                        ));
        });
    }

    public int forceDeleteDeletedDirsSPP() {
        return dbCloseLockInterception(() -> {
            // Maps each directory object whose last version is deleted to that last version's
            // guid. fetchMap throws if an object guid appears twice.
            Map<String, String> map = dao.ctx().select().from(PROTECTED_OBJECT)
                    .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
                    .where(PROTECTED_OBJECT_VERSION.DELETED.eq(true)
                            .and(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
                    )
                    .fetchMap(r -> r.into(PROTECTED_OBJECT.GUID).into(String.class),
                              r -> r.into(PROTECTED_OBJECT_VERSION.GUID).into(String.class));

            // Only the last-version rows from the map are deleted here, then the objects. A
            // mismatch between the affected rows and the map size raises UNEXPECTED_ERROR.
            int result = dao.ctx().deleteFrom(PROTECTED_OBJECT_VERSION)
                    .where(PROTECTED_OBJECT_VERSION.GUID.in(map.values()))
                    .execute();
            if (result != map.size())
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");

            // Object rows are removed after their version rows, and the same count check applies.
            result = dao.ctx().deleteFrom(PROTECTED_OBJECT)
                    .where(PROTECTED_OBJECT.GUID.in(map.keySet()))
                    .execute();
            if (result != map.size())
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
            // The number of objects removed; with no matches both deletes affect zero rows and 0
            // is returned.
            return result;
        });
    }

    public Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> listChildrenWithVersions(String guid, Timestamp from, Timestamp to,
                                                                                      Boolean deleted, FilterObjects filterObjects, long pageNumber, long pageSize) {
        return dbCloseLockInterception(() -> {
            // Aliases let the object's last version join as a second copy of the version table,
            // next to the version being filtered.
            var PO = PROTECTED_OBJECT.as("po");
            var POV = PROTECTED_OBJECT_VERSION.as("pov");
            var LAST_POV = PROTECTED_OBJECT_VERSION.as("last_pov");
            var SS = STORAGE_SESSION.as("ss");

            Condition condition = noCondition();
            if (from != null) {
                // from replaces the empty starting condition and to is ANDed on, so either bound
                // works alone, and with neither the window is open.
                condition = POV.MODIFICATION_TIME.greaterOrEqual(from);
            }
            if (to != null) {
                condition = condition.and(POV.MODIFICATION_TIME.lessOrEqual(to));
            }

            // Captured as final so the lambdas below can use it.
            final Condition finalCondition = condition;
            Condition deletedCondition = noCondition();
            if (deleted != null) {
                // The deleted filter tests the object's last version, not the versions under guid.
                deletedCondition = LAST_POV.DELETED.eq(deleted);
            }
            Condition filterObjectsCondition = noCondition();
            // ONLY_CONTAINERS keeps directory types and ONLY_ITEMS keeps the rest; any other
            // value, null included, applies no type filter.
            if (filterObjects == FilterObjects.ONLY_CONTAINERS) {
                filterObjectsCondition = PO.TYPE.in(ProtectedObjectType.directoryTypes());
            }
            else if (filterObjects == FilterObjects.ONLY_ITEMS) {
                filterObjectsCondition = PO.TYPE.notIn(ProtectedObjectType.directoryTypes());
            }

            var part = dao.ctx().selectDistinct(PO.GUID).from(PO)
                    .join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID));

            // The last version is joined only when the deleted filter needs it.
            if (deleted != null)
                part = part.join(LAST_POV).on(PO.LAST_VERSION_GUID.eq(LAST_POV.GUID));

            // Picks the page of distinct object guids that have at least one version under guid
            // inside the window. limit(offset, count) skips pageNumber * pageSize rows, so page 3
            // with size 20 skips 60 guids.
            final List<String> allPOGuids = part.where(POV.PARENT_GUID.eq(guid).and(finalCondition).and(deletedCondition).and(filterObjectsCondition))
                    .limit(pageNumber * pageSize, pageSize)
                    .fetch(PO.GUID);

            // Guava splits the page into chunks of 10000 guids, so no IN list grows larger than
            // that.
            final List<List<String>> partitions = Lists.partition(allPOGuids, 10000);

            return partitions.stream().map(poGuidsPart -> {
                // For each chunk, gathers every version of each object that lies under guid and
                // inside the window, grouped per object. The deleted and type conditions are not
                // repeated because the guid list already reflects them.
                Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result =
                        dao.ctx().select()
                                .from(PO)
                                .join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID))
                                .leftOuterJoin(SS).on(POV.STORAGE_SESSION_GUID.eq(SS.GUID))
                                .where(PO.GUID.in(poGuidsPart).and(POV.PARENT_GUID.eq(guid)).and(finalCondition))
                                .fetchGroups(
                                        r -> r.into(PO).into(ProtectedObject.class),
                                        r -> Pair.of(r.into(POV).into(ProtectedObjectVersion.class),
                                                r.into(SS).into(StorageSession.class)
                                        )
                                );

                // An empty chunk result skips the second query.
                if (!result.isEmpty()) {
                    // keep only objects whose most recent version, regardless of parent, is under this parent
                    Map<String, String> latestVersions = dao.ctx().select()
                            .from(PO)
                            .join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID))
                            .where(PO.GUID.in(poGuidsPart).and(finalCondition))
                            .fetchGroups(r -> r.into(PO).into(ProtectedObject.class),
                                    r -> r.into(POV).into(ProtectedObjectVersion.class)
                            ).entrySet().stream()
                            .collect(toMap(e -> e.getKey().getGuid(),
                                    e -> e.getValue().stream()
                                            .max(comparing(ProtectedObjectVersion::getBackupTime))
                                            .orElseThrow().getGuid()
                            ));

                    // The latest version is taken over all parents but only inside the window. If
                    // an object sat under this parent at t1 and moved elsewhere at t2, its latest
                    // version is the t2 one, the newest version under this parent is the t1 one,
                    // the guids differ and the object is dropped.
                    result = result.entrySet().stream()
                            .filter(e ->
                                    {
                                        // Null only if the object had no version in the window,
                                        // and then the equals check below fails.
                                        String latestPovGuid = latestVersions.get(e.getKey().getGuid());
                                        return e.getValue().stream().max(comparing(v -> v.getLeft().getBackupTime()))
                                                .orElseThrow().getLeft().getGuid().equals(latestPovGuid);
                                    }
                            ).collect(toMap(Map.Entry::getKey, Map.Entry::getValue));
                }
                // The chunk maps are merged with toMap, which gives no ordering guarantee, so the
                // page order from the first query is not kept.
                return result;
            }).flatMap(map -> map.entrySet().stream()).collect(toMap(Map.Entry::getKey, Map.Entry::getValue));
        });
    }

    public List<String> getListEmptyPOsToDelete(Collection<String> poGuids) {
        return dbCloseLockInterception(() -> {
            // An empty input returns at once without a query.
            if (poGuids.isEmpty())
                return Collections.emptyList();

            // Guids that still have at least one version row are kept out of the result.
            List<String> notToDelete = dao.ctx().selectDistinct(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
                    .from(PROTECTED_OBJECT_VERSION)
                    .where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(poGuids))
                    .fetchInto(String.class);

            // Copies the input, keeping its order and duplicates, minus any guid that still has
            // versions.
            List<String> result = new ArrayList<>(poGuids);
            result.removeAll(notToDelete);
            return result;
        });
    }

    public long forceDeleteAllDirs() {
        return dbCloseLockInterception(() -> {
            // Loads every version of every directory object, current or not, so whole directories
            // are removed.
            List<ProtectedObjectVersion> povList = dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
                    .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                    .where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
                    .fetchInto(PROTECTED_OBJECT_VERSION)
                    .into(ProtectedObjectVersion.class);

            // Version rows are deleted before object rows. The affected count must equal the
            // number of loaded versions, or UNEXPECTED_ERROR is thrown.
            int result = dao.ctx().deleteFrom(PROTECTED_OBJECT_VERSION)
                    .where(PROTECTED_OBJECT_VERSION.GUID.in(povList.stream().map(ProtectedObjectVersion::getGuid).collect(toList())))
                    .execute();
            if (result != povList.size())
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");

            // A set, because one object has many versions; its size is the expected count for the
            // second delete.
            Set<String> poSet = povList.stream().map(ProtectedObjectVersion::getProtectedObjectGuid).collect(toSet());
            result = dao.ctx().deleteFrom(PROTECTED_OBJECT)
                    .where(PROTECTED_OBJECT.GUID.in(poSet))
                    .execute();
            if (result != poSet.size())
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
            // Returns the number of directory objects removed.
            return result;
        });
    }

    public List<ProtectedObjectFull> getEventOccurrenceByMasterExternalSourceId(String externalSourceId) {
        // The json_each table function expands each version's metadata into key and value rows.
        // Versions whose metadata has the given key with externalSourceId as its value are grouped
        // per object, and mapToPOFAndFilterDeleted picks one version for each.
        return dbCloseLockInterception(() -> dao.ctx().select()
                .from(PROTECTED_OBJECT_VERSION, table("json_each(protected_object_version.metadata)"))
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
                .where(field(name("json_each", "key")).eq("seriesMaterId")
                        .and(field(name("json_each", "value")).eq(externalSourceId))
                )
                .fetchGroups(
                        r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                        r -> Pair.of(r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                     r.into(STORAGE_SESSION).into(StorageSession.class)
                        )
                ).entrySet()
                .stream().map(this::mapToPOFAndFilterDeleted)
                .collect(toList()));
    }

    /**
     * Builds the object, version and session triple from one joined row. With the left join, a
     * version without a session yields a StorageSession whose fields are null.
     */
    private ProtectedObjectFull mapPoPovSs(Record r) {
        return new ProtectedObjectFull(
                r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                r.into(STORAGE_SESSION).into(StorageSession.class));
    }

    /**
     * For queries that join no storage session; the session part is always null.
     */
    private ProtectedObjectFull mapPoPov(Record r) {
        return new ProtectedObjectFull(
                r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
                r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                null);
    }

}
