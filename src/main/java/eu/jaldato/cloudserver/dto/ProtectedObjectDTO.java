/*
 * Describes one protected object by identity, type, parent, latest version, verification status,
 * size and timestamps; Lombok generates accessors, equals, hashCode, toString and both
 * constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectDTO {

   String guid;
   ProtectedObjectType type;
   String povGuid;
   boolean deleted;
   String name;
   String displayName;
   String externalSourceId;
   String newExternalSourceId;
   GuidAndNameDTO parent;
   LastVersionDTO lastVersion;
   VerificationStatus verificationStatus;

   @Schema(nullable = true)
   Long fileSize;

   @Schema(nullable = true)
   Long modificationTime;

   /**
    * Primitive, so it reads 0 rather than null when never set, unlike the boxed size and
    * modification time.
    */
   long backupTime;
   String metadata;
}
