/*
 * Transfer shape for one protected object version, with Lombok supplying accessors, equals,
 * hashCode, toString, a builder and no-arg and all-arg constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.StorePathVariant;
import eu.jaldato.cloudserver.enums.VerificationStatus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectVersionDTO {
  private String guid;
  private String protectedObjectGuid;
  private String displayName;
  private long fileSize;

  /**
   * The dates are boxed Long so they can be null, and the schema marks them nullable to match.
   */
  @Schema(nullable = true)
  private Long creationDate;

  @Schema(nullable = true)
  private Long deletionDate;

  @Schema(nullable = true)
  private Long lastWriteDate;

  private String metadata;
  private String quickXorHash;
  private VerificationStatus verificationStatus;
  private StorageSessionDTO storageSession;
  private int cloudVersion;
  /**
   * Final and initialised, so it gets no setter, the all-args constructor and builder skip it, and
   * every instance reports PO_POV.
   */
  private final String storePathVariant = StorePathVariant.PO_POV.name();
}
