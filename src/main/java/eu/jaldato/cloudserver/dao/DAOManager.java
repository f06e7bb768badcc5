/*
 * Builds and caches one DAO per task GUID and DAO class. Each DAO is wired to the database chosen
 * by its marker interface: DBObjectsDAO selects DBObjects and DBMetadataDAO selects DBMetadata.
 * The DAO gets that database's configuration and close lock. Callers get the cached instance on
 * each later request, until remove(task) drops all DAOs of that task.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;
import org.jooq.Configuration;

@ApplicationScoped
public class DAOManager {

    private static final Logger log = Logger.getLogger(DAOManager.class);

    private final DBObjects dbObjects;
    private final DBMetadata dbMetadata;

    // task GUID -> (DAO class -> DAO instance)
    private final Map<String, Map<Class<? extends DAOPerTask>, DAOPerTask>> map = Collections.synchronizedMap(new HashMap<>());

    @SuppressWarnings("unchecked")
    public <T extends DAOPerTask> T getDAO(Task task, Class<T> tClass) {
        Map<Class<? extends DAOPerTask>, DAOPerTask> taskMap =
                map.computeIfAbsent(task.getGuid(), k -> Collections.synchronizedMap(new HashMap<>()));
        return (T) taskMap.computeIfAbsent(tClass, k -> {
            Configuration conf = null;
            ReentrantReadWriteLock dbCloseLock = null;

            // DBObjectsDAO is tested first, so a class implementing both interfaces is bound to
            // the objects database.
            if (DBObjectsDAO.class.isAssignableFrom(tClass)) {
                conf = dbObjects.configuration(task);
                dbCloseLock = dbObjects.getDBCloseLock(dbObjects.getDBKey(task));
            } else if (DBMetadataDAO.class.isAssignableFrom(tClass)) {
                conf = dbMetadata.configuration(task);
                dbCloseLock = dbMetadata.getDBCloseLock(dbMetadata.getDBKey(task));
            } else {
                // An exception thrown inside computeIfAbsent leaves no entry behind, so a later
                // call tries again and fails the same way.
                throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, "Invalid DAO configuration.");
            }

            try {
                // This requires a constructor taking exactly (Configuration,
                // ReentrantReadWriteLock). Without it, NoSuchMethodException is wrapped into an
                // ApiException.
                return tClass.getDeclaredConstructor(Configuration.class, ReentrantReadWriteLock.class)
                        .newInstance(conf, dbCloseLock);
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, e);
            }
        });
    }

    public void remove(Task task) {
        // Only the cache entries are dropped; a later getDAO for the same task builds fresh
        // instances.
        map.remove(task.getGuid());
    }

    public DAOManager(final DBObjects dbObjects, final DBMetadata dbMetadata) {
        this.dbObjects = dbObjects;
        this.dbMetadata = dbMetadata;
    }
}
