/*
 * Data carrier for a protected object together with its directory, parent and last version, with
 * Lombok generating accessors, equality and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectWithDirectoryDTO {
  private String guid;
  private ProtectedObjectType type;
  private boolean deleted;
  private String directory;
  private String name;
  private String displayName;
  private String externalSourceId;
  private String newExternalSourceId;
  /**
   * The parent is held only as a guid and name pair, not as a full object.
   */
  private GuidAndNameDTO parent;
  private LastVersionDTO lastVersion;
}
