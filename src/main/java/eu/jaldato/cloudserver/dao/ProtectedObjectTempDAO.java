/*
 * Gives the server one shared access point to the temporary protected object table in the database
 * that DBMem configures. Each query and write forwards to a jOOQ-generated DAO created once from
 * DBMem's configuration, so all callers share that DAO and its connection settings. Rows carry a
 * task GUID, and deleteByTaskGuid is the one hand-built statement: it clears every row tagged with
 * a task in a single delete. The remaining methods pass their arguments straight through, adding
 * no checks or conversions.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.ProtectedObjectTempDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;

import static eu.jaldato.cloudserver.generated.mem.Tables.PROTECTED_OBJECT_TEMP;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import org.jooq.Field;

/**
 * ApplicationScoped makes CDI keep a single instance for the application, so this wrapper and its
 * DAO are shared by every bean that injects it, across threads.
 */
@ApplicationScoped
public class ProtectedObjectTempDAO {
    /**
     * Built once from DBMem's configuration in the constructor; every method below runs its SQL
     * through it.
     */
    private final ProtectedObjectTempDao dao;

    /**
     * Reads the configuration from DBMem once, at construction; the DAO keeps the configuration
     * object returned at this moment.
     */
    ProtectedObjectTempDAO(DBMem dbMem) {
        dao = new ProtectedObjectTempDao(dbMem.configuration());
    }

    public String getId(ProtectedObjectTemp object) {
        return dao.getId(object);
    }

    public List<ProtectedObjectTemp> fetchRangeOfGuid(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Primary key lookup through the generated method; returns null when no row has that GUID.
     */
    public ProtectedObjectTemp fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<ProtectedObjectTemp> fetchRangeOfType(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfType(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByType(String... values) {
        return dao.fetchByType(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfName(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByName(String... values) {
        return dao.fetchByName(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfExternalSourceId(
            String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfExternalSourceId(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByExternalSourceId(String... values) {
        return dao.fetchByExternalSourceId(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfParentGuid(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfParentGuid(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByParentGuid(String... values) {
        return dao.fetchByParentGuid(values);
    }

    /**
     * Inclusive range on file size: for example bounds 100 and 200 return rows sized 100, 150 or
     * 200, but not 201; a row with a null size falls outside any range.
     */
    public List<ProtectedObjectTemp> fetchRangeOfFileSize(Long lowerInclusive,
            Long upperInclusive) {
        return dao.fetchRangeOfFileSize(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByFileSize(Long... values) {
        return dao.fetchByFileSize(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfQuickXorHash(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfQuickXorHash(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByQuickXorHash(String... values) {
        return dao.fetchByQuickXorHash(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfMetadata(byte[] lowerInclusive,
            byte[] upperInclusive) {
        return dao.fetchRangeOfMetadata(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByMetadata(byte[]... values) {
        return dao.fetchByMetadata(values);
    }

    public void insert(ProtectedObjectTemp object) {
        dao.insert(object);
    }

    public void insert(ProtectedObjectTemp... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<ProtectedObjectTemp> objects) {
        dao.insert(objects);
    }

    public void update(ProtectedObjectTemp object) {
        dao.update(object);
    }

    public void update(ProtectedObjectTemp... objects) {
        dao.update(objects);
    }

    public void update(Collection<ProtectedObjectTemp> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the row, or updates the row with the same primary key if one exists, so repeated
     * calls with the same GUID do not fail on a duplicate key.
     */
    public void merge(ProtectedObjectTemp object) {
        dao.merge(object);
    }

    public void merge(ProtectedObjectTemp... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<ProtectedObjectTemp> objects) {
        dao.merge(objects);
    }

    public void delete(ProtectedObjectTemp object) {
        dao.delete(object);
    }

    public void delete(ProtectedObjectTemp... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<ProtectedObjectTemp> objects) {
        dao.delete(objects);
    }

    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    /**
     * Builds DELETE FROM PROTECTED_OBJECT_TEMP WHERE TASK_GUID = ? through the DAO's DSLContext,
     * so it runs on the same configuration as the generated methods. All rows of the task go in
     * one statement, and the affected-row count is discarded, so a task with no rows passes
     * silently. Unlike deleteById, it needs no primary keys from the caller.
     */
    public void deleteByTaskGuid(String taskGuid) {
        dao.ctx().deleteFrom(PROTECTED_OBJECT_TEMP).where(PROTECTED_OBJECT_TEMP.TASK_GUID.eq(taskGuid)).execute();
    }

    /**
     * Decides by the object's primary key value only; other column values are not compared.
     */
    public boolean exists(ProtectedObjectTemp object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<ProtectedObjectTemp> findAll() {
        return dao.findAll();
    }

    public ProtectedObjectTemp findById(String id) {
        return dao.findById(id);
    }

    public <Z> List<ProtectedObjectTemp> fetchRange(Field<Z> field, Z lowerInclusive,
            Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<ProtectedObjectTemp> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when nothing matches and throws TooManyRowsException when several rows match
     * the value.
     */
    public <Z> ProtectedObjectTemp fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> Optional<ProtectedObjectTemp> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    public List<ProtectedObjectTemp> fetchRangeOfDisplayName(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfDisplayName(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByDisplayName(String... values) {
        return dao.fetchByDisplayName(values);
    }

    /**
     * Both timestamp bounds are included: with bounds 10:00 and 11:00 a row backed up at exactly
     * 11:00:00.000 is returned, one a millisecond later is not.
     */
    public List<ProtectedObjectTemp> fetchRangeOfBackupTime(Timestamp lowerInclusive,
            Timestamp upperInclusive) {
        return dao.fetchRangeOfBackupTime(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByBackupTime(Timestamp... values) {
        return dao.fetchByBackupTime(values);
    }

    public List<ProtectedObjectTemp> fetchRangeOfModificationTime(
            Timestamp lowerInclusive, Timestamp upperInclusive) {
        return dao.fetchRangeOfModificationTime(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectTemp> fetchByModificationTime(Timestamp... values) {
        return dao.fetchByModificationTime(values);
    }
}
