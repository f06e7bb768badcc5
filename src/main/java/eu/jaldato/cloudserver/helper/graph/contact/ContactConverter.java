/*
 * Turns a contact read from a file into vCard 2.1 text and writes that text back over the same
 * file. convertAndOverwriteFile drives the flow. It deserializes the file with the shared mapper
 * and calls serializeContactToVCard. It then overwrites the file and derives a target path from
 * the display name. serializeContactToVCard adds the fixed scalar properties first, then hands the
 * same VCard to the private setters, which append categories, telephones, addresses and emails in
 * that order. Every method is static and no state is kept between calls.
 */
package eu.jaldato.cloudserver.helper.graph.contact;

import eu.jaldato.cloudserver.dto.graph.Contact;
import eu.jaldato.cloudserver.dto.graph.EmailAddress;
import eu.jaldato.cloudserver.helper.FileHelper;
import eu.jaldato.cloudserver.helper.graph.GraphMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.fortuna.ical4j.vcard.VCard;
import net.fortuna.ical4j.vcard.parameter.Type;
import net.fortuna.ical4j.vcard.property.Address;
import net.fortuna.ical4j.vcard.property.BDay;
import net.fortuna.ical4j.vcard.property.Categories;
import net.fortuna.ical4j.vcard.property.Email;
import net.fortuna.ical4j.vcard.property.Fn;
import net.fortuna.ical4j.vcard.property.N;
import net.fortuna.ical4j.vcard.property.Nickname;
import net.fortuna.ical4j.vcard.property.Note;
import net.fortuna.ical4j.vcard.property.Org;
import net.fortuna.ical4j.vcard.property.Telephone;
import net.fortuna.ical4j.vcard.property.Title;
import net.fortuna.ical4j.vcard.property.Version;

import org.apache.commons.lang3.StringUtils;

public class ContactConverter {

    /**
     * Returns the path under which the converted file should be stored, not the path of
     * externalFile. The file itself stays where it is, but its content is replaced, so the
     * original data is gone once the overwrite runs.
     */
    public static String convertAndOverwriteFile(String targetDirWithFilename, Path externalFile, List<String> paths) throws IOException {
        Contact contact = GraphMapper.getObjectMapper().readValue(new File(externalFile.toString()), Contact.class);
        String vCard = serializeContactToVCard(contact);
        // The overwrite happens before the target name is worked out, so a failure in the filename
        // helpers still leaves the file already converted.
        FileHelper.overwriteFile(externalFile.toString(), vCard);
        // A null, empty or whitespace-only display name falls back to DEFAULT_FILENAME, so the
        // name passed on is never blank.
        targetDirWithFilename = FileHelper.getTargetDirWithFilenameFromPath(targetDirWithFilename,
                StringUtils.isBlank(contact.getDisplayName()) ? VCardSpecifications.DEFAULT_FILENAME : contact.getDisplayName(),
                VCardSpecifications.VCARD_EXTENSION);
        // The paths list goes to the helper together with the extension, and whatever that helper
        // returns becomes this method's result.
        targetDirWithFilename = FileHelper.getPathWithUniqueValidFilename(targetDirWithFilename, paths, VCardSpecifications.VCARD_EXTENSION);
        return targetDirWithFilename;
    }

    /**
     * Builds one VCard and returns its text form, with VERSION added first. For the scalar fields
     * a null becomes an empty string, so FN, TITLE, ORG, NICKNAME, NOTE and BDAY are always
     * emitted, even when empty.
     */
    public static String serializeContactToVCard(Contact contact) {
        VCard vCard = new VCard();
        vCard.getProperties().add(new Version(VCardSpecifications.VERSION_2_1));
        vCard.getProperties().add(new Fn(Objects.requireNonNullElse(contact.getDisplayName(), "")));
        // Surname and given name go in as they are. The middle name is wrapped into a one-element
        // array, so a null middle name yields {""} rather than an empty array. Prefixes and
        // suffixes share the constant one-element array.
        vCard.getProperties().add(new N(contact.getSurname(), contact.getGivenName(), Stream.of(Objects.requireNonNullElse(contact.getMiddleName(), "")).toArray(String[]::new), VCardSpecifications.EMPTY_STRING_ARRAY, VCardSpecifications.EMPTY_STRING_ARRAY));
        vCard.getProperties().add(new Title(Objects.requireNonNullElse(contact.getTitle(), "")));
        // ORG carries the company name first and the department second.
        vCard.getProperties().add(new Org(Objects.requireNonNullElse(contact.getCompanyName(), ""), Objects.requireNonNullElse(contact.getDepartment(), "")));
        vCard.getProperties().add(new Nickname(Objects.requireNonNullElse(contact.getNickName(), "")));
        vCard.getProperties().add(new Note(Objects.requireNonNullElse(contact.getPersonalNotes(), "")));
        // BDAY takes the birthday's toString output, so its text format is whatever that type
        // prints.
        vCard.getProperties().add(new BDay(contact.getBirthday() == null ? "" : contact.getBirthday().toString()));
        setCategories(vCard, contact);
        setTelephones(vCard, contact);
        setAddresses(vCard, contact);
        setEmails(vCard, contact);
        return vCard.toString();
    }

    /**
     * Adds one CATEGORIES property per usable entry rather than one combined property. Null and
     * blank entries are skipped, so ["Work", " ", null] yields a single CATEGORIES:Work.
     */
    private static void setCategories(VCard vCard, Contact contact) {
        if (contact.getCategories() != null && !contact.getCategories().isEmpty()) {
            for (String category : contact.getCategories()) {
                if (category != null && !category.trim().isEmpty() && !category.isBlank()) {
                    vCard.getProperties().add(new Categories(category));
                }
            }
        }
    }

    /**
     * Emits the mobile number first, typed with a CELL parameter built from the constant. It then
     * adds every home number typed HOME and every business number typed WORK. A null or empty list
     * is skipped, and each list entry becomes its own TEL property.
     */
    private static void setTelephones(VCard vCard, Contact contact) {
        if (contact.getMobilePhone() != null) {
            Telephone mobile = new Telephone(contact.getMobilePhone(), new Type(VCardSpecifications.CELL));
            vCard.getProperties().add(mobile);
        }
        if (contact.getHomePhones() != null && !contact.getHomePhones().isEmpty()) {
            for(String telephone: contact.getHomePhones()) {
                Telephone homePhone = new Telephone(telephone, Type.HOME);
                vCard.getProperties().add(homePhone);
            }
        }
        if (contact.getBusinessPhones() != null && !contact.getBusinessPhones().isEmpty()) {
            for (String telephone : contact.getBusinessPhones()) {
                Telephone businessPhone = new Telephone(telephone, Type.WORK);
                vCard.getProperties().add(businessPhone);
            }
        }
    }

    /**
     * Builds up to three ADR properties from the home, business and other addresses, replacing
     * each null part with an empty string. Home is tagged HOME and business WORK. The other
     * address gets no type parameter, so it is written untyped.
     */
    private static void setAddresses(VCard vCard, Contact contact) {
        if (contact.getHomeAddress() != null) {
            Address homeAddress = new Address.Builder()
                    .country(Objects.requireNonNullElse(contact.getHomeAddress().getCountryOrRegion(),""))
                    .region(Objects.requireNonNullElse(contact.getHomeAddress().getState(),""))
                    .locality(Objects.requireNonNullElse(contact.getHomeAddress().getCity(),""))
                    .street(Objects.requireNonNullElse(contact.getHomeAddress().getStreet(), ""))
                    .postcode(Objects.requireNonNullElse(contact.getHomeAddress().getPostalCode(), ""))
                    .build();
            homeAddress.getParameters().add(Type.HOME);
            vCard.getProperties().add(homeAddress);
        }
        if (contact.getBusinessAddress() != null) {
            Address businessAddress = new Address.Builder()
                    .country(Objects.requireNonNullElse(contact.getBusinessAddress().getCountryOrRegion(),""))
                    .region(Objects.requireNonNullElse(contact.getBusinessAddress().getState(),""))
                    .locality(Objects.requireNonNullElse(contact.getBusinessAddress().getCity(),""))
                    .street(Objects.requireNonNullElse(contact.getBusinessAddress().getStreet(), ""))
                    .postcode(Objects.requireNonNullElse(contact.getBusinessAddress().getPostalCode(), ""))
                    .build();
            businessAddress.getParameters().add(Type.WORK);
            vCard.getProperties().add(businessAddress);
        }
        if (contact.getOtherAddress() != null) {
            Address otherAddress = new Address.Builder()
                    .country(Objects.requireNonNullElse(contact.getOtherAddress().getCountryOrRegion(),""))
                    .region(Objects.requireNonNullElse(contact.getOtherAddress().getState(),""))
                    .locality(Objects.requireNonNullElse(contact.getOtherAddress().getCity(),""))
                    .street(Objects.requireNonNullElse(contact.getOtherAddress().getStreet(), ""))
                    .postcode(Objects.requireNonNullElse(contact.getOtherAddress().getPostalCode(), ""))
                    .build();
            vCard.getProperties().add(otherAddress);
        }
    }

    /**
     * Adds one EMAIL property per entry, using only the address part of each EmailAddress; a null
     * or empty list adds nothing.
     */
    private static void setEmails(VCard vCard, Contact contact) {
        if (contact.getEmailAddresses() != null && !contact.getEmailAddresses().isEmpty()) {
            for(EmailAddress email : contact.getEmailAddresses()) {
                vCard.getProperties().add(new Email(email.getAddress()));
            }
        }
    }
}
