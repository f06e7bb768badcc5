/*
 * Serves the "protected-objects" REST resource that agents call with a task guid header. The
 * resource reads, creates, patches, moves and deletes protected objects, stages file metadata as
 * temp entries, and processes delete or retention batches. Every endpoint first resolves the Task
 * from the CloudAgent-task-guid header and calls throwIfIsFinished. Only then does it delegate to
 * ProtectedObjectService and convert the result with Mapper. Temp uploads take two calls: "temp"
 * stores the metadata, then "submit-temp" commits or rolls back each entry. The delete and patch
 * endpoints then bump the task's item counter with zero transferred bytes.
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
import eu.jaldato.cloudserver.dto.ProtectedObjectDeleteRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectPatchRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.SubmitFileMetadataRequest;
import eu.jaldato.cloudserver.dto.TempFileNameResponse;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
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
import org.jooq.exception.DataAccessException;

/**
 * Every endpoint reads and writes JSON unless it declares otherwise, so putPreview's String body
 * is also expected as a JSON request.
 */
@Tag(name = "ProtectedObjectController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("protected-objects")
public class ProtectedObjectController {

    private static final Logger log = Logger.getLogger(ProtectedObjectController.class);

    /**
     * Read from the "microserver.spp" setting. It selects the SPP retention batch in
     * deleteTaskProcessing and decides whether postProtectedObjectTemp returns a version guid.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private final TaskService taskService;
    private final ProtectedObjectService poService;
    private final AgentService agentService;
    private final Mapper mapper;

    /**
     * Message carried by the ApiException that postProtectedObjectTemp throws when a temp entry
     * collides with an existing one.
     */
    private final String PROTECTED_OBJECT_NOT_UNIQUE_MESSAGE = "Protected Object Temp is not unique";
    /**
     * Substring searched for in a jOOQ DataAccessException message to recognise a SQLite
     * unique-constraint failure, since no dedicated exception type is checked.
     */
    private final String SQLITE_CONSTRAINT_UNIQUENESS_VIOLATION_ERROR = "SQLITE_CONSTRAINT_UNIQUE";

    @GET
    @Path("{guid}")
    public ProtectedObjectDTO getProtectedObject(@PathParam("guid") String guid,
                                                 @QueryParam("pointInTime") Long pointInTime,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // Resolve the task, then reject it if it is already finished; every endpoint below repeats
        // this pair before doing any work.
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // pointInTime is epoch milliseconds, so 1000 becomes a Timestamp one second after the
        // epoch; an absent parameter passes null through to the service.
        return mapper.toProtectedObjectDTO(poService.getByGuid(task, guid, pointInTime != null ? new Timestamp(pointInTime) : null));
    }

    @GET
    @Path("{guid}/with-directory")
    public ProtectedObjectWithDirectoryDTO getProtectedObjectWithDirectory(@PathParam("guid") String guid,
                                                            @QueryParam("pointInTime") Long pointInTime,
                                                            @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        ProtectedObjectFull pof = poService.getByGuid(task, guid, pointInTime != null ? new Timestamp(pointInTime) : null);
        // The directory path is derived from the object already loaded above, so both values refer
        // to the same state of the object.
        String directory = poService.getOriginalObjectDirectoryPath(task, pof);
        return mapper.toProtectedObjectWithDirectoryDTO(pof, directory);
    }

    @GET
    @Path("external-source-id/{externalSourceId}")
    public List<ProtectedObjectDTO> getByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                                          @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Several objects may share one external source id, so a list is returned rather than a
        // single object.
        return mapper.toProtectedObjectDTOFromFullList(poService.getByExternalSourceId(task, externalSourceId));
    }

    @DELETE
    @Path("{guid}")
    public void deleteProtectedObject(@PathParam("guid") String guid,
                                      @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The counter is bumped only after delete returns; if delete throws, the task's item count
        // stays unchanged.
        poService.delete(task, guid, null, true);
        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @DELETE
    @Path("{guid}/async")
    public AsyncJobGuidResponse deleteProtectedObjectAsync(@PathParam("guid") String poGuid,
                                                           @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);

        // The job guid is created and returned before the deletion starts, so the HTTP response
        // does not wait for it.
        String asyncJobGuid = AsyncJob.newJob();
        // runAsync without an executor runs on the common ForkJoinPool. The future is discarded,
        // so the outcome is recorded only through AsyncJob.finished.
        CompletableFuture.runAsync(() -> {
            // The task was loaded and checked on the request thread. The background work reuses
            // that object without checking again whether the task has finished.
            try {
                long time = System.currentTimeMillis();
                poService.delete(task, poGuid, null, true);
                taskService.incrementItemsAndTransferCounter(task, 0L);
                log.debugv("Async deletion finished in {0}ms.", (System.currentTimeMillis() - time));
                AsyncJob.finished(asyncJobGuid, true);
            } catch (Exception e){
                // Any exception is caught here and marks the job failed; otherwise it would vanish
                // in the discarded future and the job would never be marked finished.
                AsyncJob.finished(asyncJobGuid, false);
                log.error("Async deletion error.", e);
            }
        });

        return new AsyncJobGuidResponse(asyncJobGuid);
    }

    @DELETE
    @Path("external-source-id/{externalSourceId}")
    public void deleteProtectedObjectByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                                        @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                        ProtectedObjectDeleteRequest podr) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // A request body is required because getLastModified is read from it before the service is
        // called.
        poService.deleteByExternalSourceId(task, externalSourceId, podr.getLastModified());
        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @POST
    public ProtectedObjectDTO addProtectedObject(@Valid ProtectedObjectRequest po,
                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Records agent activity before the object is stored, so the last-seen time is updated
        // even if adding fails.
        agentService.updateLastSeen(task.getAgentGuid());

        // The request is mapped to the full object form that addDirectory takes, and the stored
        // result is mapped back to a DTO.
        return mapper.toProtectedObjectDTO(
            poService.addDirectory(task, mapper.toProtectedObjectFull(po)));
    }

    @PATCH
    @Path("{guid}")
    public ProtectedObjectDTO patchProtectedObject(@PathParam("guid") String guid,
                                                   ProtectedObjectPatchRequest popr,
                                                   @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The patch is applied first; the counter increment and the response both depend on the
        // patched object it returns.
        ProtectedObjectFull pof = poService.patch(task, guid, popr);
        taskService.incrementItemsAndTransferCounter(task, 0L);
        return mapper.toProtectedObjectDTO(pof);
    }

    @POST
    @Path("temp")
    public List<TempFileNameResponse> postProtectedObjectTemp(FileMetadataRequest[] request,
                                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        agentService.updateLastSeen(task.getAgentGuid());

        // Holds one response per request entry, in request order, and is returned only if the
        // whole batch succeeds.
        List<TempFileNameResponse> resultList = new ArrayList<>();
        // Tracks every temp entry stored so far in this batch so that the outer catch can remove
        // them if a later entry fails.
        List<ProtectedObjectTemp> savedRequests = new LinkedList<>();
        try {
            for (FileMetadataRequest fmr: request){
                try {
                    // Adding to savedRequests right after addTemp means that if the lookup below
                    // throws, this entry is also cleaned up.
                    ProtectedObjectTemp pot = poService.addTemp(task, mapper.toProtectedObjectTemp(fmr));
                    savedRequests.add(pot);
                    // Looks for an existing non-deleted object with the same external source id.
                    // If none exists, poGuid is null; povGuid is filled only when isSPP is true
                    // and an object exists.
                    ProtectedObjectFull existingPof = poService.getNotDeletedByExternalSourceId(task, pot.getExternalSourceId());
                    resultList.add(
                            TempFileNameResponse.builder()
                                    .externalSourceId(pot.getExternalSourceId())
                                    .tempGuid(pot.getGuid())
                                    .poGuid(existingPof != null ? existingPof.getPo().getGuid() : null)
                                    .povGuid(existingPof != null && isSPP ? existingPof.getPov().getGuid() : null)
                                    .build());
                } catch (DataAccessException e){
                    // A unique-constraint failure becomes an ApiException with PO_TEMP_NOT_UNIQUE;
                    // any other database error is rethrown unchanged.
                    if (e.getMessage().contains(SQLITE_CONSTRAINT_UNIQUENESS_VIOLATION_ERROR)) {
                        throw new ApiException(ErrorCode.PO_TEMP_NOT_UNIQUE, PROTECTED_OBJECT_NOT_UNIQUE_MESSAGE);
                    }
                    throw e;
                }
            }
        } catch (Exception e) {
            // undo the temp entries already stored for this batch
            savedRequests.forEach(poService::removeTemp);
            // Rethrows after cleanup. For example, if three entries are sent and the third is a
            // duplicate, the first two temps are removed, the ApiException reaches the caller, and
            // no partial list is returned.
            throw e;
        }
        return resultList;
    }

    @POST
    @Path("submit-temp")
    public void postProtectedObjectSubmitTemp(SubmitFileMetadataRequest[] request,
                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // An empty array is only logged; the loop below then does nothing and the call returns
        // normally.
        if (request.length == 0) {
            log.warn("Empty list sent to submit-temp.");
        }
        for (SubmitFileMetadataRequest sfmr: request){
            // Each entry is handled on its own, with no undo step. If one throws, entries before
            // it stay committed or rolled back and later ones are not processed.
            if (sfmr.isSuccess()){
                poService.commitTemp(task, sfmr);
            } else {
                poService.rollbackTemp(sfmr.getPoTempGuid());
            }
        }
    }

    @GET
    @Path("{guid}/count-recursive")
    public ProtectedObjectCountsDTO countRecursive(@PathParam("guid") String guid,
                                                   @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        return poService.countRecursive(task, guid);
    }

    @POST
    @Path("delete-task-processing")
    public DeleteTaskResponse deleteTaskProcessing(DeleteTaskRequest req,
                                                   @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Only RETENTION and DELETE tasks may report delete batches; any other type fails with
        // IllegalStateException before anything is processed.
        if (task.getType() != TaskType.RETENTION && task.getType() != TaskType.DELETE) {
            throw new IllegalStateException("Invalid task type.");
        }
        // The objects the agent reports as deleted are processed before the next batch is fetched,
        // so the next batch is built after that processing.
        poService.processDeleteTaskBatch(task, req.getSuccessfullyDeleted());
        if (req.isSendNext()) {
            if (task.getType() == TaskType.RETENTION) {
                // Retention tasks use an SPP-specific batch query when the SPP setting is on.
                if (isSPP){
                    return poService.getSPPRetentionTaskNextBatch(task);
                } else {
                    return poService.getRetentionTaskNextBatch(task);
                }
            } else if (task.getType() == TaskType.DELETE) {
                return poService.getDeleteTaskNextBatch(task);
            }
        }

        // Returned when the agent does not ask for another batch. It is also the fallback if
        // neither type branch above returns, which the earlier type check should prevent.
        return new DeleteTaskResponse();
    }

    @POST
    @Path("delete-task-processing/data-protector")
    public DeleteTaskDataProtectorResponse deleteTaskProcessingDataProtector(DeleteTaskDataProtectorRequest req,
                                                                             @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Uses the same task-type gate as deleteTaskProcessing; this variant returns the
        // data-protector response shape.
        if (task.getType() != TaskType.RETENTION && task.getType() != TaskType.DELETE) {
            throw new IllegalStateException("Invalid task type.");
        }
        poService.processDeleteTaskDataProtectorBatch(task, req.getSuccessfullyDeleted());
        if (req.isSendNext()) {
            if (task.getType() == TaskType.RETENTION) {
                // Retention tasks fetch a next batch, while delete tasks fetch a next session from
                // a separately named service method.
                return poService.getRetentionTaskNextBatchForDataProtector(task);
            } else if (task.getType() == TaskType.DELETE) {
                return poService.getDeleteTaskDataProtectorNextSession(task);
            }
        }

        return new DeleteTaskDataProtectorResponse();
    }

    @GET
    @Path("{guid}/children-with-versions")
    public List<ProtectedObjectForDataVerificationTaskDTO> listChildrenWithVersions(@PathParam("guid") String guid,
                                                                                    @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                                                    @QueryParam("filterObjects") FilterObjects filterObjects,
                                                                                    @QueryParam("page") @DefaultValue("0") long pageNumber,
                                                                                    @QueryParam("size") @DefaultValue("99999999") long pageSize){
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The parent object is loaded through the two-argument getByGuid and mapped together with
        // its children's versions; the three nulls leave those filters unset.
        return mapper.toProtectedObjectForDataVerificationTaskDTOFromMap(poService.getByGuid(task, guid), poService.listChildrenWithVersions(task, guid, null, null, null, filterObjects, pageNumber, pageSize));
    }

    @GET
    @Path("{guid}/children")
    public List<ProtectedObjectDTO> listChildren(@PathParam("guid") String guid,
                                                 @QueryParam("pointInTime") Long pointInTime,
                                                 @QueryParam("deleted") Boolean deleted,
                                                 @QueryParam("filterObjects") FilterObjects filterObjects,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                 @QueryParam("page") @DefaultValue("0") long pageNumber,
                                                 @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Converts pointInTime the same way as getProtectedObject; a missing deleted flag or
        // filterObjects passes null to the service.
        return mapper.toProtectedObjectDTOFromFullList(poService.listChildren(task, guid, null, pointInTime != null ? new Timestamp(pointInTime) : null, deleted, filterObjects, pageNumber, pageSize));
    }

    @PUT
    @Path("external-source-id/{externalSourceId}/preview")
    public void putPreview(@PathParam("externalSourceId") String externalSourceId,
                           String body,
                                 @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The raw request body string is handed to the service as the preview for the object with
        // this external source id.
        poService.putPreviewByExternalSourceId(task, externalSourceId, body);
    }

    @POST
    @Path("{guid}/move/{parentGuid}")
    public void move(@PathParam("guid") String guid,
                     @PathParam("parentGuid") String parentGuid,
                     @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Moves the object identified by the first path segment under the object named by
        // parentGuid; unlike the delete and patch endpoints, the task counter is not touched.
        poService.move(task, guid, parentGuid);
    }

    @PUT
    @Path("{guid}/data-verification-status")
    public void updateDataVerificationStatus(@PathParam("guid") String guid,
                                             DataVerificationStatusRequest req,
                                             @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Only the verificationStatus field of the request body is passed on.
        poService.updateDataVerificationStatus(task, guid, req.getVerificationStatus());
    }

    @GET
    @Path("{guid}/event-occurrence")
    public List<ProtectedObjectDTO> getEventOccurrence(@PathParam("guid") String guid,
                                                       @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The service returns full objects, which are mapped to DTOs one by one.
        return mapper.toProtectedObjectDTOFromFullList(poService.getEventOccurrence(task, guid));
    }

    /**
     * The services and the mapper come in through the constructor and are held in final fields;
     * isSPP is set by field injection instead.
     */
    public ProtectedObjectController(final TaskService taskService,
                                     final ProtectedObjectService poService,
                                     final AgentService agentService,
                                     final Mapper mapper) {
        this.taskService = taskService;
        this.poService = poService;
        this.agentService = agentService;
        this.mapper = mapper;
    }
}
