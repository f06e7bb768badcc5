/*
 * Exposes the user table through an application-scoped CDI bean that wraps a generated jOOQ
 * UserDao built from the DBMem configuration. Two added lookups find a single user by email or by
 * external source id through the DAO's generic fetchOne. The remaining methods forward unchanged
 * to the generated DAO. Only the injecting constructor creates that DAO, so every method relies on
 * it having run.
 */
package eu.jaldato.cloudserver.dao;

import javax.inject.Inject;
import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.UserDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import org.jooq.Field;

@ApplicationScoped
public class UserDAO {

    private UserDao dao;

    /**
     * Leaves the DAO unset; it exists so that CDI can build the client proxy of this
     * application-scoped bean.
     */
    public UserDAO() {
    }

    @Inject
    UserDAO(DBMem dbMem) {
        dao = new UserDao(dbMem.configuration());
    }

    /**
     * The table class is written in full because the simple name User already refers to the
     * imported pojo. Returns null when no user has the email, and jOOQ throws when several rows
     * share it.
     */
    public User fetchOneByEmail(String email) {
        return dao.fetchOne(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EMAIL, email);
    }

    /**
     * Follows the same single-row contract as the email lookup, matching the external source id
     * column exactly.
     */
    public User fetchOneByExternalSourceId(String externalSourceId) {
        return dao.fetchOne(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EXTERNAL_SOURCE_ID, externalSourceId);
    }

    public String getId(User object) {
        return dao.getId(object);
    }

    public List<User> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public List<User> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    public User fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    /**
     * Both bounds are inclusive and are compared as the database orders strings, so under ordinary
     * ordering fetchRangeOfEmail("a", "b") includes "b" but not "ba".
     */
    public List<User> fetchRangeOfEmail(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfEmail(lowerInclusive, upperInclusive);
    }

    public List<User> fetchByEmail(String... values) {
        return dao.fetchByEmail(values);
    }

    public void insert(User object) {
        dao.insert(object);
    }

    public void insert(User... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<User> objects) {
        dao.insert(objects);
    }

    public void update(User object) {
        dao.update(object);
    }

    public void update(User... objects) {
        dao.update(objects);
    }

    public void update(Collection<User> objects) {
        dao.update(objects);
    }

    public void merge(User object) {
        dao.merge(object);
    }

    public void merge(User... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<User> objects) {
        dao.merge(objects);
    }

    public void delete(User object) {
        dao.delete(object);
    }

    public void delete(User... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<User> objects) {
        dao.delete(objects);
    }

    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(User object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<User> findAll() {
        return dao.findAll();
    }

    public User findById(String id) {
        return dao.findById(id);
    }

    /**
     * Generic lookups on any column of the user table. fetchOptional returns an empty Optional
     * where fetchOne returns null.
     */
    public <Z> List<User> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<User> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    public <Z> User fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> Optional<User> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }

}
