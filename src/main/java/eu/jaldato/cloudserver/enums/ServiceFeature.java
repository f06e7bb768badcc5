/*
 * Names each service feature and builds its backup and restore names by adding a suffix.
 * SHAREPOINT and TEAMS act as parents, and their sub-features point to them through mainFeature.
 */
package eu.jaldato.cloudserver.enums;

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
   * A top-level feature returns itself, so TEAMS_LIST yields TEAMS and TEAMS also yields TEAMS.
   */
  public ServiceFeature getMainFeature() {
    return mainFeature != null ? mainFeature : this;
  }

  /**
   * True for every constant built with the one-argument constructor.
   */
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
   * BACKUP and RESTORE get a suffix, so ONEDRIVE with BACKUP gives "ONEDRIVE BACKUP"; any other
   * subtype, null included, gets the bare name.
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

  public String getFeatureName() {
    return featureName;
  }
}
