/*
 * Keys of service settings, each mapped to the string returned by getKey, which differs from the
 * constant name, e.g. TENANT_ID gives "TenantId".
 */
package eu.jaldato.cloudserver.enums;

public enum ServiceSettingKey {
  TENANT_ID("TenantId"),
  CLIENT_ID("ClientId"),
  PRIVATE_CERTIFICATE("Private Certificate"),
  CLIENT_SECRET("ClientSecret"),
  CERTIFICATE_PASSWORD("Certificate Password"),
  IMPORT_USERS("importUsers"),
  IMPORT_GROUPS("importGroups"),
  IMPORT_SITES("importSites"),
  IMPORT_TEAMS("importTeams"),
  FILTER_USER("filterUser");

  final private String key;

  public String getKey() {
    return key;
  }

  ServiceSettingKey(final String key) {
    this.key = key;
  }
}
