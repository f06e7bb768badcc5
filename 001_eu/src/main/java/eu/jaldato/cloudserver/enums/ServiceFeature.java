/*
 * Lists service areas, each with a display name and an optional parent feature; sub-features such
 * as SHAREPOINT_LIST or TEAMS_CHANNEL point at SHAREPOINT or TEAMS. The name helpers build backup
 * and restore variants by appending a suffix, and getFeatureName picks the variant from a
 * TaskSubType.
 */
package eu.jaldato.cloudserver.enums;

import lombok.Getter;

@Getter
public enum ServiceFeature {
    EXCHANGE_MAILBOX("EXCHANGE MAILBOX"),
    EXCHANGE_CONTACTS("EXCHANGE CONTACTS"),
    EXCHANGE_CALENDARS("EXCHANGE CALENDARS"),
    EXCHANGE_ARCHIVE_MAILBOX("EXCHANGE ARCHIVE MAILBOX"),
    USER_CHATS("USER CHATS"),
    ONEDRIVE("ONEDRIVE"),
    SHAREPOINT("SHAREPOINT"),
    SHAREPOINT_DOCUMENT_LIBRARY("SHAREPOINT DOCUMENT LIBRARY", SHAREPOINT),
    SHAREPOINT_PAGE_LIBRARY("SHAREPOINT PAGE LIBRARY", SHAREPOINT),
    SHAREPOINT_LIST("SHAREPOINT LIST", SHAREPOINT),
    SHAREPOINT_SITE("SHAREPOINT SITE", SHAREPOINT),
    SHAREPOINT_SITE_DESIGN("SHAREPOINT SITE DESIGN", SHAREPOINT),
    GROUP("GROUP"),
    TEAMS("TEAMS"),
    TEAMS_MEMBERS("TEAMS MEMBERS", TEAMS),
    TEAMS_INSTALLED_APP("TEAMS INSTALLED APP", TEAMS),
    TEAMS_CONVERSATION("TEAMS CONVERSATION", TEAMS),
    TEAMS_MAILBOX("TEAMS MAILBOX", TEAMS),
    TEAMS_CHANNEL("TEAMS CHANNEL", TEAMS),
    TEAMS_DOCUMENT_LIBRARY("TEAMS DOCUMENT LIBRARY", TEAMS),
    TEAMS_LIST("TEAMS LIST", TEAMS),
    TEAMS_PAGE_LIBRARY("TEAMS PAGE LIBRARY", TEAMS);

    private final String featureName;

    /**
     * Null for top-level constants and set only by the two-argument constructor, so isMainFeature
     * is true exactly when this is null.
     */
    private final ServiceFeature mainFeature;

    ServiceFeature(String featureName) {
        this.featureName = featureName;
        this.mainFeature = null;
    }

    ServiceFeature(String featureName, ServiceFeature mainFeature) {
        this.featureName = featureName;
        this.mainFeature = mainFeature;
    }

    /**
     * Returns the parent, or the constant itself when it is top-level, so it never returns null;
     * TEAMS_LIST gives TEAMS and ONEDRIVE gives ONEDRIVE.
     */
    public ServiceFeature getMainFeature() {
        return this.mainFeature != null ? this.mainFeature : this;
    }

    public boolean isMainFeature() {
        return mainFeature == null;
    }

    public String getBackupFeatureName() {
        return featureName + " BACKUP";
    }

    public String getRestoreFeatureName() {
        return featureName + " RESTORE";
    }

    /**
     * Any value other than BACKUP or RESTORE, including null, gives the plain name; ONEDRIVE with
     * BACKUP gives "ONEDRIVE BACKUP".
     */
    public String getFeatureName(TaskSubType taskSubType) {
        if (taskSubType == TaskSubType.BACKUP) {
            return getBackupFeatureName();
        }
        if (taskSubType == TaskSubType.RESTORE) {
            return getRestoreFeatureName();
        }
        return featureName;
    }
}
