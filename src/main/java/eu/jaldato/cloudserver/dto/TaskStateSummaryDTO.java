/*
 * Groups an account, an action and counters in a Lombok bean, built by builder or either
 * constructor.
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
public class TaskStateSummaryDTO {
    private String account;
    private String action;
    /**
     * Boxed types let every flag and count stay null when unset, distinct from false or zero.
     */
    private Boolean partial;
    private Long totalObjects;
    private Long totalSuccessfulObjects;
    private Long totalFailedObjects;
    private Long totalDirectories;
    private Long totalProcessedDirectories;
    private Long totalSkippedObjects;
    private Long size;
    private Long backupTransferTime;
    private Long correct;
    private Long fixed;
    private Long corrupted;
    private Long failed;
}
