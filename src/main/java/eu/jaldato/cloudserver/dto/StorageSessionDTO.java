/*
 * Holds one storage session's identifiers, paths and settings. Lombok generates the accessors, a
 * builder and both constructors, and Jackson leaves the fields marked as ignored out of JSON when
 * reading or writing.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StorageSessionDTO {
    private String guid;
    @JsonIgnore
    private String sessionId;
    private String backupPath;
    @JsonIgnore
    private String objectName;
    @JsonIgnore
    private String mountPoint;
    private String backupDestinationGuid;
    private String mfSessionId;
    private String mfObjectName;
    /**
     * As a primitive, encryption is zero unless it is set.
     */
    @JsonIgnore
    private int encryption;
    private String compressionType;

}
