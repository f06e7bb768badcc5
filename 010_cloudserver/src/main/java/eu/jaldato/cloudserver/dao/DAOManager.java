/*
 * Hands out one DAO instance per task and DAO class. Each is created by reflection on first
 * request, using the jOOQ Configuration that DBObjects or DBMetadata builds for that task.
 * Instances are cached in a two-level map keyed first by task GUID and then by class. Calling
 * remove drops every cached DAO of a task, so later calls build fresh ones.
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

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import org.jboss.logging.Logger;
import org.jooq.Configuration;

@ApplicationScoped
@NoArgsConstructor
public class DAOManager {
    private static final Logger log = Logger.getLogger(DAOManager.class);
    private DBObjects dbObjects;
    private DBMetadata dbMetadata;
    /**
     * Maps each task GUID to a map from DAO class to that task's single instance, and both levels
     * are synchronized maps.
     */
    private Map<String, Map<Class<? extends DAOPerTask>, DAOPerTask>> map;

    @Inject
    public DAOManager(final DBObjects dbObjects, final DBMetadata dbMetadata) {
        map = Collections.synchronizedMap(new HashMap<>());
        this.dbObjects = dbObjects;
        this.dbMetadata = dbMetadata;
    }

    @SuppressWarnings("unchecked")
    public <T extends DAOPerTask> T getDAO(Task task, Class<T> tClass) {
        Map<Class<? extends DAOPerTask>, DAOPerTask> taskMap = map.computeIfAbsent(task.getGuid(), k -> Collections.synchronizedMap(new HashMap<>()));
        return (T) taskMap.computeIfAbsent(tClass, k -> {
            Configuration conf;
            // DBObjectsDAO is tested first, so a class assignable to both bases gets the objects
            // configuration, and any other class fails with PROBLEM_WITH_DATABASE.
            if (DBObjectsDAO.class.isAssignableFrom(tClass)) {
                conf = dbObjects.configuration(task);
            } else if (DBMetadataDAO.class.isAssignableFrom(tClass)) {
                conf = dbMetadata.configuration(task);
            } else {
                throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, "Invalid DAO configuration.");
            }

            try {
                // The DAO class needs a constructor taking exactly one Configuration. Reflection
                // failures become ApiException, and because the exception leaves computeIfAbsent,
                // nothing is cached and the next call tries again.
                return (DAOPerTask) tClass.getDeclaredConstructor(Configuration.class).newInstance(conf);
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                throw new ApiException(ErrorCode.PROBLEM_WITH_DATABASE, e);
            }
        });
    }

    public void remove(Task task) {
        map.remove(task.getGuid());
    }

}
