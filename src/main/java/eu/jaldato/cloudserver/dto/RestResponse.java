/*
 * Lombok-generated mutable response envelope carrying content, an error code and description,
 * error details and a total.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class RestResponse {


	private Object content;
	private int errorCode;
	private String description;
	private ErrorResponse errorResponse;
	private long total;

}
