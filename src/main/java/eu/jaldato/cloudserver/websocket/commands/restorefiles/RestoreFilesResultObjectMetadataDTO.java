/*
 * Lombok @Data bean for one restored object: guids, path, name, type, an optional storage session,
 * size and time fields, and deleted and theEnd flags. The static theEnd helper builds a
 * MetadataDTO, not this class, with only theEnd set to true.
 */
package eu.jaldato.cloudserver.websocket.commands.restorefiles;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import lombok.Data;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Data
public class RestoreFilesResultObjectMetadataDTO {

    private String guid;
    private String metadata;
    private boolean theEnd;
    private String path;
    /**
     * Marked nullable in the OpenAPI schema, so readers must accept null here.
     */
    @Schema(nullable = true)
    private RestoreStorageSessionDTO storageSession;
    private ProtectedObjectType type;
    private String parentGuid;
    private String povGuid;
    private String name;
    @Schema(nullable = true)
    private Long modificationTime;
    @Schema(nullable = true)
    private Long fileSize;
    private boolean deleted;
    private long backupTime;
    
    public static MetadataDTO theEnd() {
        final MetadataDTO end = new MetadataDTO();
        end.setTheEnd(true);
        return end;
    }

}
