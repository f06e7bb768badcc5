/*
 * Holds one row of the user table as three strings, guid, email and external_source_id, at field
 * positions 0, 1 and 2 of User.USER. Setters write their position and return the record for
 * chaining, and getters cast the stored value back to String. The constructors bind the record to
 * User.USER and fill it from loose values or from a User pojo.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.generated.mem.tables.User;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Record of the User table.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class UserRecord extends UpdatableRecordImpl<UserRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>guid</code>.
     */
    public UserRecord setGuid(String value) {
        set(0, value);
        return this;
    }

    /**
     * Getter for <code>guid</code>.
     */
    public String getGuid() {
        return (String) get(0);
    }

    /**
     * Setter for <code>email</code>.
     */
    public UserRecord setEmail(String value) {
        set(1, value);
        return this;
    }

    /**
     * Getter for <code>email</code>.
     */
    public String getEmail() {
        // Position 1 is email here, so the index order differs from the group and site records.
        return (String) get(1);
    }

    /**
     * Setter for <code>external_source_id</code>.
     */
    public UserRecord setExternalSourceId(String value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>external_source_id</code>.
     */
    public String getExternalSourceId() {
        return (String) get(2);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<String> key() {
        // Narrowed to Record1 because the primary key is the single guid column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached UserRecord
     */
    public UserRecord() {
        super(User.USER);
    }

    /**
     * Create a detached, initialised UserRecord
     */
    public UserRecord(String guid, String email, String externalSourceId) {
        super(User.USER);

        setGuid(guid);
        setEmail(email);
        setExternalSourceId(externalSourceId);
        // Clears the changed flag for null values in columns not declared nullable, so an insert
        // leaves those columns out.
        resetChangedOnNotNull();
    }

    /**
     * Create a detached, initialised UserRecord
     */
    public UserRecord(eu.jaldato.cloudserver.generated.mem.tables.pojos.User value) {
        super(User.USER);

        // A null pojo leaves every field unset and unchanged.
        if (value != null) {
            setGuid(value.getGuid());
            setEmail(value.getEmail());
            setExternalSourceId(value.getExternalSourceId());
            resetChangedOnNotNull();
        }
    }
}
