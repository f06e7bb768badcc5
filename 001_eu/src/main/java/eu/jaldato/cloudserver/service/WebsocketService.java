/*
 * Coordinates websocket commands sent to clients and processes the results they return for tasks.
 * A caller registers a command, sends it, then waits on a latch that registerResponse releases
 * when a reply with the same command id arrives; consumeCommandResponse or commandCleanup then
 * drop both map entries for that id. The restore, store and delete result handlers look up the
 * task by guid, ignore tasks that are finished or no longer in progress, and pass the data to
 * ProtectedObjectService and TaskService, which move the task state forward. The remaining methods
 * build UI views of protected objects and a storage-usage summary, using in-memory PREVIEW tasks
 * built from an EntityContext.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataDAO;
import eu.jaldato.cloudserver.dao.task.TaskDAO;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.db.DBPreviewConnectionHolder;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.NameAndGuid;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ResultWithPagination;
import eu.jaldato.cloudserver.dto.StorageUsage;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ResultError;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;
import eu.jaldato.cloudserver.exception.WebsocketException;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.task.TaskState;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.deletefiles.DeleteFilesObject;
import eu.jaldato.cloudserver.websocket.commands.storefiles.StoreFilesResultObjectMetadataDTO;
import eu.jaldato.cloudserver.websocket.commands.util.EntityContext;

import jakarta.enterprise.context.ApplicationScoped;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.lang3.tuple.Pair;

@RequiredArgsConstructor
@JBossLog
@ApplicationScoped
public class WebsocketService {

    /**
     * Upper bound for awaitCommand; if no reply arrives within five minutes the wait throws, and
     * the latch stays in the map until consumeCommandResponse or commandCleanup removes it.
     */
    private static final long COMMAND_EXECUTION_TIMEOUT_MINUTES = 5;

    /**
     * One latch per command id; the presence of a key is what lets registerResponse accept a
     * reply, so registration must happen before the reply can arrive. Concurrent maps let
     * registering, waiting and replying calls run on different threads.
     */
    private Map<String, CountDownLatch> countDownLatchMap = new ConcurrentHashMap<>();
    /**
     * Replies stored by registerResponse, held until consumeCommandResponse or commandCleanup
     * removes them.
     */
    private Map<String, WebsocketCommand> commandResponseMap = new ConcurrentHashMap<>();


    private final ProtectedObjectService poService;
    private final Mapper mapper;

    private final ObjectMetadataDAO omDAO;

    private final TaskDAO taskDAO;

    @Getter
    private final TaskService taskService;

    @Getter
    private final DBObjects dbObjects;


    @Getter
    private final WebsocketServerEndpoint websocketServerEndpoint;
    @Getter
    private final DBPreviewConnectionHolder dbPreviewConnectionHolder;

    /**
     * Must be called before the command is sent: if a reply arrives first, registerResponse finds
     * no latch, returns false and drops the reply. Registering the same id again replaces the
     * latch.
     */
    public void registerCommand(WebsocketCommand command) {
        countDownLatchMap.put(command.getCommandId(), new CountDownLatch(1));
    }


    /**
     * Precondition: registerCommand was called for this id. Without it the latch is null and the
     * await call fails with a NullPointerException.
     */
    public void awaitCommand(WebsocketCommand command) {
        CountDownLatch countDownLatch = countDownLatchMap.get(command.getCommandId());
        try {
            // await returns true once countDown has run, including when the reply came before the
            // wait began, and false only when the timeout elapses.
            if (!countDownLatch.await(COMMAND_EXECUTION_TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
                throw new WebsocketException("Timeout occurred while waiting for command response");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears, so code
            // further up still sees the interruption.
            Thread.currentThread().interrupt();
            throw new WebsocketException(e);
        }
    }

    /**
     * Removes the latch first, so registerResponse rejects any later reply with this id, and then
     * removes and returns the stored reply. If no reply is stored it throws, and the latch has
     * already been removed.
     */
    public WebsocketCommand consumeCommandResponse(WebsocketCommand command) {
        countDownLatchMap.remove(command.getCommandId());
        if (!commandResponseMap.containsKey(command.getCommandId())) {
            throw new WebsocketException("There is no websocket command response");
        }
        return commandResponseMap.remove(command.getCommandId());
    }

    /**
     * Removes both entries whether or not a reply came, so a late reply is refused and neither map
     * keeps the id.
     */
    public void commandCleanup(WebsocketCommand command) {
        countDownLatchMap.remove(command.getCommandId());
        commandResponseMap.remove(command.getCommandId());
    }


    /**
     * Returns false for ids that were never registered or were already consumed or cleaned up. A
     * second reply for the same live id overwrites the first.
     */
    public boolean registerResponse(WebsocketCommand command) {
        CountDownLatch countDownLatch = countDownLatchMap.get(command.getCommandId());
        if (countDownLatch != null) {
            // The reply is stored before the count-down, so the waiting thread finds it in
            // commandResponseMap as soon as it wakes.
            commandResponseMap.put(command.getCommandId(), command);
            countDownLatch.countDown();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every outcome adds one queue entry per object: on success the metadata itself, on any error
     * a MetadataDTO.empty(). For example, three failed objects add three empty entries.
     */
    public void restoreFilesResult(String taskGuid, List<MetadataDTO> objects, ResultError error) {
        Task task = taskService.getTaskByGuid(taskGuid);

        if(taskService.isFinished(task)) {
            log.infov("Task [{0}] cancelled - Ignoring restore files result", task.getGuid());
            return;
        }

        if (error == ResultError.NO_ERROR) {
            objects.forEach(object -> task.getTaskContext().getNodeQueue().offer(object));
        } else {
            objects.forEach(__ -> task.getTaskContext().getNodeQueue().offer(MetadataDTO.empty()));

            log.warnv("Ignoring failed objects: {0}", objects);
        }
    }

    /**
     * Only ERROR_ABORT takes the failure path; every other error value goes through the normal
     * backup and state checks below.
     */
    public void storeFilesResult(String taskGuid, List<StoreFilesResultObjectMetadataDTO> storedObjects, ResultError error) {
        Task task = taskService.getTaskByGuid(taskGuid);

        if (!task.isInProgress()) {
            log.infov("Task [{0}] cancelled - Ignoring store files result", task.getGuid());
            return;
        }

        if (error == ResultError.ERROR_ABORT) {
            // On abort the failed files are cleared and the task is set to FAILED without backing
            // up any of this batch.
            poService.clearFailedFiles(task, storedObjects);
            taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.FAILED).build());
            return;
        }

        poService.backupFiles(task, storedObjects);
        poService.printStatsObjectMetadata(task);

        // The state is read after backupFiles and the stats call, so both checks below see the
        // state as it is after this batch.
        TaskStateType state = task.getState().getType();
        // A task in TRANSFER_COMPLETED moves to COMPLETED once poService reports no object
        // metadata left for it.
        if (state == TaskStateType.TRANSFER_COMPLETED && poService.isEmptyObjectMetadata(task)) {
            taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.COMPLETED).build());
        }

        // A task already in FAILED is finished (with false) only when omDAO reports no objects
        // ready for storing or still being stored, so the last outstanding result closes it.
        if (state == TaskStateType.FAILED && !omDAO.areObjectsReadyForStoreOrInStoreProcess((taskGuid))) {
            taskService.finishTask(task, false);
        }
    }

    /**
     * Closes the task's database objects and saves inProgress=false through taskDAO. The task
     * state is left unchanged.
     */
    private void closeTaskAndUpdateProgress(Task task) {
        dbObjects.close(task);
        taskDAO.updateInProgress(task.getGuid(), false);
    }

    /**
     * Runs only after the final delete result: removes protected objects left without versions,
     * then marks the task COMPLETED.
     */
    private void deletingFilesTheEnd(Task task) {
        poService.removeObjectsWithNoVersions(task);
        taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder().type(TaskStateType.COMPLETED).build());
    }

    public void deletedFilesProcess(String taskGuid, List<DeleteFilesObject> objects, boolean theEnd, ResultError error) {
        Task task = taskService.getTaskByGuid(taskGuid);

        if(taskService.isFinished(task)) {
            log.infov("Task [{0}] cancelled - Ignoring delete files result", task.getGuid());
            return;
        }

        // The result is counted before the abort check, so an aborted result still counts. theEnd
        // marks the result that closes the command sequence.
        taskService.countNewCommandResult(task, theEnd);

        // On abort the task is closed and taken out of progress, with no versions removed and no
        // state change.
        if (error == ResultError.ERROR_ABORT) {
            closeTaskAndUpdateProgress(task);
            return;
        }

        poService.removeDeletedVersions(task, objects);
        if (taskService.isCommandsTheEnd(task)) {
            deletingFilesTheEnd(task);
        }
    }

    public String getPreview(Task task, String poGuid) {
        return poService.getPreview(task, poGuid);
    }

    /**
     * Walks from the root directory to the first child not named office365_bad, then to the child
     * whose version name equals tab. Sites always get a leading Subsites entry, so with no office
     * directory or no matching tab a site returns only that entry and the other types return an
     * empty list. When the tab exists, any type other than SITE, STORWAREUSER, TEAMS or GROUP
     * throws.
     */
    public List<ProtectedObjectDetailsForUI> getContainerFolderForFeatures(Task task, EntityContext context, VPProtectedEntityType vpType, String tab) {
        ProtectedEntityType type = VPProtectedEntityType.mapFromVPProtectedEntityType(vpType);
        ProtectedObject rootPo = poService.getRootDirectory(task, context.getGuid());
        // Lists children with null sort and filter arguments and the bounds 0 and 999999.
        List<ProtectedObjectFull> officeDirectories = poService
                .listChildren(task, rootPo.getGuid(), null, null, null,  null, 0L, 999999L)
                .stream()
                .filter(pof -> !pof.getPov().getName().equals("office365_bad"))
                .toList();
        if (officeDirectories.isEmpty()) {
            return type == ProtectedEntityType.SITE ? getDetailsForEmptySite(task) : Collections.emptyList();
        }

        // Only the first remaining office directory is searched; which one is first depends on the
        // order listChildren returns.
        List<ProtectedObjectFull> features = poService
                .listChildren(task, officeDirectories.get(0).getPo().getGuid(), null, null, null,  null, 0L, 999999L);

        ProtectedObjectFull featureContainer = features.stream().filter(f -> f.getPov().getName().equals(tab)).findAny().orElse(null);
        if(featureContainer != null) {
            List<ProtectedObjectVersion> povList = poService.getAllVersions(task, featureContainer.getPo().getGuid());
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

    /**
     * Each child arrives with its versions paired with storage sessions. The sessions are dropped,
     * the version whose guid equals the object's last version guid becomes the current one, and
     * the total count is passed through unchanged for paging.
     */
    public ResultWithPagination<List<ProtectedObjectDetailsForUI>> getChildren(Task task, String guid, String orderBy, String direction, Timestamp from, Timestamp to, Boolean deleted, Long pageNumber, Long pageSize, Timestamp calendarFrom, Timestamp calendarTo, String filter, FilterObjects filterObjects) {
        ResultWithPagination<Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>>> children =  poService.listChildrenWithVersionsForUI(task, guid, orderBy, direction, from, to, deleted, pageNumber, pageSize, calendarFrom, calendarTo, filter, filterObjects);
        List<ProtectedObjectDetailsForUI> result = children.getResult()
                .entrySet()
                .stream()
                .map(child -> {
                    ProtectedObject po = child.getKey();
                    List<ProtectedObjectVersion> versions = child.getValue().stream().map(Pair::getKey).collect(Collectors.toList());
                    // orElseThrow throws NoSuchElementException when the returned versions do not
                    // include the object's last version.
                    ProtectedObjectFull pof = new ProtectedObjectFull(po, versions.stream().filter( (pov2) -> pov2.getGuid().equals(po.getLastVersionGuid())).findAny().orElseThrow(), null);
                    return getProtectedObjectDetailsForUI(task, pof, versions);
                })
                .collect(Collectors.toList());
        return new ResultWithPagination<>(result, children.getTotalCount());
    }

    /**
     * Builds the UI details for one object with all of its versions, using the same mapping as the
     * listing methods.
     */
    public ProtectedObjectDetailsForUI getFile(Task task, String guid) {
        ProtectedObjectFull file = poService.getByGuid(task, guid);
        List<ProtectedObjectVersion> povList = poService.getAllVersions(task, guid);
        return getProtectedObjectDetailsForUI(task, file, povList);
    }

    /**
     * Maps the entity type to its service features. For each main feature it opens a fresh preview
     * task and collects backup destination names, deduplicated across features. This runs twice:
     * once over all versions and once over last versions only.
     */
    public StorageUsage getStorageUsage(EntityContext context) {
        List<ServiceFeature> sfList;
        switch (context.getMappedProtectedEntityType()) {
            case SITE:
                sfList = List.of(ServiceFeature.SHAREPOINT);
                break;
            case STORWAREUSER:
                sfList = List.of(
                        ServiceFeature.EXCHANGE_MAILBOX,
                        ServiceFeature.EXCHANGE_CONTACTS,
                        ServiceFeature.EXCHANGE_CALENDARS,
                        ServiceFeature.EXCHANGE_ARCHIVE_MAILBOX,
                        ServiceFeature.USER_CHATS,
                        ServiceFeature.ONEDRIVE
                );
                break;
            case TEAMS:
                sfList = List.of(
                        ServiceFeature.TEAMS
                );
                break;
            case GROUP:
                sfList = List.of(
                        ServiceFeature.GROUP
                );
                break;
            default:
                // Entity types other than the four above throw IncompatibleClassChangeError.
                throw new IncompatibleClassChangeError();
        }

        List<String> allUsedSPConfigs =  sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap((feature) -> {
                    // The synthetic task is registered before the preview database is opened and
                    // removed in finally, so it is removed even when the query throws.
                    Task task = generatePreviewTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    try {
                        dbPreviewConnectionHolder.registerOpening(task);
                        dbObjects.open(task);
                        return poService.getAllUsedBackupDestinations(task).stream();
                    } finally {
                        taskService.removeSyntheticTask(task);
                    }
                })
                .distinct()
                .collect(Collectors.toList());


        // The second pass builds new tasks with new guids instead of reusing those from the first
        // pass.
        List<String> usedSPConfigsForLastVersions = sfList.stream()
                .filter(ServiceFeature::isMainFeature)
                .flatMap((feature) -> {
                    Task task = generatePreviewTaskFromContextAndFeature(context, feature);
                    taskService.addSyntheticTask(task);
                    try {
                        dbPreviewConnectionHolder.registerOpening(task);
                        dbObjects.open(task);
                        return poService.getUsedBackupDestinationsForLastVersions(task).stream();
                    } finally {
                        taskService.removeSyntheticTask(task);
                    }
                })
                .distinct()
                .collect(Collectors.toList());

        return StorageUsage.builder()
                .allUsedSPConfigs(allUsedSPConfigs)
                .usedSPConfigsForLastVersions(usedSPConfigsForLastVersions)
                .build();
	}

    /**
     * Builds an in-memory PREVIEW task with a random guid, RUNNING state started now and the
     * in-progress flag set. Its feature is the main feature of the context's feature, and nothing
     * is saved here.
     */
    public Task generatePreviewTaskFromContext(EntityContext context) {
        Task task = new Task();

        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(context.getFeature().getMainFeature());
        task.setStagingPath(context.getDbDir());
        task.setType(TaskType.PREVIEW);
        task.setState(new TaskState(TaskStateType.RUNNING));
        task.getState().setStartTime(System.currentTimeMillis());
        task.setInProgress(true);

        return task;
    }

    /**
     * Same as generatePreviewTaskFromContext, except the feature comes from the argument's main
     * feature, which lets getStorageUsage query each feature separately.
     */
    private Task generatePreviewTaskFromContextAndFeature(EntityContext context, ServiceFeature feature) {
        Task task = new Task();

        task.setGuid(UUID.randomUUID().toString());
        task.setProtectedEntityGuid(context.getGuid());
        task.setProtectedEntityType(context.getMappedProtectedEntityType());
        task.setServiceFeature(feature.getMainFeature());
        task.setStagingPath(context.getDbDir());
        task.setType(TaskType.PREVIEW);
        task.setState(new TaskState(TaskStateType.RUNNING));
        task.getState().setStartTime(System.currentTimeMillis());
        task.setInProgress(true);

        return task;
    }

    private List<ProtectedObjectDetailsForUI> getDetailsForSite(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        // The Subsites entry always comes before the feature container.
        return List.of(getSubsitesVirtDir(task), getProtectedObjectDetailsForUI(task, pof, povList));
    }

    private List<ProtectedObjectDetailsForUI> getDetailsForEmptySite(Task task) {
        return List.of(getSubsitesVirtDir(task));
    }

    /**
     * A virtual entry that does not exist in storage: its guid is the protected entity guid, and
     * it has only a name and a type.
     */
    private ProtectedObjectDetailsForUI getSubsitesVirtDir(Task task) {
        return ProtectedObjectDetailsForUI.builder()
                .guid(task.getProtectedEntityGuid())
                .displayName("Subsites")
                .type(ProtectedObjectType.SHAREPOINT_SUBSITE_DIR)
                .build();
    }

    /**
     * Looks up the parent through the version's parent guid, sets the protected entity by guid
     * only (name null), maps the entity type back to its VP form, and attaches every version in
     * povList.
     */
    private ProtectedObjectDetailsForUI getProtectedObjectDetailsForUI(Task task, ProtectedObjectFull pof, List<ProtectedObjectVersion> povList) {
        ProtectedObjectFull parentPO = poService.getByGuid(task, pof.getPov().getParentGuid());
            ProtectedObjectDetailsForUI protectedObjectDetailsForUI =  mapper.toProtectedObjectDetailsForUI(pof, parentPO);
            protectedObjectDetailsForUI.setProtectedEntity(new NameAndGuid(task.getProtectedEntityGuid(), null));
            protectedObjectDetailsForUI.setProtectedEntityType(VPProtectedEntityType.mapFromProtectedEntityType(task.getProtectedEntityType()));
            protectedObjectDetailsForUI.setVersions(mapper.toProtectedObjectVersionDetails(povList));
            return protectedObjectDetailsForUI;
    }
}
