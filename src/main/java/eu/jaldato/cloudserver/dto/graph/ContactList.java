/*
 * Maps a contact list and its items from JSON. Each field binds to a camelCase key or a PascalCase
 * alias and is written back under the camelCase key. Timestamps are OffsetDateTime, so they keep
 * their offset.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

@JsonInclude
@Data
public class ContactList {
    @JsonProperty("id")
    @JsonAlias("Id")
    public String id;
    @JsonProperty("displayName")
    @JsonAlias("DisplayName")
    public String displayName;
    @JsonProperty("description")
    @JsonAlias("Description")
    public String description;
    /**
     * Typed as String rather than Boolean, so the value is held as text and never turned into a
     * boolean here.
     */
    @JsonProperty("isUnmodified")
    @JsonAlias("IsUnmodified")
    public String isUnmodified;
    @JsonProperty("dateTimeCreated")
    @JsonAlias("DateTimeCreated")
    public OffsetDateTime dateTimeCreated;
    @JsonProperty("lastModifiedName")
    @JsonAlias("LastModifiedName")
    public String lastModifiedName;
    @JsonProperty("lastModifiedTime")
    @JsonAlias("LastModifiedTime")
    public OffsetDateTime lastModifiedTime;
    /**
     * Stays null when the key is absent, and becomes an empty list for an empty JSON array.
     */
    @JsonProperty("contacts")
    @JsonAlias("Contacts")
    public List<ContactListItem> contacts;

}
