/*
 * Binds a message body's content and BodyType with Jackson, writing lowercase keys and reading
 * capitalized aliases too.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
@JsonInclude
public class ItemBody {
    @JsonProperty("@odata.type")
    String oDataType;
    @JsonProperty("content")
    @JsonAlias("Content")
    String content;
    @JsonProperty("contentType")
    @JsonAlias("ContentType")
    BodyType contentType;
    @JsonProperty("additionalData")
    @JsonAlias("AdditionalData")
    BodyType additionalData;
}
