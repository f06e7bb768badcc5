/*
 * Keeps an optional-properties string under the OPTIONAL_PROPERTIES key of the task's backup info.
 * Reading first seeds an unset key with "{}", so get returns the seeded value rather than a
 * missing one; update overwrites whatever is stored.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.BackupInfoDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;
import org.jboss.logging.Logger;

@ApplicationScoped
@RequiredArgsConstructor
public class OptionalPropertiesService {
    private final static Logger log = Logger.getLogger(OptionalPropertiesService.class);
    private final DAOManager daoManager;

    public String get(Task task) {
        // A read can therefore write, because the first get on a task stores the default before
        // reading it back.
        addEmptyIfNotExist(task);
        return daoManager.getDAO(task, BackupInfoDAO.class).getString(BackupInfoKey.OPTIONAL_PROPERTIES);
    }

    public void update(Task task, String op) {
        daoManager.getDAO(task, BackupInfoDAO.class).set(BackupInfoKey.OPTIONAL_PROPERTIES, op);
    }

    private void addEmptyIfNotExist(Task task) {
        if(!daoManager.getDAO(task, BackupInfoDAO.class).isSet(BackupInfoKey.OPTIONAL_PROPERTIES)) {
            // The default is an empty JSON object.
            update(task, "{}");
        }
    }
}
