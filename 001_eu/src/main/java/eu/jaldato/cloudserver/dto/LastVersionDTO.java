/*
 * Carries one file version's identity, timestamps, size, display name, deletion flag, hash,
 * metadata, nested storage session and version number; Lombok generates its accessors, builder and
 * constructors.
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
public class LastVersionDTO {

    private String guid;
    private long creationDate;
    private long lastWriteDate;
    private long fileSize;

    private String displayName;
    private boolean deleted;
    private String quickXorHash;
    private String metadata;
    private StorageSessionDTO storageSession;
    private int cloudVersion;

}
