/*
 * Exposes the task table through an application-scoped CDI bean that wraps a generated jOOQ
 * TaskDao built from the DBMem configuration. Nearly every method forwards its arguments unchanged
 * to that DAO, so column lookups, range queries, inserts, updates, merges, deletes and counts keep
 * the generated DAO's semantics. Two methods build their own SQL through the DAO's DSL context.
 * One checks whether any task is still pending or active, and the other adds to a task's item and
 * transfer counters in place. Every call depends on the injecting constructor having run first,
 * since only it creates the wrapped DAO.
 */
package eu.jaldato.cloudserver.dao;

import javax.inject.Inject;
import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.Tables;
import eu.jaldato.cloudserver.generated.mem.tables.daos.TaskDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import org.jooq.Field;

@ApplicationScoped
public class TaskDAO {

    /**
     * Generated DAO that every method delegates to. Only the injecting constructor sets it and
     * nothing reassigns it, so it stays null in an instance made through the public no-argument
     * constructor.
     */
    private TaskDao dao;

    /**
     * Leaves the DAO unset. CDI needs a non-private no-argument constructor to build the client
     * proxy of a normal-scoped bean such as this application-scoped one, and calls through that
     * proxy reach the injected instance.
     */
    public TaskDAO() {
    }

    /**
     * Injection point used by the container. The DAO reuses the jOOQ configuration from DBMem, so
     * every query here runs against whatever connection and dialect that configuration holds.
     */
    @Inject
    TaskDAO(DBMem dbMem) {
        dao = new TaskDao(dbMem.configuration());
    }

    /**
     * Returns the primary key value of the given pojo, which is the same String id that findById,
     * existsById and deleteById take.
     */
    public String getId(Task object) {
        return dao.getId(object);
    }

    /**
     * Each fetchRangeOfX method selects tasks whose column lies between the two bounds, with both
     * bounds included, as the database compares them. For example, fetchRangeOfProgress(20, 50)
     * returns tasks with progress 20, 35 or 50 but not 51.
     */
    public List<Task> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    /**
     * Each fetchByX method returns every task whose column equals any of the given values. It
     * returns an empty list, not null, when nothing matches.
     */
    public List<Task> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Expects at most one task per guid. It returns null when none matches, and jOOQ throws when
     * the query yields more than one row.
     */
    public Task fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<Task> fetchRangeOfType(TaskType lowerInclusive, TaskType upperInclusive) {
        return dao.fetchRangeOfType(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByType(TaskType... values) {
        return dao.fetchByType(values);
    }

    public List<Task> fetchRangeOfSubtype(TaskSubType lowerInclusive, TaskSubType upperInclusive) {
        return dao.fetchRangeOfSubtype(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchBySubtype(TaskSubType... values) {
        return dao.fetchBySubtype(values);
    }

    public List<Task> fetchRangeOfProtectedEntityType(ProtectedEntityType lowerInclusive, ProtectedEntityType upperInclusive) {
        return dao.fetchRangeOfProtectedEntityType(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByProtectedEntityType(ProtectedEntityType... values) {
        return dao.fetchByProtectedEntityType(values);
    }

    public List<Task> fetchRangeOfProtectedEntityGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfProtectedEntityGuid(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByProtectedEntityGuid(String... values) {
        return dao.fetchByProtectedEntityGuid(values);
    }

    public List<Task> fetchRangeOfGroupGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByGroupGuid(String... values) {
        return dao.fetchByGroupGuid(values);
    }

    public List<Task> fetchRangeOfServiceFeature(ServiceFeature lowerInclusive, ServiceFeature upperInclusive) {
        return dao.fetchRangeOfServiceFeature(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByServiceFeature(ServiceFeature... values) {
        return dao.fetchByServiceFeature(values);
    }

    public List<Task> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfPath(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByPath(String... values) {
        return dao.fetchByPath(values);
    }

    public List<Task> fetchRangeOfContainer(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfContainer(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByContainer(String... values) {
        return dao.fetchByContainer(values);
    }

    public List<Task> fetchRangeOfForceFullBackup(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfForceFullBackup(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByForceFullBackup(Boolean... values) {
        return dao.fetchByForceFullBackup(values);
    }

    public List<Task> fetchRangeOfIncludeInRestore(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfIncludeInRestore(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByIncludeInRestore(byte[]... values) {
        return dao.fetchByIncludeInRestore(values);
    }

    public List<Task> fetchRangeOfTaskStateType(TaskStateType lowerInclusive, TaskStateType upperInclusive) {
        return dao.fetchRangeOfTaskStateType(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTaskStateType(TaskStateType... values) {
        return dao.fetchByTaskStateType(values);
    }

    public List<Task> fetchRangeOfTaskStateSummary(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskStateSummary(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTaskStateSummary(byte[]... values) {
        return dao.fetchByTaskStateSummary(values);
    }

    public List<Task> fetchRangeOfTaskStateErrorCodes(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskStateErrorCodes(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTaskStateErrorCodes(byte[]... values) {
        return dao.fetchByTaskStateErrorCodes(values);
    }

    public List<Task> fetchRangeOfTaskStage(TaskStage lowerInclusive, TaskStage upperInclusive) {
        return dao.fetchRangeOfTaskStage(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTaskStage(TaskStage... values) {
        return dao.fetchByTaskStage(values);
    }

    public List<Task> fetchRangeOfTenantId(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfTenantId(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTenantId(String... values) {
        return dao.fetchByTenantId(values);
    }

    public List<Task> fetchRangeOfClientId(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfClientId(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByClientId(String... values) {
        return dao.fetchByClientId(values);
    }

    public List<Task> fetchRangeOfClientSecret(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfClientSecret(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByClientSecret(String... values) {
        return dao.fetchByClientSecret(values);
    }

    public List<Task> fetchRangeOfImportUsers(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfImportUsers(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByImportUsers(Boolean... values) {
        return dao.fetchByImportUsers(values);
    }

    public List<Task> fetchRangeOfImportSites(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfImportSites(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByImportSites(Boolean... values) {
        return dao.fetchByImportSites(values);
    }

    public List<Task> fetchRangeOfImportGroups(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfImportGroups(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByImportGroups(Boolean... values) {
        return dao.fetchByImportGroups(values);
    }

    public List<Task> fetchRangeOfProgress(Integer lowerInclusive, Integer upperInclusive) {
        return dao.fetchRangeOfProgress(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByProgress(Integer... values) {
        return dao.fetchByProgress(values);
    }

    public List<Task> fetchRangeOfGuestSessionDir(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuestSessionDir(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByGuestSessionDir(String... values) {
        return dao.fetchByGuestSessionDir(values);
    }

    /**
     * These are the counters that incrementItemsAndTransferCounter adds to, so a value fetched
     * here can be out of date as soon as another increment commits.
     */
    public List<Task> fetchRangeOfItemsCounter(Long lowerInclusive, Long upperInclusive) {
        return dao.fetchRangeOfItemsCounter(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByItemsCounter(Long... values) {
        return dao.fetchByItemsCounter(values);
    }

    public List<Task> fetchRangeOfTransferSize(Long lowerInclusive, Long upperInclusive) {
        return dao.fetchRangeOfTransferSize(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTransferSize(Long... values) {
        return dao.fetchByTransferSize(values);
    }

    public List<Task> fetchRangeOfAgentGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfAgentGuid(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByAgentGuid(String... values) {
        return dao.fetchByAgentGuid(values);
    }

    public List<Task> fetchRangeOfStartTime(Long lowerInclusive, Long upperInclusive) {
        return dao.fetchRangeOfStartTime(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByStartTime(Long... values) {
        return dao.fetchByStartTime(values);
    }

    public List<Task> fetchRangeOfEndTime(Long lowerInclusive, Long upperInclusive) {
        return dao.fetchRangeOfEndTime(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByEndTime(Long... values) {
        return dao.fetchByEndTime(values);
    }

    public List<Task> fetchRangeOfTaskProgress(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskProgress(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByTaskProgress(byte[]... values) {
        return dao.fetchByTaskProgress(values);
    }

    public List<Task> fetchRangeOfDatabaseName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfDatabaseName(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByDatabaseName(String... values) {
        return dao.fetchByDatabaseName(values);
    }

    public List<Task> fetchRangeOfDatabasePrimaryKey(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfDatabasePrimaryKey(lowerInclusive, upperInclusive);
    }

    public List<Task> fetchByDatabasePrimaryKey(String... values) {
        return dao.fetchByDatabasePrimaryKey(values);
    }

    /**
     * Inserts a new row from the pojo. A task whose primary key already exists makes the database
     * reject the insert, so use merge when the row may already be present.
     */
    public void insert(Task object) {
        dao.insert(object);
    }

    public void insert(Task... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<Task> objects) {
        dao.insert(objects);
    }

    /**
     * Writes the pojo's values to the row with the same primary key. It does not create a missing
     * row.
     */
    public void update(Task object) {
        dao.update(object);
    }

    public void update(Task... objects) {
        dao.update(objects);
    }

    public void update(Collection<Task> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the task, or updates the existing row when its primary key is already present.
     */
    public void merge(Task object) {
        dao.merge(object);
    }

    public void merge(Task... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<Task> objects) {
        dao.merge(objects);
    }

    /**
     * Deletes by the pojo's primary key only and does not compare its other field values.
     */
    public void delete(Task object) {
        dao.delete(object);
    }

    public void delete(Task... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<Task> objects) {
        dao.delete(objects);
    }

    /**
     * Removes every row whose primary key is among the ids. Ids without a row are ignored.
     */
    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    /**
     * True when a row with the pojo's primary key exists, whatever its other fields hold.
     */
    public boolean exists(Task object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    /**
     * Counts all task rows regardless of state.
     */
    public long count() {
        return dao.count();
    }

    public List<Task> findAll() {
        return dao.findAll();
    }

    /**
     * Returns null rather than throwing when no task has the id.
     */
    public Task findById(String id) {
        return dao.findById(id);
    }

    /**
     * Generic forms of the typed helpers above. The Field should be a column of the task table,
     * such as Tables.TASK.PROGRESS, so that its type Z matches the compared values.
     */
    public <Z> List<Task> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<Task> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when nothing matches, and jOOQ throws when more than one row does.
     * fetchOptional below turns the no-row case into an empty Optional instead.
     */
    public <Z> Task fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> Optional<Task> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    /**
     * Answers whether no task is RUNNING, THROTTLED or QUEUED; tasks in any other state count as
     * finished. A count query always yields one row, so the null check only guards the Integer
     * before unboxing. For example, two queued tasks give a count of 2 and a result of false,
     * while an empty table gives 0 and true.
     */
    public boolean allFinished() {
        Integer count = dao.ctx()
                .selectCount()
                .from(Tables.TASK)
                .where(Tables.TASK.TASK_STATE_TYPE.in(TaskStateType.RUNNING, TaskStateType.THROTTLED,TaskStateType.QUEUED))
                .fetchOne(0, Integer.class);
        return count == null || count == 0;
    }

    // incremental update (without read): ITEMS_COUNTER = ITEMS_COUNTER + delta
    public void incrementItemsAndTransferCounter(String taskGuid, long count, long size) {
        // One UPDATE computes both sums in the database, so concurrent calls for the same task add
        // up instead of overwriting each other as a read followed by a write could. For example,
        // ITEMS_COUNTER 10 and TRANSFER_SIZE 4096 with count 3 and size 512 become 13 and 4608. An
        // unknown guid matches no row and changes nothing, and under SQL addition a counter that
        // is NULL stays NULL.
        dao.ctx().update(Tables.TASK)
                .set(Tables.TASK.ITEMS_COUNTER, Tables.TASK.ITEMS_COUNTER.add(count))
                .set(Tables.TASK.TRANSFER_SIZE, Tables.TASK.TRANSFER_SIZE.add(size))
                .where(Tables.TASK.GUID.eq(taskGuid))
                .execute();
    }
}
