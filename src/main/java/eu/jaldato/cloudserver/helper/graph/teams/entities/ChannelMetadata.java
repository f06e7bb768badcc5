/*
 * Mutable Lombok value holder for one channel's metadata, made via builder or constructors, with
 * generated accessors, equals and hashCode.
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
public class ChannelMetadata {
    private String description;
    private String displayName;
    private String id;
    private FilesFolder filesFolder;
    /**
     * Boxed Boolean, so it stays null when unset.
     */
    private Boolean isFavoriteByDefault;
    private String email;
    private String webUrl;
    private ChannelMembershipType membershipType;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String createdDateTime;
}
