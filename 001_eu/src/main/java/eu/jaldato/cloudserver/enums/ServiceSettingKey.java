/*
 * Maps service configuration settings to the string keys read through getKey(); the keys mix
 * spaced and camel-case spellings, so a lookup must match each one exactly.
 */
package eu.jaldato.cloudserver.enums;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum ServiceSettingKey {

    TENANT_ID("TenantId"),
    CLIENT_ID("ClientId"),
    PRIVATE_CERTIFICATE("Private Certificate"),
    CLIENT_SECRET("ClientSecret"),
    CERTIFICATE_PASSWORD("Certificate Password"),
    IMPORT_USERS("importUsers"),
    IMPORT_GROUPS("importGroups"),
    IMPORT_SITES("importSites"),
    IMPORT_TEAMS("importTeams");

    private final String key;

}
