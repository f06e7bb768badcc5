/*
 * Exposes the jOOQ-generated DAO for protected object previews through a class that implements the
 * DAOPerTask and DBObjectsDAO interfaces. Every method forwards to one generated DAO built from
 * the Configuration given at construction, so all reads and writes run against that configuration.
 * Apart from fetchOneByProtectedObjectGuid, which queries its column through the generic fetchOne,
 * each call passes straight through unchanged.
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
     * Created once in the constructor and never replaced; it carries the jOOQ Configuration that
     * decides which connection and SQL dialect every query below uses.
     */
    private final ProtectedObjectPreviewDao dao;

    /**
     * Package-private, so instances are created from code in this package; each instance stays
     * bound to the configuration passed here for its whole life.
     */
    ProtectedObjectPreviewDAO(Configuration configuration) {
        dao = new ProtectedObjectPreviewDao(configuration);
    }

    public String getId(ProtectedObjectPreview object) {
        return dao.getId(object);
    }

    /**
     * Both bounds are included, as with SQL BETWEEN, and string ordering follows the database's
     * collation.
     */
    public List<ProtectedObjectPreview> fetchRangeOfGuid(String lowerInclusive,
            String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectPreview> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Looks up by the primary key column through the generated method and returns null when no row
     * matches.
     */
    public ProtectedObjectPreview fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<ProtectedObjectPreview> fetchRangeOfProtectedObjectGuid(
            String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfProtectedObjectGuid(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectPreview> fetchByProtectedObjectGuid(String... values) {
        return dao.fetchByProtectedObjectGuid(values);
    }

    /**
     * Goes through the generic fetchOne on the PROTECTED_OBJECT_GUID column: it returns null when
     * no row has that value, and jOOQ throws TooManyRowsException if more than one preview row
     * shares it, so the lookup assumes at most one preview per protected object.
     */
    public ProtectedObjectPreview fetchOneByProtectedObjectGuid(String value) {
        return dao.fetchOne(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW.PROTECTED_OBJECT_GUID,
                value);
    }

    public List<ProtectedObjectPreview> fetchRangeOfData(byte[] lowerInclusive,
            byte[] upperInclusive) {
        return dao.fetchRangeOfData(lowerInclusive, upperInclusive);
    }

    public List<ProtectedObjectPreview> fetchByData(byte[]... values) {
        return dao.fetchByData(values);
    }

    public void insert(ProtectedObjectPreview object) {
        dao.insert(object);
    }

    public void insert(ProtectedObjectPreview... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<ProtectedObjectPreview> objects) {
        dao.insert(objects);
    }

    public void update(ProtectedObjectPreview object) {
        dao.update(object);
    }

    public void update(ProtectedObjectPreview... objects) {
        dao.update(objects);
    }

    public void update(Collection<ProtectedObjectPreview> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the row, or updates the existing row that has the same primary key, instead of
     * failing on a duplicate key as insert would.
     */
    public void merge(ProtectedObjectPreview object) {
        dao.merge(object);
    }

    public void merge(ProtectedObjectPreview... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<ProtectedObjectPreview> objects) {
        dao.merge(objects);
    }

    public void delete(ProtectedObjectPreview object) {
        dao.delete(object);
    }

    public void delete(ProtectedObjectPreview... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<ProtectedObjectPreview> objects) {
        dao.delete(objects);
    }

    /**
     * Deletes by primary key; ids with no matching row are skipped without error.
     */
    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    /**
     * Decides by the object's primary key value only, not by comparing its other columns.
     */
    public boolean exists(ProtectedObjectPreview object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<ProtectedObjectPreview> findAll() {
        return dao.findAll();
    }

    public ProtectedObjectPreview findById(String id) {
        return dao.findById(id);
    }

    public <Z> List<ProtectedObjectPreview> fetchRange(Field<Z> field, Z lowerInclusive,
            Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<ProtectedObjectPreview> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    /**
     * Returns null when nothing matches and throws TooManyRowsException when several rows match;
     * fetchOptional below returns an empty Optional instead of null.
     */
    public <Z> ProtectedObjectPreview fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> Optional<ProtectedObjectPreview> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }
}
