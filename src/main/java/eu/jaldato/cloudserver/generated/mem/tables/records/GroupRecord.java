/*
 * Holds one row of the group table as three strings, guid, external_source_id and name, at field
 * positions 0, 1 and 2 of Group.GROUP. Each setter writes its position and returns the same record
 * so calls can be chained, and each getter casts the stored value back to String. The constructors
 * bind the record to Group.GROUP and can fill it from loose values or from a Group pojo.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.generated.mem.tables.Group;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Record of the Group table.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class GroupRecord extends UpdatableRecordImpl<GroupRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>guid</code>.
     */
    public GroupRecord setGuid(String value) {
        set(0, value);
        return this;
    }

    /**
     * Getter for <code>guid</code>.
     */
    public String getGuid() {
        // The cast holds only while position 0 is the string guid column, so reordering the
        // table's fields would shift every index here.
        return (String) get(0);
    }

    /**
     * Setter for <code>external_source_id</code>.
     */
    public GroupRecord setExternalSourceId(String value) {
        set(1, value);
        return this;
    }

    /**
     * Getter for <code>external_source_id</code>.
     */
    public String getExternalSourceId() {
        return (String) get(1);
    }

    /**
     * Setter for <code>name</code>.
     */
    public GroupRecord setName(String value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>name</code>.
     */
    public String getName() {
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
     * Create a detached GroupRecord
     */
    public GroupRecord() {
        super(Group.GROUP);
    }

    /**
     * Create a detached, initialised GroupRecord
     */
    public GroupRecord(String guid, String externalSourceId, String name) {
        super(Group.GROUP);

        setGuid(guid);
        setExternalSourceId(externalSourceId);
        setName(name);
        // Each setter marks its field changed; this then clears that flag for null values in
        // columns not declared nullable, so a later insert leaves them out instead of writing
        // null.
        resetChangedOnNotNull();
    }

    /**
     * Create a detached, initialised GroupRecord
     */
    public GroupRecord(eu.jaldato.cloudserver.generated.mem.tables.pojos.Group value) {
        super(Group.GROUP);

        // A null pojo gives an empty record with no field set or marked changed.
        if (value != null) {
            setGuid(value.getGuid());
            setExternalSourceId(value.getExternalSourceId());
            setName(value.getName());
            resetChangedOnNotNull();
        }
    }
}
