/*
 * Thin service for sites and per-task metadata. Sites go through one site DAO, while metadata goes
 * through the DAO that the manager resolves for the given task.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.MetadataDAO;
import eu.jaldato.cloudserver.dao.SiteDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class SiteService {

    private static final Logger log = Logger.getLogger(SiteService.class);

    private SiteDAO siteDAO;
    private DAOManager daoManager;

    public Site getSiteByGuid(String guid) {
        // No check is made on the result, so callers get whatever findById returns for an unknown
        // guid.
        return siteDAO.findById(guid);
    }

    public void addSite(Site site) {
        siteDAO.insert(site);
    }

    public void addMetadata(Task task, Metadata metadata) {
        // Unlike addSite, this goes through insertOrReplace, so adding metadata with an existing
        // guid takes the replace path rather than a plain insert.
        daoManager.getDAO(task, MetadataDAO.class).insertOrReplace(metadata);
    }

    public Metadata getMetadataByGuid(Task task,String guid) {
        return daoManager.getDAO(task, MetadataDAO.class).findById(guid);
    }
}
