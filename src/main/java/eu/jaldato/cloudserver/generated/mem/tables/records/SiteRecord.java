/*
 * Holds one row of the site table as four strings, guid, group_guid, external_source_id and name,
 * at field positions 0 to 3 of Site.SITE. The group_guid column sits at position 1, so
 * external_source_id and name are at 2 and 3 here, unlike the group record. Setters write their
 * position and return the record for chaining, and getters cast the stored value back to String.
 * The constructors bind the record to Site.SITE and fill it either from loose values or from a
 * Site pojo.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.generated.mem.tables.Site;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Record of the Site table.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class SiteRecord extends UpdatableRecordImpl<SiteRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>guid</code>.
     */
    public SiteRecord setGuid(String value) {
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
     * Setter for <code>group_guid</code>.
     */
    public SiteRecord setGroupGuid(String value) {
        set(1, value);
        return this;
    }

    /**
     * Getter for <code>group_guid</code>.
     */
    public String getGroupGuid() {
        // Returns the stored group guid as written; nothing here checks that a matching group row
        // exists.
        return (String) get(1);
    }

    /**
     * Setter for <code>external_source_id</code>.
     */
    public SiteRecord setExternalSourceId(String value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>external_source_id</code>.
     */
    public String getExternalSourceId() {
        return (String) get(2);
    }

    /**
     * Setter for <code>name</code>.
     */
    public SiteRecord setName(String value) {
        set(3, value);
        return this;
    }

    /**
     * Getter for <code>name</code>.
     */
    public String getName() {
        return (String) get(3);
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
     * Create a detached SiteRecord
     */
    public SiteRecord() {
        super(Site.SITE);
    }

    /**
     * Create a detached, initialised SiteRecord
     */
    public SiteRecord(String guid, String groupGuid, String externalSourceId, String name) {
        super(Site.SITE);

        setGuid(guid);
        setGroupGuid(groupGuid);
        setExternalSourceId(externalSourceId);
        setName(name);
        // Runs after all four setters have marked their fields changed, and clears the flag for
        // null values in columns not declared nullable so an insert omits them.
        resetChangedOnNotNull();
    }

    /**
     * Create a detached, initialised SiteRecord
     */
    public SiteRecord(eu.jaldato.cloudserver.generated.mem.tables.pojos.Site value) {
        super(Site.SITE);

        // With a null pojo the record stays empty and nothing is marked changed.
        if (value != null) {
            setGuid(value.getGuid());
            setGroupGuid(value.getGroupGuid());
            setExternalSourceId(value.getExternalSourceId());
            setName(value.getName());
            resetChangedOnNotNull();
        }
    }
}
