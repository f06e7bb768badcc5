/*
 * Converts a contact list read from a file into a sequence of vCard 2.1 texts and writes them back
 * over the same file. convertAndOverwriteFile follows the same steps as the single-contact
 * converter. It deserializes with the shared mapper, serializes and overwrites the file. It then
 * derives a unique target path from the list's display name, using DEFAULT_FILENAME when that name
 * is blank.
 */
package eu.jaldato.cloudserver.helper.graph.contact;

import eu.jaldato.cloudserver.dto.graph.ContactList;
import eu.jaldato.cloudserver.dto.graph.ContactListItem;
import eu.jaldato.cloudserver.helper.FileHelper;
import eu.jaldato.cloudserver.helper.graph.GraphMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import net.fortuna.ical4j.vcard.VCard;
import net.fortuna.ical4j.vcard.property.Email;
import net.fortuna.ical4j.vcard.property.Fn;
import net.fortuna.ical4j.vcard.property.Note;
import net.fortuna.ical4j.vcard.property.Version;

import org.apache.commons.lang3.StringUtils;

public class ContactListConverter {

    public static String convertAndOverwriteFile(String targetDirWithFilename, Path externalFile, List<String> paths) throws IOException {
        ContactList contactList = GraphMapper.getObjectMapper().readValue(new File(externalFile.toString()), ContactList.class);
        String vCard = serializeContactListToVCard(contactList);
        FileHelper.overwriteFile(externalFile.toString(), vCard);
        targetDirWithFilename = FileHelper.getTargetDirWithFilenameFromPath(targetDirWithFilename,
                StringUtils.isBlank(contactList.getDisplayName()) ? VCardSpecifications.DEFAULT_FILENAME : contactList.getDisplayName(),
                VCardSpecifications.VCARD_EXTENSION);
        targetDirWithFilename = FileHelper.getPathWithUniqueValidFilename(targetDirWithFilename, paths, VCardSpecifications.VCARD_EXTENSION);
        return targetDirWithFilename;
    }

    /**
     * Returns several vCards joined by the platform line separator. The first card is for the list
     * itself and holds FN and NOTE from the display name and description. Each member then gets a
     * card with FN and EMAIL, so a list with two members yields three cards. A null list gives an
     * empty string, and a list without members gives only the header card.
     */
    public static String serializeContactListToVCard(ContactList contactList) {
        if (contactList == null) {
            return "";
        }
        StringBuilder vcardContacts = new StringBuilder();
        VCard vcardContactList = new VCard();
        vcardContactList.getProperties().add(new Version(VCardSpecifications.VERSION_2_1));
        vcardContactList.getProperties().add(new Fn(Objects.requireNonNullElse(contactList.getDisplayName(), "")));
        vcardContactList.getProperties().add(new Note(Objects.requireNonNullElse(contactList.getDescription(), "")));
        vcardContacts.append(vcardContactList);
        if (contactList.getContacts() != null && !contactList.getContacts().isEmpty()) {
            for (ContactListItem contact : contactList.getContacts()) {
                vcardContacts.append(System.lineSeparator());
                VCard vCardContact = new VCard();
                vCardContact.getProperties().add(new Version(VCardSpecifications.VERSION_2_1));
                vCardContact.getProperties().add(new Fn(Objects.requireNonNullElse(contact.getName(), "")));
                vCardContact.getProperties().add(new Email(Objects.requireNonNullElse(contact.getEmail(), "")));
                vcardContacts.append(vCardContact);
            }
        }
        return vcardContacts.toString();
    }
}
