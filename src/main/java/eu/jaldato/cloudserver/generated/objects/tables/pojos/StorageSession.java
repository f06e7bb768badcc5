/*
 * Holds one storage session record as seven nullable String fields, built empty, copied from
 * another instance, or filled from all seven values in declaration order. Setters return the same
 * instance so they can be chained. equals and hashCode compare all seven fields with null matching
 * only null, and toString prints them in declaration order. No method checks or transforms the
 * stored values.
 */
package eu.jaldato.cloudserver.generated.objects.tables.pojos;

import java.io.Serializable;

public class StorageSession implements Serializable {
    /**
     * Fixed serialization version; incompatible field changes make existing serialized forms fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String guid;
    private String sessionId;
    private String backupPath;
    private String mountPoint;
    private String backupDestinationGuid;
    private String objectName;
    private String compressionType;

    /**
     * Leaves all fields null until the setters fill them.
     */
    public StorageSession() {}

    /**
     * Copies each field from value, which must not be null or a NullPointerException is thrown.
     * Every field is an immutable String, so the copy shares no mutable state with value.
     */
    public StorageSession(StorageSession value) {
        this.guid = value.guid;
        this.sessionId = value.sessionId;
        this.backupPath = value.backupPath;
        this.mountPoint = value.mountPoint;
        this.backupDestinationGuid = value.backupDestinationGuid;
        this.objectName = value.objectName;
        this.compressionType = value.compressionType;
    }

    /**
     * Assigns the seven Strings by position in declaration order. All parameters share one type,
     * so a swapped argument compiles and only shows up in the stored data.
     */
    public StorageSession(
        String guid,
        String sessionId,
        String backupPath,
        String mountPoint,
        String backupDestinationGuid,
        String objectName,
        String compressionType
    ) {
        this.guid = guid;
        this.sessionId = sessionId;
        this.backupPath = backupPath;
        this.mountPoint = mountPoint;
        this.backupDestinationGuid = backupDestinationGuid;
        this.objectName = objectName;
        this.compressionType = compressionType;
    }

    public String getGuid() {
        return this.guid;
    }

    /**
     * Returns this so setters can be chained; the same holds for every setter in the class.
     */
    public StorageSession setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public StorageSession setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getBackupPath() {
        return this.backupPath;
    }

    public StorageSession setBackupPath(String backupPath) {
        this.backupPath = backupPath;
        return this;
    }

    public String getMountPoint() {
        return this.mountPoint;
    }

    public StorageSession setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
        return this;
    }

    public String getBackupDestinationGuid() {
        return this.backupDestinationGuid;
    }

    public StorageSession setBackupDestinationGuid(String backupDestinationGuid) {
        this.backupDestinationGuid = backupDestinationGuid;
        return this;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public StorageSession setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public String getCompressionType() {
        return this.compressionType;
    }

    public StorageSession setCompressionType(String compressionType) {
        this.compressionType = compressionType;
        return this;
    }

    /**
     * Equal only when all seven fields are equal, checked in declaration order and stopping at the
     * first difference; String.equals makes the comparison case-sensitive.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a StorageSession, which keeps the
        // relation symmetric.
        if (getClass() != obj.getClass())
            return false;
        final StorageSession other = (StorageSession) obj;
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.sessionId == null) {
            if (other.sessionId != null)
                return false;
        }
        else if (!this.sessionId.equals(other.sessionId))
            return false;
        if (this.backupPath == null) {
            if (other.backupPath != null)
                return false;
        }
        else if (!this.backupPath.equals(other.backupPath))
            return false;
        if (this.mountPoint == null) {
            if (other.mountPoint != null)
                return false;
        }
        else if (!this.mountPoint.equals(other.mountPoint))
            return false;
        if (this.backupDestinationGuid == null) {
            if (other.backupDestinationGuid != null)
                return false;
        }
        else if (!this.backupDestinationGuid.equals(other.backupDestinationGuid))
            return false;
        if (this.objectName == null) {
            if (other.objectName != null)
                return false;
        }
        else if (!this.objectName.equals(other.objectName))
            return false;
        if (this.compressionType == null) {
            if (other.compressionType != null)
                return false;
        }
        else if (!this.compressionType.equals(other.compressionType))
            return false;
        return true;
    }

    /**
     * Combines the seven field hashes as result = 31 * result + h, with 0 for null, in the order
     * equals checks them. An instance with only guid set to "a" starts with 31 * 1 + 97 = 128 and
     * then multiplies through the six null fields, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.sessionId == null) ? 0 : this.sessionId.hashCode());
        result = prime * result + ((this.backupPath == null) ? 0 : this.backupPath.hashCode());
        result = prime * result + ((this.mountPoint == null) ? 0 : this.mountPoint.hashCode());
        result = prime * result + ((this.backupDestinationGuid == null) ? 0 : this.backupDestinationGuid.hashCode());
        result = prime * result + ((this.objectName == null) ? 0 : this.objectName.hashCode());
        result = prime * result + ((this.compressionType == null) ? 0 : this.compressionType.hashCode());
        return result;
    }

    /**
     * Produces StorageSession (guid, sessionId, ..., compressionType) in declaration order, with
     * null fields printed as null; unlike the version record, no field is masked.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("StorageSession (");

        sb.append(guid);
        sb.append(", ").append(sessionId);
        sb.append(", ").append(backupPath);
        sb.append(", ").append(mountPoint);
        sb.append(", ").append(backupDestinationGuid);
        sb.append(", ").append(objectName);
        sb.append(", ").append(compressionType);

        sb.append(")");
        return sb.toString();
    }
}
