/*
 * Reads and writes unprotected-object records for a given task. Every call fetches the task's
 * UnprotectedObjectDAO from DAOManager, so the store that is used depends on the task passed in.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.UnprotectedObjectDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;

import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

@ApplicationScoped
@JBossLog
@RequiredArgsConstructor
public class UnprotectedObjectService {

    private final DAOManager daoManager;

    public long count(Task task) {
        UnprotectedObjectDAO dao = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        return dao.count();
    }

    public List<UnprotectedObject> getByTypes(Task task, String[] types, int page, int size) {
        UnprotectedObjectDAO dao = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // A null types array means no type filter: all objects are returned, with the same paging.
        if (types != null) {
            return dao.fetchByType(types, page, size);
        }
        return dao.findAll(page, size);
    }

    public void add(Task task, List<UnprotectedObject> list) {
        UnprotectedObjectDAO upoDAO = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // Objects whose external source ID already exists in the store are dropped before the
        // insert, which costs one existsById lookup per element.
        upoDAO.insert(list.stream().filter(upo -> !upoDAO.existsById(upo.getExternalSourceId()))
                .collect(Collectors.toList()));
        log.debugv("{0} objects added to unprotected objects.", list.size());
    }

    public void delete(Task task, List<UnprotectedObject> list) {
        // One overload removes the given objects and the other removes a single object by its
        // external source ID.
        daoManager.getDAO(task, UnprotectedObjectDAO.class).delete(list);
    }

    public void delete(Task task, String externalSourceId) {
        daoManager.getDAO(task, UnprotectedObjectDAO.class).deleteById(externalSourceId);
    }

}
