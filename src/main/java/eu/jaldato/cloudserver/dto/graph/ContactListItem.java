package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * One member of a ContactList; read from camelCase or PascalCase keys, written camelCase.
 */
@JsonInclude
@Data
public class ContactListItem {
    /**
     * email is a plain string, while Contact keeps its addresses as EmailAddress objects.
     */
    @JsonProperty("name")
    @JsonAlias("Name")
    public String name;
    @JsonProperty("email")
    @JsonAlias("Email")
    public String email;
}
