/*
 * Holds three string identifiers for file metadata, with Lombok-generated accessors, builder and
 * constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileMetadataResponseDTO {

    private String povGuid;

    private String poGuid;

    private String externalSourceId;

}
