/*
 * Maps one row of the SP_CONFIG table onto a jOOQ updatable record whose sixteen values live in
 * the base record's indexed storage, not in fields of this class. Each named setter and getter is
 * bound to a fixed index from 0 to 15. The Record16 methods fieldN, valueN, componentN and
 * values(...) all route through those same accessors. The index order here must match the column
 * order of SpConfig.SP_CONFIG; a mismatch compiles but reads or writes the wrong column. key()
 * exposes the primary key as a one-column record, which UpdatableRecordImpl uses to locate the row
 * for update, delete and refresh.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.SpConfig;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record16;
import org.jooq.Row16;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The type arguments give each column's Java type in index order: index 2 (the third) is
 * StorageType, index 14 (the fifteenth) is Boolean, and the rest are String.
 */
public class SpConfigRecord extends UpdatableRecordImpl<SpConfigRecord> implements Record16<String, String, StorageType, String, String, String, String, String, String, String, String, String, String, String, Boolean, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Goes through jOOQ's Record.set, which also marks the column as changed, so a later store()
     * or update() includes it; returns this so calls chain.
     */
    public SpConfigRecord setGuid(String value) {
        set(0, value);
        return this;
    }

    public String getGuid() {
        // The unchecked cast on get(0) is the only link between this getter and its column; if the
        // table's column order moved, it would throw ClassCastException or return another column's
        // value.
        return (String) get(0);
    }

    public SpConfigRecord setName(String value) {
        set(1, value);
        return this;
    }

    public String getName() {
        return (String) get(1);
    }

    public SpConfigRecord setType(StorageType value) {
        set(2, value);
        return this;
    }

    public StorageType getType() {
        // The cast holds only because the column at index 2 is typed StorageType, as field3 shows.
        return (StorageType) get(2);
    }

    public SpConfigRecord setStoragePath(String value) {
        set(3, value);
        return this;
    }

    public String getStoragePath() {
        return (String) get(3);
    }

    public SpConfigRecord setAccountName(String value) {
        set(4, value);
        return this;
    }

    public String getAccountName() {
        return (String) get(4);
    }

    public SpConfigRecord setAccountKey(String value) {
        set(5, value);
        return this;
    }

    public String getAccountKey() {
        return (String) get(5);
    }

    public SpConfigRecord setEndpointSuffix(String value) {
        set(6, value);
        return this;
    }

    public String getEndpointSuffix() {
        return (String) get(6);
    }

    public SpConfigRecord setContainer(String value) {
        set(7, value);
        return this;
    }

    public String getContainer() {
        return (String) get(7);
    }

    public SpConfigRecord setClient(String value) {
        set(8, value);
        return this;
    }

    public String getClient() {
        return (String) get(8);
    }

    public SpConfigRecord setDevice(String value) {
        set(9, value);
        return this;
    }

    public String getDevice() {
        return (String) get(9);
    }

    public SpConfigRecord setAccessKey(String value) {
        set(10, value);
        return this;
    }

    public String getAccessKey() {
        return (String) get(10);
    }

    public SpConfigRecord setAccessSecret(String value) {
        set(11, value);
        return this;
    }

    public String getAccessSecret() {
        return (String) get(11);
    }

    public SpConfigRecord setBucketName(String value) {
        set(12, value);
        return this;
    }

    public String getBucketName() {
        return (String) get(12);
    }

    public SpConfigRecord setEndpointUrl(String value) {
        set(13, value);
        return this;
    }

    public String getEndpointUrl() {
        return (String) get(13);
    }

    public SpConfigRecord setPathStyleAccess(Boolean value) {
        set(14, value);
        return this;
    }

    public Boolean getPathStyleAccess() {
        // Returns null when the column holds SQL NULL, so callers must not unbox it into a boolean
        // directly.
        return (Boolean) get(14);
    }

    public SpConfigRecord setRegion(String value) {
        set(15, value);
        return this;
    }

    public String getRegion() {
        return (String) get(15);
    }

    @Override
    public Record1<String> key() {
        return (Record1) super.key();
    }

    @Override
    public Row16<String, String, StorageType, String, String, String, String, String, String, String, String, String, String, String, Boolean, String> fieldsRow() {
        return (Row16) super.fieldsRow();
    }

    @Override
    public Row16<String, String, StorageType, String, String, String, String, String, String, String, String, String, String, String, Boolean, String> valuesRow() {
        return (Row16) super.valuesRow();
    }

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
        // Column 7 matches index 6, the endpoint suffix used by getEndpointSuffix and
        // setEndpointSuffix.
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

    @Override
    public Field<String> field14() {
        return SpConfig.SP_CONFIG.ENDPOINT_URL;
    }

    @Override
    public Field<Boolean> field15() {
        return SpConfig.SP_CONFIG.PATH_STYLE_ACCESS;
    }

    @Override
    public Field<String> field16() {
        return SpConfig.SP_CONFIG.REGION;
    }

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
    public String component14() {
        return getEndpointUrl();
    }

    @Override
    public Boolean component15() {
        return getPathStyleAccess();
    }

    @Override
    public String component16() {
        return getRegion();
    }

    @Override
    public String value1() {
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

    @Override
    public String value14() {
        return getEndpointUrl();
    }

    @Override
    public Boolean value15() {
        return getPathStyleAccess();
    }

    @Override
    public String value16() {
        return getRegion();
    }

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
    public SpConfigRecord value14(String value) {
        setEndpointUrl(value);
        return this;
    }

    @Override
    public SpConfigRecord value15(Boolean value) {
        setPathStyleAccess(value);
        return this;
    }

    @Override
    public SpConfigRecord value16(String value) {
        setRegion(value);
        return this;
    }

    @Override
    public SpConfigRecord values(String value1, String value2, StorageType value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, Boolean value15, String value16) {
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
        value14(value14);
        value15(value15);
        value16(value16);
        return this;
    }

    /**
     * Binds the record to SP_CONFIG so that indices 0 to 15 resolve against that table's columns;
     * every value starts as null.
     */
    public SpConfigRecord() {
        super(SpConfig.SP_CONFIG);
    }

    public SpConfigRecord(
            String guid,
            String name,
            StorageType type,
            String storagePath,
            String accountName,
            String accountKey,
            String endpointSuffix,
            String container,
            String client,
            String device,
            String accessKey,
            String accessSecret,
            String bucketName,
            String endpointUrl,
            Boolean pathStyleAccess,
            String region
    ) {
        // The super call must come first, because the setters below index into the column storage
        // that the table binding creates.
        super(SpConfig.SP_CONFIG);

        // Uses the same indexed setters as callers do, so the arguments must follow column order 0
        // to 15; a swapped pair of String arguments compiles and puts each value in the wrong
        // column.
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
        setEndpointUrl(endpointUrl);
        setPathStyleAccess(pathStyleAccess);
        setRegion(region);
    }
}
