package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Graph contact. Like Graph's contact it extends OutlookItem, which supplies id and categories.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude
public class Contact extends OutlookItem {

    /**
     * Jackson needs its Java time module to read an OffsetDateTime; without it, reading a contact
     * that has a birthday fails.
     */
    @JsonProperty("birthday")
    @JsonAlias("Birthday")
    public OffsetDateTime birthday;

    @JsonProperty("businessAddress")
    @JsonAlias("BusinessAddress")
    public PhysicalAddress businessAddress;

    /**
     * A list of phone numbers as strings, while mobilePhone holds a single string; null when the
     * key is absent.
     */
    @JsonProperty("businessPhones")
    @JsonAlias("BusinessPhones")
    public List<String> businessPhones;

    @JsonProperty("companyName")
    @JsonAlias("CompanyName")
    public String companyName;

    @JsonProperty("department")
    @JsonAlias("Department")
    public String department;

    @JsonProperty("displayName")
    @JsonAlias("DisplayName")
    public String displayName;

    @JsonProperty("emailAddresses")
    @JsonAlias("EmailAddresses")
    public List<EmailAddress> emailAddresses;

    @JsonProperty("givenName")
    @JsonAlias("GivenName")
    public String givenName;

    @JsonProperty("homeAddress")
    @JsonAlias("HomeAddress")
    public PhysicalAddress homeAddress;

    @JsonProperty("homePhones")
    @JsonAlias("HomePhones")
    public List<String> homePhones;

    @JsonProperty("middleName")
    @JsonAlias("MiddleName")
    public String middleName;

    @JsonProperty("mobilePhone")
    @JsonAlias("MobilePhone")
    public String mobilePhone;

    @JsonProperty("nickName")
    @JsonAlias("NickName")
    public String nickName;

    @JsonProperty("otherAddress")
    @JsonAlias("OtherAddress")
    public PhysicalAddress otherAddress;

    @JsonProperty("personalNotes")
    @JsonAlias("PersonalNotes")
    public String personalNotes;

    @JsonProperty("surname")
    @JsonAlias("Surname")
    public String surname;

    @JsonProperty("title")
    @JsonAlias("Title")
    public String title;

    public Contact() {
    }
}
