/*
 * Describes the result of a file submission: its identifiers, size and session details.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SubmitFileMetadataRequest {
    private boolean success;
    private String poGuid;
    private String povGuid;
    private String poTempGuid;
    private long fileSize;

    /**
     * Lombok names the accessors isNewFile() and setNewFile(), which Jackson would map to a
     * newFile key. The annotation keeps the key as isNewFile.
     */
    @JsonProperty("isNewFile")
    private boolean isNewFile;

    private String sessionId;
    private String backupPath;
    private String mountPoint;
}
