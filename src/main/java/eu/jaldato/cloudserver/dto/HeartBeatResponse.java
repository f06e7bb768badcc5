/*
 * Carries a single Instant, left null by the no-argument constructor, with Lombok-generated
 * accessors, builder and constructors.
 */
package eu.jaldato.cloudserver.dto;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HeartBeatResponse {
    private Instant agentConfigUpdateTime;
}
