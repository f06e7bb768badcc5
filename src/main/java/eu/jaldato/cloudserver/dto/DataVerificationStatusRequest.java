/*
 * Wraps a single VerificationStatus enum value in a Lombok bean; the field stays null unless set.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.VerificationStatus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DataVerificationStatusRequest {
    private VerificationStatus verificationStatus;
}
