/*
 * Keeps one objects database per context guid, main service feature and dbDir, at
 * dbDir/db/<contextGuid>/<mainFeature>/metadata.db. close first removes the task from DAOManager.
 * It then closes the shared connection only when no other active task of the same context and main
 * feature remains.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.flyway.FlywayDataSource;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.flywaydb.core.Flyway;
import org.jboss.logging.Logger;

@ApplicationScoped
public class DBObjects extends DB {

    private static final Logger log = Logger.getLogger(DBObjects.class);

    private final Map<String, Object> mutexMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, ConConf> map = Collections.synchronizedMap(new HashMap<>());

    @Inject
    @FlywayDataSource("objects")
    Flyway flyway;
    
    @Inject
    TaskService taskService;

    @Inject
    DAOManager daoManager;

    public void close(Task task){
        validateTask(task);
        // This runs before the mutex and the count, so the DAOManager entry is dropped even when
        // the connection stays open.
        daoManager.remove(task);
        String dbKey = getDBKey(task);
        synchronized (mutexMap.computeIfAbsent(dbKey, k-> new Object())) {
            List<Task> list = taskService.getAllTasks();
            String contextGuid = taskService.getContextGuid(task);
            ServiceFeature feature = task.getServiceFeature().getMainFeature();
            // A task counts when it is unfinished and not QUEUED, has a protected entity type, has
            // this context guid as its protected entity guid, and shares the main feature. The
            // closing task itself counts whenever it still matches these conditions.
            long count = list.stream()
                    .filter(t -> !taskService.isFinished(t)
                            && t.getTaskStateType() != TaskStateType.QUEUED
                            && t.getProtectedEntityType() != null
                            && t.getProtectedEntityGuid().equals(contextGuid)
                            && t.getServiceFeature() != null
                            && feature == t.getServiceFeature().getMainFeature())
                    .count();
            if (count == 0) {
                closeConnection(task, dbKey, map);
            }
        }
    }

    @Override
    protected String getDbFilePath(Task task) {
        String contextGuid = taskService.getContextGuid(task);
        String featureName = task.getServiceFeature().getMainFeature().name();
        // The main feature, not the full service feature, picks the directory, so features that
        // share a main feature share one database file.
        String dbDir = task.getDbDir() + File.separator + DB_FILES_LOCATION + File.separator + contextGuid + File.separator + featureName;
        ensureDBDirExists(dbDir);
        return dbDir + File.separator + DB_FILE_NAME;
    }

    @Override
    protected Map<String, ConConf> getMap() {
        return map;
    }

    @Override
    protected Map<String, Object> getMutexMap() {
        return mutexMap;
    }

    @Override
    public String getDBKey(Task task){
        // The key is a plain concatenation with no separator, in the same order as the path parts.
        // For example, guid "g1", feature name F and dbDir "/d" give "g1F/d".
        return taskService.getContextGuid(task) + task.getServiceFeature().getMainFeature().name() + task.getDbDir();
    }
    
    @Override
    protected Flyway getFlyway() {
        return flyway;
    }

}
