package eu.jaldato.cloudserver.generated.mem.tables.daos;

import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.records.AgentRecord;

import java.sql.Timestamp;
import java.util.List;

import org.jooq.Configuration;
import org.jooq.impl.DAOImpl;

/**
 * The class is a jOOQ DAO keyed by the guid column as a String; every finder delegates to DAOImpl
 * and returns Agent pojos, never live records, so changing a returned pojo writes nothing back
 * until it is passed to update or insert.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AgentDao extends DAOImpl<AgentRecord, Agent, String> {

    /**
     * Create a new AgentDao without any configuration
     */
    public AgentDao() {
        // A DAO built this way has no Configuration, so every query fails until setConfiguration
        // is called; use the other constructor when one is already at hand.
        super(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT, Agent.class);
    }

    /**
     * Create a new AgentDao with an attached configuration
     */
    public AgentDao(Configuration configuration) {
        // The Configuration supplies the connection and SQL dialect; every fetch on this DAO runs
        // through it.
        super(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT, Agent.class, configuration);
    }

    // DAOImpl uses this key for update, delete and existence checks, so it has to match the guid
    // primary key column; a pojo whose guid is null cannot be matched to a stored row.
    @Override
    public String getId(Agent object) {
        return object.getGuid();
    }

    /**
     * Fetch records that have <code>guid BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        // Bounds are compared as strings, not as parsed identifiers, so "A10" sorts before "A9"; a
        // lower bound above the upper one returns an empty list.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.GUID, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>guid IN (values)</code>
     */
    public List<Agent> fetchByGuid(String... values) {
        // Passing no values yields an IN with an empty list, which matches no rows, so the result
        // is an empty list rather than the whole table.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.GUID, values);
    }

    /**
     * Fetch a unique record that has <code>guid = value</code>
     */
    public Agent fetchOneByGuid(String value) {
        // Returns null when no row matches; jOOQ throws TooManyRowsException if more than one row
        // has this guid.
        return fetchOne(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.GUID, value);
    }

    /**
     * Fetch records that have <code>password BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfPassword(String lowerInclusive, String upperInclusive) {
        // Matches the stored column value exactly as written to the table, so the bounds must be
        // in that same stored form to select anything.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.PASSWORD, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>password IN (values)</code>
     */
    public List<Agent> fetchByPassword(String... values) {
        // Compares against the stored column value as is; a plain-text argument matches only if
        // the column holds plain text.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.PASSWORD, values);
    }

    /**
     * Fetch records that have <code>name BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.NAME, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>name IN (values)</code>
     */
    public List<Agent> fetchByName(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.NAME, values);
    }

    /**
     * Fetch records that have <code>mac_address BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfMacAddress(String lowerInclusive, String upperInclusive) {
        // Range is a lexical string comparison, so the result depends on the case and separator
        // format of the stored addresses.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.MAC_ADDRESS, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>mac_address IN (values)</code>
     */
    public List<Agent> fetchByMacAddress(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.MAC_ADDRESS, values);
    }

    /**
     * Fetch records that have <code>os BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfOs(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.OS, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>os IN (values)</code>
     */
    public List<Agent> fetchByOs(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.OS, values);
    }

    /**
     * Fetch records that have <code>path BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.PATH, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>path IN (values)</code>
     */
    public List<Agent> fetchByPath(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.PATH, values);
    }

    /**
     * Fetch records that have <code>version BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfVersion(String lowerInclusive, String upperInclusive) {
        // Versions compare as text, so "10.0" falls between "1.0" and "2.0"; this is not numeric
        // version ordering.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.VERSION, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>version IN (values)</code>
     */
    public List<Agent> fetchByVersion(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.VERSION, values);
    }

    /**
     * Fetch records that have <code>active BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfActive(Boolean lowerInclusive, Boolean upperInclusive) {
        // With Boolean bounds, false sorts below true, so passing false and true selects every
        // non-null row.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.ACTIVE, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>active IN (values)</code>
     */
    public List<Agent> fetchByActive(Boolean... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.ACTIVE, values);
    }

    /**
     * Fetch records that have <code>ip BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfIp(String lowerInclusive, String upperInclusive) {
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.IP, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>ip IN (values)</code>
     */
    public List<Agent> fetchByIp(String... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.IP, values);
    }

    /**
     * Fetch records that have <code>state BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfState(AgentState lowerInclusive, AgentState upperInclusive) {
        // The order of enum values here is the order the database gives the stored state column,
        // not necessarily the declaration order of AgentState.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.STATE, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>state IN (values)</code>
     */
    public List<Agent> fetchByState(AgentState... values) {
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.STATE, values);
    }

    /**
     * Fetch records that have <code>last_seen BETWEEN lowerInclusive AND
     * upperInclusive</code>
     */
    public List<Agent> fetchRangeOfLastSeen(Timestamp lowerInclusive, Timestamp upperInclusive) {
        // Both ends are inclusive, so a row whose last_seen equals either bound is returned.
        return fetchRange(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.LAST_SEEN, lowerInclusive, upperInclusive);
    }

    /**
     * Fetch records that have <code>last_seen IN (values)</code>
     */
    public List<Agent> fetchByLastSeen(Timestamp... values) {
        // Matches need exact timestamp equality down to the stored precision, so this is rarely
        // useful for anything but values read back from the table.
        return fetch(eu.jaldato.cloudserver.generated.mem.tables.Agent.AGENT.LAST_SEEN, values);
    }
}
