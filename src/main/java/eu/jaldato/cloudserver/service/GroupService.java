/*
 * Stores and looks up groups through one injected group DAO, while metadata goes through a
 * MetadataDAO that DAOManager resolves for the given task.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.GroupDAO;
import eu.jaldato.cloudserver.dao.MetadataDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

@ApplicationScoped
public class GroupService {

    private static final Logger log = Logger.getLogger(GroupService.class);

    private GroupDAO groupDAO;
    private DAOManager daoManager;

    public GroupService() {
        // Constructor for CDI
    }

    public void addGroup(Group group) {
        groupDAO.insert(group);
    }

    public Group getGroupByGuid(String guid) {
        return groupDAO.findById(guid);
    }

    public void addMetadata(Task task, Metadata metadata) {
        // Both metadata methods resolve the DAO from the task on every call, so a lookup reads
        // through whatever DAO that task resolves to.
        daoManager.getDAO(task, MetadataDAO.class).insertOrReplace(metadata);
    }

    public Metadata getMetadataByGuid(Task task, String guid) {
        return daoManager.getDAO(task, MetadataDAO.class).findById(guid);
    }

    @Inject
    public GroupService(final GroupDAO groupDAO,
                        final DAOManager daoManager) {
        this.groupDAO = groupDAO;
        this.daoManager = daoManager;
    }
}
