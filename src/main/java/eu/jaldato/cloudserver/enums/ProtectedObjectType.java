/*
 * Kinds of protected objects across files, mail, calendars, contacts, archives, chats, SharePoint
 * and Teams. Each kind is flagged as a directory or not and may be hidden from the UI.
 * directoryTypes and fileTypes split all constants by the directory flag, so each constant falls
 * into exactly one of the two sets.
 */
package eu.jaldato.cloudserver.enums;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

public enum ProtectedObjectType {
    CONTACT_V2,
    ROOT(true),
    FILE,
    DIRECTORY(true),
    EMAIL,
    OFFICE365_CALENDAR(true),
    OFFICE365_CALENDAR_EVENT,
    CONTACT_LISTS_DIRECTORY(true),
    CONTACT_LISTS,
    TEAMS_RESTORE(true), // additional directory for team restore
    TEAMS_GROUP,
    GROUP,
    SHAREPOINT_SITE,
    SHAREPOINT_SITE_NAVIGATION,
    SHAREPOINT_SITE_GROUP_USER,
    SHAREPOINT_LIB_FILE,
    SHAREPOINT_LIB_DIRECTORY(true),
    SHAREPOINT_LIST(true),
    SHAREPOINT_LIST_ITEM,
    /**
     * Only the two list templates use the three-argument constructor: neither is a directory, and
     * both are hidden from the UI.
     */
    SHAREPOINT_LIST_TEMPLATE(false, true),
    SHAREPOINT_PAGE_DIRECTORY(true),
    SHAREPOINT_PAGE_FILE,
    SHAREPOINT_PAGE_ASSET,
    SHAREPOINT_PAGE_ASSET_DIRECTORY(true),
    SHAREPOINT_SUBSITE_DIR(true),
    SHAREPOINT_SITE_DESIGN,
    SHAREPOINT_PLAN(true),
    SHAREPOINT_PLAN_ITEM,
    ARCHIVE_EMAIL,
    ARCHIVE_DIRECTORY(true),
    USER_CHAT_DIRECTORY(true),
    USER_CHAT_MEMBER_ITEM,
    USER_CHAT_TAB_ITEM,
    USER_CHAT_FILE_ITEM,
    USER_CHAT_MESSAGE_ITEM,
    TEAMS_MEMBER_DIRECTORY(true),
    TEAMS_MEMBER_ITEM,
    TEAMS_INSTALLED_APP_DIRECTORY(true),
    TEAMS_INSTALLED_APP_ITEM,
    TEAMS_CHAT_DIRECTORY(true),
    TEAMS_CHAT_MEMBER_ITEM,
    TEAMS_CHAT_TAB_ITEM,
    TEAMS_CHAT_FILE_ITEM,
    TEAMS_MESSAGE_DIRECTORY(true),
    TEAMS_MESSAGE_ITEM,
    TEAMS_CHANNEL_DIRECTORY(true),
    TEAMS_CHANNEL_TAB_ITEM,
    TEAMS_CHANNEL_MEMBER_ITEM,
    TEAMS_CHANNEL_FILE_ITEM,
    TEAMS_LIB_FILE,
    TEAMS_LIB_DIRECTORY(true),
    TEAMS_LIST_DIRECTORY(true),
    TEAMS_LIST_ITEM,
    TEAMS_LIST_TEMPLATE(false, true),
    TEAMS_PAGE_FILE,
    TEAMS_PAGE_DIRECTORY(true);

    @Getter
    private final boolean directory;
    /**
     * False for the no-argument and one-argument constructors; it has no Lombok getter and is read
     * through hideForUI().
     */
    private final boolean hideForUI;

    ProtectedObjectType() {
        this.directory = false;
        this.hideForUI = false;
    }

    ProtectedObjectType(boolean isDirectory) {
        this.directory = isDirectory;
        this.hideForUI = false;
    }

    ProtectedObjectType(boolean isDirectory, boolean hideForUI) {
        this.directory = isDirectory;
        this.hideForUI = hideForUI;
    }

    /**
     * Builds a new set on each call; it includes ROOT and SHAREPOINT_LIST but not
     * SHAREPOINT_LIST_TEMPLATE, whose directory flag is false.
     */
    public static Set<ProtectedObjectType> directoryTypes() {
        return Arrays.stream(ProtectedObjectType.values())
                .filter(ProtectedObjectType::isDirectory)
                .collect(Collectors.toSet());
    }

    /**
     * Complement of directoryTypes: it holds every constant whose directory flag is false.
     * hideForUI is not consulted here, so the hidden list templates are included.
     */
    public static Set<ProtectedObjectType> fileTypes() {
        return Arrays.stream(ProtectedObjectType.values())
                .filter(protectedObjectType -> !protectedObjectType.isDirectory())
                .collect(Collectors.toSet());
    }

    public boolean hideForUI(){
        return hideForUI;
    }
}
