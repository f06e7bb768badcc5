/*
 * Maintains storage-provider configuration records through a DAO keyed by guid. It seeds the
 * default file-system entries, resolves display names, and hands out configurations whose
 * file-system path is scoped to a task's context. It also makes the stored set match a supplied
 * list.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.SPConfigDAO;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

@ApplicationScoped
public class SPConfigService {

    private static final Logger log = Logger.getLogger(SPConfigService.class);

    private SPConfigDAO spConfigDAO;

    private TaskService taskService;

    public SPConfigService() {
    }

    public SPConfigService(final SPConfigDAO spConfigDAO, final TaskService taskService) {
        this.spConfigDAO = spConfigDAO;
        this.taskService = taskService;
    }

    /**
     * Idempotent on the FILE_SYSTEM entry: if that entry already exists, nothing is inserted.
     * Otherwise a FILE_SYSTEM_SPP entry and a FILE_SYSTEM entry are both created with the same
     * backupLocationPath, and only the FILE_SYSTEM one is returned.
     */
    public SpConfig createForSPP(String backupLocationPath) {
        SpConfig spConfig = spConfigDAO.findById(StorageType.FILE_SYSTEM.name());
        if (spConfig != null)
            return spConfig;

        SpConfig oldSPConfig = new SpConfig();
        oldSPConfig.setGuid(StorageType.FILE_SYSTEM_SPP.name());
        oldSPConfig.setName(StorageType.FILE_SYSTEM_SPP.name());
        oldSPConfig.setType(StorageType.FILE_SYSTEM_SPP);
        oldSPConfig.setStoragePath(backupLocationPath);
        spConfigDAO.insert(oldSPConfig);

        spConfig = new SpConfig();
        spConfig.setGuid(StorageType.FILE_SYSTEM.name());
        spConfig.setName(StorageType.FILE_SYSTEM.name());
        spConfig.setType(StorageType.FILE_SYSTEM);
        spConfig.setStoragePath(backupLocationPath);
        spConfigDAO.insert(spConfig);
        return spConfig;
    }

    public String getNameByGuid(String guid) {
        SpConfig spConfig = spConfigDAO.findById(guid);
        // A guid with no record yields the guid itself as the name.
        return (spConfig != null) ? spConfig.getName() : guid;
    }

    public SpConfig getByGuid(Task task, String guid) {
        SpConfig spConfig = spConfigDAO.findById(guid);
        // A missing record fails at once with a NullPointerException carrying this message.
        Objects.requireNonNull(spConfig, "Missing SPConfig.");
        if (spConfig.getType() == StorageType.FILE_SYSTEM || spConfig.getType() == StorageType.FILE_SYSTEM_SPP) {
            // Both file-system types get the task's context guid appended as a subdirectory. For
            // example, a storage path of /backups with context guid abc becomes /backups/abc where
            // the separator is /. Other types keep their path unchanged.
            spConfig.setStoragePath(spConfig.getStoragePath() + File.separator + taskService.getContextGuid(task));
        }
        return spConfig;
    }

    public void reloadCache(List<SpConfig> newList) {
        // Guids already stored are updated and struck off this list, unknown guids are inserted,
        // and whatever remains is deleted in one call. For example, stored A,B with newList B,C
        // updates B, inserts C and deletes A.
        List<String> currentGuidsList = spConfigDAO.findAll().stream().map(SpConfig::getGuid).collect(Collectors.toList());
        for (SpConfig newSPConfig : newList) {
            if (currentGuidsList.contains(newSPConfig.getGuid())) {
                spConfigDAO.update(newSPConfig);
                currentGuidsList.remove(newSPConfig.getGuid());
            } else {
                spConfigDAO.insert(newSPConfig);
            }
        }
        if (!currentGuidsList.isEmpty()) {
            spConfigDAO.deleteById(currentGuidsList);
        }
        log.debugv("Reloaded spConfigs: {0}", newList);
    }
}
