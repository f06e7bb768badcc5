package eu.jaldato.cloudserver.generated.objects.tables.daos;

import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.generated.objects.tables.records.StorageSessionRecord;

import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Class-level suppression hides all compiler warnings here, so a raw-type or unchecked mistake
 * added by hand would go unreported.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class StorageSessionDao extends DAOImpl<StorageSessionRecord, StorageSession, String> {

    /**
     * Create a new StorageSessionDao without any configuration
     */
    public StorageSessionDao() {
        // With no Configuration attached, every query method fails until one is set on the DAO.
        super(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION, StorageSession.class);
    }

    /**
     * Create a new StorageSessionDao with an attached configuration
     */
    public StorageSessionDao(Configuration configuration) {
        // The table constant and StorageSession.class must refer to the same table for
        // record-to-POJO mapping to work.
        super(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION, StorageSession.class,
            configuration);
    }

    // update, delete and exists use this as the key, so it must return the primary key column
    // value.
    @Override
    public String getId(StorageSession object) {
        // An unset guid gives a null id, so such an object cannot be matched for update or delete.
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // String bounds use database collation order, so results depend on how GUID text sorts
        // there.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<StorageSession> fetchByGuid(String... values) {
        // An empty varargs call builds an IN with no values and returns no rows.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public StorageSession fetchOneByGuid(String value) {
        // If guid is not unique, jOOQ throws TooManyRowsException; no match returns null.
        return fetchOne(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.GUID, value);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Optional<StorageSession> fetchOptionalByGuid(String value) {
        // Same uniqueness rule as fetchOneByGuid; no match yields Optional.empty().
        return fetchOptional(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.GUID,
            value);
    }

    /**
     * Fetch records that have <code>session_id BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfSessionId(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.SESSION_ID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>session_id IN (values)</code>
     */
    public List<StorageSession> fetchBySessionId(String... values) {
        // session_id is not the key, so this may return several sessions for one value.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.SESSION_ID, values);
    }

    /**
     * Fetch records that have <code>backup_path BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfBackupPath(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.BACKUP_PATH,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>backup_path IN (values)</code>
     */
    public List<StorageSession> fetchByBackupPath(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.BACKUP_PATH,
            values);
    }

    /**
     * Fetch records that have <code>mount_point BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfMountPoint(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.MOUNT_POINT,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>mount_point IN (values)</code>
     */
    public List<StorageSession> fetchByMountPoint(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.MOUNT_POINT,
            values);
    }

    /**
     * Fetch records that have <code>backup_destination_guid BETWEEN
     * lowerInclusive AND upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfBackupDestinationGuid(String lowerInclusive, String upperInclusive) {
        // Rows with a null backup_destination_guid are never returned, whatever the bounds.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.BACKUP_DESTINATION_GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>backup_destination_guid IN (values)</code>
     */
    public List<StorageSession> fetchByBackupDestinationGuid(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.BACKUP_DESTINATION_GUID,
            values);
    }

    /**
     * Fetch records that have <code>object_name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfObjectName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.OBJECT_NAME,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>object_name IN (values)</code>
     */
    public List<StorageSession> fetchByObjectName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.OBJECT_NAME,
            values);
    }

    /**
     * Fetch records that have <code>compression_type BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<StorageSession> fetchRangeOfCompressionType(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.COMPRESSION_TYPE,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>compression_type IN (values)</code>
     */
    public List<StorageSession> fetchByCompressionType(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION.COMPRESSION_TYPE,
            values);
    }
}
