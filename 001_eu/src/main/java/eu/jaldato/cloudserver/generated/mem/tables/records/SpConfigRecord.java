/*
 * Holds one row of the mem.sp_config table as a mutable jOOQ record with thirteen typed columns.
 * Each named getter and setter forwards to a fixed zero-based slot (0 to 12) of the base record.
 * The Record13 views (fieldN, valueN, componentN, values) reach the same slots, so every access
 * path shares one value array and one set of changed flags kept by UpdatableRecordImpl. Both
 * constructors produce a detached record. It must be attached to a jOOQ configuration before
 * store, update, delete or refresh can reach a database, and those operations find the row through
 * key().
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.SpConfig;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record13;
import org.jooq.Row13;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Extending UpdatableRecordImpl lets jOOQ insert or update the row and identify it by primary key.
 * The Record13 type arguments must list the column types in slot order: position 3 is StorageType
 * and every other position is String.
 */
public class SpConfigRecord extends UpdatableRecordImpl<SpConfigRecord> implements Record13<String, String, StorageType, String, String, String, String, String, String, String, String, String, String> {

    /**
     * Fixed serialization version for record state, which is serializable through jOOQ's record
     * base type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>mem.sp_config.guid</code>.
     */
    public SpConfigRecord setGuid(String value) {
        set(0, value);
        // The base set writes slot 0 and flags that column as changed, so a later store includes
        // it. Returning this allows chaining, e.g. new SpConfigRecord().setGuid(g).setName(n).
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.guid</code>.
     */
    public String getGuid() {
        // The cast relies on slot 0 holding a String, which the setter's parameter type ensures;
        // an unset column or SQL NULL yields null.
        return (String) get(0);
    }

    /**
     * Setter for <code>mem.sp_config.name</code>.
     */
    public SpConfigRecord setName(String value) {
        set(1, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.name</code>.
     */
    public String getName() {
        return (String) get(1);
    }

    /**
     * Setter for <code>mem.sp_config.type</code>.
     */
    public SpConfigRecord setType(StorageType value) {
        set(2, value);
        // Slot 2 holds the StorageType enum itself; how it maps to a database value is decided by
        // the TYPE field declared on the table object, not here.
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.type</code>.
     */
    public StorageType getType() {
        // Returns null when no type has been set or loaded, so a caller that switches on the
        // result must test for null first, since switching on a null enum throws
        // NullPointerException.
        return (StorageType) get(2);
    }

    /**
     * Setter for <code>mem.sp_config.storage_path</code>.
     */
    public SpConfigRecord setStoragePath(String value) {
        set(3, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.storage_path</code>.
     */
    public String getStoragePath() {
        return (String) get(3);
    }

    /**
     * Setter for <code>mem.sp_config.account_name</code>.
     */
    public SpConfigRecord setAccountName(String value) {
        set(4, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.account_name</code>.
     */
    public String getAccountName() {
        return (String) get(4);
    }

    /**
     * Setter for <code>mem.sp_config.account_key</code>.
     */
    public SpConfigRecord setAccountKey(String value) {
        set(5, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.account_key</code>.
     */
    public String getAccountKey() {
        return (String) get(5);
    }

    /**
     * Setter for <code>mem.sp_config.endpoint_suffix</code>.
     */
    public SpConfigRecord setEndpointSuffix(String value) {
        set(6, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.endpoint_suffix</code>.
     */
    public String getEndpointSuffix() {
        return (String) get(6);
    }

    /**
     * Setter for <code>mem.sp_config.container</code>.
     */
    public SpConfigRecord setContainer(String value) {
        set(7, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.container</code>.
     */
    public String getContainer() {
        return (String) get(7);
    }

    /**
     * Setter for <code>mem.sp_config.client</code>.
     */
    public SpConfigRecord setClient(String value) {
        set(8, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.client</code>.
     */
    public String getClient() {
        return (String) get(8);
    }

    /**
     * Setter for <code>mem.sp_config.device</code>.
     */
    public SpConfigRecord setDevice(String value) {
        set(9, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.device</code>.
     */
    public String getDevice() {
        return (String) get(9);
    }

    /**
     * Setter for <code>mem.sp_config.access_key</code>.
     */
    public SpConfigRecord setAccessKey(String value) {
        set(10, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.access_key</code>.
     */
    public String getAccessKey() {
        return (String) get(10);
    }

    /**
     * Setter for <code>mem.sp_config.access_secret</code>.
     */
    public SpConfigRecord setAccessSecret(String value) {
        set(11, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.access_secret</code>.
     */
    public String getAccessSecret() {
        return (String) get(11);
    }

    /**
     * Setter for <code>mem.sp_config.bucket_name</code>.
     */
    public SpConfigRecord setBucketName(String value) {
        set(12, value);
        return this;
    }

    /**
     * Getter for <code>mem.sp_config.bucket_name</code>.
     */
    public String getBucketName() {
        return (String) get(12);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<String> key() {
        // Returns this record's primary key values as computed by the base class. The cast to
        // Record1<String> relies on the table declaring exactly one String key column. jOOQ uses
        // these key values to target the row in update, delete and refresh.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record13 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row13<String, String, StorageType, String, String, String, String, String, String, String, String, String, String> fieldsRow() {
        // Column descriptors of the table in slot order, narrowed to Row13 so that each column's
        // type is known at compile time.
        return (Row13) super.fieldsRow();
    }

    @Override
    public Row13<String, String, StorageType, String, String, String, String, String, String, String, String, String, String> valuesRow() {
        // The record's current thirteen values as a row expression, in the same order as
        // fieldsRow, so the two can be paired position by position.
        return (Row13) super.valuesRow();
    }

    /**
     * fieldN is one-based while the setters' slot indexes are zero-based: field1 pairs with slot
     * 0, field3 with slot 2 and field13 with slot 12. Each method returns the column constant of
     * the shared table object SpConfig.SP_CONFIG.
     */
    @Override
    public Field<String> field1() {
        return SpConfig.SP_CONFIG.GUID;
    }

    @Override
    public Field<String> field2() {
        return SpConfig.SP_CONFIG.NAME;
    }

    @Override
    public Field<StorageType> field3() {
        // TYPE is the only column not typed String, matching StorageType at position 3 of the
        // Record13 type arguments.
        return SpConfig.SP_CONFIG.TYPE;
    }

    @Override
    public Field<String> field4() {
        return SpConfig.SP_CONFIG.STORAGE_PATH;
    }

    @Override
    public Field<String> field5() {
        return SpConfig.SP_CONFIG.ACCOUNT_NAME;
    }

    @Override
    public Field<String> field6() {
        return SpConfig.SP_CONFIG.ACCOUNT_KEY;
    }

    @Override
    public Field<String> field7() {
        return SpConfig.SP_CONFIG.ENDPOINT_SUFFIX;
    }

    @Override
    public Field<String> field8() {
        return SpConfig.SP_CONFIG.CONTAINER;
    }

    @Override
    public Field<String> field9() {
        return SpConfig.SP_CONFIG.CLIENT;
    }

    @Override
    public Field<String> field10() {
        return SpConfig.SP_CONFIG.DEVICE;
    }

    @Override
    public Field<String> field11() {
        return SpConfig.SP_CONFIG.ACCESS_KEY;
    }

    @Override
    public Field<String> field12() {
        return SpConfig.SP_CONFIG.ACCESS_SECRET;
    }

    @Override
    public Field<String> field13() {
        return SpConfig.SP_CONFIG.BUCKET_NAME;
    }

    /**
     * The componentN methods support Kotlin destructuring. Each reads through the named getter for
     * the same position, so component3 returns exactly what getType() returns.
     */
    @Override
    public String component1() {
        return getGuid();
    }

    @Override
    public String component2() {
        return getName();
    }

    @Override
    public StorageType component3() {
        return getType();
    }

    @Override
    public String component4() {
        return getStoragePath();
    }

    @Override
    public String component5() {
        return getAccountName();
    }

    @Override
    public String component6() {
        return getAccountKey();
    }

    @Override
    public String component7() {
        return getEndpointSuffix();
    }

    @Override
    public String component8() {
        return getContainer();
    }

    @Override
    public String component9() {
        return getClient();
    }

    @Override
    public String component10() {
        return getDevice();
    }

    @Override
    public String component11() {
        return getAccessKey();
    }

    @Override
    public String component12() {
        return getAccessSecret();
    }

    @Override
    public String component13() {
        return getBucketName();
    }

    @Override
    public String value1() {
        // The valueN getters give the same results as componentN and the named getters, since all
        // of them read the same slot.
        return getGuid();
    }

    @Override
    public String value2() {
        return getName();
    }

    @Override
    public StorageType value3() {
        return getType();
    }

    @Override
    public String value4() {
        return getStoragePath();
    }

    @Override
    public String value5() {
        return getAccountName();
    }

    @Override
    public String value6() {
        return getAccountKey();
    }

    @Override
    public String value7() {
        return getEndpointSuffix();
    }

    @Override
    public String value8() {
        return getContainer();
    }

    @Override
    public String value9() {
        return getClient();
    }

    @Override
    public String value10() {
        return getDevice();
    }

    @Override
    public String value11() {
        return getAccessKey();
    }

    @Override
    public String value12() {
        return getAccessSecret();
    }

    @Override
    public String value13() {
        return getBucketName();
    }

    /**
     * The valueN setters route through the named setters, so they flag the same column as changed
     * and return this for chaining.
     */
    @Override
    public SpConfigRecord value1(String value) {
        setGuid(value);
        return this;
    }

    @Override
    public SpConfigRecord value2(String value) {
        setName(value);
        return this;
    }

    @Override
    public SpConfigRecord value3(StorageType value) {
        setType(value);
        return this;
    }

    @Override
    public SpConfigRecord value4(String value) {
        setStoragePath(value);
        return this;
    }

    @Override
    public SpConfigRecord value5(String value) {
        setAccountName(value);
        return this;
    }

    @Override
    public SpConfigRecord value6(String value) {
        setAccountKey(value);
        return this;
    }

    @Override
    public SpConfigRecord value7(String value) {
        setEndpointSuffix(value);
        return this;
    }

    @Override
    public SpConfigRecord value8(String value) {
        setContainer(value);
        return this;
    }

    @Override
    public SpConfigRecord value9(String value) {
        setClient(value);
        return this;
    }

    @Override
    public SpConfigRecord value10(String value) {
        setDevice(value);
        return this;
    }

    @Override
    public SpConfigRecord value11(String value) {
        setAccessKey(value);
        return this;
    }

    @Override
    public SpConfigRecord value12(String value) {
        setAccessSecret(value);
        return this;
    }

    @Override
    public SpConfigRecord value13(String value) {
        setBucketName(value);
        return this;
    }

    @Override
    public SpConfigRecord values(String value1, String value2, StorageType value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13) {
        // Assigns all thirteen slots in position order, nulls included. Passing null for a column
        // overwrites any value already held rather than leaving it untouched.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        value10(value10);
        value11(value11);
        value12(value12);
        value13(value13);
        return this;
    }

    /**
     * Create a detached SpConfigRecord
     */
    public SpConfigRecord() {
        // Binds the record to the SP_CONFIG table definition, which fixes the number and types of
        // slots. Until a configuration is attached, the record can hold and edit values but cannot
        // run SQL.
        super(SpConfig.SP_CONFIG);
    }

    /**
     * Create a detached, initialised SpConfigRecord
     */
    public SpConfigRecord(String guid, String name, StorageType type, String storagePath, String accountName, String accountKey, String endpointSuffix, String container, String client, String device, String accessKey, String accessSecret, String bucketName) {
        super(SpConfig.SP_CONFIG);

        // Every column goes through its setter, so each is flagged as changed even when the
        // argument is null. A store after attaching therefore considers all thirteen columns.
        setGuid(guid);
        setName(name);
        setType(type);
        setStoragePath(storagePath);
        setAccountName(accountName);
        setAccountKey(accountKey);
        setEndpointSuffix(endpointSuffix);
        setContainer(container);
        setClient(client);
        setDevice(device);
        setAccessKey(accessKey);
        setAccessSecret(accessSecret);
        setBucketName(bucketName);
    }
}
