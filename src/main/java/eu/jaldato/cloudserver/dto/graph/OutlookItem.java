/*
 * Binds common item fields (id, categories, change key, timestamps) from JSON with camelCase or
 * PascalCase keys and writes them back in camelCase; Lombok's @Data gives accessors and value
 * equality over all six fields.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

@Data
@JsonInclude
public class OutlookItem {

    @JsonProperty("@odata.type")
    public String oDataType;

    @JsonProperty("id")
    @JsonAlias("Id")
    public String id;

    @JsonProperty("categories")
    @JsonAlias("Categories")
    public List<String> categories;

    @JsonProperty("changeKey")
    @JsonAlias("ChangeKey")
    public String changeKey;

    /**
     * Binding OffsetDateTime requires the mapper to have Jackson's Java time module registered.
     */
    @JsonProperty("createdDateTime")
    @JsonAlias("CreatedDateTime")
    public OffsetDateTime createdDateTime;

    @JsonProperty("lastModifiedDateTime")
    @JsonAlias("LastModifiedDateTime")
    public OffsetDateTime lastModifiedDateTime;
}
