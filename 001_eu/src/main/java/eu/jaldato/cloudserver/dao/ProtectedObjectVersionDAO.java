/*
 * Reads and writes protected object version rows through jOOQ, passing plain CRUD and per-column
 * lookups straight to a generated DAO and adding hand-written joined queries. The joined queries
 * link a version to PROTECTED_OBJECT in one of two ways: by the version's object GUID, or through
 * the object's LAST_VERSION_GUID, so that a version counts as current only when its object points
 * back at it. For delete work, getDeleteTaskDataProtectorNextSession returns an SP config and
 * storage session pair, and fetchListWithProtectedObject(session) filters on exactly that pair.
 * getDeleteTaskNextBatch pages through non-directory versions by GUID. getBackupSize totals file
 * sizes per SP config, once over all versions and once over current, not deleted ones.
 */
package eu.jaldato.cloudserver.dao;

import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT_VERSION;
import static eu.jaldato.cloudserver.generated.objects.Tables.STORAGE_SESSION;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.sum;
import static org.jooq.impl.DSL.table;

import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectVersionDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jooq.CommonTableExpression;
import org.jooq.Condition;
import org.jooq.Configuration;
import org.jooq.DerivedColumnList1;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;

/**
 * Implements DAOPerTask and DBObjectsDAO; every method either forwards to the generated dao or
 * builds a query on dao.ctx(), so all of them share the Configuration given at construction.
 */
public class ProtectedObjectVersionDAO implements DAOPerTask, DBObjectsDAO {

    private final ProtectedObjectVersionDao dao;

    /**
     * Package-private, so instances are made from within this package; the Configuration passed
     * here fixes the connection and dialect for every query below.
     */
    ProtectedObjectVersionDAO(Configuration configuration) {
        this.dao = new ProtectedObjectVersionDao(configuration);
    }

    /**
     * Returns the primary key value the generated dao reads from the given POJO.
     */
    public String getId(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion object) {
        return dao.getId(object);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * The generated lookup returns null when no row has this GUID.
     */
    public eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfProtectedObjectGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfProtectedObjectGuid(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByProtectedObjectGuid(String... values) {
        return dao.fetchByProtectedObjectGuid(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfSpConfigGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfSpConfigGuid(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchBySpConfigGuid(String... values) {
        return dao.fetchBySpConfigGuid(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfParentGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfParentGuid(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByParentGuid(String... values) {
        return dao.fetchByParentGuid(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfBackupTime(Timestamp lowerInclusive, Timestamp upperInclusive) {
        return dao.fetchRangeOfBackupTime(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByBackupTime(Timestamp... values) {
        return dao.fetchByBackupTime(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfModificationTime(Timestamp lowerInclusive, Timestamp upperInclusive) {
        return dao.fetchRangeOfModificationTime(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByModificationTime(Timestamp... values) {
        return dao.fetchByModificationTime(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByName(String... values) {
        return dao.fetchByName(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfDeleted(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfDeleted(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByDeleted(Boolean... values) {
        return dao.fetchByDeleted(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfFileSize(Long lowerInclusive, Long upperInclusive) {
        return dao.fetchRangeOfFileSize(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByFileSize(Long... values) {
        return dao.fetchByFileSize(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfQuickXorHash(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfQuickXorHash(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByQuickXorHash(String... values) {
        return dao.fetchByQuickXorHash(values);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfMetadata(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfMetadata(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByMetadata(byte[]... values) {
        return dao.fetchByMetadata(values);
    }

    public void insert(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion object) {
        dao.insert(object);
    }

    public void insert(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> objects) {
        dao.insert(objects);
    }

    public void update(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion object) {
        dao.update(object);
    }

    public void update(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion... objects) {
        dao.update(objects);
    }

    public void update(Collection<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> objects) {
        dao.update(objects);
    }

    public void merge(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion object) {
        dao.merge(object);
    }

    public void merge(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> objects) {
        dao.merge(objects);
    }

    /**
     * Removes the rows with these ids directly through the generated dao's deleteById, with no
     * filtering on deleted state or object type here.
     */
    public void forceDeleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> findAll() {
        return dao.findAll();
    }

    public eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion findById(String id) {
        return dao.findById(id);
    }

    public <Z> List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when no row matches, and jOOQ raises TooManyRowsException when several do;
     * fetchOptional below wraps the same lookup in an Optional.
     */
    public <Z> eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> Optional<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchRangeOfDisplayName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfDisplayName(lowerInclusive, upperInclusive);
    }

    public List<eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion> fetchByDisplayName(String... values) {
        return dao.fetchByDisplayName(values);
    }

    /**
     * Returns the GUIDs of all objects below the given parent whose current version is not
     * deleted. PARENT_GUID is compared with object GUIDs, so each found object GUID seeds the next
     * level. A deleted current version stops the walk into its subtree. Example: P has child A; A
     * has a deleted child B and a live child C; the call returns A and C, but not B or anything
     * under B.
     */
    public List<String> fetchRecursiveNotDeletedByParent(String guid) {
        // Names the CTE protected_object_rec with its single column rec_guid; the recursive branch
        // and the final fetch refer to both by these exact names, so renaming one means renaming
        // all.
        DerivedColumnList1 cte = DSL.name("protected_object_rec").fields("rec_guid");
        // recursive walk over not deleted last versions below the given parent
        CommonTableExpression<?> cteRecursive =
             cte.as(select(PROTECTED_OBJECT.GUID).from(PROTECTED_OBJECT_VERSION)
                 .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID)).where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid).and(PROTECTED_OBJECT_VERSION.DELETED.eq(false)))
                 .unionAll(
                     select(PROTECTED_OBJECT.GUID).from(table(name("protected_object_rec")))
                         .join(PROTECTED_OBJECT_VERSION).on(field(name("protected_object_rec", "rec_guid"), SQLDataType.VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID))
                         .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                         .where(PROTECTED_OBJECT_VERSION.DELETED.eq(false))
                 ));
        // withRecursive is needed because the CTE refers to itself; UNION ALL keeps duplicates, so
        // an object reachable along two paths appears twice in the result.
        return dao.ctx()
                .withRecursive(cteRecursive)
                .selectFrom(cteRecursive)
                .fetch("rec_guid", String.class);
    }

    /**
     * Collects every distinct non-null SP config GUID referenced by any version, current or older,
     * deleted or not; findUsedSPConfigsForLastVersions instead counts only versions an object
     * holds as its last.
     */
    public List<String> findAllUsedSPConfigs() {
        return dao.ctx()
                .selectDistinct(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                .from(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.isNotNull())
                .fetchInto(String.class);
    }

    /**
     * Loads the given versions together with their objects in one inner join, so a version whose
     * object row is missing is dropped; an empty povGuids list matches nothing.
     */
    @Override
    public List<ProtectedObjectFull> fetchListWithProtectedObject(List<String> povGuids) {
         // fetchMap keys each row by its version POJO and maps it to its object POJO; each entry
         // then becomes a ProtectedObjectFull with the object first, the version second and null
         // as the third argument.
         return dao.ctx()
             .select() // all fields of both joined tables
             .from(PROTECTED_OBJECT_VERSION)
             .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
             .where(PROTECTED_OBJECT_VERSION.GUID.in(povGuids))
             .fetchMap(r -> r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                 r-> r.into(PROTECTED_OBJECT).into(ProtectedObject.class))
             .entrySet()
             .stream()
             .map(e -> new ProtectedObjectFull(e.getValue(), e.getKey(), null))
             .collect(Collectors.toList());
    }

    /**
     * Same join and mapping as the list overload, but selects versions by the session's SP config
     * GUID and storage session GUID together, the pair produced by
     * getDeleteTaskDataProtectorNextSession.
     */
    @Override
    public List<ProtectedObjectFull> fetchListWithProtectedObject(DeleteTaskDataProtectorSessionDTO session) {
        return dao.ctx()
            .select() // all fields of both joined tables
            .from(PROTECTED_OBJECT_VERSION)
            .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
            .where(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.eq(session.getSpConfigGuid())
                .and(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(session.getSessionGuid())))
            .fetchMap(r -> r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                r-> r.into(PROTECTED_OBJECT).into(ProtectedObject.class))
            .entrySet()
            .stream()
            .map(e -> new ProtectedObjectFull(e.getValue(), e.getKey(), null))
            .collect(Collectors.toList());
    }

    /**
     * Keyset paging over versions in ascending GUID order: the caller passes the last GUID of the
     * previous batch, or null for the first call.
     */
    @Override
    public List<ProtectedObjectVersion> getDeleteTaskNextBatch(int batchSize, String lastReturnedGuidForDeleted) {
        // Directory types from ProtectedObjectType.getDirectories are excluded in every batch, so
        // only versions of non-directory objects come back.
        Condition condition = PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.getDirectories());
        // A null cursor starts from the smallest GUID; otherwise the strict greater-than skips the
        // row already returned. Example with versions a, b, c and batchSize 2: null gives a and b,
        // passing b gives c, and passing c gives an empty list, which ends the paging.
        if (lastReturnedGuidForDeleted != null) {
            condition = condition.and(PROTECTED_OBJECT_VERSION.GUID.greaterThan(lastReturnedGuidForDeleted));
        }
        // Selecting only PROTECTED_OBJECT_VERSION.asterisk() keeps object columns out of the
        // record, so fetchInto maps only version fields; the GUID ordering is what makes the
        // cursor comparison consistent between calls.
        return dao.ctx()
            .select(PROTECTED_OBJECT_VERSION.asterisk())
            .from(PROTECTED_OBJECT_VERSION)
            .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
            .where(condition)
            .orderBy(PROTECTED_OBJECT_VERSION.GUID.asc())
            .limit(batchSize)
            .fetchInto(ProtectedObjectVersion.class);
    }

    /**
     * Picks one storage session with its SP config that still has a non-directory version. With no
     * orderBy, the database chooses which matching row comes first. Versions without a storage
     * session are left out by the inner join, and fetchOne returns null when nothing matches.
     */
    @Override
    public DeleteTaskDataProtectorSessionDTO getDeleteTaskDataProtectorNextSession() {
        // Record values go to the DTO constructor in select order: storage session GUID, session
        // id, backup path, SP config GUID.
        return dao.ctx()
            .select(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID,
                STORAGE_SESSION.SESSION_ID, STORAGE_SESSION.BACKUP_PATH, PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
            .from(PROTECTED_OBJECT_VERSION)
            .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
            .join(STORAGE_SESSION).on(STORAGE_SESSION.GUID.eq(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID))
            .where(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.getDirectories()))
            .limit(1)
            .fetchOne(r -> new DeleteTaskDataProtectorSessionDTO(r.value1(), r.value2(), r.value3(), r.value4()));
    }

    /**
     * Distinct non-null SP config GUIDs of versions that some object holds as LAST_VERSION_GUID;
     * the deleted flag is not checked here.
     */
    public List<String> findUsedSPConfigsForLastVersions() {
        return dao.ctx()
                .selectDistinct(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                .from(PROTECTED_OBJECT_VERSION)
                .innerJoin(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
                .where(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.isNotNull())
                .fetchInto(String.class);
    }

    /**
     * Builds one BackupSizeDTO per SP config from two grouped sums, the second pass updating
     * entries created by the first.
     */
    @Override
    public Collection<BackupSizeDTO> getBackupSize() {
        // First pass: per SP config, the sum of FILE_SIZE over all versions with a positive size.
        // SUM yields a BigDecimal or null, and null becomes 0. The third constructor argument
        // starts at 0L.
        Map<String,BackupSizeDTO> map = dao.ctx()
            .select(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID, sum(PROTECTED_OBJECT_VERSION.FILE_SIZE))
            .from(PROTECTED_OBJECT_VERSION)
            .where(PROTECTED_OBJECT_VERSION.FILE_SIZE.greaterThan(0L))
            .groupBy(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
            .fetchMap(record -> record.component1(),
                record -> new BackupSizeDTO(
                    record.component1(), record.component2() != null ? record.component2().longValue() : 0, 0L));

        // Second pass: the same sum, restricted to each object's last version when it is not
        // deleted, and stored with setFrontendBytes. Its rows are a subset of the first pass's
        // rows, so every config it groups is already a key in map. Example: config X has versions
        // of size 10 and 20, and the 20 one is current and not deleted; the first pass gives 30
        // and the frontend bytes become 20.
        dao.ctx()
            .select(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID, sum(PROTECTED_OBJECT_VERSION.FILE_SIZE))
            .from(PROTECTED_OBJECT)
            .join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
            .where(PROTECTED_OBJECT_VERSION.FILE_SIZE.greaterThan(0L).and(PROTECTED_OBJECT_VERSION.DELETED.eq(false)))
            .groupBy(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
            .forEach(r -> map.get(r.component1())
                .setFrontendBytes(r.component2() != null ? r.component2().longValue() : 0));
        // Configs with no current, not deleted version of positive size get no setFrontendBytes
        // call and keep their values from the first pass.
        return map.values();
    }

}
