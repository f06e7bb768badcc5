/*
 * Translates between its three constants and ProtectedEntityType through one fixed map, read
 * directly in one direction and scanned in the other.
 */
package eu.jaldato.cloudserver.enums;

import java.util.Map;

public enum VPProtectedEntityType {
    CLOUD_USER,
    CLOUD_SITE,
    CLOUD_GROUP;

    /**
     * Built once by Map.of, so it is immutable and holds no nulls, and each value appears once, so
     * the reverse scan matches at most one key.
     */
    private static Map<VPProtectedEntityType, ProtectedEntityType> mappingsFromVP = Map.of(
            CLOUD_USER, ProtectedEntityType.STORWAREUSER,
            CLOUD_SITE, ProtectedEntityType.SITE,
            CLOUD_GROUP, ProtectedEntityType.TEAMS);

    public static ProtectedEntityType mapFromVPProtectedEntityType(VPProtectedEntityType type) {
        return mappingsFromVP.get(type);
    }

    /**
     * Does a linear scan over three entries, and returns null only for a null argument, because
     * every ProtectedEntityType constant is a value in the map.
     */
    public static VPProtectedEntityType mapFromProtectedEntityType(ProtectedEntityType type) {
        for(Map.Entry<VPProtectedEntityType, ProtectedEntityType> entry : mappingsFromVP.entrySet()) {
            if(entry.getValue() == type) {
                return entry.getKey();
            }
        }
        return null;
    }
}
