package eu.jaldato.cloudserver.generated.objects.tables.daos;

import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.records.ProtectedObjectVersionRecord;

import java.sql.Timestamp;
import java.util.List;
import java.util.Optional;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * Class-level suppression hides all compiler warnings here, so a raw-type or unchecked mistake
 * added by hand to this class would go unreported.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObjectVersionDao extends DAOImpl<ProtectedObjectVersionRecord, ProtectedObjectVersion, String> {

    /**
     * Create a new ProtectedObjectVersionDao without any configuration
     */
    public ProtectedObjectVersionDao() {
        // With no Configuration attached, any fetch or store call fails until a configuration is
        // set on this DAO; this form suits frameworks that inject it later.
        super(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION,
            ProtectedObjectVersion.class);
    }

    /**
     * Create a new ProtectedObjectVersionDao with an attached configuration
     */
    public ProtectedObjectVersionDao(Configuration configuration) {
        // The table constant and the POJO class passed here must describe the same table, or
        // mapping fetched records onto ProtectedObjectVersion fields will not line up.
        super(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION,
            ProtectedObjectVersion.class, configuration);
    }

    // The DAO's update, delete and existence checks locate rows by this value, so it must be the
    // table's primary key column.
    @Override
    public String getId(ProtectedObjectVersion object) {
        // A null guid yields a null id, which cannot match any stored row, so a new object must
        // carry its guid before update or delete.
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // BETWEEN on a string column compares by the database's collation, not by GUID structure;
        // a null bound is treated by jOOQ as an open side of the range.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByGuid(String... values) {
        // An empty argument list produces an IN with no values, which matches no rows and returns
        // an empty list.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.GUID,
            values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public ProtectedObjectVersion fetchOneByGuid(String value) {
        // Relies on guid being unique; if more than one row matches, jOOQ throws
        // TooManyRowsException rather than picking one, and zero matches return null.
        return fetchOne(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.GUID,
            value);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Optional<ProtectedObjectVersion> fetchOptionalByGuid(String value) {
        // Same uniqueness rule as fetchOneByGuid, but zero matches give Optional.empty() instead
        // of null.
        return fetchOptional(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.GUID,
            value);
    }

    /**
     * Fetch records that have <code>protected_object_guid BETWEEN
     * lowerInclusive AND upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfProtectedObjectGuid(String lowerInclusive,
        String upperInclusive) {
        // Several versions can share one protected object, so this range may return many rows per
        // protected_object_guid value.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>protected_object_guid IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByProtectedObjectGuid(String... values) {
        // This is the lookup for all versions of one or more protected objects; the result order
        // is whatever the database returns, not backup order.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID,
            values);
    }

    /**
     * Fetch records that have <code>sp_config_guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfSpConfigGuid(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>sp_config_guid IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchBySpConfigGuid(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID,
            values);
    }

    /**
     * Fetch records that have <code>parent_guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfParentGuid(String lowerInclusive, String upperInclusive) {
        // Rows whose parent_guid is null never satisfy BETWEEN, so top-level rows are excluded
        // whatever bounds are given.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PARENT_GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>parent_guid IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByParentGuid(String... values) {
        // Passing null as a value does not find rows with a null parent_guid, because IN with NULL
        // never matches in SQL.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.PARENT_GUID,
            values);
    }

    /**
     * Fetch records that have <code>backup_time BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfBackupTime(Timestamp lowerInclusive, Timestamp upperInclusive) {
        // Both bounds are inclusive, so a version backed up exactly at upperInclusive is returned;
        // to split time into adjacent windows without overlap, shift one bound.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.BACKUP_TIME,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>backup_time IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByBackupTime(Timestamp... values) {
        // IN on timestamps needs exact equality, including the fractional seconds stored by the
        // database.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.BACKUP_TIME,
            values);
    }

    /**
     * Fetch records that have <code>modification_time BETWEEN lowerInclusive
     * AND upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfModificationTime(Timestamp lowerInclusive,
        Timestamp upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.MODIFICATION_TIME,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>modification_time IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByModificationTime(Timestamp... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.MODIFICATION_TIME,
            values);
    }

    /**
     * Fetch records that have <code>name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.NAME,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>name IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.NAME,
            values);
    }

    /**
     * Fetch records that have <code>display_name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfDisplayName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.DISPLAY_NAME,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>display_name IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByDisplayName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.DISPLAY_NAME,
            values);
    }

    /**
     * Fetch records that have <code>deleted BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfDeleted(Boolean lowerInclusive, Boolean upperInclusive) {
        // With Boolean bounds, false to true covers every non-null row; rows with a null deleted
        // flag are still left out.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.DELETED,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>deleted IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByDeleted(Boolean... values) {
        // fetchByDeleted(false) returns only rows explicitly marked false, not rows where deleted
        // is null.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.DELETED,
            values);
    }

    /**
     * Fetch records that have <code>file_size BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfFileSize(Long lowerInclusive, Long upperInclusive) {
        // Long bounds compare numerically, so 0 to 1048576 selects versions of up to one mebibyte
        // inclusive.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.FILE_SIZE,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>file_size IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByFileSize(Long... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.FILE_SIZE,
            values);
    }

    /**
     * Fetch records that have <code>quick_xor_hash BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfQuickXorHash(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.QUICK_XOR_HASH,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>quick_xor_hash IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByQuickXorHash(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.QUICK_XOR_HASH,
            values);
    }

    /**
     * Fetch records that have <code>metadata BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfMetadata(byte[] lowerInclusive, byte[] upperInclusive) {
        // Range comparison on byte arrays follows the database's binary ordering, which is rarely
        // meaningful for metadata content.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.METADATA,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>metadata IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByMetadata(byte[]... values) {
        // Arrays are matched by content in SQL, but each value must equal the stored bytes
        // exactly, length included.
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.METADATA,
            values);
    }

    /**
     * Fetch records that have <code>storage_session_guid BETWEEN lowerInclusive
     * AND upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfStorageSessionGuid(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>storage_session_guid IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByStorageSessionGuid(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID,
            values);
    }

    /**
     * Fetch records that have <code>cloud_version BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfCloudVersion(Integer lowerInclusive, Integer upperInclusive) {
        // Integer bounds are inclusive, so 1 to 3 selects cloud versions 1, 2 and 3.
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.CLOUD_VERSION,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>cloud_version IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByCloudVersion(Integer... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.CLOUD_VERSION,
            values);
    }

    /**
     * Fetch records that have <code>encryption BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectVersion> fetchRangeOfEncryption(Integer lowerInclusive, Integer upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.ENCRYPTION,
            lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>encryption IN (values)</code>
     */
    public List<ProtectedObjectVersion> fetchByEncryption(Integer... values) {
        return fetch(eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION.ENCRYPTION,
            values);
    }
}
