/*
 * Exposes REST endpoints under protected-objects that a cloud agent calls while it works on a
 * task: reading, adding, patching, moving and deleting protected objects, staging file metadata,
 * and exchanging deletion batches. Every endpoint loads the task named by the CloudAgent-task-guid
 * header and calls throwIfIsFinished on it before delegating to ProtectedObjectService, so that
 * task scopes every service call. Mapper turns service results into response DTOs. File metadata
 * is handled in two steps: temp entries are posted first, and each is later committed or rolled
 * back through submit-temp.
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

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;
import org.jooq.exception.DataAccessException;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

@Tag(name = "ProtectedObjectController")
@Produces(APPLICATION_JSON)
@Consumes(APPLICATION_JSON)
@Path("protected-objects")
public class ProtectedObjectController {

    private static final Logger log = Logger.getLogger(ProtectedObjectController.class);

    /**
     * Read from the microserver.spp configuration property. When true, temp responses also carry
     * the existing version guid, and retention batches come from the SPP-specific query.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private final TaskService taskService;

    private final ProtectedObjectService poService;

    private final AgentService agentService;
    private final Mapper mapper;

    @GET
    @Path("{guid}")
    public ProtectedObjectDTO getProtectedObject(@PathParam("guid") String guid,
                                                 @QueryParam("pointInTime") Long pointInTime,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // Every endpoint here starts the same way: the header's task is loaded and checked with
        // throwIfIsFinished before any object is touched, so a request for a finished task fails
        // before the service runs.
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // pointInTime is in epoch milliseconds and becomes a Timestamp, so 1000 becomes one second
        // after the epoch. When the query parameter is absent, the service receives null instead.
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
        // The directory path is derived from the loaded object, so the lookup must succeed first.
        // The object and its path are then combined into one DTO.
        String directory = poService.getOriginalObjectDirectoryPath(task, pof);
        return mapper.toProtectedObjectWithDirectoryDTO(pof, directory);
    }

    @GET
    @Path("external-source-id/{externalSourceId}")
    public List<ProtectedObjectDTO> getByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                                          @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The service returns a list because several objects may share one external source id.
        // Each of them is mapped to a DTO.
        return mapper.toProtectedObjectDTOFromFullList(poService.getByExternalSourceId(task, externalSourceId));
    }

    @DELETE
    @Path("{guid}")
    public void deleteProtectedObject(@PathParam("guid") String guid,
                                      @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        poService.delete(task, guid, true);
        // The task counter is updated only after the delete returns, with 0L as the second
        // argument. If the delete throws, the counter is left unchanged.
        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @DELETE
    @Path("{guid}/async")
    public AsyncJobGuidResponse deleteProtectedObjectAsync(@PathParam("guid") String poGuid,
                                                           @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The job guid is created before the work starts so it can be returned at once and tracked
        // through AsyncJob while the deletion runs.
        String asyncJobGuid = AsyncJob.newJob();
        // This runs on the default executor of CompletableFuture. The task was loaded and checked
        // on the request thread and is captured here, so the background work does not check again
        // whether the task has finished since.
        CompletableFuture.runAsync(() -> {
            try {
                long time = System.currentTimeMillis();
                poService.delete(task, poGuid, true);
                taskService.incrementItemsAndTransferCounter(task, 0L);
                log.debugv("Async deletion finished in {0}ms.", System.currentTimeMillis() - time);
                // The job is marked true only after both the delete and the counter update
                // succeed. Any exception marks it false and is logged rather than rethrown,
                // because nothing waits on the future.
                AsyncJob.finished(asyncJobGuid, true);
            } catch (Exception e) {
                AsyncJob.finished(asyncJobGuid, false);
                log.error("Async deletion error.", e);
            }
        });
        // This returns before the deletion completes, so the caller learns the outcome only
        // through the job guid.
        return new AsyncJobGuidResponse(asyncJobGuid);
    }

    @DELETE
    @Path("external-source-id/{externalSourceId}")
    public void deleteProtectedObjectByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                                        @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Unlike the single-guid delete, this acts on whatever the service finds under the
        // external source id.
        poService.deleteByExternalSourceId(task, externalSourceId);
        taskService.incrementItemsAndTransferCounter(task, 0L);
    }

    @POST
    public ProtectedObjectDTO addProtectedObject(@Valid ProtectedObjectRequest po,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Adding an object and posting temp entries record the agent as seen; the other endpoints
        // here do not.
        agentService.updateLastSeen(task.getAgentGuid());
        // The request has already passed @Valid bean validation before this method runs. It is
        // mapped to the full object model, stored through addDirectory, and the stored result is
        // mapped back for the response.
        return mapper.toProtectedObjectDTO(poService.addDirectory(task, mapper.toProtectedObjectFull(po)));
    }

    @PATCH
    @Path("{guid}")
    public ProtectedObjectDTO patchProtectedObject(@PathParam("guid") String guid,
                                                   ProtectedObjectPatchRequest popr,
                                                   @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        ProtectedObjectFull pof = poService.patch(task, guid, popr);
        // The counter is updated only if the patch succeeded, since an exception from patch skips
        // this line.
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
        List<TempFileNameResponse> resultList = new ArrayList<>();
        List<ProtectedObjectTemp> savedRequests = new LinkedList<>();
        // Keeps the batch all-or-nothing for the caller: if any item fails, the temp entries
        // already stored for this request are removed.
        try {
            for (FileMetadataRequest fmr : request) {
                try {
                    ProtectedObjectTemp pot = poService.addTemp(task, mapper.toProtectedObjectTemp(fmr));
                    // The entry is tracked right after it is stored and before the lookup below,
                    // so a failure in that lookup also removes it.
                    savedRequests.add(pot);
                    // Looks for a non-deleted object with the same external source id. A null
                    // result means the file is new.
                    ProtectedObjectFull existingPof = poService.getNotDeletedByExternalSourceId(task, pot.getExternalSourceId());
                    // poGuid is set only when an existing object was found, and povGuid also needs
                    // isSPP. For a new file both are null.
                    resultList.add(TempFileNameResponse.builder()
                            .externalSourceId(pot.getExternalSourceId())
                            .tempGuid(pot.getGuid())
                            .poGuid(existingPof != null ? existingPof.getPo().getGuid() : null)
                            .povGuid(existingPof != null && isSPP ? existingPof.getPov().getGuid() : null)
                            .build());
                } catch (DataAccessException e) {
                    // A uniqueness violation reported by SQLite is recognised by its marker text
                    // in the message and turned into an ApiException with PO_TEMP_NOT_UNIQUE. Any
                    // other database error is rethrown unchanged.
                    if (e.getMessage().contains(SQLITE_CONSTRAINT_UNIQUENESS_VIOLATION_ERROR)) {
                        throw new ApiException(ErrorCode.PO_TEMP_NOT_UNIQUE, PROTECTED_OBJECT_NOT_UNIQUE_MESSAGE);
                    }
                    throw e;
                }
            }
        } catch (Exception e) {
            // undo the temp entries already stored for this request
            savedRequests.forEach(poService::removeTemp);
            // The error is rethrown after cleanup, so the client sees the original failure. For
            // example, with three items where the third is a duplicate, the first two temp entries
            // are removed and the ApiException reaches the client.
            throw e;
        }
        // There is one response per request item, in request order. An empty array yields an empty
        // list.
        return resultList;
    }

    @POST
    @Path("submit-temp")
    public void postProtectedObjectSubmitTemp(SubmitFileMetadataRequest[] request,
                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // An empty array is only logged; the call still succeeds and changes nothing.
        if (request.length == 0) {
            log.warn("Empty list sent to submit-temp.");
        }
        // Entries are committed or rolled back in request order. An exception stops the loop and
        // leaves the entries already committed in place.
        for (SubmitFileMetadataRequest sfmr : request) {
            if (sfmr.isSuccess()) {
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
        // Only retention and delete tasks take part in this batch exchange. Any other type fails
        // before the reported results are processed.
        if (!(task.getType() == TaskType.RETENTION || task.getType() == TaskType.DELETE)) {
            throw new IllegalStateException("Invalid task type.");
        }
        // The results of the previous batch are recorded before any next batch is fetched.
        poService.processDeleteTaskBatch(task, req.getSuccessfullyDeleted());
        // After the type check the task is either RETENTION or DELETE, so the empty response below
        // is returned only when sendNext is false.
        if (req.isSendNext()) {
            if (task.getType() == TaskType.RETENTION) {
                // Retention has separate next-batch queries for SPP and non-SPP mode.
                if (isSPP) {
                    return poService.getSPPRetentionTaskNextBatch(task);
                }
                return poService.getRetentionTaskNextBatch(task);
            } else if (task.getType() == TaskType.DELETE) {
                return poService.getDeleteTaskNextBatch(task);
            }
        }
        return new DeleteTaskResponse();
    }

    @POST
    @Path("delete-task-processing/data-protector")
    public DeleteTaskDataProtectorResponse deleteTaskProcessingDataProtector(DeleteTaskDataProtectorRequest req,
                                                                             @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        if (!(task.getType() == TaskType.RETENTION || task.getType() == TaskType.DELETE)) {
            throw new IllegalStateException("Invalid task type.");
        }
        // This follows the same flow as delete-task-processing but uses the Data Protector request
        // and response types. Retention and delete each have their own next-batch call here, with
        // no SPP branch.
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

    /**
     * A default size of 99999999 means that, when no size parameter is sent, page 0 holds
     * practically all children.
     */
    @GET
    @Path("{guid}/children-with-versions")
    public List<ProtectedObjectForDataVerificationTaskDTO> listChildrenWithVersions(@PathParam("guid") String guid,
                                                                                    @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                                                    @QueryParam("filterObjects") FilterObjects filterObjects,
                                                                                    @QueryParam("page") @DefaultValue("0") long pageNumber,
                                                                                    @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The three nulls leave those service parameters unset. Only filterObjects and the paging
        // values come from the request.
        return mapper.toProtectedObjectForDataVerificationTaskDTOFromMap(poService.listChildrenWithVersions(task, guid, null, null, null, filterObjects, pageNumber, pageSize));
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
        // Works like the versioned listing, but adds pointInTime in epoch milliseconds and an
        // optional deleted flag; each is passed as null when absent.
        return mapper.toProtectedObjectDTOFromFullList(poService.listChildren(task, guid, null, pointInTime != null ? new Timestamp(pointInTime) : null, deleted, filterObjects, pageNumber, pageSize));
    }

    @PUT
    @Path("external-source-id/{externalSourceId}/preview")
    public void putPreview(@PathParam("externalSourceId") String externalSourceId, String body,
                           @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The raw request body string is handed to the service as the preview without being parsed
        // here.
        poService.putPreviewByExternalSourceId(task, externalSourceId, body);
    }

    @POST
    @Path("{guid}/move/{parentGuid}")
    public void move(@PathParam("guid") String guid, @PathParam("parentGuid") String parentGuid,
                     @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Puts the object under parentGuid within the scope of the task.
        poService.move(task, guid, parentGuid);
    }

    @PUT
    @Path("{guid}/data-verification-status")
    public void updateDataVerificationStatus(@PathParam("guid") String guid, DataVerificationStatusRequest req,
                                             @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Only the verification status field of the request body is passed on.
        poService.updateDataVerificationStatus(task, guid, req.getVerificationStatus());
    }

    @GET
    @Path("{guid}/event-occurrence")
    public List<ProtectedObjectDTO> getEventOccurrence(@PathParam("guid") String guid,
                                                       @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        return mapper.toProtectedObjectDTOFromFullList(poService.getEventOccurrence(task, guid));
    }

    /**
     * These instance fields are set before the constructor body runs. The marker text is matched
     * as a substring of database error messages in postProtectedObjectTemp.
     */
    private final String PROTECTED_OBJECT_NOT_UNIQUE_MESSAGE = "Protected Object Temp is not unique";
    private final String SQLITE_CONSTRAINT_UNIQUENESS_VIOLATION_ERROR = "SQLITE_CONSTRAINT_UNIQUE";

    /**
     * Dependencies arrive through this constructor and are kept in final fields.
     */
    public ProtectedObjectController(final TaskService taskService, final ProtectedObjectService poService, final AgentService agentService, final Mapper mapper) {
        this.taskService = taskService;
        this.poService = poService;
        this.agentService = agentService;
        this.mapper = mapper;
    }
}
