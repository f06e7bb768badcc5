/*
 * Catch-all JAX-RS mapper for exceptions that no more specific mapper handles: it logs the stack
 * trace and answers with a JSON ErrorResponse.
 */
package eu.jaldato.cloudserver.handler;

import eu.jaldato.cloudserver.dto.ErrorResponse;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
@Provider
public class ExceptionHandler implements ExceptionMapper<Exception> {

  @Override
  public Response toResponse(Exception e) {

    log.error("Error", e);

    // Every failure, including unexpected server faults, is reported as 400 rather than 500.
    return Response
      .status(Status.BAD_REQUEST)
      .entity(new ErrorResponse(e))
      .type(MediaType.APPLICATION_JSON)
      .build();
  }
}
