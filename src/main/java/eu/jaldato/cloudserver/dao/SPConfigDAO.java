/*
 * Gives access to SP config rows, which carry type, storage path, account and container columns,
 * in the database reached through DBMem. Each method forwards to a generated jOOQ SpConfigDao
 * built once from DBMem's configuration. All reads and writes here therefore go through that
 * single connection setup and add no logic of their own.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.daos.SpConfigDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import org.jooq.Field;

/**
 * Application scoped under CDI, so every injection point shares one instance and with it the
 * single dao field built in the constructor.
 */
@ApplicationScoped
public class SPConfigDAO {

    /**
     * Created once and never replaced; every method below delegates to it.
     */
    private final SpConfigDao dao;

    /**
     * Builds the generated dao from dbMem.configuration(); later calls reuse it instead of
     * creating a DAO per call.
     */
    SPConfigDAO(DBMem dbMem) {
        this.dao = new SpConfigDao(dbMem.configuration());
    }

    public String getId(SpConfig object) {
        return dao.getId(object);
    }

    public List<SpConfig> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * The generated lookup returns null when no row has this GUID.
     */
    public SpConfig fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<SpConfig> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByName(String... values) {
        return dao.fetchByName(values);
    }

    public List<SpConfig> fetchRangeOfType(StorageType lowerInclusive, StorageType upperInclusive) {
        return dao.fetchRangeOfType(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByType(StorageType... values) {
        return dao.fetchByType(values);
    }

    public List<SpConfig> fetchRangeOfStoragePath(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfStoragePath(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByStoragePath(String... values) {
        return dao.fetchByStoragePath(values);
    }

    public List<SpConfig> fetchRangeOfAccountName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfAccountName(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByAccountName(String... values) {
        return dao.fetchByAccountName(values);
    }

    public List<SpConfig> fetchRangeOfAccountKey(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfAccountKey(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByAccountKey(String... values) {
        return dao.fetchByAccountKey(values);
    }

    public List<SpConfig> fetchRangeOfEndpointSuffix(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfEndpointSuffix(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByEndpointSuffix(String... values) {
        return dao.fetchByEndpointSuffix(values);
    }

    public List<SpConfig> fetchRangeOfContainer(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfContainer(lowerInclusive, upperInclusive);
    }

    public List<SpConfig> fetchByContainer(String... values) {
        return dao.fetchByContainer(values);
    }

    public void insert(SpConfig object) {
        dao.insert(object);
    }

    public void insert(SpConfig... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<SpConfig> objects) {
        dao.insert(objects);
    }

    public void update(SpConfig object) {
        dao.update(object);
    }

    public void update(SpConfig... objects) {
        dao.update(objects);
    }

    public void update(Collection<SpConfig> objects) {
        dao.update(objects);
    }

    public void merge(SpConfig object) {
        dao.merge(object);
    }

    public void merge(SpConfig... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<SpConfig> objects) {
        dao.merge(objects);
    }

    /**
     * Removes the rows matching the given POJOs through the generated dao; the array and
     * Collection overloads below do the same for several objects in one call.
     */
    public void delete(SpConfig object) {
        dao.delete(object);
    }

    public void delete(SpConfig... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<SpConfig> objects) {
        dao.delete(objects);
    }

    /**
     * Deletes by key with no existence check here; the Collection overload below issues the same
     * delete.
     */
    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(SpConfig object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<SpConfig> findAll() {
        return dao.findAll();
    }

    public SpConfig findById(String id) {
        return dao.findById(id);
    }

    public <Z> List<SpConfig> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    /**
     * Returns the rows whose given field equals any of the values, for any column chosen by the
     * caller.
     */
    public <Z> List<SpConfig> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when no row matches, and jOOQ raises TooManyRowsException when several do.
     */
    public <Z> SpConfig fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    /**
     * Gives an empty Optional instead of null when no row matches; like fetchOne, it still fails
     * when several rows match.
     */
    public <Z> Optional<SpConfig> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }
}
