/*
 * JAX-RS provider that turns any ApiException escaping a resource into a 400 Bad Request response
 * whose JSON body is an ErrorResponse built from the exception, after logging it.
 */
package eu.jaldato.cloudserver.handler;

import eu.jaldato.cloudserver.dto.ErrorResponse;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.exception.ApiException;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
@Provider
public class ApiExceptionHandler implements ExceptionMapper<ApiException> {

  @Override
  public Response toResponse(ApiException e) {
    // TASK_IS_NOT_RUNNING is logged only as a warning with code and message and no stack trace;
    // every other code is logged as an error with the full trace.
    if (e.getErrorCode() == ErrorCode.TASK_IS_NOT_RUNNING) {
      log.warnv("{0}: {1}", e.getErrorCode(), e.getMessage());
    } else {
      log.error("Error", e);
    }

    return Response
      .status(Status.BAD_REQUEST)
      .entity(new ErrorResponse(e))
      .type(MediaType.APPLICATION_JSON)
      .build();
  }
}
