package eu.jaldato.cloudserver.dao;

/**
 * Marks a DAO whose database is the task's objects database; DAOManager.getDAO picks the connection by it.
 */
public interface DBObjectsDAO {
}
