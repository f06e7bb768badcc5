/*
 * Keeps one metadata database per task dbDir, at db/metadata.db under that directory, so all tasks
 * with the same dbDir share one connection. close closes it only when no unfinished SITE, TEAMS or
 * GROUP task is left among all tasks.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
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
public class DBMetadata extends DB {

    private static final Logger log = Logger.getLogger(DBMetadata.class);

    private final Map<String, Object> mutexMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, ConConf> map = Collections.synchronizedMap(new HashMap<>());

    @Inject
    @FlywayDataSource("metadata")
    Flyway flyway;
    
    @Inject
    TaskService taskService;

    /**
     * The count covers all tasks, not only those with this dbDir, and it includes the task being
     * closed if that task is still unfinished. For example, two unfinished SITE tasks give a count
     * of 2, and the connection stays open.
     */
    public void close(Task task){
        validateTask(task);
        String dbKey = getDBKey(task);
        // This uses the same mutex open uses for the key, so an open cannot interleave with the
        // check and the close.
        synchronized (mutexMap.computeIfAbsent(dbKey, k-> new Object())) {
            List<Task> list = taskService.getAllTasks();
            long count = list.stream().filter(t -> !taskService.isFinished(t)
                    && (t.getProtectedEntityType() == ProtectedEntityType.SITE
                    || t.getProtectedEntityType() == ProtectedEntityType.TEAMS
                    || t.getProtectedEntityType() == ProtectedEntityType.GROUP))
                    .count();
            if (count == 0) {
                closeConnection(task, dbKey, map);
            }
        }
    }

    @Override
    protected String getDbFilePath(Task task) {
        String dbDir = task.getDbDir() + File.separator + DB_FILES_LOCATION;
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
        return task.getDbDir();
    }
    
    @Override
    protected Flyway getFlyway() {
        return flyway;
    }

}
