package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.asyncjob.AsyncJob;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.exception.ApiException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Tag(name = "AsyncController")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Path("async")
public class AsyncController {

    @GET
    @Path("{guid}")
    public AsyncJob.Status getStatus(@PathParam("guid") String guid) {
        AsyncJob.Status status = AsyncJob.status(guid);
        // Jobs live only in memory, so a guid from an earlier server run also lands here. The
        // error is reported as ENTITY_NOT_FOUND.
        if (status == null) {
            throw new ApiException(ErrorCode.ENTITY_NOT_FOUND, "Async job " + guid + " was not found");
        }
        return status;
    }
}
