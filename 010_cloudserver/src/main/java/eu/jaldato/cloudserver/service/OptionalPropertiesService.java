/*
 * Stores and reads a per-task optional-properties string in the task's backup-info store, which
 * the DAO manager resolves for that task. A read first seeds the value with an empty JSON object
 * "{}" when it is unset.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.BackupInfoDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor
@NoArgsConstructor
public class OptionalPropertiesService {
    private static final Logger log = Logger.getLogger(OptionalPropertiesService.class);
    @Inject
    private DAOManager daoManager;

    public String get(Task task) {
        // Seeding must come before the read, so a task that never stored the key gets "{}" back
        // rather than an unset value.
        this.addEmptyIfNotExist(task);
        return daoManager.getDAO(task, BackupInfoDAO.class).getString(BackupInfoKey.OPTIONAL_PROPERTIES);
    }

    public void update(Task task, String op) {
        daoManager.getDAO(task, BackupInfoDAO.class).set(BackupInfoKey.OPTIONAL_PROPERTIES, op);
    }

    private void addEmptyIfNotExist(Task task) {
        if(!daoManager.getDAO(task, BackupInfoDAO.class).isSet(BackupInfoKey.OPTIONAL_PROPERTIES)) {
            update(task, "{}");
        }
    }
}
