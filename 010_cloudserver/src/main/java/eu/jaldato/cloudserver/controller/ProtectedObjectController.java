/*
 * Exposes REST endpoints under protected-objects that let a cloud agent read, create, patch, move,
 * delete and verify protected objects within a running task. Most endpoints first load the task
 * named by the CloudAgent-task-guid header and run throwIfIsFinished on it. They then hand the
 * work to ProtectedObjectService and convert the results to DTOs with Mapper. The delete and patch
 * endpoints then call incrementItemsAndTransferCounter with 0 to keep the task's counters in step.
 * File uploads take two calls: temp records are created through temp and later committed or rolled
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
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;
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
     * Injected from the microserver.spp config property. It switches the SPP-specific branches:
     * whether the temp upload response carries a version guid, and which retention batch query
     * deleteTaskProcessing uses.
     */
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    private TaskService taskService;
    private ProtectedObjectService poService;
    private AgentService agentService;

    private Mapper mapper;

    /**
     * No-argument constructor for instantiation without collaborators; the service and mapper
     * fields stay null until the injecting constructor is used.
     */
    public ProtectedObjectController() {
    }

    /**
     * Constructor injection of the four collaborators. The endpoints call them without null
     * checks, so all four must be supplied.
     */
    @Inject
    public ProtectedObjectController(final TaskService taskService, final ProtectedObjectService poService,
                                     final AgentService agentService, final Mapper mapper) {
        this.taskService = taskService;
        this.poService = poService;
        this.agentService = agentService;
        this.mapper = mapper;
    }

    @GET
    @Path("{guid}")
    public ProtectedObjectDTO getProtectedObject(@PathParam("guid") String guid,
                                                 @QueryParam("pointInTime") Long pointInTime,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        // The task is resolved and checked before any object lookup, so a read never touches the
        // service for a task that fails the finished check.
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // pointInTime is epoch milliseconds turned into a Timestamp; for example 1000 becomes one
        // second past the epoch. When the query parameter is absent, null is passed to getByGuid.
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
        // The directory path is derived from the object already loaded above, so getByGuid must
        // succeed before this call.
        String directory = poService.getOriginalObjectDirectoryPath(task, pof);
        return mapper.toProtectedObjectWithDirectoryDTO(pof, directory);
    }

    @GET
    @Path("external-source-id/{externalSourceId}")
    public List<ProtectedObjectDTO> getByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {

        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The service result is a list of full objects, and each one is mapped to a
        // ProtectedObjectDTO in the same order.
        return mapper.toProtectedObjectDTOFromFullList(poService.getByExternalSourceId(task, externalSourceId));
    }

    @DELETE
    @Path("{guid}")
    public void deleteProtectedObject(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // This overload passes a message, which the other delete and write endpoints also supply;
        // the read endpoints use the overload without one.
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        poService.delete(task, guid, true);
        // The counter is updated only after delete returns; if the deletion throws, the counter is
        // left unchanged.
        taskService.incrementItemsAndTransferCounter(task, 0);
    }

    @DELETE
    @Path("{guid}/async")
    public AsyncJobGuidResponse deleteProtectedObjectAsync(@PathParam("guid") String poGuid,
                                                           @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        // The job guid is created before the background work starts, so the caller can receive it
        // even while the deletion is still running.
        String asyncJobGuid = AsyncJob.newJob();
        // deletion runs in the background; the caller tracks it by the returned job guid
        CompletableFuture.runAsync(() -> {
            try {
                long time = System.currentTimeMillis();
                poService.delete(task, poGuid, true);
                taskService.incrementItemsAndTransferCounter(task, 0);
                log.debugv("Async deletion finished in {0}ms.", System.currentTimeMillis() - time);
                // The job is marked successful only after both the deletion and the counter update
                // have completed.
                AsyncJob.finished(asyncJobGuid, true);
            }
            catch (Exception e) {
                // No caller waits on the future, so exceptions are caught here: the job is marked
                // failed and the error is logged instead of propagating.
                AsyncJob.finished(asyncJobGuid, false);
                log.error("Async deletion error.", e);
            }
        });
        return new AsyncJobGuidResponse(asyncJobGuid);
    }

    @DELETE
    @Path("external-source-id/{externalSourceId}")
    public void deleteProtectedObjectByExternalSourceId(@PathParam("externalSourceId") String externalSourceId,
                                                        @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        // Same steps as the guid-based delete, but the objects are selected by external source id.
        poService.deleteByExternalSourceId(task, externalSourceId);
        taskService.incrementItemsAndTransferCounter(task, 0);
    }

    @POST
    public ProtectedObjectDTO addProtectedObject(@Valid ProtectedObjectRequest po, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");
        // The agent's last-seen time is refreshed before the object is stored, so it is updated
        // even if addDirectory then throws.
        agentService.updateLastSeen(task.getAgentGuid());
        // The request is mapped to a ProtectedObjectFull, stored through addDirectory, and the
        // stored result is mapped back for the response.
        return mapper.toProtectedObjectDTO(poService.addDirectory(task, mapper.toProtectedObjectFull(po)));
    }

    @PATCH
    @Path("{guid}")
    public ProtectedObjectDTO patchProtectedObject(@PathParam("guid") String guid,
                                                    ProtectedObjectPatchRequest popr,
                                                    @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");
        ProtectedObjectFull pof = poService.patch(task, guid, popr);
        // Incremented only after a successful patch; a failing patch leaves the counter untouched.
        taskService.incrementItemsAndTransferCounter(task,0);
        return mapper.toProtectedObjectDTO(pof);
    }

    @POST
    @Path("temp")
    public List<TempFileNameResponse> postProtectedObjectTemp(FileMetadataRequest[] request,
                                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Object skipped.");
        agentService.updateLastSeen(task.getAgentGuid());
        List<TempFileNameResponse> resultList = new ArrayList<>();
        // Each array element is handled independently, and the results keep the request order; an
        // empty array yields an empty list.
        for (FileMetadataRequest fmr : request) {
            ProtectedObjectTemp pot = poService.addTemp(task, mapper.toProtectedObjectTemp(fmr));
            // The lookup runs after the temp record is stored and uses that record's external
            // source id, giving a non-deleted object with the same id or null.
            ProtectedObjectFull existingPof = poService.getNotDeletedByExternalSourceId(task, pot.getExternalSourceId());
            resultList.add(
                    TempFileNameResponse.builder()
                            .externalSourceId(pot.getExternalSourceId())
                            .tempGuid(pot.getGuid())
                            .poGuid(existingPof != null ? existingPof.getPo().getGuid() : null)
                            .povGuid(existingPof != null && isSPP ? existingPof.getPov().getGuid() : null)
                            .build()
            );
        }
        return resultList;
    }

    @POST
    @Path("submit-temp")
    public void postProtectedObjectSubmitTemp(SubmitFileMetadataRequest[] request,
                                              @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        // An empty array only logs a warning; the loop below then does nothing.
        if (request.length == 0) {
            log.warn("Empty list sent to submit-temp.");
        }
        for (SubmitFileMetadataRequest sfmr : request) {
            // A successful entry is committed against the task, while a failed one is rolled back
            // by its temp guid alone.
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
        Task task = taskService.getTaskByGuid(taskGuid);
        // The counts DTO is returned as the service produced it, without going through Mapper.
        return poService.countRecursive(task, guid);
    }

    @POST
    @Path("delete-task-processing")
    public DeleteTaskResponse deleteTaskProcessing(DeleteTaskRequest req, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task, "Deletion skipped.");
        // Only RETENTION and DELETE tasks may report deletions here; any other type is rejected
        // before anything is recorded.
        if ((task.getType() != TaskType.RETENTION) && (task.getType() != TaskType.DELETE)) throw new IllegalStateException("Invalid task type.");
        // The deletions reported by the agent are recorded before the next batch is requested.
        poService.processDeleteTaskBatch(task, req.getSuccessfullyDeleted());
        // The next batch is chosen by task type and mode. For example, a RETENTION task with isSPP
        // true gets getSPPRetentionTaskNextBatch, and a DELETE task gets getDeleteTaskNextBatch.
        // With sendNext false, an empty response is returned.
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
        // Same type guard and order as deleteTaskProcessing, using the data-protector request,
        // batch processing and response types.
        if ((task.getType() != TaskType.RETENTION) && (task.getType() != TaskType.DELETE)) throw new IllegalStateException("Invalid task type.");
        poService.processDeleteTaskDataProtectorBatch(task, req.getSuccessfullyDeleted());
        // RETENTION tasks get the next data-protector retention batch, and DELETE tasks get the
        // next data-protector session; there is no SPP branch here.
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
    public List<ProtectedObjectForDataVerificationTaskDTO> listChildrenWithVersions(@PathParam("guid") String guid,
                                                                                    @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                                                    @QueryParam("page") @DefaultValue("0") long pageNumber,
                                                                                    @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        return mapper.toProtectedObjectForDataVerificationTaskDTOFromMap(
                poService.listChildrenWithVersions(task, guid, null, null,
                        null, null, null, pageNumber, pageSize, null, null,
                        false)
                    .getResult()
        );
    }

    @GET
    @Path("{guid}/children")
    public List<ProtectedObjectDTO> listChildren(@PathParam("guid") String guid,
                                                 @QueryParam("pointInTime") Long pointInTime,
                                                 @QueryParam("deleted") Boolean deleted,
                                                 @HeaderParam("CloudAgent-task-guid") String taskGuid,
                                                 @QueryParam("page") @DefaultValue("0") long pageNumber,
                                                 @QueryParam("size") @DefaultValue("99999999") long pageSize) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The third service argument is always null here. pointInTime becomes a Timestamp or null
        // as in getProtectedObject, and the deleted flag is passed through unchanged, including
        // null.
        return mapper.toProtectedObjectDTOFromFullList(poService.listChildren(task, guid,
                null,
                pointInTime != null ? new Timestamp(pointInTime) : null,
                deleted, pageNumber, pageSize));
    }

    @PUT
    @Path("external-source-id/{externalSourceId}/preview")
    public void putPreview(@PathParam("externalSourceId") String externalSourceId, String body,
                           @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The raw request body string is passed to the service unchanged as the preview for the
        // object with this external source id.
        poService.putPreviewByExternalSourceId(task, externalSourceId, body);
    }

    @POST
    @Path("{guid}/move/{parentGuid}")
    public void move(@PathParam("guid") String guid, @PathParam("parentGuid") String parentGuid,
                     @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Moves the object with this guid under parentGuid; the service receives both guids
        // exactly as they appear in the path.
        poService.move(task, guid, parentGuid);
    }

    @PUT
    @Path("{guid}/data-verification-status")
    public void updateDataVerificationStatus(@PathParam("guid") String guid,
                                             DataVerificationStatusRequest req,
                                             @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // Only the verification status field of the request is passed on to the service.
        poService.updateDataVerificationStatus(task, guid, req.getVerificationStatus());
    }

    @GET
    @Path("{guid}/event-occurrence")
    public List<ProtectedObjectDTO> getEventOccurrence(@PathParam("guid") String guid, @HeaderParam("CloudAgent-task-guid") String taskGuid) {
        Task task = taskService.getTaskByGuid(taskGuid);
        taskService.throwIfIsFinished(task);
        // The service result is a list of full objects, mapped in order to DTOs, for the object
        // identified by guid.
        return mapper.toProtectedObjectDTOFromFullList(poService.getEventOccurrence(task, guid));
    }

}
