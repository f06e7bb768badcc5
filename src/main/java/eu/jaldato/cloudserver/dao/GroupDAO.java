/*
 * Wraps the generated jOOQ GroupDao for group records in the DBMem database and forwards each call
 * unchanged. It offers lookups by guid and by external source id and the generic field-based
 * fetches. It also offers insert, update, merge and delete on single pojos, arrays or collections.
 * All of these go through one DAO built from DBMem's configuration at construction.
 */
package eu.jaldato.cloudserver.dao;

import javax.inject.Inject;
import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.GroupDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import lombok.NoArgsConstructor;
import org.jooq.Field;

@ApplicationScoped
@NoArgsConstructor
@SuppressWarnings("unused")
public class GroupDAO {

    /**
     * Every call on this application-scoped bean shares this DAO, which is created once in the
     * constructor.
     */
    private GroupDao dao;

    @Inject
    GroupDAO(DBMem dbMem) {
        this.dao = new GroupDao(dbMem.configuration());
    }

    public String getId(Group object) {
        return dao.getId(object);
    }

    public List<Group> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    /**
     * Matches any of the given guids, so passing only unknown ones yields an empty list.
     */
    public List<Group> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * This is a single-row lookup that gives null when the guid is absent and an exception from
     * jOOQ when the guid matches more than one row.
     */
    public Group fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public void insert(Group object) {
        dao.insert(object);
    }

    public void insert(Group... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<Group> objects) {
        dao.insert(objects);
    }

    public void update(Group object) {
        dao.update(object);
    }

    public void update(Group... objects) {
        dao.update(objects);
    }

    public void update(Collection<Group> objects) {
        dao.update(objects);
    }

    /**
     * Merge writes the group whether or not a row with its primary key already exists, whereas
     * update only changes an existing row.
     */
    public void merge(Group object) {
        dao.merge(object);
    }

    public void merge(Group... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<Group> objects) {
        dao.merge(objects);
    }

    public void delete(Group object) {
        dao.delete(object);
    }

    public void delete(Group... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<Group> objects) {
        dao.delete(objects);
    }

    /**
     * Removes rows by key without loading them first, and unknown ids match nothing and raise no
     * error.
     */
    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(Group object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<Group> findAll() {
        return dao.findAll();
    }

    public Group findById(String id) {
        return dao.findById(id);
    }

    public <Z> List<Group> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<Group> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    public <Z> Group fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    /**
     * Optional form of fetchOne, which gives an empty Optional instead of null when no group has
     * the value.
     */
    public <Z> Optional<Group> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

    /**
     * Both ends of the range on the external source id are inclusive and compared as strings, so a
     * range from "100" to "200" includes "1500".
     */
    public List<Group> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfExternalSourceId(lowerInclusive, upperInclusive);
    }

    /**
     * Returns the groups whose external source id equals any of the given values.
     */
    public List<Group> fetchByExternalSourceId(String... values) {
        return dao.fetchByExternalSourceId(values);
    }



}
