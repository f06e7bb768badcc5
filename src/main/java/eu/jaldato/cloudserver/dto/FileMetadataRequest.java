/*
 * Mutable Lombok data holder for file metadata, filled through the generated builder, the setters
 * or the all-arguments constructor.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileMetadataRequest {

    private String externalSourceId;

    private String name;
    private String displayName;
    private String parentGuid;
    private String type;
    /**
     * Unlike the boxed cloudVersion, this and size are primitive longs, so leaving them unset
     * yields 0 rather than null.
     */
    private long lastWriteDate;
    private String quickXorHash;
    private String metadata;
    private ProtectedObjectType objectType;
    private String transferGuid;
    private long size;
    private Integer cloudVersion;

}
