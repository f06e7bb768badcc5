/*
 * Holds metadata for one protected object, with Lombok generating accessors, value equality and
 * both constructors. Two sentinels exist: an end marker flagged by theEnd and a shared all-default
 * instance.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.StorePathVariant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetadataDTO {
    private String guid;

    @JsonIgnore
    private ProtectedEntityType entityType;
    private String metadata;

    private boolean theEnd;

    private String path;
    @Schema(nullable =  true)
    private StorageSessionDTO storageSession;

    private ProtectedObjectType type;
    private String parentGuid;
    private String includeInRestoreParentGuid;
    private String povGuid;
    private String name;
    @Schema(nullable =  true)
    private Long modificationTime;
    @Schema(nullable =  true)
    private Long fileSize;

    private boolean deleted;
    private long backupTime;
    /**
     * Final and initialized, so Lombok generates no setter, the all-args constructor skips it, and
     * every instance holds PO_POV.
     */
    private final StorePathVariant storePathVariant = StorePathVariant.PO_POV;
    private int encryption;

    private Integer cloudVersion;

    @JsonIgnore
    private String podGuid;

    /**
     * Builds a new instance per call, so test isTheEnd rather than identity.
     */
    public static MetadataDTO theEnd() {
        MetadataDTO end = new MetadataDTO();
        end.setTheEnd(true);
        return end;
    }

    @JsonIgnore
    public static MetadataDTO empty() {
        return empty;
    }

    @JsonIgnore
    private static final MetadataDTO empty = new MetadataDTO();

    @JsonIgnore
    public boolean isEmpty() {
        // Lombok equals compares every field, so any instance left entirely at defaults also
        // counts as empty.
        return MetadataDTO.empty.equals(this);
    }
}
