/*
 * Turns restored Teams messages, each stored as a file with an `eml` extension plus JSON metadata,
 * into one styled HTML page. `addTeamsMessageOrdered` is called per restored object to build a
 * two-level map: the outer key is a root message id, and the inner TreeMap holds that root and its
 * replies keyed by message id. `getHtmlMessagesContent` then walks that map and renders each entry
 * through `prepareMessageContent`. That method loads the body via `toEmail`, restyles attachment
 * blocks, replaces emoji tags and sanitizes the result. A reply is kept only if its parent was
 * added earlier, so roots must arrive before their replies.
 */
package eu.jaldato.cloudserver.helper.graph.teams;

import com.fasterxml.jackson.core.JsonProcessingException;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.graph.EmailMetadata;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.helper.graph.GraphMapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.MalformedInputException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.safety.Safelist;
import org.simplejavamail.api.email.Email;
import org.simplejavamail.api.email.Recipient;
import org.simplejavamail.converter.EmailConverter;
import org.simplejavamail.email.EmailBuilder;

@JBossLog
public class TeamsMessagesConverter {

    /**
     * Minimal skeleton that is parsed and then overwritten with the style block in
     * getHtmlMessagesContent.
     */
    public static final String HTML_TAGS = "<html></html>";
    /**
     * A GRAPH body equal to exactly this string is treated as a deleted message in generateBody.
     */
    public static final String EMPTY_MESSAGE = "<html><head></head><body></body></html>";
    /**
     * Placeholder in the page header that is replaced with the escaped channel name.
     */
    public static final String CHANNEL_NAME = "{CHANNEL_NAME}";
    public static final String STYLE_SECTION =
            "<style>" +
            "body { font-family:-apple-system,BlinkMacSystemFont,\"SegoeUI\",Roboto,\"HelveticaNeue\",sans-serif; background-color: #fafafa; font-size:12px; } " +
            ".avatar-and-message-container { margin:10px; } " +
            ".avatar { border-radius:50%; border:1px solid #277fed; width:50px; height:50px; display:flex; justify-content: center; margin:10px0; } " +
            ".avatar > div { align-self: center; font-weight: bold; font-size: 17px; } " +
            ".message-container { background-color: #fff; box-shadow: 00 1px 0 #000000; width: 100%; margin-left: 10px; } " +
            ".avatar-and-message { display: flex; margin-top: 10px; } " +
            ".name { font-weight : bold; margin: 10px 12px } " +
            ".name-and-date { display: flex; } " +
            ".date { margin: 10px 0 } " +
            ".message { margin: 012px 10px 12px; } " +
            ".responses-container { margin: 10px 0 0 65px; } " +
            ".logo-and-title img { max-height: 20rem; max-width: 75%; object-fit: contain; object-position: left; margin-left: 20px; } " +
            ".title { font-size: 17px; margin: 0 0 20px 32px; color: #787878; }" +
            "</style>";
    /**
     * Minute-precision pattern used only for the deleted-message date; message headers use their
     * own pattern with seconds.
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Compared with the metadata's external API type in toEmail; any value other than EWS or GRAPH
     * leaves the email null.
     */
    public static final int EWS = 0;
    public static final int GRAPH = 1;

    /**
     * Directory names looked up inside the messages path to find the channel name; the defaults
     * apply when the directory is absent or nothing follows it.
     */
    public static final String TEAMS_CHANNEL_DIR_NAME = "teamsChannel";
    public static final String TEAMS_USER_CHAT_DIR_NAME = "userChats";
    public static final String TEAMS_CHANNEL_DEFAULT_NAME = "General";
    public static final String TEAMS_USER_CHAT_DEFAULT_NAME = "Chat";

    /**
     * Returned by getChannelName when the feature is neither channel nor user chats.
     */
    public static final String TEAMS_DEFAULT_NAME = "None";

    public static final String OUTPUT_FILE_EXTENSION = ".html";
    /**
     * Compared without a dot, because FilenameUtils.getExtension returns the extension without it.
     */
    public static final String EMAIL_EXTENSION = "eml";

    /**
     * Non-greedy with DOTALL, so each match spans one emoji element across line breaks up to the
     * nearest closing tag.
     */
    private static final Pattern EMOJI_TAG_REGEX =  Pattern.compile("<emoji.*?</emoji>", Pattern.DOTALL);
    /**
     * Group 1 captures the first alt value inside a matched emoji element.
     */
    private static final Pattern EMOJI_ALT_REGEX =  Pattern.compile("alt=\"(.*?)\"", Pattern.DOTALL);

    /**
     * Extends the relaxed safelist so style, class and id survive Jsoup.clean on every tag, which
     * keeps the display:block styling added to attachment blocks.
     */
    private static Safelist messageSafelist() {
        return Safelist.relaxed().addAttributes(":all", "style", "class", "id");
    }

    /**
     * Adds one restored object to the thread map; the outer map's ordering depends on the map type
     * the caller passes in.
     */
    public static void addTeamsMessageOrdered(Map<Long, Map<Long, Pair<Path, MetadataDTO>>> teamsMessages, MetadataDTO restoredObject, Path externalFile) {
        // The end marker is stored as an empty TreeMap under Long.MAX_VALUE, so rendering iterates
        // it but produces no output for it.
        if (restoredObject.isTheEnd()) {
            teamsMessages.put(Long.MAX_VALUE, new TreeMap<>());
            return;
        }

        // Directories and any file whose extension is not eml are ignored; for example, msg.json
        // is skipped.
        if (restoredObject.getType() != null && restoredObject.getType().isDirectory()) {
            return;
        } else if (!FilenameUtils.getExtension(restoredObject.getName()).equals(EMAIL_EXTENSION)) {
            return;
        }

        EmailMetadata emailMetadata = getMessageMetadata(restoredObject);
        // Long.parseLong throws NumberFormatException if the id is not numeric.
        Long idMessage = Long.parseLong(emailMetadata.getTeams().getIdMessage());

        // A blank parent id marks a root, which starts a new thread map containing itself. A
        // repeated root id replaces the earlier map along with any replies already collected.
        if (StringUtils.isBlank(emailMetadata.getTeams().getIdParentMessage())) {
            Map<Long, Pair<Path, MetadataDTO>> messageResponses = new TreeMap<>();
            messageResponses.put(idMessage, Pair.of(externalFile, restoredObject));
            teamsMessages.put(idMessage, messageResponses);

        } else {
            // A reply is attached only when its parent's map exists and is non-empty; otherwise it
            // is dropped with nothing logged.
            Long idParentMessage = Long.parseLong(emailMetadata.getTeams().getIdParentMessage());
            Map<Long, Pair<Path, MetadataDTO>> messageResponses = teamsMessages.get(idParentMessage);

            if (messageResponses != null && !messageResponses.isEmpty()) {
                messageResponses.put(idMessage, Pair.of(externalFile, restoredObject));
            }
        }
    }

    /**
     * Chooses the directory name and default by matching the feature name; featureName must not be
     * null.
     */
    public static String getChannelName(String messagesPath, String featureName) {
        String channelName = TEAMS_DEFAULT_NAME;

        if (featureName.equals(ServiceFeature.TEAMS_CHANNEL.getFeatureName())) {
            channelName = getChannelNameByFeature(TEAMS_CHANNEL_DIR_NAME, TEAMS_CHANNEL_DEFAULT_NAME, messagesPath);
        } else if (featureName.equals(ServiceFeature.USER_CHATS.getFeatureName())) {
            channelName = getChannelNameByFeature(TEAMS_USER_CHAT_DIR_NAME, TEAMS_USER_CHAT_DEFAULT_NAME, messagesPath);
        }

        return channelName;
    }

    /**
     * Example with "/" as separator: "/data/teamsChannel/Project/msgs/x" yields "/Project/msgs/x",
     * which is stripped to "Project/msgs/x" and cut to "Project". "/data/teamsChannel/" gives a
     * blank name and so "General". The first occurrence counts even inside a longer directory
     * name.
     */
    private static String getChannelNameByFeature(String parentDirNameFeature, String defaultChannelName, String messagesPath) {
        if (!messagesPath.contains(parentDirNameFeature)) {
            return defaultChannelName;
        }
        String fragment = StringUtils.stripStart(
                messagesPath.substring(messagesPath.indexOf(parentDirNameFeature) + parentDirNameFeature.length()), File.separator);

        int endFragmentIndex = fragment.length();
        if (fragment.contains(File.separator)) {
            endFragmentIndex = fragment.indexOf(File.separator);
        }
        String channelName = fragment.substring(0, endFragmentIndex);

        if (StringUtils.isBlank(channelName)) {
            return defaultChannelName;
        } else {
            return channelName;
        }
    }

    /**
     * Builds the full page: the style block, a title header, then one container holding every
     * thread, each a root followed by an optional responses block.
     */
    public static String getHtmlMessagesContent(Map<Long, Map<Long, Pair<Path, MetadataDTO>>> teamsMessages, String channelName) throws IOException {
        Document doc = Jsoup.parse(HTML_TAGS);
        doc.html(STYLE_SECTION);
        doc.body().append("<div class=\"page-container\">");

        String header = "<div class=\"logo-and-title\"><div class=\"title\">{CHANNEL_NAME}</div>";
        // The channel name is HTML-escaped so characters such as < appear as text in the title.
        header = header.replace(CHANNEL_NAME, channelName == null ? "" : Entities.escape(channelName));
        doc.body().append(header);

        Element avatarAndMessage = new Element("div");
        avatarAndMessage.attr("class", "avatar-and-message-container");
        for (Long outerKey : teamsMessages.keySet()) {

            Map<Long, Pair<Path, MetadataDTO>> innerMap = teamsMessages.get(outerKey);
            Element responseContainer = null;
            for (Map.Entry<Long, Pair<Path, MetadataDTO>> entry : innerMap.entrySet()) {

                String messageContent = prepareMessageContent(entry.getValue().getKey(), entry.getValue().getValue());

                // A responses container is made only for threads with more than one entry, and it
                // is attached immediately, before the root's element.
                if (innerMap.size() > 1 && responseContainer == null) {
                    responseContainer = new Element("div");
                    responseContainer.attr("class", "responses-container");
                    avatarAndMessage.appendChild(responseContainer);
                }

                EmailMetadata teamMessageMetadata = getMessageMetadata(entry.getValue().getValue());
                // Entries with a parent id go into the responses container; a root, or the sole
                // entry of a thread, goes directly into the main container.
                if (StringUtils.isNotBlank(teamMessageMetadata.getTeams().getIdParentMessage()) && responseContainer != null) {
                    Element responseElement = new Element("div");
                    responseElement.append(messageContent);
                    responseContainer.appendChild(responseElement);
                } else {
                    Element mainElement = new Element("div");
                    mainElement.append(messageContent);
                    avatarAndMessage.appendChild(mainElement);
                }
            }

            // Appending an element that is already a child moves it to the end, which places the
            // responses container after the root message appended in the loop.
            if (responseContainer != null) {
                avatarAndMessage.appendChild(responseContainer);
            }
        }

        doc.body().appendChild(avatarAndMessage);
        return doc.html();
    }
    /**
     * Renders one message as an avatar with initials beside a box holding name, date and body, and
     * returns only the body HTML of a throwaway document.
     */
    private static String prepareMessageContent(Path messageFile, MetadataDTO metadataDTO) throws IOException{
        EmailMetadata emailMetadata = getMessageMetadata(metadataDTO);
        int apiUsed = emailMetadata.getTeams().getExternalApiType();
        Email email = toEmail(metadataDTO.isDeleted(), metadataDTO.getModificationTime(), apiUsed, messageFile);

        Document doc = Jsoup.parse("<div class=\"avatar-and-message\"></div>");
        Element mainBlock = doc.select("div.avatar-and-message").first();
        Element avatarBlock = createElement(doc, "div", "avatar", null);
        avatarBlock.appendChild(createElement(doc, "div", null, getInitials(email, emailMetadata)));

        Element messageContainer = createElement(doc, "div", "message-container", null);

        Element nameAndDateBlock = createElement(doc, "div", "name-and-date", null);
        Element nameBlock = createElement(doc, "div", "name", emailMetadata.getTeams().getDisplayName());
        // The metadata date is epoch milliseconds shown in UTC with seconds; for example, 0
        // renders as "1970-01-01 00:00:00 (UTC)".
        Instant instant = Instant.ofEpochMilli(emailMetadata.getDate());
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneOffset.UTC);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String formattedDateTime = localDateTime.format(formatter) + " (UTC)";
        Element dateBlock = createElement(doc, "div", "date", formattedDateTime);
        nameAndDateBlock.appendChild(nameBlock);
        nameAndDateBlock.appendChild(dateBlock);
        messageContainer.appendChild(nameAndDateBlock);

        Element messageElement = createElement(doc, "div", "message", null);
        // Order matters: attachment restyling and emoji replacement run before cleaning, because
        // the emoji element is not in the safelist and its alt text would otherwise be lost. A
        // null HTML body becomes the deleted text in changeStyleMessageAttachments.
        messageElement.html(Jsoup.clean(convertEmojiToUtf8(changeStyleMessageAttachments(email.getHTMLText())), messageSafelist()));
        messageContainer.appendChild(messageElement);

        mainBlock.appendChild(avatarBlock);
        mainBlock.appendChild(messageContainer);
        doc.body().appendChild(mainBlock);
        return doc.body().html();
    }

    /**
     * Deleted messages get a synthetic body regardless of API; EWS files are parsed as full eml
     * messages, while GRAPH files hold raw HTML. Any other API value returns null.
     */
    public static Email toEmail(boolean isDeleted, Long modificationTime, int apiUsed, Path messageFile) throws IOException{
        Email email = null;
        if (isDeleted) {
            String body = generateDeletedMessageContent(modificationTime);
            email = generateBody(body);
        } else {
            if (apiUsed == EWS) {
                // Reads the whole file into memory before parsing.
                InputStream inputStream = new ByteArrayInputStream(Files.readAllBytes(messageFile));
                email = EmailConverter.emlToEmail(inputStream);
            } else if (apiUsed == GRAPH) {
                // Prefer UTF-8 when it contains an <html> tag, otherwise use UTF-16LE; fall back to UTF-16LE if UTF-8 decoding fails
                try {
                    String utf8 = Files.readString(messageFile, StandardCharsets.UTF_8);

                    String htmlBody = utf8.contains("<html>") ? utf8 : Files.readString(messageFile, StandardCharsets.UTF_16LE);
                    email = generateBody(htmlBody);
                }catch (MalformedInputException e){
                    // Files.readString throws MalformedInputException on invalid UTF-8; it is
                    // logged and the email stays null so the UTF-16LE path below runs.
                    log.info(String.format("Cannot read with %s encoding. %s", StandardCharsets.UTF_8, e.getMessage()));

                }
                // Email is null here only when the UTF-8 read threw.
                if(email==null){
                    String unicode = Files.readString(messageFile, StandardCharsets.UTF_16LE);
                    email = generateBody(unicode);
                }
            }
        }
        return email;
    }

    private static Email generateBody(String body){
        // An exact empty-page body becomes the undated deleted text (0L); any other body has its
        // NUL characters removed before being set as the HTML text.
        String emailBody = body.equals(EMPTY_MESSAGE) ? generateDeletedMessageContent(0L) : body.replace("\0","");
        return EmailBuilder.startingBlank().withHTMLText(emailBody).buildEmail();
    }

    private static String generateDeletedMessageContent(long unixTimeMs) {
        // Zero or negative times omit the date; for example, 60000 ms gives "Message has been
        // deleted (1970-01-01 00:01)."
        if (unixTimeMs > 0) {
            Instant instant = Instant.ofEpochMilli(unixTimeMs);
            OffsetDateTime offsetDateTime = OffsetDateTime.ofInstant(instant, ZoneOffset.UTC);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DATETIME_FORMAT);
            String date = offsetDateTime.format(formatter);
            return "<i>Message has been deleted (" + date + ").</i>";
        } else {
            return "<i>Message has been deleted.</i>";
        }
    }

    /**
     * Parses the metadata JSON string on every call, and parse failures are rethrown unchecked. It
     * is called several times for the same message during rendering.
     */
    public static EmailMetadata getMessageMetadata(MetadataDTO metadataDTO) {
        try {
            return GraphMapper.getObjectMapper().readValue(metadataDTO.getMetadata(), EmailMetadata.class);
        }
        catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null or empty class and content are skipped; content is set with text(), so it is escaped
     * rather than parsed as HTML.
     */
    private static Element createElement(Document document, String htmlTag, String cssClass, String content) {
        Element element = document.createElement(htmlTag);

        if (cssClass != null && !StringUtils.isEmpty(cssClass)) {
            element.addClass(cssClass);
        }

        if (content != null && !StringUtils.isEmpty(content)) {
            element.text(content);
        }
        return element;
    }

    /**
     * Metadata initials win when present. Otherwise the sender name is used: two words give the
     * first letters of both ("Ada Lovelace" gives "AL"), and three or more give the first and
     * third words. One word gives its uppercased first letter. With no name, the first two
     * characters of the address are uppercased.
     */
    private static String getInitials(Email email, EmailMetadata emailMetadata) {
        if (emailMetadata.getTeams().getInitials() == null) {
            Recipient recipient = email.getFromRecipient();
            if (recipient != null) {
                if (recipient.getName() != null && !recipient.getName().isEmpty()) {

                    String[] names = recipient.getName().split(" ");
                    if (names.length == 2) {
                        return names[0].substring(0, 1) + names[1].charAt(0);
                    }

                    if (names.length > 2) {
                        return names[0].substring(0, 1) + names[2].charAt(0);
                    }

                    return recipient.getName().substring(0, 1).toUpperCase();
                }

                if (recipient.getAddress() != null && !recipient.getAddress().isEmpty()) {
                    return recipient.getAddress().substring(0, 2).toUpperCase();
                }
                return "";
            }

        }
        return emailMetadata.getTeams().getInitials();
    }

    /**
     * A null body becomes plain deleted text. Otherwise, only when some div carries an id, the
     * attachment block, its nested divs and its links are forced to display:block, with existing
     * link styles kept. The head is dropped from the returned HTML.
     */
    private static String changeStyleMessageAttachments(String body) {

        if (body == null) {
            return "Message has been deleted.";
        }

        Document doc = Jsoup.parse(body);
        if (doc.getAllElements()
                .stream().anyMatch(element -> (element.tagName().equals("div")) && !StringUtils.isEmpty(element.attr("id")))) {

            for (Element div: doc.select("div#OwaReferenceAttachments")) {
                div.attr("style", "display:block;");
            }
            for (Element div: doc.select("div#OwaReferenceAttachments div")) {
                div.attr("style", "display:block;");
            }
            for (Element link: doc.select("div#OwaReferenceAttachments div a")) {
                String currentStyle = link.attr("style");
                link.attr("style", currentStyle + " display:block;");
            }

        }

        return doc.body().html();
    }

    /**
     * Each emoji tag is replaced by the first two characters of its alt value, which holds an
     * emoji stored as a surrogate pair, or by nothing when there is no alt. String.replace removes
     * every identical copy, so the matcher is rebuilt on the changed string each pass. The loop
     * ends because each pass removes the tag that matched.
     */
    private static String convertEmojiToUtf8(String message){
        // Find all elements that have the emoji tag and extract the alt attribute with regex
        for (Matcher match = EMOJI_TAG_REGEX.matcher(message); match.find(); match = EMOJI_TAG_REGEX.matcher(message)) {
            // Extract the emoji tag and the emoji alt attribute
            String emojiTag = match.group();
            String emoji = "";
            Matcher altMatch = EMOJI_ALT_REGEX.matcher(emojiTag);
            if (altMatch.find()) {
                String altValue = altMatch.group(1);
                emoji = altValue.substring(0, Math.min(altValue.length(), 2));
            }
            // Replace the emoji tag with emoji in utf8
            message = message.replace(emojiTag, emoji);

        }
        return message;
    }
}
