/*
 * Maps one row of the AGENT table as an updatable jOOQ record with eleven columns, from GUID
 * through LAST_SEEN. Typed accessors read and write fixed slots 0 to 10. The Record11 members
 * (fieldN, componentN, valueN, the valueN setters and values) all delegate to those accessors, so
 * a column's slot index is fixed across every member. STATE is held as the AgentState enum rather
 * than raw text. The constructors bind the record to the Agent.AGENT singleton, and key() exposes
 * the primary key as a single String.
 */
package eu.jaldato.cloudserver.generated.mem.tables.records;

import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.Agent;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The type arguments list the column types in slot order. Position 10 is AgentState and position 8
 * is Boolean, and these must match the casts in the getters.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AgentRecord extends UpdatableRecordImpl<AgentRecord> implements Record11<String, String, String, String, String, String, String, Boolean, String, AgentState, Timestamp> {

    // Fixed serial version; serialized instances stay compatible only while this value is
    // unchanged.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>AGENT.GUID</code>.
     */
    public AgentRecord setGuid(String value) {
        set(0, value);
        // Slot 0 is GUID. The setter returns this for chaining, and jOOQ's set marks the slot
        // changed so a later store writes it.
        return this;
    }

    /**
     * Getter for <code>AGENT.GUID</code>.
     */
    public String getGuid() {
        return (String) get(0);
    }

    /**
     * Setter for <code>AGENT.PASSWORD</code>.
     */
    public AgentRecord setPassword(String value) {
        set(1, value);
        // PASSWORD is stored in slot 1 exactly as passed; this record does not transform the
        // value.
        return this;
    }

    /**
     * Getter for <code>AGENT.PASSWORD</code>.
     */
    public String getPassword() {
        return (String) get(1);
    }

    /**
     * Setter for <code>AGENT.NAME</code>.
     */
    public AgentRecord setName(String value) {
        set(2, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.NAME</code>.
     */
    public String getName() {
        return (String) get(2);
    }

    /**
     * Setter for <code>AGENT.MAC_ADDRESS</code>.
     */
    public AgentRecord setMacAddress(String value) {
        set(3, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.MAC_ADDRESS</code>.
     */
    public String getMacAddress() {
        return (String) get(3);
    }

    /**
     * Setter for <code>AGENT.OS</code>.
     */
    public AgentRecord setOs(String value) {
        set(4, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.OS</code>.
     */
    public String getOs() {
        return (String) get(4);
    }

    /**
     * Setter for <code>AGENT.PATH</code>.
     */
    public AgentRecord setPath(String value) {
        set(5, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.PATH</code>.
     */
    public String getPath() {
        return (String) get(5);
    }

    /**
     * Setter for <code>AGENT.VERSION</code>.
     */
    public AgentRecord setVersion(String value) {
        set(6, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.VERSION</code>.
     */
    public String getVersion() {
        return (String) get(6);
    }

    /**
     * Setter for <code>AGENT.ACTIVE</code>.
     */
    public AgentRecord setActive(Boolean value) {
        set(7, value);
        // ACTIVE is a boxed Boolean and may be null. Testing it directly in an if statement would
        // throw NullPointerException on null.
        return this;
    }

    /**
     * Getter for <code>AGENT.ACTIVE</code>.
     */
    public Boolean getActive() {
        return (Boolean) get(7);
    }

    /**
     * Setter for <code>AGENT.IP</code>.
     */
    public AgentRecord setIp(String value) {
        set(8, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.IP</code>.
     */
    public String getIp() {
        return (String) get(8);
    }

    /**
     * Setter for <code>AGENT.STATE</code>.
     */
    public AgentRecord setState(AgentState value) {
        set(9, value);
        // STATE at slot 9 is typed as AgentState, so only values of that enum, or null, can be set
        // through this method.
        return this;
    }

    /**
     * Getter for <code>AGENT.STATE</code>.
     */
    public AgentState getState() {
        // The cast holds because slot 9 is declared with the AgentState type. A row with no state
        // yields null.
        return (AgentState) get(9);
    }

    /**
     * Setter for <code>AGENT.LAST_SEEN</code>.
     */
    public AgentRecord setLastSeen(Timestamp value) {
        set(10, value);
        return this;
    }

    /**
     * Getter for <code>AGENT.LAST_SEEN</code>.
     */
    public Timestamp getLastSeen() {
        return (Timestamp) get(10);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------
    @Override
    public Record1<String> key() {
        // Narrows the generic key record to one String column; the cast holds only while AGENT's
        // primary key has exactly one column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record11 type implementation
    // -------------------------------------------------------------------------
    @Override
    public Row11<String, String, String, String, String, String, String, Boolean, String, AgentState, Timestamp> fieldsRow() {
        // Returns the eleven column descriptors in slot order, matching the Row11 signature.
        return (Row11) super.fieldsRow();
    }

    @Override
    public Row11<String, String, String, String, String, String, String, Boolean, String, AgentState, Timestamp> valuesRow() {
        // Returns the current values in the same order as fieldsRow.
        return (Row11) super.valuesRow();
    }

    // fieldN is 1-based, so field1 is GUID at slot 0. Each returns the shared column definition
    // from Agent.AGENT, not a value.
    public Field<String> field1() {
        return Agent.AGENT.GUID;
    }

    public Field<String> field2() {
        return Agent.AGENT.PASSWORD;
    }

    public Field<String> field3() {
        return Agent.AGENT.NAME;
    }

    public Field<String> field4() {
        return Agent.AGENT.MAC_ADDRESS;
    }

    public Field<String> field5() {
        return Agent.AGENT.OS;
    }

    public Field<String> field6() {
        return Agent.AGENT.PATH;
    }

    public Field<String> field7() {
        return Agent.AGENT.VERSION;
    }

    public Field<Boolean> field8() {
        return Agent.AGENT.ACTIVE;
    }

    public Field<String> field9() {
        return Agent.AGENT.IP;
    }

    // field10 is typed Field<AgentState>, the same enum type that slot 9 holds.
    public Field<AgentState> field10() {
        return Agent.AGENT.STATE;
    }

    public Field<Timestamp> field11() {
        return Agent.AGENT.LAST_SEEN;
    }

    // componentN delegates to the getters; for example, component10 reads slot 9 and returns the
    // AgentState.
    @Override
    public String component1() {
        return getGuid();
    }

    @Override
    public String component2() {
        return getPassword();
    }

    @Override
    public String component3() {
        return getName();
    }

    @Override
    public String component4() {
        return getMacAddress();
    }

    @Override
    public String component5() {
        return getOs();
    }

    @Override
    public String component6() {
        return getPath();
    }

    @Override
    public String component7() {
        return getVersion();
    }

    @Override
    public Boolean component8() {
        return getActive();
    }

    @Override
    public String component9() {
        return getIp();
    }

    @Override
    public AgentState component10() {
        return getState();
    }

    @Override
    public Timestamp component11() {
        return getLastSeen();
    }

    // valueN returns exactly what componentN returns; both exist because Record11 requires them.
    @Override
    public String value1() {
        return getGuid();
    }

    @Override
    public String value2() {
        return getPassword();
    }

    @Override
    public String value3() {
        return getName();
    }

    @Override
    public String value4() {
        return getMacAddress();
    }

    @Override
    public String value5() {
        return getOs();
    }

    @Override
    public String value6() {
        return getPath();
    }

    @Override
    public String value7() {
        return getVersion();
    }

    @Override
    public Boolean value8() {
        return getActive();
    }

    @Override
    public String value9() {
        return getIp();
    }

    @Override
    public AgentState value10() {
        return getState();
    }

    @Override
    public Timestamp value11() {
        return getLastSeen();
    }

    // The one-argument valueN overloads write through the named setters, so the slot is marked
    // changed and this is returned for chaining.
    @Override
    public AgentRecord value1(String value) {
        setGuid(value);
        return this;
    }

    @Override
    public AgentRecord value2(String value) {
        setPassword(value);
        return this;
    }

    @Override
    public AgentRecord value3(String value) {
        setName(value);
        return this;
    }

    @Override
    public AgentRecord value4(String value) {
        setMacAddress(value);
        return this;
    }

    @Override
    public AgentRecord value5(String value) {
        setOs(value);
        return this;
    }

    @Override
    public AgentRecord value6(String value) {
        setPath(value);
        return this;
    }

    @Override
    public AgentRecord value7(String value) {
        setVersion(value);
        return this;
    }

    @Override
    public AgentRecord value8(Boolean value) {
        setActive(value);
        return this;
    }

    @Override
    public AgentRecord value9(String value) {
        setIp(value);
        return this;
    }

    @Override
    public AgentRecord value10(AgentState value) {
        setState(value);
        return this;
    }

    @Override
    public AgentRecord value11(Timestamp value) {
        setLastSeen(value);
        return this;
    }

    @Override
    public AgentRecord values(String value1, String value2, String value3, String value4, String value5, String value6, String value7, Boolean value8, String value9, AgentState value10, Timestamp value11) {
        // Writes all eleven slots in order, so every column, including those given null, is marked
        // changed.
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
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    /**
     * Create a detached AgentRecord
     */
    public AgentRecord() {
        // Starts with every slot null and binds the record to the AGENT table singleton.
        super(Agent.AGENT);
    }

    /**
     * Create a detached, initialised AgentRecord
     */
    public AgentRecord(String guid, String password, String name, String macAddress, String os, String path, String version, Boolean active, String ip, AgentState state, Timestamp lastSeen) {
        super(Agent.AGENT);

        // Each argument goes through its setter in slot order, which keeps the constructor and the
        // getters on the same positions.
        setGuid(guid);
        setPassword(password);
        setName(name);
        setMacAddress(macAddress);
        setOs(os);
        setPath(path);
        setVersion(version);
        setActive(active);
        setIp(ip);
        setState(state);
        setLastSeen(lastSeen);
    }
}
