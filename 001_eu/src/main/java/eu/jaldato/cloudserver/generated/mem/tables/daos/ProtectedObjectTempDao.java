package eu.jaldato.cloudserver.generated.mem.tables.daos;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.records.ProtectedObjectTempRecord;

import java.sql.Timestamp;
import java.util.List;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * jOOQ DAO for the protected object temp table keyed by the guid string; results are detached
 * ProtectedObjectTemp pojos.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProtectedObjectTempDao extends DAOImpl<ProtectedObjectTempRecord, ProtectedObjectTemp, String> {

    /**
     * Create a new ProtectedObjectTempDao without any configuration
     */
    public ProtectedObjectTempDao() {
        // Without a Configuration, queries fail until one is set.
        super(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP, ProtectedObjectTemp.class);
    }

    /**
     * Create a new ProtectedObjectTempDao with an attached configuration
     */
    public ProtectedObjectTempDao(Configuration configuration) {
        super(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP, ProtectedObjectTemp.class, configuration);
    }

    // Update, delete and exists calls locate rows through this guid, so a null guid matches no
    // row.
    @Override
    public String getId(ProtectedObjectTemp object) {
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByGuid(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public ProtectedObjectTemp fetchOneByGuid(String value) {
        // Returns null for no match and throws TooManyRowsException when more than one row shares
        // the guid.
        return fetchOne(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID, value);
    }

    /**
     * Fetch records that have <code>type BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfType(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.TYPE, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>type IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByType(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.TYPE, values);
    }

    /**
     * Fetch records that have <code>name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.NAME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>name IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.NAME, values);
    }

    /**
     * Fetch records that have <code>display_name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfDisplayName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.DISPLAY_NAME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>display_name IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByDisplayName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.DISPLAY_NAME, values);
    }

    /**
     * Fetch records that have <code>external_source_id BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfExternalSourceId(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>external_source_id IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByExternalSourceId(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID, values);
    }

    /**
     * Fetch records that have <code>parent_guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfParentGuid(String lowerInclusive, String upperInclusive) {
        // Parent links are plain string guids here; fetching the children of one parent is
        // fetchByParentGuid with a single value.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.PARENT_GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>parent_guid IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByParentGuid(String... values) {
        // Pass several parent guids to gather the children of many parents in one query; with no
        // arguments the result is empty.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.PARENT_GUID, values);
    }

    /**
     * Fetch records that have <code>backup_time BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfBackupTime(Timestamp lowerInclusive, Timestamp upperInclusive) {
        // Inclusive on both ends, so for a half-open window you must step the upper bound back
        // yourself.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.BACKUP_TIME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>backup_time IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByBackupTime(Timestamp... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.BACKUP_TIME, values);
    }

    /**
     * Fetch records that have <code>file_size BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfFileSize(Long lowerInclusive, Long upperInclusive) {
        // The Long bounds compare numerically, unlike the string columns, so 9 sorts below 10 as
        // expected.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.FILE_SIZE, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>file_size IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByFileSize(Long... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.FILE_SIZE, values);
    }

    /**
     * Fetch records that have <code>modification_time BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfModificationTime(Timestamp lowerInclusive, Timestamp upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.MODIFICATION_TIME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>modification_time IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByModificationTime(Timestamp... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.MODIFICATION_TIME, values);
    }

    /**
     * Fetch records that have <code>quick_xor_hash BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfQuickXorHash(String lowerInclusive, String upperInclusive) {
        // The hash is kept as text, so this range is lexical and has little use beyond exact
        // matching.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>quick_xor_hash IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByQuickXorHash(String... values) {
        // Looking up by hash may return several rows when files share content.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.QUICK_XOR_HASH, values);
    }

    /**
     * Fetch records that have <code>metadata BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<ProtectedObjectTemp> fetchRangeOfMetadata(byte[] lowerInclusive, byte[] upperInclusive) {
        // The byte-array bounds are compared by the database, so ordering follows its binary
        // comparison rules, not Java array identity.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.METADATA, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>metadata IN (values)</code>
     */
    public List<ProtectedObjectTemp> fetchByMetadata(byte[]... values) {
        // Arrays match by content in SQL, though Java arrays have no value equality if the results
        // are compared in memory.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.METADATA, values);
    }
}
