/*
 * Holds job settings for an agent; the single concurrency size defaults to 0 when unset.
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
public class AgentConfigJobConfigDTO {
    private int concurrencySize;
}
