/*
 * Bundles four string identifiers, built by builder or either constructor; any field left unset
 * stays null.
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
public class TempFileNameResponse {
    private String externalSourceId;
    private String tempGuid;
    private String poGuid;
    private String povGuid;
}
