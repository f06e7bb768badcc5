package eu.jaldato.cloudserver.generated.objects.tables.daos;

import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.records.UnprotectedObjectRecord;

import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Class-level suppression hides all compiler warnings in this class, including any from hand
 * edits.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class UnprotectedObjectDao extends DAOImpl<UnprotectedObjectRecord, UnprotectedObject, String> {

    /**
     * Create a new UnprotectedObjectDao without any configuration
     */
    public UnprotectedObjectDao() {
        // Until a Configuration is attached, query methods of this DAO cannot run.
        super(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT,
            UnprotectedObject.class);
    }

    /**
     * Create a new UnprotectedObjectDao with an attached configuration
     */
    public UnprotectedObjectDao(Configuration configuration) {
        // The table constant and UnprotectedObject.class must describe the same table for mapping
        // to succeed.
        super(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT,
            UnprotectedObject.class, configuration);
    }

    // The key here is external_source_id, not a guid, so update and delete locate rows by that
    // column.
    @Override
    public String getId(UnprotectedObject object) {
        // A null external source id cannot match a stored row, so update and delete would affect
        // nothing.
        return object.getExternalSourceId();
    }

    /**
     * Fetch records that have <code>external_source_id BETWEEN lowerInclusive
     * AND upperInclusive</code>
     */
    public List<UnprotectedObject> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>external_source_id IN (values)</code>
     */
    public List<UnprotectedObject> fetchByExternalSourceId(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID,
            values);
    }

    /**
     * Fetch a unique record that has <code>external_source_id = value</code>
     */
    public UnprotectedObject fetchOneByExternalSourceId(String value) {
        // Assumes external_source_id is unique; duplicates make jOOQ throw TooManyRowsException,
        // and no match returns null.
        return fetchOne(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID,
            value);
    }

    /**
     * Fetch a unique record that has <code>external_source_id = value</code>
     */
    public Optional<UnprotectedObject> fetchOptionalByExternalSourceId(String value) {
        // Same uniqueness rule, but a missing row gives Optional.empty() instead of null.
        return fetchOptional(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID,
            value);
    }

    /**
     * Fetch records that have <code>metadata BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<UnprotectedObject> fetchRangeOfMetadata(String lowerInclusive, String upperInclusive) {
        // Here metadata is a String, so BETWEEN is a text comparison under database collation,
        // unlike the byte array column in ProtectedObjectVersion.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.METADATA,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>metadata IN (values)</code>
     */
    public List<UnprotectedObject> fetchByMetadata(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.METADATA,
            values);
    }

    /**
     * Fetch records that have <code>type BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<UnprotectedObject> fetchRangeOfType(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.TYPE,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>type IN (values)</code>
     */
    public List<UnprotectedObject> fetchByType(String... values) {
        // An empty argument list matches nothing and returns an empty list.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT.TYPE, values);
    }
}
