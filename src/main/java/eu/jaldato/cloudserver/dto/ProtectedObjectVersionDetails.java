/*
 * Holds the details of one protected object version, including its display name and verification
 * status. Dates are java.util.Date objects, and Lombok generates only getters and setters.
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
    private JsonNode metadata;
    private String quickXorHash;
    private VerificationStatus verificationStatus;
    /**
     * The storage configuration reference, held as NameAndGuid.
     */
    private NameAndGuid spConfig;

}
