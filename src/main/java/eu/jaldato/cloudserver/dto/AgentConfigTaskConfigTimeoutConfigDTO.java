/*
 * Holds two timeout values, overall and per request, as plain ints that default to 0.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgentConfigTaskConfigTimeoutConfigDTO {

    private int overall;
    private int request;
}
