/*
 * Extends Attachment with inline file content; callSuper makes equality and hash code cover
 * inherited fields as well.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PUBLIC)
@Data
@JsonInclude
public class FileAttachment extends Attachment {
    /**
     * Jackson reads a base64 JSON string into this array and writes it back as base64.
     */
    @JsonProperty("contentBytes")
    @JsonAlias("ContentBytes")
    byte[] contentBytes;
    @JsonProperty("contentId")
    @JsonAlias("ContentId")
    String contentId;
    @JsonProperty("contentLocation")
    @JsonAlias("ContentLocation")
    String contentLocation;
}
