/*
 * Mutable holder for one version's details, with Lombok generating a getter and setter for each
 * field; dates stay as java.util.Date objects.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import eu.jaldato.cloudserver.enums.VerificationStatus;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProtectedObjectVersionDetails {
  private String guid;
  private String displayName;
  private long fileSize;
  private Date creationDate;
  private Date lastWriteDate;
  private boolean deleted;
  /**
   * Metadata is kept as a parsed Jackson tree, unlike the string form carried by the version DTO.
   */
  private JsonNode metadata;
  private String quickXorHash;
  private VerificationStatus verificationStatus;
}
