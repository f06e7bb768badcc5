/*
 * Reads and writes Task rows in the in-memory database reached through DBMem, using one
 * application-scoped jOOQ DAO. Most methods pass through to that DAO, one per column of the task
 * table, in three forms. fetchRangeOf methods select by an inclusive range, fetchBy methods select
 * by a list of values, and there is a single-row lookup by guid. Two methods run their own SQL
 * through the DAO's ctx(). allFinished counts tasks that are still active.
 * incrementItemsAndTransferCounter adds to two counters in one update statement, so the database
 * does the addition and no value is read into Java first.
 */
package eu.jaldato.cloudserver.dao;

import static eu.jaldato.cloudserver.generated.mem.Tables.TASK;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.daos.TaskDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import javax.enterprise.context.ApplicationScoped;

/**
 * One shared instance per application, so all callers share the single DAO field and its
 * configuration.
 */
@ApplicationScoped
public class TaskDAO {
    /**
     * Built once from the in-memory database configuration. The custom queries below use its
     * ctx(), so they run against the same database.
     */
    private final TaskDao dao;

    /**
     * Takes the configuration from DBMem when the instance is built. The DAO is not rebuilt later,
     * so it keeps the configuration DBMem returned at that moment.
     */
    TaskDAO(DBMem dbMem) {
        this.dao = new TaskDao(dbMem.configuration());
    }

    /**
     * Returns the primary key value of the given Task object, read from the object in memory
     * without a query.
     */
    public String getId(Task object) {
        return dao.getId(object);
    }

    /**
     * Inclusive on both ends, like SQL BETWEEN. The string ordering is whatever the database
     * collation gives.
     */
    public java.util.List<Task> fetchRangeOfGuid(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByGuid(java.lang.String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Returns null when no task has this guid. jOOQ throws rather than picking one if several
     * match.
     */
    public Task fetchOneByGuid(java.lang.String value) {
        return dao.fetchOneByGuid(value);
    }

    /**
     * The range test runs in SQL on the stored values. Which enum constants fall between two
     * bounds depends on how the column stores them, not on the order of the Java declaration.
     */
    public java.util.List<Task> fetchRangeOfType(eu.jaldato.cloudserver.enums.TaskType lowerInclusive,
            eu.jaldato.cloudserver.enums.TaskType upperInclusive) {
        return dao.fetchRangeOfType(lowerInclusive, upperInclusive);
    }

    /**
     * Returns the tasks whose type is any of the given values, as an SQL IN list.
     */
    public java.util.List<Task> fetchByType(eu.jaldato.cloudserver.enums.TaskType... values) {
        return dao.fetchByType(values);
    }

    public java.util.List<Task> fetchRangeOfSubtype(eu.jaldato.cloudserver.enums.TaskSubType lowerInclusive,
            eu.jaldato.cloudserver.enums.TaskSubType upperInclusive) {
        return dao.fetchRangeOfSubtype(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchBySubtype(eu.jaldato.cloudserver.enums.TaskSubType... values) {
        return dao.fetchBySubtype(values);
    }

    public java.util.List<Task> fetchRangeOfProtectedEntityType(
            eu.jaldato.cloudserver.enums.ProtectedEntityType lowerInclusive,
            eu.jaldato.cloudserver.enums.ProtectedEntityType upperInclusive) {
        return dao.fetchRangeOfProtectedEntityType(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByProtectedEntityType(eu.jaldato.cloudserver.enums.ProtectedEntityType... values) {
        return dao.fetchByProtectedEntityType(values);
    }

    public java.util.List<Task> fetchRangeOfProtectedEntityGuid(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfProtectedEntityGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByProtectedEntityGuid(java.lang.String... values) {
        return dao.fetchByProtectedEntityGuid(values);
    }

    public java.util.List<Task> fetchRangeOfGroupGuid(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByGroupGuid(java.lang.String... values) {
        return dao.fetchByGroupGuid(values);
    }

    public java.util.List<Task> fetchRangeOfServiceFeature(
            eu.jaldato.cloudserver.enums.ServiceFeature lowerInclusive,
            eu.jaldato.cloudserver.enums.ServiceFeature upperInclusive) {
        return dao.fetchRangeOfServiceFeature(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByServiceFeature(eu.jaldato.cloudserver.enums.ServiceFeature... values) {
        return dao.fetchByServiceFeature(values);
    }

    public java.util.List<Task> fetchRangeOfPath(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfPath(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByPath(java.lang.String... values) {
        return dao.fetchByPath(values);
    }

    public java.util.List<Task> fetchRangeOfContainer(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfContainer(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByContainer(java.lang.String... values) {
        return dao.fetchByContainer(values);
    }

    /**
     * With Boolean bounds, false to true selects every row with a non-null value, and true to true
     * selects only the true rows.
     */
    public java.util.List<Task> fetchRangeOfForceFullBackup(java.lang.Boolean lowerInclusive,
            java.lang.Boolean upperInclusive) {
        return dao.fetchRangeOfForceFullBackup(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByForceFullBackup(java.lang.Boolean... values) {
        return dao.fetchByForceFullBackup(values);
    }

    /**
     * Byte arrays are compared by the database on their bytes, so the order comes from the
     * database's binary comparison.
     */
    public java.util.List<Task> fetchRangeOfIncludeInRestore(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfIncludeInRestore(lowerInclusive, upperInclusive);
    }

    /**
     * Each array is matched by content in SQL, not by Java identity. Two separate arrays with the
     * same bytes select the same rows.
     */
    public java.util.List<Task> fetchByIncludeInRestore(byte[]... values) {
        return dao.fetchByIncludeInRestore(values);
    }

    public java.util.List<Task> fetchRangeOfTaskStateMessage(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfTaskStateMessage(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskStateMessage(java.lang.String... values) {
        return dao.fetchByTaskStateMessage(values);
    }

    public java.util.List<Task> fetchRangeOfTaskStateType(eu.jaldato.cloudserver.enums.TaskStateType lowerInclusive,
            eu.jaldato.cloudserver.enums.TaskStateType upperInclusive) {
        return dao.fetchRangeOfTaskStateType(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskStateType(eu.jaldato.cloudserver.enums.TaskStateType... values) {
        return dao.fetchByTaskStateType(values);
    }

    public java.util.List<Task> fetchRangeOfTaskStateSummary(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskStateSummary(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskStateSummary(byte[]... values) {
        return dao.fetchByTaskStateSummary(values);
    }

    public java.util.List<Task> fetchRangeOfTaskStateErrorCodes(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskStateErrorCodes(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskStateErrorCodes(byte[]... values) {
        return dao.fetchByTaskStateErrorCodes(values);
    }

    public java.util.List<Task> fetchRangeOfTaskStage(eu.jaldato.cloudserver.enums.TaskStage lowerInclusive,
            eu.jaldato.cloudserver.enums.TaskStage upperInclusive) {
        return dao.fetchRangeOfTaskStage(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskStage(eu.jaldato.cloudserver.enums.TaskStage... values) {
        return dao.fetchByTaskStage(values);
    }

    public java.util.List<Task> fetchRangeOfTenantId(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfTenantId(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTenantId(java.lang.String... values) {
        return dao.fetchByTenantId(values);
    }

    public java.util.List<Task> fetchRangeOfClientId(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfClientId(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByClientId(java.lang.String... values) {
        return dao.fetchByClientId(values);
    }

    public java.util.List<Task> fetchRangeOfClientSecret(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfClientSecret(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByClientSecret(java.lang.String... values) {
        return dao.fetchByClientSecret(values);
    }

    public java.util.List<Task> fetchRangeOfImportUsers(java.lang.Boolean lowerInclusive,
            java.lang.Boolean upperInclusive) {
        return dao.fetchRangeOfImportUsers(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByImportUsers(java.lang.Boolean... values) {
        return dao.fetchByImportUsers(values);
    }

    public java.util.List<Task> fetchRangeOfImportSites(java.lang.Boolean lowerInclusive,
            java.lang.Boolean upperInclusive) {
        return dao.fetchRangeOfImportSites(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByImportSites(java.lang.Boolean... values) {
        return dao.fetchByImportSites(values);
    }

    public java.util.List<Task> fetchRangeOfImportGroups(java.lang.Boolean lowerInclusive,
            java.lang.Boolean upperInclusive) {
        return dao.fetchRangeOfImportGroups(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByImportGroups(java.lang.Boolean... values) {
        return dao.fetchByImportGroups(values);
    }

    /**
     * Both bounds are inclusive. For example, 0 to 100 returns tasks whose progress lies anywhere
     * in that range, including 0 and 100.
     */
    public java.util.List<Task> fetchRangeOfProgress(java.lang.Integer lowerInclusive,
            java.lang.Integer upperInclusive) {
        return dao.fetchRangeOfProgress(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByProgress(java.lang.Integer... values) {
        return dao.fetchByProgress(values);
    }

    public java.util.List<Task> fetchRangeOfGuestSessionDir(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfGuestSessionDir(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByGuestSessionDir(java.lang.String... values) {
        return dao.fetchByGuestSessionDir(values);
    }

    public java.util.List<Task> fetchRangeOfItemsCounter(java.lang.Long lowerInclusive,
            java.lang.Long upperInclusive) {
        return dao.fetchRangeOfItemsCounter(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByItemsCounter(java.lang.Long... values) {
        return dao.fetchByItemsCounter(values);
    }

    public java.util.List<Task> fetchRangeOfTransferSize(java.lang.Long lowerInclusive,
            java.lang.Long upperInclusive) {
        return dao.fetchRangeOfTransferSize(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTransferSize(java.lang.Long... values) {
        return dao.fetchByTransferSize(values);
    }

    public java.util.List<Task> fetchRangeOfAgentGuid(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfAgentGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByAgentGuid(java.lang.String... values) {
        return dao.fetchByAgentGuid(values);
    }

    /**
     * Start and end times are long values compared numerically in SQL. A window from a to b
     * returns tasks with a ≤ startTime ≤ b.
     */
    public java.util.List<Task> fetchRangeOfStartTime(java.lang.Long lowerInclusive, java.lang.Long upperInclusive) {
        return dao.fetchRangeOfStartTime(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByStartTime(java.lang.Long... values) {
        return dao.fetchByStartTime(values);
    }

    public java.util.List<Task> fetchRangeOfEndTime(java.lang.Long lowerInclusive, java.lang.Long upperInclusive) {
        return dao.fetchRangeOfEndTime(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByEndTime(java.lang.Long... values) {
        return dao.fetchByEndTime(values);
    }

    public java.util.List<Task> fetchRangeOfTaskProgress(byte[] lowerInclusive, byte[] upperInclusive) {
        return dao.fetchRangeOfTaskProgress(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByTaskProgress(byte[]... values) {
        return dao.fetchByTaskProgress(values);
    }

    public java.util.List<Task> fetchRangeOfLockedForVerification(java.lang.Boolean lowerInclusive,
            java.lang.Boolean upperInclusive) {
        return dao.fetchRangeOfLockedForVerification(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByLockedForVerification(java.lang.Boolean... values) {
        return dao.fetchByLockedForVerification(values);
    }

    public java.util.List<Task> fetchRangeOfDatabaseName(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfDatabaseName(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByDatabaseName(java.lang.String... values) {
        return dao.fetchByDatabaseName(values);
    }

    public java.util.List<Task> fetchRangeOfDatabasePrimaryKey(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfDatabasePrimaryKey(lowerInclusive, upperInclusive);
    }

    public java.util.List<Task> fetchByDatabasePrimaryKey(java.lang.String... values) {
        return dao.fetchByDatabasePrimaryKey(values);
    }

    /**
     * Adds the task as a new row. A task whose primary key already exists is rejected by the
     * database.
     */
    public void insert(Task object) {
        dao.insert(object);
    }

    public void insert(Task... objects) {
        dao.insert(objects);
    }

    public void insert(java.util.Collection<Task> objects) {
        dao.insert(objects);
    }

    /**
     * Matches the row by primary key and writes every column from the object. A field left null in
     * the Task clears that column.
     */
    public void update(Task object) {
        dao.update(object);
    }

    public void update(Task... objects) {
        dao.update(objects);
    }

    public void update(java.util.Collection<Task> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the task, or updates it if a row with its primary key already exists.
     */
    public void merge(Task object) {
        dao.merge(object);
    }

    public void merge(Task... objects) {
        dao.merge(objects);
    }

    public void merge(java.util.Collection<Task> objects) {
        dao.merge(objects);
    }

    /**
     * Deletes by the task's primary key. The other fields of the object are ignored when matching.
     */
    public void delete(Task object) {
        dao.delete(object);
    }

    public void delete(Task... objects) {
        dao.delete(objects);
    }

    public void delete(java.util.Collection<Task> objects) {
        dao.delete(objects);
    }

    /**
     * Deletes every task whose primary key is among the ids. Ids with no matching row are ignored.
     */
    public void deleteById(java.lang.String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(java.util.Collection<java.lang.String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(Task object) {
        return dao.exists(object);
    }

    public boolean existsById(java.lang.String id) {
        return dao.existsById(id);
    }

    /**
     * Runs a COUNT over the whole task table, regardless of state.
     */
    public long count() {
        return dao.count();
    }

    /**
     * Loads every task into memory at once.
     */
    public java.util.List<Task> findAll() {
        return dao.findAll();
    }

    /**
     * Looks up by primary key and returns null when no row has that id.
     */
    public Task findById(java.lang.String id) {
        return dao.findById(id);
    }

    /**
     * A generic form of the fetchRangeOf methods. The caller chooses the column, and the bounds
     * must be of that column's type.
     */
    public <Z> java.util.List<Task> fetchRange(org.jooq.Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    /**
     * A generic form of the fetchBy methods. It matches any of the values in the given column.
     */
    public <Z> java.util.List<Task> fetch(org.jooq.Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when nothing matches, and throws if more than one row matches.
     */
    public <Z> Task fetchOne(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    /**
     * Returns an empty Optional when nothing matches. As with fetchOne, more than one match
     * throws.
     */
    public <Z> java.util.Optional<Task> fetchOptional(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    /**
     * Returns true when no task is in any of the three active states. Tasks in any other state, or
     * with no state, do not count.
     */
    public boolean allFinished() {
        // Reads a single number from the database instead of loading the tasks. For example, if
        // three tasks exist and one is QUEUED, the count is 1 and the method returns false.
        final Integer count = dao.ctx()
                               .selectCount()
                               .from(TASK)
                               .where(TASK.TASK_STATE_TYPE.in(TaskStateType.RUNNING,
                                      TaskStateType.THROTTLED,
                                      TaskStateType.QUEUED))
                               .fetchOne(0, Integer.class);


        // A null count is handled the same as zero, so a missing result counts as all finished.
        return count == null || count == 0;
    }

    /**
     * Adds count to the items counter and size to the transfer size of one task. Negative
     * arguments subtract.
     */
    public void incrementItemsAndTransferCounter(String taskGuid, long count, long size) {
        // A single UPDATE with column = column + value, so concurrent calls do not overwrite each
        // other's increments. An unknown guid updates no row and raises no error. A counter that
        // is NULL stays NULL, since SQL NULL plus a number is NULL.
        dao.ctx().update(TASK)
                .set(TASK.ITEMS_COUNTER, TASK.ITEMS_COUNTER.add(count))
                .set(TASK.TRANSFER_SIZE, TASK.TRANSFER_SIZE.add(size))
                .where(TASK.GUID.eq(taskGuid))
                .execute();
    }
}
