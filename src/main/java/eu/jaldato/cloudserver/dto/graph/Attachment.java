/*
 * Maps an attachment's JSON fields and reads both camelCase names and PascalCase aliases. It
 * writes the camelCase name and keeps null fields, since @JsonInclude defaults to always including
 * them.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonInclude
@Data
@EqualsAndHashCode(callSuper = true)
public class Attachment extends OutlookItem {
    @JsonProperty("contentType")
    @JsonAlias("ContentType")
    public String contentType;
    @JsonProperty("isInline")
    @JsonAlias("IsInline")
    public Boolean isInline;
    @JsonProperty("lastModifiedDateTime")
    @JsonAlias("LastModifiedDateTime")
    public OffsetDateTime lastModifiedDateTime;
    @JsonProperty("name")
    @JsonAlias("Name")
    public String name;
    @JsonProperty("size")
    @JsonAlias("Size")
    public Integer size;
}
