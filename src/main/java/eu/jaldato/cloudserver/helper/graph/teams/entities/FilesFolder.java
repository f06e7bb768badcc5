/*
 * Mutable Lombok value holder for the folder that ChannelMetadata.filesFolder points to; every
 * field is a nullable string.
 */
package eu.jaldato.cloudserver.helper.graph.teams.entities;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class FilesFolder {
    private String id;
    private String name;
    private String webUrl;
    private String driveId;
}
