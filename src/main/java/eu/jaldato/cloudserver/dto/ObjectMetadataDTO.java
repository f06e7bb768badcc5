/*
 * Holds one object's metadata as a Lombok value with generated accessors, equals, hashCode,
 * toString, a builder and no-argument and all-argument constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ObjectMetadataDTO {
    private String povGuid;
    private String poGuid;
    /**
     * If the builder never sets them, newPo stays false and size and cloudVersion stay 0, because
     * the builder leaves primitives at their defaults.
     */
    private boolean newPo;
    private String externalSourceId;
    private ObjectMetadataStateDTO objectMetadataState;
    private String name;
    private ProtectedObjectType type;
    private String parentGuid;
    private Timestamp modificationTime;
    private long size;
    private byte[] metadata;
    private String quickXorHash;
    private int cloudVersion;
}
