/*
 * Translates between these kinds and ProtectedEntityType through one fixed map of four pairs.
 */
package eu.jaldato.cloudserver.enums;

import java.util.Map;

public enum VPProtectedEntityType {
  CLOUD_USER,
  CLOUD_SITE,
  CLOUD_GROUP,
  CLOUD_TEAMS;

  private static Map<VPProtectedEntityType, ProtectedEntityType> mappingsFromVP = Map.of(
      CLOUD_USER, ProtectedEntityType.STORWAREUSER,
      CLOUD_SITE, ProtectedEntityType.SITE,
      CLOUD_GROUP, ProtectedEntityType.GROUP,
      CLOUD_TEAMS, ProtectedEntityType.TEAMS
  );

  /**
   * Returns null for null input, because the Map.of map throws on get(null).
   */
  public static ProtectedEntityType mapFromVPProtectedEntityType(VPProtectedEntityType type) {
    if (type == null) {
      return null;
    }
    return mappingsFromVP.get(type);
  }

  /**
   * Scans the entries, since the map is keyed one way; no match, including null input, returns
   * null.
   */
  public static VPProtectedEntityType mapFromProtectedEntityType(ProtectedEntityType type) {
    for (Map.Entry<VPProtectedEntityType, ProtectedEntityType> entry : mappingsFromVP.entrySet()) {
      if (entry.getValue() == type) {
        return entry.getKey();
      }
    }
    return null;
  }
}
