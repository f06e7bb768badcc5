package eu.jaldato.cloudserver.generated.mem.tables.daos;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.records.SiteRecord;

import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Data access object for Site records.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class SiteDao extends DAOImpl<SiteRecord, Site, String> {

    /**
     * Create a new SiteDao without any configuration
     */
    public SiteDao() {
        // Without a configuration this DAO cannot run queries; one must be attached with
        // setConfiguration before any fetch or store call.
        super(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE, Site.class);
    }

    /**
     * Create a new SiteDao with an attached configuration
     */
    public SiteDao(Configuration configuration) {
        super(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE, Site.class, configuration);
    }

    // The primary key is guid, so this value is what findById, deleteById and existsById compare
    // against.
    @Override
    public String getId(Site object) {
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Site> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // BETWEEN includes both ends and compares strings lexically, so "a" to "b" also matches
        // "az".
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<Site> fetchByGuid(String... values) {
        // An empty values array gives an empty IN list, which matches no rows.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Site fetchOneByGuid(String value) {
        // jOOQ throws TooManyRowsException if more than one row matches and returns null when none
        // does.
        return fetchOne(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GUID, value);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Optional<Site> fetchOptionalByGuid(String value) {
        // Behaves like fetchOneByGuid, except that no match gives an empty Optional instead of
        // null.
        return fetchOptional(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GUID, value);
    }

    /**
     * Fetch records that have <code>group_guid BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Site> fetchRangeOfGroupGuid(String lowerInclusive, String upperInclusive) {
        // This filters on the group guid column, which holds group guids, not on the site's own
        // guid.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GROUP_GUID, lowerInclusive,
                upperInclusive);
    }

    /**
     * Fetch records that have <code>group_guid IN (values)</code>
     */
    public List<Site> fetchByGroupGuid(String... values) {
        // Returns every site whose group guid is among the given values, so one group can yield
        // many sites.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.GROUP_GUID, values);
    }

    /**
     * Fetch records that have <code>external_source_id BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Site> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        // Both bounds are inclusive and compared as strings, not numbers.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.EXTERNAL_SOURCE_ID, lowerInclusive,
                upperInclusive);
    }

    /**
     * Fetch records that have <code>external_source_id IN (values)</code>
     */
    public List<Site> fetchByExternalSourceId(String... values) {
        // Several sites may share an external source id, so the result can hold more than one row.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.EXTERNAL_SOURCE_ID, values);
    }

    /**
     * Fetch records that have <code>name BETWEEN lowerInclusive AND upperInclusive</code>
     */
    public List<Site> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        // Names are compared as strings, so the range depends on the database collation.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.NAME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>name IN (values)</code>
     */
    public List<Site> fetchByName(String... values) {
        // An exact match on each value; no pattern matching is done.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Site.SITE.NAME, values);
    }
}
