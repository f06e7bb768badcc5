/*
 * Gives the rest of the program a ProtectedObjectPreview data-access object by wrapping a
 * jOOQ-generated ProtectedObjectPreviewDao. Each method forwards its arguments unchanged to that
 * inner DAO and returns its result, so behaviour and failures are jOOQ's. The jOOQ Configuration
 * passed at construction fixes which database connection every call uses.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectPreviewDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.Field;

public class ProtectedObjectPreviewDAO implements DAOPerTask, DBObjectsDAO {

    /**
     * Generated DAO that receives every call; it is bound once to the Configuration given to the
     * constructor.
     */
    private final ProtectedObjectPreviewDao dao;

    /**
     * Package-private, so only code in this package can create an instance and choose the
     * Configuration.
     */
    ProtectedObjectPreviewDAO(Configuration configuration) {
        this.dao = new ProtectedObjectPreviewDao(configuration);
    }

    /**
     * Reads the primary key from the pojo; keys are Strings, matching the deleteById and findById
     * parameters.
     */
    public String getId(ProtectedObjectPreview object) {
        return this.dao.getId(object);
    }

    /**
     * Both bounds are inclusive, so equal bounds select only rows whose guid equals that value.
     */
    public List<ProtectedObjectPreview> fetchRangeOfProtectedObjectGuid(String lowerInclusive, String upperInclusive) {
        return this.dao.fetchRangeOfProtectedObjectGuid(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectPreview> fetchByProtectedObjectGuid(String... values) {
        return this.dao.fetchByProtectedObjectGuid(values);
    }

    /**
     * Byte-array bounds are compared by the database, and both ends are inclusive.
     */
    public List<ProtectedObjectPreview> fetchRangeOfData(byte[] lowerInclusive, byte[] upperInclusive) {
        return this.dao.fetchRangeOfData(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectPreview> fetchByData(byte[]... values) {
        return this.dao.fetchByData(values);
    }

    public void insert(ProtectedObjectPreview object) {
        this.dao.insert(object);
    }

    public void insert(ProtectedObjectPreview... objects) {
        this.dao.insert(objects);
    }

    public void insert(Collection<ProtectedObjectPreview> objects) {
        this.dao.insert(objects);
    }

    public void update(ProtectedObjectPreview object) {
        this.dao.update(object);
    }

    public void update(ProtectedObjectPreview... objects) {
        this.dao.update(objects);
    }

    public void update(Collection<ProtectedObjectPreview> objects) {
        this.dao.update(objects);
    }

    /**
     * jOOQ merge inserts the row, or updates it when a row with the same key already exists.
     */
    public void merge(ProtectedObjectPreview object) {
        this.dao.merge(object);
    }

    public void merge(ProtectedObjectPreview... objects) {
        this.dao.merge(objects);
    }

    public void merge(Collection<ProtectedObjectPreview> objects) {
        this.dao.merge(objects);
    }

    public void delete(ProtectedObjectPreview object) {
        this.dao.delete(object);
    }

    public void delete(ProtectedObjectPreview... objects) {
        this.dao.delete(objects);
    }

    public void delete(Collection<ProtectedObjectPreview> objects) {
        this.dao.delete(objects);
    }

    public void deleteById(String... ids) {
        this.dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        this.dao.deleteById(ids);
    }

    public boolean exists(ProtectedObjectPreview object) {
        return this.dao.exists(object);
    }

    public boolean existsById(String id) {
        return this.dao.existsById(id);
    }

    public long count() {
        return this.dao.count();
    }

    public List<ProtectedObjectPreview> findAll() {
        return this.dao.findAll();
    }

    /**
     * Returns null rather than throwing when no row has this id.
     */
    public ProtectedObjectPreview findById(String id) {
        return this.dao.findById(id);
    }

    public <Z> List<ProtectedObjectPreview> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return this.dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<ProtectedObjectPreview> fetch(Field<Z> field, Z... values) {
        return this.dao.fetch(field, values);
    }

    /**
     * jOOQ returns null for no match and throws when more than one row matches.
     */
    public <Z> ProtectedObjectPreview fetchOne(Field<Z> field, Z value) {
        return this.dao.fetchOne(field, value);
    }

    /**
     * Same lookup as fetchOne, but an absent row becomes an empty Optional instead of null.
     */
    public <Z> Optional<ProtectedObjectPreview> fetchOptional(Field<Z> field, Z value) {
        return this.dao.fetchOptional(field, value);
    }

}
