/*
 * Manages a task's unprotected objects: paged lookup by type or over all objects, a bulk insert
 * that skips objects already stored, and deletion by list or by external source id. Each call
 * first resolves the task's own DAO through the DAO manager.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.UnprotectedObjectDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class UnprotectedObjectService {
    private static final Logger log = Logger.getLogger(UnprotectedObjectService.class);

    private DAOManager daoManager;

    public List<UnprotectedObject> getByTypes(Task task, String[] types, int page, int size) {
        UnprotectedObjectDAO dao = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // A null types array means no type filter, so the page comes from findAll instead of
        // fetchByType.
        if(types != null) {
            return dao.fetchByType(types, page, size);
        }
        return dao.findAll(page, size);
    }

    public void add(Task task, List<UnprotectedObject> list) {
        UnprotectedObjectDAO upoDAO =  daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // Objects whose external source id already exists are filtered out before the insert, one
        // existsById query per object, so adding the same list twice inserts nothing the second
        // time.
        upoDAO.insert(list.stream().filter(upo -> !upoDAO.existsById(upo.getExternalSourceId())).collect(Collectors.toList()));
        // The count logged is the size of the list passed in, before filtering.
        log.debugv("{0} objects added to unprotected objects.", list.size());
    }

    public void delete(Task task, List<UnprotectedObject> list) {
        daoManager.getDAO(task, UnprotectedObjectDAO.class).delete(list);
    }

    public void delete(Task task, String externalSourceId) {
        daoManager.getDAO(task, UnprotectedObjectDAO.class).deleteById(externalSourceId);
    }
}
