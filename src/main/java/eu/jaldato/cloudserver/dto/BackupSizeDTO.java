/*
 * Reports stored and frontend byte counts for one backup destination as a mutable Lombok bean.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class BackupSizeDTO {

    private String backupDestinationGuid;
    /**
     * A primitive long, so it is 0 rather than null when the builder or setter never sets it.
     */
    private long storedBytes;
    private long frontendBytes;
}
