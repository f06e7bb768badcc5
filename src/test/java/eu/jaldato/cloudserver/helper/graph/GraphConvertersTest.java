package eu.jaldato.cloudserver.helper.graph;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.graph.Contact;
import eu.jaldato.cloudserver.dto.graph.EmailMetadata;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.helper.graph.contact.ContactConverter;
import eu.jaldato.cloudserver.helper.graph.contact.ContactListConverter;
import eu.jaldato.cloudserver.helper.graph.teams.TeamsMessagesConverter;
import net.fortuna.ical4j.vcard.VCard;
import net.fortuna.ical4j.vcard.VCardBuilder;
import org.apache.commons.lang3.tuple.Pair;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.jupiter.api.Test;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Tests of the contact, contact-list and Teams message converters, run on small files in temp
 * directories.
 */
class GraphConvertersTest {

    /**
     * Graph-style camelCase contact. The second email has no name, and both addresses must come
     * out as ADR lines with the postal code before the country.
     */
    static final String CONTACT = "{\"id\":\"AAMk\",\"displayName\":\"Jane Doe\",\"givenName\":\"Jane\",\"surname\":\"Doe\","
            + "\"businessPhones\":[\"+1 425 555 0100\"],\"mobilePhone\":\"+1 425 555 0199\","
            + "\"emailAddresses\":[{\"name\":\"Jane Doe\",\"address\":\"jane.doe@contoso.com\"},{\"address\":\"jane@example.org\"}],"
            + "\"homeAddress\":{\"street\":\"1 Main St\",\"city\":\"Chicago\",\"state\":\"IL\",\"countryOrRegion\":\"USA\",\"postalCode\":\"60601\"},"
            + "\"businessAddress\":{\"street\":\"1 Microsoft Way\",\"city\":\"Redmond\",\"state\":\"WA\",\"countryOrRegion\":\"USA\",\"postalCode\":\"98052\"}}";
    /**
     * The contact list uses PascalCase keys, unlike the contact above.
     */
    static final String CONTACT_LIST = "{\"Id\":\"DL-1\",\"DisplayName\":\"Project Team\",\"Description\":\"All project members\","
            + "\"Contacts\":[{\"Name\":\"Ann Smith\",\"Email\":\"ann.smith@contoso.com\"},{\"Name\":\"Bob Jones\",\"Email\":\"bob.jones@contoso.com\"}]}";
    // Root message read through the Graph API (body saved as UTF-16LE HTML), reply through EWS (.eml).
    static final String ROOT_META = "{\"teams\":{\"external_api\":1,\"initials\":\"AS\",\"displayName\":\"Ann Smith\",\"idParentMessage\":\"\",\"idMessage\":\"1700000000001\"},"
            + "\"from\":\"ann.smith@contoso.com\",\"date\":1699999994000}";
    /**
     * Capitalised keys on purpose, so getMessageMetadataReadsBothKeyStyles covers the second key
     * style. The reply carries no initials, yet its avatar is expected to show "BJ".
     */
    static final String REPLY_META = "{\"Teams\":{\"external_api\":0,\"DisplayName\":\"Bob Jones\",\"IdParentMessage\":\"1700000000001\",\"IdMessage\":\"1700000000002\"},"
            + "\"From\":\"bob.jones@contoso.com\",\"Date\":1700000005000}";
    /**
     * The emoji element and the script are expected to vanish from the rendered page, while the
     * emoji's alt text stays in the message text.
     */
    static final String ROOT_HTML = "<html><head></head><body><div>Hello <b>team</b> <emoji id=\"smile\" alt=\"\uD83D\uDE04\" title=\"Smile\"></emoji></div>"
            + "<script>alert(1)</script></body></html>";
    /**
     * The Date header and REPLY_META's Date (1700000005000) are the same instant, 2023-11-14
     * 22:13:25 UTC.
     */
    static final String REPLY_EML = "From: Bob Jones <bob.jones@contoso.com>\r\nTo: channel@contoso.com\r\nSubject: Re: Hello\r\n"
            + "Date: Tue, 14 Nov 2023 22:13:25 +0000\r\nMIME-Version: 1.0\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n"
            + "<html><body><p>Thanks, Ann!</p></body></html>";
    static final String TEAMS_CHANNEL = ServiceFeature.TEAMS_CHANNEL.getFeatureName();

    /**
     * Every call makes a new temp directory, so files never clash. The file is always named "obj",
     * so converters must take the target name from the path they are given.
     */
    static Path write(String content, java.nio.charset.Charset charset) throws Exception {
        return Files.write(Files.createTempDirectory("graph").resolve("obj"), content.getBytes(charset));
    }

    /**
     * The path sits under teamsChannel/Sales, so the channel name resolves to "Sales".
     * 1700000100000 ms is 2023-11-14 22:15:00 UTC.
     */
    static MetadataDTO message(String name, String metadata) {
        MetadataDTO m = new MetadataDTO();
        m.setName(name);
        m.setMetadata(metadata);
        m.setType(ProtectedObjectType.FILE);
        m.setPath("/restore/teamsChannel/Sales/" + name);
        m.setModificationTime(1700000100000L);
        return m;
    }

    /**
     * The root body is saved as UTF-16LE and the reply as a UTF-8 .eml, so one thread covers both
     * body kinds. The root is added before its reply.
     */
    static Map<Long, Map<Long, Pair<Path, MetadataDTO>>> channel() throws Exception {
        Map<Long, Map<Long, Pair<Path, MetadataDTO>>> messages = new TreeMap<>();
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, message("1700000000001.eml", ROOT_META), write(ROOT_HTML, StandardCharsets.UTF_16LE));
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, message("1700000000002.eml", REPLY_META), write(REPLY_EML, StandardCharsets.UTF_8));
        return messages;
    }

    /**
     * lines() splits on CR, LF or CRLF, so card lines compare the same whatever the writer's line
     * ends.
     */
    static List<String> lines(String card) {
        return card.lines().toList();
    }

    @Test
    void contactFileIsOverwrittenWithVCard() throws Exception {
        Path file = write(CONTACT, StandardCharsets.UTF_8);
        List<String> paths = new ArrayList<>();
        // The target is named after displayName, not after the source file "AAMk.json". paths
        // collects the targets already used in this batch.
        assertEquals("/restore/Contacts/Jane Doe.vcf", ContactConverter.convertAndOverwriteFile("/restore/Contacts/AAMk.json", file, paths));
        // The ADR value has seven parts: empty PO box, empty extended address, then street, city,
        // region, postal code, country.
        assertTrue(lines(Files.readString(file)).containsAll(List.of("BEGIN:VCARD", "VERSION:2.1", "FN:Jane Doe", "N:Doe;Jane;;;",
                "EMAIL:jane.doe@contoso.com", "EMAIL:jane@example.org", "TEL;TYPE=CELL:+1 425 555 0199", "TEL;TYPE=work:+1 425 555 0100",
                "ADR;TYPE=home:;;1 Main St;Chicago;IL;60601;USA;",
                "ADR;TYPE=work:;;1 Microsoft Way;Redmond;WA;98052;USA;", "END:VCARD")), Files.readString(file));
        // a second contact of the same name in the batch gets a numbered target
        Files.writeString(file, CONTACT);
        // The numbered name is found only because the same paths list is passed again; a fresh
        // list would give "Jane Doe.vcf".
        assertEquals("/restore/Contacts/Jane Doe (1).vcf", ContactConverter.convertAndOverwriteFile("/restore/Contacts/other.json", file, paths));
    }

    @Test
    void contactWithoutDisplayNameGivesValidCard() throws Exception {
        // A contact with no fields still needs FN and an N with all four separators.
        String card = ContactConverter.serializeContactToVCard(new Contact());
        assertTrue(lines(card).containsAll(List.of("BEGIN:VCARD", "VERSION:2.1", "FN:", "N:;;;;", "END:VCARD")), card);
        // Parsing the card back with ical4j checks that the empty values still make a readable
        // vCard.
        VCard parsed = new VCardBuilder(new StringReader(card)).build();
        assertEquals("", parsed.getProperty(net.fortuna.ical4j.vcard.Property.Id.FN).getValue());
    }

    @Test
    void contactListFileIsOverwrittenWithOneCardPerMember() throws Exception {
        Path file = write(CONTACT_LIST, StandardCharsets.UTF_8);
        assertEquals("/restore/ContactLists/Project Team.vcf", ContactListConverter.convertAndOverwriteFile("/restore/ContactLists/DL-1.json", file, new ArrayList<>()));
        List<String> lines = lines(Files.readString(file));
        // Three cards: one for the list itself, holding its name and description, plus one per
        // member.
        assertEquals(3, lines.stream().filter("BEGIN:VCARD"::equals).count());
        assertTrue(lines.containsAll(List.of("FN:Project Team", "NOTE:All project members", "FN:Ann Smith", "EMAIL:ann.smith@contoso.com",
                "FN:Bob Jones", "EMAIL:bob.jones@contoso.com")), lines.toString());
    }

    @Test
    void addTeamsMessageOrderedNestsRepliesUnderTheirParent() throws Exception {
        Map<Long, Map<Long, Pair<Path, MetadataDTO>>> messages = channel();
        // an orphan reply and a non-eml file are dropped; the end marker adds an empty thread last
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, message("1700000000003.eml", REPLY_META.replace("1700000000001", "5").replace("002", "003")), null);
        // Root metadata, but a .txt name, so this is not taken as a message.
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, message("1700000000004.txt", ROOT_META.replace("001", "004")), null);
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, MetadataDTO.theEnd(), null);
        // TreeMap order puts the end marker's Long.MAX_VALUE key after every real thread id.
        assertEquals(List.of(1700000000001L, Long.MAX_VALUE), List.copyOf(messages.keySet()));
        // A thread holds its root under the root's own id, followed by its replies.
        assertEquals(List.of(1700000000001L, 1700000000002L), List.copyOf(messages.get(1700000000001L).keySet()));
        assertTrue(messages.get(Long.MAX_VALUE).isEmpty());

        // The end marker adds its empty thread even when no message came before it.
        Map<Long, Map<Long, Pair<Path, MetadataDTO>>> empty = new TreeMap<>();
        TeamsMessagesConverter.addTeamsMessageOrdered(empty, MetadataDTO.theEnd(), null);
        assertEquals(Map.of(Long.MAX_VALUE, Map.of()), empty);
    }

    @Test
    void getChannelNameTakesTheFolderAfterTheFeatureDirectory() {
        assertEquals("Sales", TeamsMessagesConverter.getChannelName("/restore/teamsChannel/Sales/1700000000001.eml", TEAMS_CHANNEL));
        // An empty path falls back to a per-feature default: "General" for channels, "Chat" for
        // user chats.
        assertEquals("General", TeamsMessagesConverter.getChannelName("", TEAMS_CHANNEL));
        assertEquals("Chat", TeamsMessagesConverter.getChannelName("", ServiceFeature.USER_CHATS.getFeatureName()));
        // The path lacks the feature's directory, so "None" is returned.
        assertEquals("None", TeamsMessagesConverter.getChannelName("/restore/teamsChannel/Sales", "ONEDRIVE"));
    }

    @Test
    void getMessageMetadataReadsBothKeyStyles() {
        EmailMetadata root = TeamsMessagesConverter.getMessageMetadata(message("r.eml", ROOT_META));
        EmailMetadata reply = TeamsMessagesConverter.getMessageMetadata(message("p.eml", REPLY_META));
        // external_api is read as externalApiType. An empty idParentMessage stays "" and does not
        // become null.
        assertEquals(List.of(1, "AS", "", "1700000000001", 1699999994000L),
                List.of(root.getTeams().getExternalApiType(), root.getTeams().getInitials(), root.getTeams().getIdParentMessage(), root.getTeams().getIdMessage(), root.getDate()));
        assertEquals(List.of(0, "Bob Jones", "1700000000001", "bob.jones@contoso.com"),
                List.of(reply.getTeams().getExternalApiType(), reply.getTeams().getDisplayName(), reply.getTeams().getIdParentMessage(), reply.getFrom()));
        // With no keys, teams is null and the date defaults to 0.
        EmailMetadata empty = TeamsMessagesConverter.getMessageMetadata(message("e.eml", "{}"));
        assertNull(empty.getTeams());
        assertEquals(0L, empty.getDate());
        assertThrows(RuntimeException.class, () -> TeamsMessagesConverter.getMessageMetadata(message("b.eml", "{bad")));
    }

    @Test
    void toEmailReadsEachBodyKind() throws Exception {
        // The deletion time 1700000100000 ms is formatted to the minute in UTC: 2023-11-14 22:15.
        assertEquals("<i>Message has been deleted (2023-11-14 22:15).</i>", TeamsMessagesConverter.toEmail(true, 1700000100000L, 1, null).getHTMLText());
        assertEquals("<html><body><p>Thanks, Ann!</p></body></html>",
                TeamsMessagesConverter.toEmail(false, null, TeamsMessagesConverter.EWS, write(REPLY_EML, StandardCharsets.UTF_8)).getHTMLText().trim());
        // A Graph body in UTF-16LE comes back unchanged.
        assertEquals(ROOT_HTML, TeamsMessagesConverter.toEmail(false, null, TeamsMessagesConverter.GRAPH, write(ROOT_HTML, StandardCharsets.UTF_16LE)).getHTMLText());
        // a Graph body saved as UTF-8 with an odd byte count is read as UTF-8
        assertEquals(ROOT_HTML + "\n", TeamsMessagesConverter.toEmail(false, null, TeamsMessagesConverter.GRAPH, write(ROOT_HTML + "\n", StandardCharsets.UTF_8)).getHTMLText());
        // the empty page skeleton (39 bytes in UTF-8) shows as a deleted message without a date
        assertEquals("<i>Message has been deleted.</i>",
                TeamsMessagesConverter.toEmail(false, null, TeamsMessagesConverter.GRAPH, write(TeamsMessagesConverter.EMPTY_MESSAGE, StandardCharsets.UTF_8)).getHTMLText());
    }

    @Test
    void getHtmlMessagesContentRendersThreadWithReplies() throws Exception {
        Map<Long, Map<Long, Pair<Path, MetadataDTO>>> messages = channel();
        TeamsMessagesConverter.addTeamsMessageOrdered(messages, MetadataDTO.theEnd(), null);
        // The title contains markup characters, and the page must show them as text, not as an
        // element.
        Document doc = Jsoup.parse(TeamsMessagesConverter.getHtmlMessagesContent(messages, "Sales <b>"));
        assertEquals("Sales <b>", doc.select("div.title").text());
        assertEquals(List.of("Ann Smith", "Bob Jones"), doc.select(".name").eachText());
        assertEquals(List.of("AS", "BJ"), doc.select(".avatar").eachText());
        // 1699999994000 ms and 1700000005000 ms are 22:13:14 and 22:13:25 UTC, shown to the
        // second.
        assertEquals(List.of("2023-11-14 22:13:14 (UTC)", "2023-11-14 22:13:25 (UTC)"), doc.select(".date").eachText());
        assertEquals(List.of("Hello team \uD83D\uDE04", "Thanks, Ann!"), doc.select(".message").eachText());
        // The reply is rendered inside its root's responses container.
        assertEquals("Bob Jones", doc.select(".responses-container .name").text());
        assertTrue(doc.select("script, emoji").isEmpty());

        // Even with no messages and a null title, the page keeps its styles and an empty message
        // container.
        Document empty = Jsoup.parse(TeamsMessagesConverter.getHtmlMessagesContent(new TreeMap<>(), null));
        assertEquals("", empty.select("div.title").text());
        assertTrue(empty.select(".avatar-and-message-container").first().children().isEmpty());
        assertFalse(empty.select("style").isEmpty());
    }
}
