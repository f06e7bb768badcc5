/*
 * Reads and writes protected-object version rows through a generated jOOQ DAO, and joins them with
 * protected objects and storage sessions for tree walks, delete-task batching and backup size
 * totals. Every public method runs its database work inside dbCloseLockInterception from
 * DAOPerTask, which shares the dbCloseLock passed in at construction. The delete task pages
 * through non-directory versions with getDeleteTaskNextBatch. It can also take the session DTO
 * from getDeleteTaskDataProtectorNextSession and pass it to fetchListWithProtectedObject to load
 * that session's versions together with their objects.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.generated.objects.Tables;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectVersionDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

import org.jooq.CommonTableExpression;
import org.jooq.Condition;
import org.jooq.Configuration;

import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.sum;
import static org.jooq.impl.DSL.table;
import static org.jooq.impl.SQLDataType.VARCHAR;

public class ProtectedObjectVersionDAO extends DAOPerTask implements DBObjectsDAO {

    private final ProtectedObjectVersionDao dao;

    /**
     * The constructor is package-private, so instances are built only from inside the dao package.
     * The jOOQ configuration serves only to create the generated DAO, whose ctx() runs every
     * custom query below.
     */
    ProtectedObjectVersionDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
        super(dbCloseLock);
        this.dao = new ProtectedObjectVersionDao(configuration);
    }

    public List<ProtectedObjectVersion> fetchByProtectedObjectGuid(String... values) {
        return dbCloseLockInterception(() -> dao.fetchByProtectedObjectGuid(values));
    }

    public void insert(ProtectedObjectVersion object) {
        dbCloseLockInterception(() -> {
            dao.insert(object);
            return null;
        });
    }

    public void update(ProtectedObjectVersion object) {
        dbCloseLockInterception(() -> {
            dao.update(object);
            return null;
        });
    }

    /**
     * This deletes rows by primary key whatever their DELETED flag, unlike
     * fetchRecursiveNotDeletedByParent and getBackupSize, which filter on that flag.
     */
    public void forceDeleteById(Collection<String> ids) {
        dbCloseLockInterception(() -> {
            dao.deleteById(ids);
            return null;
        });
    }

    public long count() {
        return dbCloseLockInterception(() -> dao.count());
    }

    public ProtectedObjectVersion findById(String id) {
        return dbCloseLockInterception(() -> dao.findById(id));
    }

    /**
     * The result holds descendant object guids at every depth but not the given guid itself. The
     * anchor matches objects whose last version has PARENT_GUID equal to guid, and each recursive
     * step treats the guids found so far as parents. Example: A holds B and B holds C, with no
     * deleted last versions, so calling it for A gives [B, C]. If C's last version is deleted, C
     * and everything under it are left out.
     */
    public List<String> fetchRecursiveNotDeletedByParent(String guid) {
        return dbCloseLockInterception(() -> {
            // recursively collects guids of all non-deleted descendants whose last version lies under the given parent
            final CommonTableExpression<?> cte =
                    name("protected_object_rec").fields("rec_guid")
                            .as(select(Tables.PROTECTED_OBJECT.GUID).from(Tables.PROTECTED_OBJECT_VERSION)
                                    .join(Tables.PROTECTED_OBJECT)
                                    .on(Tables.PROTECTED_OBJECT.LAST_VERSION_GUID.eq(Tables.PROTECTED_OBJECT_VERSION.GUID))
                                    .where(Tables.PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid)
                                            .and(Tables.PROTECTED_OBJECT_VERSION.DELETED.eq(false)))
                                    .unionAll(select(Tables.PROTECTED_OBJECT.GUID).from(table(name("protected_object_rec")))
                                            .join(Tables.PROTECTED_OBJECT_VERSION)
                                            .on(field(name("protected_object_rec", "rec_guid"), VARCHAR).eq(Tables.PROTECTED_OBJECT_VERSION.PARENT_GUID))
                                            .join(Tables.PROTECTED_OBJECT)
                                            .on(Tables.PROTECTED_OBJECT.LAST_VERSION_GUID.eq(Tables.PROTECTED_OBJECT_VERSION.GUID))
                                            .where(Tables.PROTECTED_OBJECT_VERSION.DELETED.eq(false))));

            // withRecursive is needed because the CTE refers to its own name in the union branch.
            return dao.ctx().withRecursive(cte)
                    .selectFrom(cte).fetch("rec_guid", String.class);
        });
    }

    /**
     * This looks at every version, old or current, where findUsedSPConfigsForLastVersions keeps
     * only configs that some object's last version references. Null config guids are dropped.
     */
    public List<String> findAllUsedSPConfigs() {
        return dbCloseLockInterception(() -> dao.ctx().selectDistinct(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                .from(Tables.PROTECTED_OBJECT_VERSION)
                .where(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.isNotNull())
                .fetchInto(String.class));
    }

    /**
     * Rows are collected into a map keyed by the version pojo and then turned into
     * ProtectedObjectFull values, with the object first, the version second and the third argument
     * null.
     */
    public List<ProtectedObjectFull> fetchListWithProtectedObject(List<String> povGuids) {
        return dbCloseLockInterception(() ->
                dao.ctx().select()
                        .from(Tables.PROTECTED_OBJECT_VERSION)
                        .join(Tables.PROTECTED_OBJECT)
                        .on(Tables.PROTECTED_OBJECT.GUID.eq(Tables.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                        .where(Tables.PROTECTED_OBJECT_VERSION.GUID.in(povGuids))
                        .fetchMap(r -> r.into(Tables.PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                                r -> r.into(Tables.PROTECTED_OBJECT).into(ProtectedObject.class))
                        .entrySet().stream()
                        .map(e -> new ProtectedObjectFull(e.getValue(), e.getKey(), null))
                        .collect(Collectors.toList()));
    }

    /**
     * This uses the same join and mapping as the guid-list variant, but selects versions by the
     * session's SP config guid and storage session guid, the pair that
     * getDeleteTaskDataProtectorNextSession fills in.
     */
    public List<ProtectedObjectFull> fetchListWithProtectedObject(DeleteTaskDataProtectorSessionDTO session) {
        return dbCloseLockInterception(() ->
                dao.ctx().select()
                .from(Tables.PROTECTED_OBJECT_VERSION)
                .join(Tables.PROTECTED_OBJECT)
                .on(Tables.PROTECTED_OBJECT.GUID.eq(Tables.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.eq(session.getSpConfigGuid()))
                .and(Tables.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(session.getSessionGuid()))
                .fetchMap(r -> r.into(Tables.PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
                          r -> r.into(Tables.PROTECTED_OBJECT).into(ProtectedObject.class))
                .entrySet().stream()
                .map(e -> new ProtectedObjectFull(e.getValue(), e.getKey(), null))
                .collect(Collectors.toList()));
    }

    /**
     * Keyset paging over version guids in ascending order: pass the guid of the last row of the
     * previous batch to get the next one. Example: with batchSize 100, the first call uses null
     * and returns the 100 lowest guids, and the second call passes the 100th guid. Only the object
     * type and this cursor restrict the rows.
     */
    public List<ProtectedObjectVersion> getDeleteTaskNextBatch(int batchSize, String lastReturnedGuidForDeleted) {
        return dbCloseLockInterception(() -> {
            Condition condition = Tables.PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes());
            // A null cursor starts from the lowest guid. The comparison is strict, so the previous
            // batch's last row is not returned again.
            if (lastReturnedGuidForDeleted != null) {
                condition = condition.and(Tables.PROTECTED_OBJECT_VERSION.GUID.greaterThan(lastReturnedGuidForDeleted));
            }

            // asterisk() on the version table keeps the joined object columns out of the select,
            // so fetchInto maps each row onto ProtectedObjectVersion alone.
            return dao.ctx().select(Tables.PROTECTED_OBJECT_VERSION.asterisk())
                    .from(Tables.PROTECTED_OBJECT_VERSION)
                    .join(Tables.PROTECTED_OBJECT)
                    .on(Tables.PROTECTED_OBJECT.GUID.eq(Tables.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                    .where(condition)
                    .orderBy(Tables.PROTECTED_OBJECT_VERSION.GUID.asc())
                    .limit(batchSize)
                    .fetchInto(ProtectedObjectVersion.class);
        });
    }

    /**
     * This picks one non-directory version that has a matching storage session. It returns that
     * version's session guid, session id, backup path and SP config guid, with the fifth DTO
     * argument null. There is no ordering, so the database decides which session comes back.
     * fetchOne gives null when no row matches.
     */
    public DeleteTaskDataProtectorSessionDTO getDeleteTaskDataProtectorNextSession() {
        return dbCloseLockInterception(() ->
                dao.ctx().select(Tables.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID,
                        Tables.STORAGE_SESSION.SESSION_ID,
                        Tables.STORAGE_SESSION.BACKUP_PATH,
                        Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                        .from(Tables.PROTECTED_OBJECT_VERSION)
                        .join(Tables.PROTECTED_OBJECT)
                        .on(Tables.PROTECTED_OBJECT.GUID.eq(Tables.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                        .join(Tables.STORAGE_SESSION)
                        .on(Tables.STORAGE_SESSION.GUID.eq(Tables.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID))
                        .where(Tables.PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes()))
                        .limit(1)
                        .fetchOne(r -> new DeleteTaskDataProtectorSessionDTO(r.value1(),
                                r.value2(),
                                r.value3(),
                                r.value4(),
                                null)));
    }

    public List<String> findUsedSPConfigsForLastVersions() {
        return dbCloseLockInterception(() -> dao.ctx().selectDistinct(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                .from(Tables.PROTECTED_OBJECT_VERSION)
                .innerJoin(Tables.PROTECTED_OBJECT)
                .on(Tables.PROTECTED_OBJECT.LAST_VERSION_GUID.eq(Tables.PROTECTED_OBJECT_VERSION.GUID))
                .where(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.isNotNull())
                .fetchInto(String.class));
    }

    /**
     * Each DTO is created with the sum of all positive-size versions for its SP config. The second
     * query then sets frontend bytes from last, non-deleted versions only. Example: a config with
     * versions of 10 and 20 bytes, where only the 20-byte one is a live last version, starts at 30
     * and gets frontend bytes 20.
     */
    public Collection<BackupSizeDTO> getBackupSize() {
        return dbCloseLockInterception(() -> {
            // The sum comes back as a number that can be null. A null sum maps to 0 so that
            // longValue() is never called on null.
            final Map<String, BackupSizeDTO> map = dao.ctx()
                    .select(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID, sum(Tables.PROTECTED_OBJECT_VERSION.FILE_SIZE))
                    .from(Tables.PROTECTED_OBJECT_VERSION)
                    .where(Tables.PROTECTED_OBJECT_VERSION.FILE_SIZE.greaterThan(0L))
                    .groupBy(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                    .fetchMap(r -> r.component1(), r -> new BackupSizeDTO(r.component1(),
                            r.component2() != null ? r.component2().longValue() : 0L, 0L));

            // The rows here are a subset of the first query's rows, because both keep only
            // FILE_SIZE > 0. So every SP config found here already has an entry in the map.
            // Configs with no live last version keep the 0 set at creation.
            dao.ctx()
                    .select(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID, sum(Tables.PROTECTED_OBJECT_VERSION.FILE_SIZE))
                    .from(Tables.PROTECTED_OBJECT)
                    .join(Tables.PROTECTED_OBJECT_VERSION)
                    .on(Tables.PROTECTED_OBJECT_VERSION.GUID.eq(Tables.PROTECTED_OBJECT.LAST_VERSION_GUID))
                    .where(Tables.PROTECTED_OBJECT_VERSION.FILE_SIZE.greaterThan(0L))
                    .and(Tables.PROTECTED_OBJECT_VERSION.DELETED.eq(false))
                    .groupBy(Tables.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID)
                    .forEach(r ->
                            map.get(r.component1()).setFrontendBytes(r.component2() != null ? r.component2().longValue() : 0L)
                    );

            return map.values();
        });
    }

}
