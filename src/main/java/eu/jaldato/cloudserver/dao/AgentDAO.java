/*
 * Wraps the generated jOOQ AgentDao for the agent table of the DBMem database and forwards each
 * operation one to one, with no logic of its own. The wrapped DAO is built once from DBMem's
 * configuration when the container creates this application-scoped bean, so every caller shares
 * it. Lookups come in three shapes: inclusive ranges on a column, matches against any of several
 * values, and single-row fetches. Writes cover insert, update, merge and delete for one pojo, an
 * array or a collection.
 */
package eu.jaldato.cloudserver.dao;

import javax.inject.Inject;
import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.daos.AgentDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import lombok.NoArgsConstructor;
import org.jooq.Field;

@ApplicationScoped
@NoArgsConstructor
@SuppressWarnings("unused")
public class AgentDAO {

    private AgentDao dao;

    /**
     * The container calls this with the DBMem bean, and the generated DAO is created here once and
     * reused for every call.
     */
    @Inject
    AgentDAO(DBMem dbMem) {
        this.dao = new AgentDao(dbMem.configuration());
    }

    /**
     * Returns the primary key value of the given pojo as a String.
     */
    public String getId(Agent object) {
        return dao.getId(object);
    }

    /**
     * Both bounds are inclusive, so a range from "a" to "c" returns agents whose guid sorts
     * between those strings, ends included.
     */
    public List<Agent> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    /**
     * Returns every agent whose guid equals any of the given values, and duplicates among the
     * values do not duplicate rows.
     */
    public List<Agent> fetchByGuid(String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * jOOQ returns null when no row matches and throws when more than one does.
     */
    public Agent fetchOneByGuid(String value) {
        return dao.fetchOneByGuid(value);
    }

    public List<Agent> fetchRangeOfPassword(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfPassword(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByPassword(String... values) {
        return dao.fetchByPassword(values);
    }

    public List<Agent> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByName(String... values) {
        return dao.fetchByName(values);
    }

    public List<Agent> fetchRangeOfMacAddress(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfMacAddress(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByMacAddress(String... values) {
        return dao.fetchByMacAddress(values);
    }

    public List<Agent> fetchRangeOfOs(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfOs(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByOs(String... values) {
        return dao.fetchByOs(values);
    }

    public List<Agent> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfPath(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByPath(String... values) {
        return dao.fetchByPath(values);
    }

    public List<Agent> fetchRangeOfVersion(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfVersion(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByVersion(String... values) {
        return dao.fetchByVersion(values);
    }

    public List<Agent> fetchRangeOfActive(Boolean lowerInclusive, Boolean upperInclusive) {
        return dao.fetchRangeOfActive(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByActive(Boolean... values) {
        return dao.fetchByActive(values);
    }

    public List<Agent> fetchRangeOfIp(String lowerInclusive, String upperInclusive) {
        return dao.fetchRangeOfIp(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByIp(String... values) {
        return dao.fetchByIp(values);
    }

    public List<Agent> fetchRangeOfState(AgentState lowerInclusive, AgentState upperInclusive) {
        return dao.fetchRangeOfState(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByState(AgentState... values) {
        return dao.fetchByState(values);
    }

    /**
     * Selects agents whose last-seen time lies between the two timestamps, with both ends
     * included.
     */
    public List<Agent> fetchRangeOfLastSeen(Timestamp lowerInclusive, Timestamp upperInclusive) {
        return dao.fetchRangeOfLastSeen(lowerInclusive, upperInclusive);
    }

    public List<Agent> fetchByLastSeen(Timestamp... values) {
        return dao.fetchByLastSeen(values);
    }

    /**
     * Inserts go through jOOQ, so a duplicate primary key surfaces as the database's constraint
     * error rather than being ignored.
     */
    public void insert(Agent object) {
        dao.insert(object);
    }

    public void insert(Agent... objects) {
        dao.insert(objects);
    }

    public void insert(Collection<Agent> objects) {
        dao.insert(objects);
    }

    /**
     * Update locates each row by the pojo's primary key.
     */
    public void update(Agent object) {
        dao.update(object);
    }

    public void update(Agent... objects) {
        dao.update(objects);
    }

    public void update(Collection<Agent> objects) {
        dao.update(objects);
    }

    /**
     * Merge inserts the pojo or updates the existing row with the same primary key.
     */
    public void merge(Agent object) {
        dao.merge(object);
    }

    public void merge(Agent... objects) {
        dao.merge(objects);
    }

    public void merge(Collection<Agent> objects) {
        dao.merge(objects);
    }

    public void delete(Agent object) {
        dao.delete(object);
    }

    public void delete(Agent... objects) {
        dao.delete(objects);
    }

    public void delete(Collection<Agent> objects) {
        dao.delete(objects);
    }

    /**
     * Deletes by primary key values directly, without needing the pojos.
     */
    public void deleteById(String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(Collection<String> ids) {
        dao.deleteById(ids);
    }

    /**
     * Both existence checks look only at the primary key, and exists takes that key from the pojo.
     */
    public boolean exists(Agent object) {
        return dao.exists(object);
    }

    public boolean existsById(String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public List<Agent> findAll() {
        return dao.findAll();
    }

    public Agent findById(String id) {
        return dao.findById(id);
    }

    /**
     * These are the generic forms of the per-column lookups above, where the caller passes a jOOQ
     * Field and values of its matching type Z.
     */
    public <Z> List<Agent> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> List<Agent> fetch(Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    public <Z> Agent fetchOne(Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    /**
     * Does the same lookup as fetchOne, but returns an empty Optional instead of null when nothing
     * matches.
     */
    public <Z> Optional<Agent> fetchOptional(Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }



}
