/*
 * Builds the data the websocket commands send to the UI about protected objects: container folders
 * for a feature tab, paged child listings with versions, single files, previews and storage usage
 * per entity. Storage queries go to ProtectedObjectService, and Mapper turns the results into
 * ProtectedObjectDetailsForUI, which carries the owning entity's GUID, its mapped entity type and
 * the object's version list. Storage usage runs on synthetic Task objects built from an
 * EntityContext; each is registered with TaskService and opened in DBObjects before querying, then
 * removed and closed. Getters expose TaskService and DBObjects to callers that use
 * generateTaskFromContext.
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
import eu.jaldato.cloudserver.websocket.commands.util.EntityContext;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.lang3.tuple.Pair;

@ApplicationScoped
@JBossLog
@RequiredArgsConstructor
public class WebsocketCommandExecutorHelper {

    private final ProtectedObjectService protectedObjectService;
    private final SPConfigService spConfigService;
    @Getter
    private final DBObjects dbObjects;
    private final Mapper mapper;
    @Getter
    private final TaskService taskService;

    public String getPreview(Task task, String poGuid) {
        return protectedObjectService.getPreview(task, poGuid);
    }

    public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(Task task, EntityContext context, VPProtectedEntityType vpType,
                                                                           String tab) {

        // The UI-side type is converted once, and it decides which result shape is returned below.
        ProtectedEntityType type = VPProtectedEntityType.mapFromVPProtectedEntityType(vpType);
        ProtectedObjectFull root = protectedObjectService.getRootDirectory(task, context.getGuid());
        // The tree is walked two levels down from the entity's root directory: its first child,
        // then that child's children, where the tab's container is sought. Both listChildren calls
        // pass null for the four middle arguments and 0 and 999999 for the last two.
        List<ProtectedObjectFull> officeDirectories = protectedObjectService.listChildren(task, root.getPo().getGuid(), null, null, null, null, 0L, 999999L);
        // When the root has no child, a site still returns the single virtual Subsites entry,
        // while other entity types return an empty list.
        if (officeDirectories.isEmpty()) {
            return type == ProtectedEntityType.SITE ? getDetailsForEmptySite(task) : Collections.emptyList();
        }

        // Only the first child of the root is examined; any further children are ignored.
        List<ProtectedObjectFull> features = protectedObjectService.listChildren(task, officeDirectories.get(0).getPo().getGuid(), null, null, null, null, 0L, 999999L);
        // Each feature's current version name is matched exactly against tab; if several match,
        // findAny may return any of them.
        ProtectedObjectFull featureContainer = features.stream().filter(f -> f.getPov().getName().equals(tab))
                .findAny().orElse(null);
        if (featureContainer != null) {
            List<ProtectedObjectVersion> povList = protectedObjectService.getAllVersions(task, featureContainer.getPo().getGuid());
            // A site gets two entries, Subsites and then the container; users, teams and groups
            // get only the container. Any other type throws here, although with no container it
            // would have received an empty list.
            if (type == ProtectedEntityType.SITE) {
                return getDetailsForSite(task, featureContainer, povList);
            } else if (type == ProtectedEntityType.STORWAREUSER || type == ProtectedEntityType.TEAMS || type == ProtectedEntityType.GROUP) {
                return Collections.singletonList(getProtectedObjectDetailsForUI(task, featureContainer, povList));
            } else {
                throw new RuntimeException("Invalid protected entity type");
            }
        } else {
            return type == ProtectedEntityType.SITE ? getDetailsForEmptySite(task) : Collections.emptyList();
        }
    }

    public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(Task task, String guid,
                                                                               String orderBy, String direction, Timestamp from, Timestamp to,
                                                                               Boolean deleted, Long pageNumber, Long pageSize, Timestamp calendarFrom,
                                                                               Timestamp calendarTo, String filter) {
        // The service returns one page as a map from each object to its versions, each paired with
        // a storage session; only the versions are used here.
        ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> children = protectedObjectService.listChildrenWithVersionsForUI(task,
                guid, orderBy, direction, from, to, deleted, pageNumber, pageSize, calendarFrom, calendarTo, filter);
        var result = children.getResult().entrySet().stream().map(child -> {
            ProtectedObject po = child.getKey();
            List<ProtectedObjectVersion> versions = child.getValue().stream().map(Pair::getKey).collect(Collectors.toList());
            // The current version is the one whose GUID equals the object's lastVersionGuid; if it
            // is not among the returned versions, orElseThrow raises NoSuchElementException and
            // the whole listing fails.
            ProtectedObjectFull pof = new ProtectedObjectFull(po, versions.stream().filter(pov -> pov.getGuid().equals(po.getLastVersionGuid())).findAny().orElseThrow(), null);
            return getProtectedObjectDetailsForUI(task, pof, versions);
        }).collect(Collectors.toList());
        return new ResultWithPagination<>(result, children.getTotalCount());
    }

    public ProtectedObjectDetailsForUI getFile(Task task, String guid) {
        // The object and all of its versions are loaded separately, then mapped the same way as a
        // listing entry.
        ProtectedObjectFull file = protectedObjectService.getByGuid(task, guid);
        List<ProtectedObjectVersion> povList = protectedObjectService.getAllVersions(task, guid);
        return getProtectedObjectDetailsForUI(task, file, povList);
    }

    public StorageUsage getStorageUsage(EntityContext context) {
        List<ServiceFeature> sfList;
        // Each entity type maps to the service features it can hold: a user covers mailbox,
        // contacts, calendars, archive mailbox, chats and OneDrive, while a site, team or group
        // maps to one feature each.
        switch (context.getMappedProtectedEntityType()) {
            case STORWAREUSER:
                sfList = List.of(ServiceFeature.EXCHANGE_MAILBOX, ServiceFeature.EXCHANGE_CONTACTS, ServiceFeature.EXCHANGE_CALENDARS, ServiceFeature.EXCHANGE_ARCHIVE_MAILBOX, ServiceFeature.USER_CHATS, ServiceFeature.ONEDRIVE);
                break;
            case SITE:
                sfList = List.of(ServiceFeature.SHAREPOINT);
                break;
            case TEAMS:
                sfList = List.of(ServiceFeature.TEAMS);
                break;
            case GROUP:
                sfList = List.of(ServiceFeature.GROUP);
                break;
            default:
                throw new WebsocketException("Unsupported protected entity type.");
        }

        var allUsedSPConfigs = sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap(feature -> {
                    // Each feature gets its own synthetic task with a fresh GUID; it is registered
                    // and opened for this query, then removed and closed again once the list is
                    // fetched.
                    var task = generateTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    dbObjects.open(task);
                    var stream = protectedObjectService.getAllUsedSPConfigs(task).stream()
                            .map(spConfigService::getNameByGuid);

                    taskService.removeSyntheticTask(task);
                    dbObjects.close(task);

                    return stream;
                })
                .distinct()
                .collect(Collectors.toList());

        // The second pass repeats the same register, open, query, remove and close cycle for each
        // feature, collecting only the configs used by the objects' last versions.
        var usedSPConfigsForLastVersions = sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap(feature -> {
                    var task = generateTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    dbObjects.open(task);
                    var stream = protectedObjectService.getUsedSPConfigsForLastVersions(task).stream()
                            .map(spConfigService::getNameByGuid);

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
     * Builds a RUNNING task that is not stored, filled from the context; the staging directory
     * gets the same path as the database directory, and the service feature is the main feature of
     * the context's feature.
     */
    public Task generateTaskFromContext(EntityContext context) {
        var task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(context.getFeature().getMainFeature());
        task.setDbDir(context.getDbDir());
        task.setStagingDir(context.getDbDir());
        task.setType(context.getMappedTaskType());
        task.setTaskStateType(TaskStateType.RUNNING);
        return task;
    }

    /**
     * Differs from generateTaskFromContext only in taking the feature from the argument, which
     * lets getStorageUsage build one task per feature.
     */
    private Task generateTaskFromContextAndFeature(EntityContext context, ServiceFeature feature) {
        var task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(feature.getMainFeature());
        task.setDbDir(context.getDbDir());
        task.setStagingDir(context.getDbDir());
        task.setType(context.getMappedTaskType());
        task.setTaskStateType(TaskStateType.RUNNING);
        return task;
    }

    private List<ProtectedObjectDetailsForUI> getDetailsForSite(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        return List.of(getSubsitesVirtDir(task),
                getProtectedObjectDetailsForUI(task, pof, povList));
    }

    private List<ProtectedObjectDetailsForUI> getDetailsForEmptySite(Task task) {
        return List.of(getSubsitesVirtDir(task));
    }

    /**
     * A virtual entry that no stored object backs: it takes the protected entity's GUID as its own
     * and has the subsite directory type.
     */
    private ProtectedObjectDetailsForUI getSubsitesVirtDir(Task task) {
        return ProtectedObjectDetailsForUI.builder()
                .guid(task.getProtectedEntityGuid())
                .displayName("Subsites")
                .type(ProtectedObjectType.SHAREPOINT_SUBSITE_DIR)
                .build();
    }

    private ProtectedObjectDetailsForUI getProtectedObjectDetailsForUI(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        // The parent is found from the current version's parent GUID, so the location shown
        // follows the object's latest version.
        ProtectedObjectFull parentPO = protectedObjectService.getByGuid(task, pof.getPov().getParentGuid());
        ProtectedObjectDetailsForUI protectedObjectDetailsForUI = mapper.toProtectedObjectDetailsForUI(pof, parentPO);
        // Only the entity GUID is set; the entity name is left null.
        protectedObjectDetailsForUI.setProtectedEntity(new NameAndGuid(task.getProtectedEntityGuid(), null));
        // The stored entity type is mapped back to the UI-facing type, the reverse of the
        // conversion in getContainerFolderForFeatures.
        protectedObjectDetailsForUI.setProtectedEntityType(VPProtectedEntityType.mapFromProtectedEntityType(task.getProtectedEntityType()));
        protectedObjectDetailsForUI.setVersions(mapper.toProtectedObjectVersionDetails(povList));
        return protectedObjectDetailsForUI;
    }
}
