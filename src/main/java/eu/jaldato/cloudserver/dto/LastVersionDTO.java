/*
 * Carries the latest version of a protected object, including hash, size, deleted flag and
 * metadata JSON. Lombok generates accessors, equals, toString, a builder and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class LastVersionDTO {
    private String guid;
    /**
     * Dates are held as long numbers, unlike the Date fields of ProtectedObjectVersionDetails.
     */
    private long creationDate;
    private long lastWriteDate;
    private long fileSize;
    private boolean deleted;
    private String quickXorHash;
    private JsonNode metadata;
    private GuidAndNameDTO spConfig;
    private StorageSessionDTO storageSession;
}
