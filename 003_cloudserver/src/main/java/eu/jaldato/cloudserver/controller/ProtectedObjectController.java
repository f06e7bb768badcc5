/*
 * Serves the protected-objects REST endpoints that a cloud agent calls while it runs a task,
 * identified by the CloudAgent-task-guid header. Most handlers follow one pattern: resolve the
 * Task from that header, reject it through taskService.throwIfIsFinished, delegate to
 * ProtectedObjectService, and map the result to DTOs with Mapper. Deletes and patches also bump
 * the task's item counter, and creating objects refreshes the agent's last-seen time. File uploads
 * take two steps: entries are first posted to temp, then submit-temp commits or rolls back each
 * one. Delete and retention tasks are driven batch by batch through delete-task-processing, where
 * each call reports finished deletions and can ask for the next batch.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.asyncjob.AsyncJob;
import eu.jaldato.cloudserver.dto.AsyncJobGuidResponse;
import eu.jaldato.cloudserver.dto.DataVerificationStatusRequest;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorRequest;
import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorResponse;
import eu.jaldato.cloudserver.dto.DeleteTaskRequest;
import eu.jaldato.cloudserver.dto.DeleteTaskResponse;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.dto.TempFileNameResponse;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PATCH;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Tag(name = "ProtectedObjectController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-objects")
public class ProtectedObjectController {

    private static final Logger log = Logger.getLogger(ProtectedObjectController.class);

    /**
     * Read from the microserver.spp config property; it decides whether temp responses carry a
     * version guid and which retention batch query delete-task-processing uses.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private TaskService taskService;
    private ProtectedObjectService poService;
    private AgentService agentService;
    private Mapper mapper;

    /**
     * Keyed by task guid, since clearTaskCounter removes entries by task.getGuid(); it is wrapped
     * so that single put and remove calls are synchronized across concurrent callers.
     */
    private Map<String, Set<String>> restoredMap;

    /**
     * Sets nothing: only the four-argument constructor creates restoredMap and wires the services.
     */
    public ProtectedObjectController() {
    }

    public ProtectedObjectController(final TaskService taskService, final ProtectedObjectService poService,
            final AgentService agentService, final Mapper mapper) {
        restoredMap = Collections.synchronizedMap(new HashMap<>());
        this.taskService = taskService;
        this.poService = poService;
        this.agentService = agentService;
        this.mapper = mapper;
    }

    /**
     * Plain Java method with no HTTP annotation, so it is reached from other code and not from a
     * request; removing a key that is absent changes nothing.
     */
    public void clearTaskCounter(Task task) {
        restoredMap.remove(task.getGuid());
    }

    @GET
    @Path("{guid}")
    public ProtectedObjectDTO getProtectedObject(@PathParam("guid") String guid, @QueryParam("pointInTime") Long pointInTime, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // pointInTime is epoch milliseconds, so 1500 becomes a Timestamp 1.5 s after the epoch; an
        // absent parameter passes null to the service.
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        return mapper.toProtectedObjectDTO(poService.getByGuid(task, guid, pointInTime != null ? new Timestamp(pointInTime) : null));
    }

    @GET
    @Path("{guid}/with-directory")
    public ProtectedObjectWithDirectoryDTO getProtectedObjectWithDirectory(@PathParam("guid") String guid, @QueryParam("pointInTime") Long pointInTime, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        ProtectedObjectFull pof = poService.getByGuid(task, guid, pointInTime != null ? new Timestamp(pointInTime) : null);
        // Needs the resolved full object, so the lookup has to come first; the directory path and
        // the object are then combined into one DTO.
        String directory = poService.getOriginalObjectDirectoryPath(task, pof);
        return mapper.toProtectedObjectWithDirectoryDTO(pof, directory);
    }

    @GET
    @Path("external-source-id/{externalSourceId}")
    public List<ProtectedObjectDTO> getByExternalSourceId(@PathParam("externalSourceId") String externalSourceId, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // One external source id can match several objects, so a list comes back.
        return mapper.toProtectedObjectDTOFromFullList(poService.getByExternalSourceId(task, externalSourceId));
    }

    @DELETE
    @Path("{guid}")
    public void deleteProtectedObject(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // The overload with a message text is used on every mutating path in this class.
        taskService.throwIfIsFinished(task, "Deletion skipped.");

        poService.delete(task, guid, true);

        // Runs only after the delete returns, so a failed delete leaves the counter alone; the
        // transfer amount passed is zero.
        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @DELETE
    @Path("{guid}/async")
    public AsyncJobGuidResponse deleteProtectedObjectAsync(@PathParam("guid") String poGuid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");

        // The job guid is registered before the work is scheduled, so it exists even if the
        // background delete finishes before the response is sent.
        String asyncJobGuid = AsyncJob.newJob();

        // runAsync without an executor runs on the common ForkJoinPool; the task was checked only
        // before scheduling and is not checked again inside.
        CompletableFuture.runAsync(() -> {
            try {
                final long time = System.currentTimeMillis();
                // Inside the try, so the counter increment and the success flag both depend on
                // this delete returning normally.
                poService.delete(task, poGuid, true);
                taskService.incrementItemsAndTransferCounter(task, 0L);
                log.debugv("Async deletion finished in {0}ms.", System.currentTimeMillis() - time);
                AsyncJob.finished(asyncJobGuid, true);
            } catch (Exception e) {
                // Any exception marks the job failed; it is logged and not rethrown, so the caller
                // sees the failure only through the job status.
                AsyncJob.finished(asyncJobGuid, false);
                log.error("Async deletion error.", e);
            }
        });

        return new AsyncJobGuidResponse(asyncJobGuid);
    }

    @DELETE
    @Path("external-source-id/{externalSourceId}")
    public void deleteProtectedObjectByExternalSourceId(@PathParam("externalSourceId") String externalSourceId, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");

        // A single service call handles every object with this id, and the counter below is
        // incremented once however many objects match.
        poService.deleteByExternalSourceId(task, externalSourceId);

        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @POST
    public ProtectedObjectDTO addProtectedObject(@Valid ProtectedObjectRequest po, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");

        agentService.updateLastSeen(task.getAgentGuid());

        // @Valid makes bean validation check the request before this method runs; the request is
        // mapped to the full model, stored through addDirectory, and the stored result is mapped
        // back.
        return mapper.toProtectedObjectDTO(poService.addDirectory(task, mapper.toProtectedObjectFull(po)));
    }

    @PATCH
    @Path("{guid}")
    public ProtectedObjectDTO patchProtectedObject(@PathParam("guid") String guid, ProtectedObjectPatchRequest popr, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");

        // Patched before the counter moves, so a failing patch does not count as an item.
        ProtectedObjectFull pof = poService.patch(task, guid, popr);

        taskService.incrementItemsAndTransferCounter(task, 0L);

        return mapper.toProtectedObjectDTO(pof);
    }

    @POST
    @Path("temp")
    public List<TempFileNameResponse> postProtectedObjectTemp(FileMetadataRequest[] request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");
        agentService.updateLastSeen(task.getAgentGuid());

        List<TempFileNameResponse> resultList = new ArrayList<>();
        // Entries are handled one by one in array order, and each result gets the guid of a live
        // object with the same external source id if one exists. For example, if the first entry
        // matches a stored object and the second does not, the first response has poGuid set and
        // the second has poGuid and povGuid null; povGuid is set only in SPP mode and only when
        // poGuid is.
        for (FileMetadataRequest fmr : request) {
            ProtectedObjectTemp pot = poService.addTemp(task, mapper.toProtectedObjectTemp(fmr));
            ProtectedObjectFull existingPof = poService.getNotDeletedByExternalSourceId(task, pot.getExternalSourceId());
            resultList.add(TempFileNameResponse.builder()
                    .externalSourceId(pot.getExternalSourceId())
                    .tempGuid(pot.getGuid())
                    .poGuid(existingPof != null ? existingPof.getPo().getGuid() : null)
                    .povGuid((existingPof != null && isSPP) ? existingPof.getPov().getGuid() : null)
                    .build());
        }

        return resultList;
    }

    @POST
    @Path("submit-temp")
    public void postProtectedObjectSubmitTemp(SubmitFileMetadataRequest[] request, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // An empty array is only logged; the loop then does nothing.
        if (request.length == 0) {
            log.warn("Empty list sent to submit-temp.");
        }

        for (SubmitFileMetadataRequest sfmr : request) {
            // A success commits with the full entry and the task, while a failure rolls back using
            // only the temp guid.
            if (sfmr.isSuccess()) {
                poService.commitTemp(task, sfmr);
            } else {
                poService.rollbackTemp(sfmr.getPoTempGuid());
            }
        }
    }

    @GET
    @Path("{guid}/count-recursive")
    public ProtectedObjectCountsDTO countRecursive(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // No finished-task check is made here; the counts come straight from the service.
        Task task = taskService.getTaskByGuid(taskGuid);
        return poService.countRecursive(task, guid);
    }

    @POST
    @Path("delete-task-processing")
    public DeleteTaskResponse deleteTaskProcessing(DeleteTaskRequest req, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        // Only RETENTION and DELETE tasks get past this point; any other type throws before any
        // deletions are processed.
        if (task.getType() != TaskType.RETENTION && task.getType() != TaskType.DELETE) {
            throw new IllegalStateException("Invalid task type.");
        }

        // Deletions that the agent reports are applied before any next batch is fetched.
        poService.processDeleteTaskBatch(task, req.getSuccessfullyDeleted());

        // For retention, isSPP chooses between the two batch queries; DELETE tasks use one query
        // in both modes. When sendNext is false, an empty response is returned.
        if (req.isSendNext()) {
            if (task.getType() == TaskType.RETENTION) {
                if (isSPP) {
                    return poService.getSPPRetentionTaskNextBatch(task);
                } else {
                    return poService.getRetentionTaskNextBatch(task);
                }
            } else if (task.getType() == TaskType.DELETE) {
                return poService.getDeleteTaskNextBatch(task);
            }
        }

        return new DeleteTaskResponse();
    }

    @POST
    @Path("delete-task-processing/data-protector")
    public DeleteTaskDataProtectorResponse deleteTaskProcessingDataProtector(DeleteTaskDataProtectorRequest req, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        if (task.getType() != TaskType.RETENTION && task.getType() != TaskType.DELETE) {
            throw new IllegalStateException("Invalid task type.");
        }

        // Same flow as delete-task-processing but with the Data Protector request and response
        // types; here retention has no SPP switch, and DELETE moves on by session.
        poService.processDeleteTaskDataProtectorBatch(task, req.getSuccessfullyDeleted());

        if (req.isSendNext()) {
            if (task.getType() == TaskType.RETENTION) {
                return poService.getRetentionTaskNextBatchForDataProtector(task);
            } else if (task.getType() == TaskType.DELETE) {
                return poService.getDeleteTaskDataProtectorNextSession(task);
            }
        }

        return new DeleteTaskDataProtectorResponse();
    }

    @GET
    @Path("{guid}/children-with-versions")
    public List<ProtectedObjectForDataVerificationTaskDTO> listChildrenWithVersions(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid, @QueryParam("page") @DefaultValue("0") long pageNumber, @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Only the parent guid and paging come from the request; every other filter is passed as
        // null or false, and only the page's getResult() is mapped. Page and size take their
        // annotation defaults when omitted.
        return mapper.toProtectedObjectForDataVerificationTaskDTOFromMap(poService.listChildrenWithVersions(task, guid, null, null, null, null, null, pageNumber, pageSize, null, null, false).getResult());
    }

    @GET
    @Path("{guid}/children")
    public List<ProtectedObjectDTO> listChildren(@PathParam("guid") String guid, @QueryParam("pointInTime") Long pointInTime, @QueryParam("deleted") Boolean deleted, @HeaderParam("CloudAgent-task-guid") String taskGuid, @QueryParam("page") @DefaultValue("0") long pageNumber, @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // deleted is nullable and passed through unchanged together with the optional point in
        // time.
        return mapper.toProtectedObjectDTOFromFullList(poService.listChildren(task, guid, null, pointInTime != null ? new Timestamp(pointInTime) : null, deleted, pageNumber, pageSize));
    }

    @PUT
    @Path("external-source-id/{externalSourceId}/preview")
    public void putPreview(@PathParam("externalSourceId") String externalSourceId, String body, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);

        // The raw request body string is handed over as is, keyed by external source id and not by
        // guid.
        poService.putPreviewByExternalSourceId(task, externalSourceId, body);
    }

    @POST
    @Path("{guid}/move/{parentGuid}")
    public void move(@PathParam("guid") String guid, @PathParam("parentGuid") String parentGuid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);

        // Moves the object under the given parent guid; the task counter is not touched.
        poService.move(task, guid, parentGuid);
    }

    @PUT
    @Path("{guid}/data-verification-status")
    public void updateDataVerificationStatus(@PathParam("guid") String guid, DataVerificationStatusRequest req, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);

        // Only the status field of the request is used.
        poService.updateDataVerificationStatus(task, guid, req.getVerificationStatus());
    }

    @GET
    @Path("{guid}/event-occurrence")
    public List<ProtectedObjectDTO> getEventOccurrence(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Results are mapped with the same list mapper as the external-source-id lookup.
        return mapper.toProtectedObjectDTOFromFullList(poService.getEventOccurrence(task, guid));
    }
}
