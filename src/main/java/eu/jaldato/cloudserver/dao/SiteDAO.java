/*
 * Reads and writes Site rows in the in-memory database reached through DBMem. One
 * application-scoped jOOQ DAO is built from that database's configuration and does all the work.
 * Each method delegates to it: lookups by guid and group guid, the usual insert, update, merge and
 * delete forms, and the generic field-based fetches.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.SiteDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;

import javax.enterprise.context.ApplicationScoped;

/**
 * A single instance is shared across the application, so every caller goes through the same DAO
 * and configuration.
 */
@ApplicationScoped
public class SiteDAO {
    private final SiteDao dao;

    /**
     * The DAO is built once, from the configuration DBMem returns at construction.
     */
    SiteDAO(DBMem dbMem) {
        this.dao = new SiteDao(dbMem.configuration());
    }

    /**
     * Reads the primary key value straight from the object, without querying the database.
     */
    public String getId(Site object) {
        return dao.getId(object);
    }

    public java.util.List<Site> fetchRangeOfGuid(java.lang.String lowerInclusive, java.lang.String upperInclusive) {
        return dao.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Site> fetchByGuid(java.lang.String... values) {
        return dao.fetchByGuid(values);
    }

    /**
     * Returns null when no site has this guid, and throws if more than one row matches.
     */
    public Site fetchOneByGuid(java.lang.String value) {
        return dao.fetchOneByGuid(value);
    }

    /**
     * Inclusive on both ends, like SQL BETWEEN, with the string ordering set by the database.
     */
    public java.util.List<Site> fetchRangeOfGroupGuid(java.lang.String lowerInclusive,
            java.lang.String upperInclusive) {
        return dao.fetchRangeOfGroupGuid(lowerInclusive, upperInclusive);
    }

    public java.util.List<Site> fetchByGroupGuid(java.lang.String... values) {
        return dao.fetchByGroupGuid(values);
    }

    /**
     * Adds a new row. An existing primary key causes the database to reject the insert.
     */
    public void insert(Site object) {
        dao.insert(object);
    }

    public void insert(Site... objects) {
        dao.insert(objects);
    }

    public void insert(java.util.Collection<Site> objects) {
        dao.insert(objects);
    }

    /**
     * Matches by primary key and writes every column from the object, so a null field clears its
     * column.
     */
    public void update(Site object) {
        dao.update(object);
    }

    public void update(Site... objects) {
        dao.update(objects);
    }

    public void update(java.util.Collection<Site> objects) {
        dao.update(objects);
    }

    /**
     * Inserts the site, or updates it if its primary key already exists.
     */
    public void merge(Site object) {
        dao.merge(object);
    }

    public void merge(Site... objects) {
        dao.merge(objects);
    }

    public void merge(java.util.Collection<Site> objects) {
        dao.merge(objects);
    }

    public void delete(Site object) {
        dao.delete(object);
    }

    public void delete(Site... objects) {
        dao.delete(objects);
    }

    public void delete(java.util.Collection<Site> objects) {
        dao.delete(objects);
    }

    /**
     * Deletes every site whose primary key is among the ids. Ids with no matching row are ignored.
     */
    public void deleteById(java.lang.String... ids) {
        dao.deleteById(ids);
    }

    public void deleteById(java.util.Collection<java.lang.String> ids) {
        dao.deleteById(ids);
    }

    public boolean exists(Site object) {
        return dao.exists(object);
    }

    public boolean existsById(java.lang.String id) {
        return dao.existsById(id);
    }

    public long count() {
        return dao.count();
    }

    public java.util.List<Site> findAll() {
        return dao.findAll();
    }

    public Site findById(java.lang.String id) {
        return dao.findById(id);
    }

    public <Z> java.util.List<Site> fetchRange(org.jooq.Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        return dao.fetchRange(field, lowerInclusive, upperInclusive);
    }

    public <Z> java.util.List<Site> fetch(org.jooq.Field<Z> field, Z... values) {
        return dao.fetch(field, values);
    }

    public <Z> Site fetchOne(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOne(field, value);
    }

    public <Z> java.util.Optional<Site> fetchOptional(org.jooq.Field<Z> field, Z value) {
        return dao.fetchOptional(field, value);
    }
}
