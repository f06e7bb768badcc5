/*
 * Holds one calendar event that Jackson reads from or writes to JSON, adding event fields to those
 * inherited from OutlookItem. Each field is written under its camelCase name and can also be read
 * from the PascalCase alias. So {"Subject":"x"} and {"subject":"x"} both fill subject, while
 * output always uses "subject". Lombok generates the accessors, toString, equals and hashCode.
 */
package eu.jaldato.cloudserver.dto.graph;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude
public class Event extends OutlookItem {

    /**
     * Boolean wrappers are used throughout so that null marks a property absent from the input,
     * which a primitive would collapse into false.
     */
    @JsonProperty("allowNewTimeProposals")
    @JsonAlias("AllowNewTimeProposals")
    public Boolean allowNewTimeProposals;

    @JsonProperty("attendees")
    @JsonAlias("Attendees")
    public List<Attendee> attendees;

    @JsonProperty("body")
    @JsonAlias("Body")
    public ItemBody body;

    @JsonProperty("bodyPreview")
    @JsonAlias("BodyPreview")
    public String bodyPreview;

    @JsonProperty("end")
    @JsonAlias("End")
    public DateTimeTimeZone end;

    @JsonProperty("hasAttachments")
    @JsonAlias("HasAttachments")
    public Boolean hasAttachments;

    @JsonProperty("hideAttendees")
    @JsonAlias("HideAttendees")
    public Boolean hideAttendees;

    @JsonProperty("iCalUId")
    @JsonAlias("ICalUId")
    public String iCalUId;

    @JsonProperty("importance")
    @JsonAlias("Importance")
    public Importance importance;

    @JsonProperty("isAllDay")
    @JsonAlias("IsAllDay")
    public Boolean isAllDay;

    @JsonProperty("isCancelled")
    @JsonAlias("IsCancelled")
    public Boolean isCancelled;

    @JsonProperty("isDraft")
    @JsonAlias("IsDraft")
    public Boolean isDraft;

    @JsonProperty("isOnlineMeeting")
    @JsonAlias("IsOnlineMeeting")
    public Boolean isOnlineMeeting;

    @JsonProperty("isOrganizer")
    @JsonAlias("IsOrganizer")
    public Boolean isOrganizer;

    @JsonProperty("isReminderOn")
    @JsonAlias("IsReminderOn")
    public Boolean isReminderOn;

    @JsonProperty("location")
    @JsonAlias("Location")
    public Location location;

    @JsonProperty("locations")
    @JsonAlias("Locations")
    public List<Location> locations;

    @JsonProperty("onlineMeeting")
    @JsonAlias("OnlineMeeting")
    public OnlineMeetingInfo onlineMeeting;

    @JsonProperty("onlineMeetingProvider")
    @JsonAlias("OnlineMeetingProvider")
    public OnlineMeetingProviderType onlineMeetingProvider;

    @JsonProperty("onlineMeetingUrl")
    @JsonAlias("OnlineMeetingUrl")
    public String onlineMeetingUrl;

    @JsonProperty("organizer")
    @JsonAlias("Organizer")
    public Recipient organizer;

    @JsonProperty("originalEndTimeZone")
    @JsonAlias("OriginalEndTimeZone")
    public String originalEndTimeZone;

    /**
     * Unlike start and end, which keep date-time and zone together in a DateTimeTimeZone, this is
     * a single OffsetDateTime. Jackson can read it only when the mapper has the java.time module
     * registered.
     */
    @JsonProperty("originalStart")
    @JsonAlias("OriginalStart")
    public OffsetDateTime originalStart;

    @JsonProperty("originalStartTimeZone")
    @JsonAlias("OriginalStartTimeZone")
    public String originalStartTimeZone;

    @JsonProperty("recurrence")
    @JsonAlias("Recurrence")
    public PatternedRecurrence recurrence;

    /**
     * Integer rather than int keeps an absent value (null) apart from an explicit 0.
     */
    @JsonProperty("reminderMinutesBeforeStart")
    @JsonAlias("ReminderMinutesBeforeStart")
    public Integer reminderMinutesBeforeStart;

    @JsonProperty("responseRequested")
    @JsonAlias("ResponseRequested")
    public Boolean responseRequested;

    @JsonProperty("responseStatus")
    @JsonAlias("ResponseStatus")
    public ResponseStatus responseStatus;

    @JsonProperty("sensitivity")
    @JsonAlias("Sensitivity")
    public Sensitivity sensitivity;

    @JsonProperty("seriesMasterId")
    @JsonAlias("SeriesMasterId")
    public String seriesMasterId;

    @JsonProperty("showAs")
    @JsonAlias("ShowAs")
    public FreeBusyStatus showAs;

    @JsonProperty("start")
    @JsonAlias("Start")
    public DateTimeTimeZone start;

    @JsonProperty("subject")
    @JsonAlias("Subject")
    public String subject;

    @JsonProperty("transactionId")
    @JsonAlias("TransactionId")
    public String transactionId;

    @JsonProperty("type")
    @JsonAlias("Type")
    public EventType type;

    @JsonProperty("webLink")
    @JsonAlias("WebLink")
    public String webLink;

    @JsonProperty("attachments")
    @JsonAlias("Attachments")
    public List<Attachment> attachments;

    @JsonProperty("calendar")
    @JsonAlias("Calendar")
    public Calendar calendar;

    /**
     * Jackson creates instances through this no-argument constructor before setting fields by
     * name. Any constructor added later must leave it in place.
     */
    public Event() {
    }
}
