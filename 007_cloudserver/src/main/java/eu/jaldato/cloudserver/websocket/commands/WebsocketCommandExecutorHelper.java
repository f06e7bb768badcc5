/*
 * Builds UI details of protected objects for websocket commands by combining
 * ProtectedObjectService lookups with Mapper conversions. The browsing methods take an existing
 * Task and walk the object tree: root directory, first top-level child, then the feature folder
 * named by the tab. Each object found is enriched with its parent, its protected entity and all of
 * its versions. Storage usage instead builds short-lived synthetic tasks from a
 * CloudEntityContext, one per main feature. Each one is registered with TaskService and has its
 * DBObjects opened only around a single query, then is removed and closed again.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.NameAndGuid;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.exception.WebsocketException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;

import org.apache.commons.lang3.tuple.Pair;
import org.jboss.logging.Logger;

@ApplicationScoped
public class WebsocketCommandExecutorHelper {

    private final static Logger log = Logger.getLogger(WebsocketCommandExecutorHelper.class);

    private final ProtectedObjectService protectedObjectService;
    private final SPConfigService spConfigService;
    private final DBObjects dbObjects;
    private final Mapper mapper;
    private final TaskService taskService;

    public String getPreview(Task task, String poGuid) {
        return protectedObjectService.getPreview(task, poGuid);
    }

    public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(
            Task task,
            CloudEntityContext context,
            VPProtectedEntityType vpType,
            String tab) {

        // The VP type is mapped to the internal entity type, which selects the branch taken below.
        final var type = VPProtectedEntityType.mapFromVPProtectedEntityType(vpType);
        final var root = protectedObjectService.getRootDirectory(task, context.getGuid());

        // Children are listed with null values for the three arguments after the guid and a fixed
        // 0 to 999999 window; no children means there is no container, so the result is empty.
        final var officeDirectories = protectedObjectService.listChildren(task, root.getPo().getGuid(), null, null, null, 0L, 999999L);
        if (officeDirectories.isEmpty())
            return Collections.emptyList();

        // the first top level protected object is used as the container
        final var features = protectedObjectService.listChildren(task, officeDirectories.get(0).getPo().getGuid(), null, null, null, 0L, 999999L);
        // A null tab never matches because equals(null) is false, so it yields an empty list; if
        // several children share the name, any one of them may be picked.
        final var aux = features.stream().filter(f -> f.getPov().getName().equals(tab)).findAny().orElse(null);

        if (aux != null) {
            final var povList = protectedObjectService.getAllVersions(task, aux.getPo().getGuid());
            // SITE yields two entries, the virtual Subsites folder and then the feature folder;
            // STORWAREUSER and TEAMS yield one entry; any other type throws.
            if (type == ProtectedEntityType.SITE) {
                return getDetailsForSite(task, aux, povList);
            } else if (type == ProtectedEntityType.STORWAREUSER || type == ProtectedEntityType.TEAMS) {
                return Collections.singletonList(getProtectedObjectDetailsForUI(task, aux, povList));
            } else
                throw new RuntimeException("Invalid protected entity type");
        } else
            return Collections.emptyList();
    }

    public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(
            Task task,
            String guid,
            String orderBy,
            String direction,
            Long from,
            Long to,
            Boolean deleted,
            Long pageNumber,
            Long pageSize) {
        // The bounds are epoch milliseconds turned into Timestamps; a null bound stays null and is
        // passed on as is.
        final var tsFrom = from != null ? new Timestamp(from) : null;
        final var tsTo = to != null ? new Timestamp(to) : null;
        final var children = protectedObjectService.listChildrenWithVersions(task, guid, orderBy, direction, tsFrom, tsTo, deleted, pageNumber, pageSize);

        // Each map entry pairs an object with a list of pairs, and only the left side of each
        // pair, the version, is kept.
        final var result = children.getResult().entrySet().stream()
                .map(child -> {
                    final var po = child.getKey();
                    final var versions = child.getValue().stream().map(Pair::getKey).collect(Collectors.toList());
                    // The version whose guid equals the object's last version guid becomes the
                    // current one; if the fetched versions lack it, orElseThrow raises
                    // NoSuchElementException and the whole call fails.
                    final var pof = new ProtectedObjectFull(po, versions.stream().filter(pov2 -> pov2.getGuid().equals(po.getLastVersionGuid())).findAny().orElseThrow(), null);
                    return getProtectedObjectDetailsForUI(task, pof, versions);
                })
                .collect(Collectors.toList());
        // The total count comes from the service and is not the size of this page.
        return new ResultWithPagination<>(result, children.getTotalCount());
    }

    public ProtectedObjectDetailsForUI getFile(Task task, String guid) {
        final var file = protectedObjectService.get(task, guid);
        final var povList = protectedObjectService.getAllVersions(task, guid);
        return getProtectedObjectDetailsForUI(task, file, povList);
    }

    public StorageUsage getStorageUsage(CloudEntityContext context) {
        final List<ServiceFeature> sfList;
        // A user covers six features and a site or team one each; any other entity type is
        // rejected with WebsocketException.
        switch (context.getMappedProtectedEntityType()) {
            case STORWAREUSER -> sfList = List.of(
                    ServiceFeature.EXCHANGE_MAILBOX,
                    ServiceFeature.EXCHANGE_CONTACTS,
                    ServiceFeature.EXCHANGE_CALENDARS,
                    ServiceFeature.EXCHANGE_ARCHIVE_MAILBOX,
                    ServiceFeature.USER_CHATS,
                    ServiceFeature.ONEDRIVE
            );
            case SITE -> sfList = List.of(ServiceFeature.SHAREPOINT);
            case TEAMS -> sfList = List.of(ServiceFeature.TEAMS);
            default -> throw new WebsocketException("Unsupported protected entity type.");
        }
        // For each main feature a fresh task with a random guid is registered and its DB opened
        // just for the query, then unregistered and closed. The name lookup in map is lazy and
        // runs only when flatMap drains the stream, after the close, and it uses the guid alone.
        // distinct removes names that repeat across features.
        final var allUsedSPConfigs = sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap(feature -> {
                    final var task = generateTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    dbObjects.open(task);
                    final var stream = protectedObjectService.getAllUsedSPConfigs(task).stream().map(spConfigService::getNameByGuid);
                    taskService.removeSyntheticTask(task);
                    dbObjects.close(task);
                    return stream;
                })
                .distinct()
                .collect(Collectors.toList());
        // This repeats the pattern for the configs of last versions only, so each main feature's
        // DB is opened and closed a second time with another new task.
        final var usedSPConfigsForLastVersions = sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap(feature -> {
                    final var task = generateTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    dbObjects.open(task);
                    final var stream = protectedObjectService.getUsedSPConfigsForLastVersions(task).stream().map(spConfigService::getNameByGuid);
                    taskService.removeSyntheticTask(task);
                    dbObjects.close(task);
                    return stream;
                })
                .distinct()
                .collect(Collectors.toList());

        return StorageUsage.builder()
                .allUsedSPConfigs(allUsedSPConfigs)
                .usedSPConfigsForLastVersions(usedSPConfigsForLastVersions)
                .build();
    }

    /**
     * Each call yields a new random guid. A sub-feature is replaced by its main feature, the
     * staging directory reuses the DB directory, and the state starts as RUNNING.
     */
    Task generateTaskFromContext(CloudEntityContext context) {
        final var task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(context.getFeature().isMainFeature() ? context.getFeature() : context.getFeature().getMainFeature());
        task.setDbDir(context.getDbDir());
        task.setStagingDir(context.getDbDir());
        task.setType(context.getMappedTaskType());
        task.setTaskStateType(TaskStateType.RUNNING);
        return task;
    }

    /**
     * Same as generateTaskFromContext, but it takes the feature from the argument instead of the
     * context, so one context can produce a task per feature.
     */
    private Task generateTaskFromContextAndFeature(CloudEntityContext context, ServiceFeature feature) {
        final var task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(feature.isMainFeature() ? feature : feature.getMainFeature());
        task.setDbDir(context.getDbDir());
        task.setStagingDir(context.getDbDir());
        task.setType(context.getMappedTaskType());
        task.setTaskStateType(TaskStateType.RUNNING);
        return task;
    }

    /**
     * The Subsites entry has no stored object behind it: it carries the protected entity's guid
     * with a fixed name and type, and it is listed before the real site folder.
     */
    private List<ProtectedObjectDetailsForUI> getDetailsForSite(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        final var siteDirs = new ArrayList<ProtectedObjectDetailsForUI>();
        final var subsitesVirtDir = new ProtectedObjectDetailsForUI();
        subsitesVirtDir.setGuid(task.getProtectedEntityGuid());
        subsitesVirtDir.setDisplayName("Subsites");
        subsitesVirtDir.setType(ProtectedObjectType.SHAREPOINT_SUBSITE_DIR);
        siteDirs.add(subsitesVirtDir);
        siteDirs.add(getProtectedObjectDetailsForUI(task, pof, povList));
        return siteDirs;
    }

    private ProtectedObjectDetailsForUI getProtectedObjectDetailsForUI(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        // The parent is looked up through the current version's parent guid. The entity is set by
        // guid only, with a null name, and its type is mapped back to the VP enum.
        final var parentPO = protectedObjectService.get(task, pof.getPov().getParentGuid());
        final var protectedObjectDetailsForUI = mapper.toProtectedObjectDetailsForUI(pof, parentPO);
        protectedObjectDetailsForUI.setProtectedEntity(new NameAndGuid(task.getProtectedEntityGuid(), null));
        protectedObjectDetailsForUI.setProtectedEntityType(VPProtectedEntityType.mapFromProtectedEntityType(task.getProtectedEntityType()));
        protectedObjectDetailsForUI.setVersions(mapper.toProtectedObjectVersionDetails(povList));
        return protectedObjectDetailsForUI;
    }

    /**
     * Package-private accessors expose the DB objects and task service to the rest of this
     * package.
     */
    DBObjects getDbObjects() {
        return dbObjects;
    }

    TaskService getTaskService() {
        return taskService;
    }

    /**
     * All collaborators are injected through this constructor and held in final fields.
     */
    public WebsocketCommandExecutorHelper(
            final ProtectedObjectService protectedObjectService,
            final SPConfigService spConfigService,
            final DBObjects dbObjects,
            final Mapper mapper,
            final TaskService taskService) {
        this.protectedObjectService = protectedObjectService;
        this.spConfigService = spConfigService;
        this.dbObjects = dbObjects;
        this.mapper = mapper;
        this.taskService = taskService;
    }
}
