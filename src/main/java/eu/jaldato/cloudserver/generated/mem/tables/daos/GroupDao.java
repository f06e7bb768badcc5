package eu.jaldato.cloudserver.generated.mem.tables.daos;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.records.GroupRecord;

import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Data access object for Group records.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class GroupDao extends DAOImpl<GroupRecord, Group, String> {

    /**
     * Create a new GroupDao without any configuration
     */
    public GroupDao() {
        // Without a configuration this DAO cannot run queries; one must be attached with
        // setConfiguration before any fetch or store call.
        super(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP, Group.class);
    }

    /**
     * Create a new GroupDao with an attached configuration
     */
    public GroupDao(Configuration configuration) {
        super(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP, Group.class, configuration);
    }

    // The primary key is guid, so this value is what findById, deleteById and existsById compare
    // against.
    @Override
    public String getId(Group object) {
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Group> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // BETWEEN includes both ends and compares the strings in the database collation order, so
        // the range is lexical rather than numeric.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<Group> fetchByGuid(String... values) {
        // An empty values array gives an empty IN list, which matches no rows.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Group fetchOneByGuid(String value) {
        // jOOQ throws TooManyRowsException if more than one row matches and returns null when none
        // does.
        return fetchOne(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.GUID, value);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Optional<Group> fetchOptionalByGuid(String value) {
        // Behaves like fetchOneByGuid, except that no match gives an empty Optional instead of
        // null.
        return fetchOptional(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.GUID, value);
    }

    /**
     * Fetch records that have <code>external_source_id BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Group> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        // Both bounds are inclusive and compared as strings, not numbers.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.EXTERNAL_SOURCE_ID, lowerInclusive,
                upperInclusive);
    }

    /**
     * Fetch records that have <code>external_source_id IN (values)</code>
     */
    public List<Group> fetchByExternalSourceId(String... values) {
        // Several groups may share an external source id, so the result can hold more than one
        // row.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.EXTERNAL_SOURCE_ID, values);
    }

    /**
     * Fetch records that have <code>name BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Group> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        // Names are compared as strings, so the range depends on the database collation.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.NAME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>name IN (values)</code>
     */
    public List<Group> fetchByName(String... values) {
        // An exact match on each value; no pattern matching is done.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Group.GROUP.NAME, values);
    }
}
