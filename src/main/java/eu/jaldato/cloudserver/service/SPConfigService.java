/*
 * Maintains storage-provider configurations keyed by guid. It creates the two file-system entries
 * on first use, resolves display names, returns a configuration whose storage path is specific to
 * a task, and brings the stored set in line with a fresh list. File-system paths get the context
 * guid that the task service returns for the task.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import static eu.jaldato.cloudserver.enums.StorageType.FILE_SYSTEM;
import static eu.jaldato.cloudserver.enums.StorageType.FILE_SYSTEM_SPP;

import eu.jaldato.cloudserver.dao.SPConfigDAO;
import eu.jaldato.cloudserver.enums.StorageType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class SPConfigService {

    private static final Logger log = Logger.getLogger(SPConfigService.class);

    private SPConfigDAO spConfigDAO;
    private TaskService taskService;

    public SpConfig createForSPP(String backupLocationPath) {
        // Only the FILE_SYSTEM entry is checked; when it exists it is returned and nothing is
        // inserted.
        SpConfig spConfig = spConfigDAO.findById(FILE_SYSTEM.name());
        if (spConfig != null) {
            return spConfig;
        }

        // Otherwise a FILE_SYSTEM_SPP entry and a FILE_SYSTEM entry are both inserted with the
        // same storage path, and the FILE_SYSTEM one is returned.
        SpConfig oldSPConfig = new SpConfig();
        oldSPConfig.setGuid(FILE_SYSTEM_SPP.name());
        oldSPConfig.setName(FILE_SYSTEM_SPP.name());
        oldSPConfig.setType(FILE_SYSTEM_SPP);
        oldSPConfig.setStoragePath(backupLocationPath);
        spConfigDAO.insert(oldSPConfig);

        spConfig = new SpConfig();
        spConfig.setGuid(FILE_SYSTEM.name());
        spConfig.setName(FILE_SYSTEM.name());
        spConfig.setType(FILE_SYSTEM);
        spConfig.setStoragePath(backupLocationPath);
        spConfigDAO.insert(spConfig);
        return spConfig;
    }

    public String getNameByGuid(String guid) {
        SpConfig spConfig = spConfigDAO.findById(guid);
        // An unknown guid falls back to the guid itself as the name.
        return spConfig != null ? spConfig.getName() : guid;
    }

    public SpConfig getByGuid(Task task, String guid) {
        SpConfig spConfig = spConfigDAO.findById(guid);
        Objects.requireNonNull(spConfig, String.format("SPConfig not found [%s]", guid));

        // For both file-system types the path gets the context guid appended. For example,
        // "/backup" with context guid "c1" and a "/" separator becomes "/backup/c1"; other types
        // keep their stored path.
        if (spConfig.getType() == StorageType.FILE_SYSTEM || spConfig.getType() == StorageType.FILE_SYSTEM_SPP) {
            spConfig.setStoragePath(spConfig.getStoragePath() + File.separator + taskService.getContextGuid(task));
        }

        return spConfig;
    }

    public void reloadCache(List<SpConfig> newList) {
        // Guids still in this list after the loop are the ones absent from newList. They are
        // deleted in one call, so the stored set ends up matching newList.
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
