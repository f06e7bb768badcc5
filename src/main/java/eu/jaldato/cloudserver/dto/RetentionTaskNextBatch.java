/*
 * Holds one batch of protected objects and the last returned guid, with Lombok-generated getters.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
public class RetentionTaskNextBatch {
    private final List<ProtectedObjectFull> list;
    private final String lastReturnedGuid;
}
