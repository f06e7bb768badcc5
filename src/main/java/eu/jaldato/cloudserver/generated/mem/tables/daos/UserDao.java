package eu.jaldato.cloudserver.generated.mem.tables.daos;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.generated.mem.tables.records.UserRecord;

import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Data access object for User records.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class UserDao extends DAOImpl<UserRecord, User, String> {

    /**
     * Create a new UserDao without any configuration
     */
    public UserDao() {
        // Without a configuration this DAO cannot run queries; one must be attached with
        // setConfiguration before any fetch or store call.
        super(eu.jaldato.cloudserver.generated.mem.tables.User.USER, User.class);
    }

    /**
     * Create a new UserDao with an attached configuration
     */
    public UserDao(Configuration configuration) {
        super(eu.jaldato.cloudserver.generated.mem.tables.User.USER, User.class, configuration);
    }

    // The primary key is guid, so this value is what findById, deleteById and existsById compare
    // against.
    @Override
    public String getId(User object) {
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<User> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // BETWEEN includes both ends and compares the strings in the database collation order.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.User.USER.GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<User> fetchByGuid(String... values) {
        // An empty values array gives an empty IN list, which matches no rows.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.User.USER.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public User fetchOneByGuid(String value) {
        // jOOQ throws TooManyRowsException if more than one row matches and returns null when none
        // does.
        return fetchOne(eu.jaldato.cloudserver.generated.mem.tables.User.USER.GUID, value);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Optional<User> fetchOptionalByGuid(String value) {
        // Behaves like fetchOneByGuid, except that no match gives an empty Optional instead of
        // null.
        return fetchOptional(eu.jaldato.cloudserver.generated.mem.tables.User.USER.GUID, value);
    }

    /**
     * Fetch records that have <code>email BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<User> fetchRangeOfEmail(String lowerInclusive, String upperInclusive) {
        // The comparison is on the stored string as is, so letter case counts only as far as the
        // collation makes it.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EMAIL, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>email IN (values)</code>
     */
    public List<User> fetchByEmail(String... values) {
        // Returns a list, because nothing here guarantees that email values are unique.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EMAIL, values);
    }

    /**
     * Fetch records that have <code>external_source_id BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<User> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        // Both bounds are inclusive and compared as strings, not numbers.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EXTERNAL_SOURCE_ID, lowerInclusive,
                upperInclusive);
    }

    /**
     * Fetch records that have <code>external_source_id IN (values)</code>
     */
    public List<User> fetchByExternalSourceId(String... values) {
        // Several users may share an external source id, so the result can hold more than one row.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.User.USER.EXTERNAL_SOURCE_ID, values);
    }
}
