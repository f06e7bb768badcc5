/*
 * Keeps one shared metadata database for each combination of context guid, main service feature
 * and task db directory. It gives the base DB class its connection map, lock map, file path, key
 * and Flyway instance. Tasks with the same key reuse one connection. close drops the task's DAO
 * and then, while holding that key's lock, closes the connection once no active task with the same
 * context and feature is left.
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

    /**
     * One lock object per db key, created on first use. The synchronized wrapper keeps concurrent
     * lookups from creating two locks for one key.
     */
    private final Map<String, Object> mutexMap;
    private final Map<String, ConConf> map;

    @Inject
    @FlywayDataSource("objects")
    Flyway flyway;

    @Inject
    TaskService taskService;

    @Inject
    DAOManager daoManager;

    public DBObjects() {
        this.mutexMap = Collections.synchronizedMap(new HashMap<>());
        this.map = Collections.synchronizedMap(new HashMap<>());
    }

    // Closes the shared connection only when no other active task still uses the same database.
    public void close(Task task) {
        validateTask(task);
        daoManager.remove(task);
        String dbKey = getDBKey(task);
        // Holding the per-key lock means counting the remaining users and closing the connection
        // happen as one step for that database.
        synchronized (mutexMap.computeIfAbsent(dbKey, s -> new Object())) {
            List<Task> list = taskService.getAllTasks();
            String contextGuid = taskService.getContextGuid(task);
            ServiceFeature feature = task.getServiceFeature().getMainFeature();
            // Counts tasks that are unfinished, not queued, and have the same context guid and
            // main feature. Only when the count is zero is the connection closed.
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
        // For example, db dir "/data", context "abc" and feature X give
        // "/data/db/abc/X/metadata.db" on Unix.
        String dbDir = task.getDbDir() + File.separator +
                "db" + File.separator + contextGuid + File.separator + featureName;
        ensureDBDirExists(dbDir);
        return dbDir + File.separator + "metadata.db";
    }

    @Override
    protected Map<String, ConConf> getMap() {
        return this.map;
    }

    @Override
    protected Map<String, Object> getMutexMap() {
        return this.mutexMap;
    }

    @Override
    protected String getDBKey(Task task) {
        // The parts are joined with no separator, so "abc", X and "/data" give the key
        // "abcX/data".
        return taskService.getContextGuid(task) + task.getServiceFeature().getMainFeature().name() + task.getDbDir();
    }

    @Override
    protected Flyway getFlyway() {
        return flyway;
    }
}
