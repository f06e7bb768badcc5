/*
 * Holds one record of a protected object version as fifteen nullable fields, built empty, copied
 * from another instance, or filled from all fifteen values in declaration order. Each field has a
 * getter and a setter that returns the same instance, so values can be set in a chain such as new
 * ProtectedObjectVersion().setGuid(g).setName(n). equals and hashCode cover every field and
 * compare the metadata bytes by content. toString lists the fields in declaration order and
 * replaces the bytes with a placeholder. No method checks or transforms the values it stores.
 */
package eu.jaldato.cloudserver.generated.objects.tables.pojos;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;

public class ProtectedObjectVersion implements Serializable {
    /**
     * Fixed serialization version. If it changes, or the fields change in a way Java serialization
     * treats as incompatible, previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String guid;
    private String protectedObjectGuid;
    private String spConfigGuid;
    private String parentGuid;
    private Timestamp backupTime;
    private Timestamp modificationTime;
    private String name;
    private String displayName;
    /**
     * Boxed types here and in the other fields let every value be null. The constructors and
     * setters accept null, and equals, hashCode and toString handle it explicitly. Unboxing a
     * null, for example in if (v.getDeleted()), throws NullPointerException.
     */
    private Boolean deleted;
    private Long fileSize;
    private String quickXorHash;
    /**
     * Held by reference. The constructors and setMetadata store the caller's array itself, and
     * getMetadata returns it, so writing into that array afterwards changes this object's state
     * and its hashCode.
     */
    private byte[] metadata;
    private String storageSessionGuid;
    private Integer cloudVersion;
    private Integer encryption;

    /**
     * Leaves every field null; callers fill it through the chained setters.
     */
    public ProtectedObjectVersion() {}

    /**
     * Copies each field from value, which must not be null or a NullPointerException is thrown on
     * the first read. Field values are assigned, not duplicated, so the copy and value share the
     * same Timestamp objects and the same metadata array.
     */
    public ProtectedObjectVersion(ProtectedObjectVersion value) {
        this.guid = value.guid;
        this.protectedObjectGuid = value.protectedObjectGuid;
        this.spConfigGuid = value.spConfigGuid;
        this.parentGuid = value.parentGuid;
        this.backupTime = value.backupTime;
        this.modificationTime = value.modificationTime;
        this.name = value.name;
        this.displayName = value.displayName;
        this.deleted = value.deleted;
        this.fileSize = value.fileSize;
        this.quickXorHash = value.quickXorHash;
        this.metadata = value.metadata;
        this.storageSessionGuid = value.storageSessionGuid;
        this.cloudVersion = value.cloudVersion;
        this.encryption = value.encryption;
    }

    /**
     * Assigns the arguments in the same order as the fields are declared. Many neighbouring
     * parameters share a type (the four leading Strings, the two Timestamps), so swapped arguments
     * compile without error and only show up in the data.
     */
    public ProtectedObjectVersion(
        String guid,
        String protectedObjectGuid,
        String spConfigGuid,
        String parentGuid,
        Timestamp backupTime,
        Timestamp modificationTime,
        String name,
        String displayName,
        Boolean deleted,
        Long fileSize,
        String quickXorHash,
        byte[] metadata,
        String storageSessionGuid,
        Integer cloudVersion,
        Integer encryption
    ) {
        this.guid = guid;
        this.protectedObjectGuid = protectedObjectGuid;
        this.spConfigGuid = spConfigGuid;
        this.parentGuid = parentGuid;
        this.backupTime = backupTime;
        this.modificationTime = modificationTime;
        this.name = name;
        this.displayName = displayName;
        this.deleted = deleted;
        this.fileSize = fileSize;
        this.quickXorHash = quickXorHash;
        this.metadata = metadata;
        this.storageSessionGuid = storageSessionGuid;
        this.cloudVersion = cloudVersion;
        this.encryption = encryption;
    }

    public String getGuid() {
        return this.guid;
    }

    /**
     * Each setter returns this rather than void, which is what allows chained calls; the same
     * pattern repeats for every field below.
     */
    public ProtectedObjectVersion setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getProtectedObjectGuid() {
        return this.protectedObjectGuid;
    }

    public ProtectedObjectVersion setProtectedObjectGuid(String protectedObjectGuid) {
        this.protectedObjectGuid = protectedObjectGuid;
        return this;
    }

    public String getSpConfigGuid() {
        return this.spConfigGuid;
    }

    public ProtectedObjectVersion setSpConfigGuid(String spConfigGuid) {
        this.spConfigGuid = spConfigGuid;
        return this;
    }

    public String getParentGuid() {
        return this.parentGuid;
    }

    public ProtectedObjectVersion setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
        return this;
    }

    public Timestamp getBackupTime() {
        return this.backupTime;
    }

    public ProtectedObjectVersion setBackupTime(Timestamp backupTime) {
        this.backupTime = backupTime;
        return this;
    }

    public Timestamp getModificationTime() {
        return this.modificationTime;
    }

    public ProtectedObjectVersion setModificationTime(Timestamp modificationTime) {
        this.modificationTime = modificationTime;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public ProtectedObjectVersion setName(String name) {
        this.name = name;
        return this;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public ProtectedObjectVersion setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public ProtectedObjectVersion setDeleted(Boolean deleted) {
        this.deleted = deleted;
        return this;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public ProtectedObjectVersion setFileSize(Long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getQuickXorHash() {
        return this.quickXorHash;
    }

    public ProtectedObjectVersion setQuickXorHash(String quickXorHash) {
        this.quickXorHash = quickXorHash;
        return this;
    }

    public byte[] getMetadata() {
        return this.metadata;
    }

    public ProtectedObjectVersion setMetadata(byte[] metadata) {
        this.metadata = metadata;
        return this;
    }

    public String getStorageSessionGuid() {
        return this.storageSessionGuid;
    }

    public ProtectedObjectVersion setStorageSessionGuid(String storageSessionGuid) {
        this.storageSessionGuid = storageSessionGuid;
        return this;
    }

    public Integer getCloudVersion() {
        return this.cloudVersion;
    }

    public ProtectedObjectVersion setCloudVersion(Integer cloudVersion) {
        this.cloudVersion = cloudVersion;
        return this;
    }

    public Integer getEncryption() {
        return this.encryption;
    }

    public ProtectedObjectVersion setEncryption(Integer encryption) {
        this.encryption = encryption;
        return this;
    }

    /**
     * Two instances are equal when every one of the fifteen fields is equal, with null matching
     * only null. The checks run in declaration order and return false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison rather than instanceof, so an instance of a subclass is never
        // equal to a ProtectedObjectVersion even with identical fields, which keeps equals
        // symmetric.
        if (getClass() != obj.getClass())
            return false;
        final ProtectedObjectVersion other = (ProtectedObjectVersion) obj;
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.protectedObjectGuid == null) {
            if (other.protectedObjectGuid != null)
                return false;
        }
        else if (!this.protectedObjectGuid.equals(other.protectedObjectGuid))
            return false;
        if (this.spConfigGuid == null) {
            if (other.spConfigGuid != null)
                return false;
        }
        else if (!this.spConfigGuid.equals(other.spConfigGuid))
            return false;
        if (this.parentGuid == null) {
            if (other.parentGuid != null)
                return false;
        }
        else if (!this.parentGuid.equals(other.parentGuid))
            return false;
        // Timestamp.equals also compares nanoseconds, so two timestamps with the same millisecond
        // but different nanos are unequal here.
        if (this.backupTime == null) {
            if (other.backupTime != null)
                return false;
        }
        else if (!this.backupTime.equals(other.backupTime))
            return false;
        if (this.modificationTime == null) {
            if (other.modificationTime != null)
                return false;
        }
        else if (!this.modificationTime.equals(other.modificationTime))
            return false;
        if (this.name == null) {
            if (other.name != null)
                return false;
        }
        else if (!this.name.equals(other.name))
            return false;
        if (this.displayName == null) {
            if (other.displayName != null)
                return false;
        }
        else if (!this.displayName.equals(other.displayName))
            return false;
        if (this.deleted == null) {
            if (other.deleted != null)
                return false;
        }
        else if (!this.deleted.equals(other.deleted))
            return false;
        if (this.fileSize == null) {
            if (other.fileSize != null)
                return false;
        }
        else if (!this.fileSize.equals(other.fileSize))
            return false;
        if (this.quickXorHash == null) {
            if (other.quickXorHash != null)
                return false;
        }
        else if (!this.quickXorHash.equals(other.quickXorHash))
            return false;
        // Arrays.equals compares contents, so two distinct arrays holding the same bytes count as
        // equal; plain equals on arrays would compare references.
        if (this.metadata == null) {
            if (other.metadata != null)
                return false;
        }
        else if (!Arrays.equals(this.metadata, other.metadata))
            return false;
        if (this.storageSessionGuid == null) {
            if (other.storageSessionGuid != null)
                return false;
        }
        else if (!this.storageSessionGuid.equals(other.storageSessionGuid))
            return false;
        if (this.cloudVersion == null) {
            if (other.cloudVersion != null)
                return false;
        }
        else if (!this.cloudVersion.equals(other.cloudVersion))
            return false;
        if (this.encryption == null) {
            if (other.encryption != null)
                return false;
        }
        else if (!this.encryption.equals(other.encryption))
            return false;
        return true;
    }

    /**
     * Folds each field's hash into result as result = 31 * result + h, with 0 for null, in the
     * same field order as equals. With guid null the first step gives 31 * 1 + 0 = 31, and int
     * overflow wraps silently. It agrees with equals because both read the same fields and both
     * compare metadata by content.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.protectedObjectGuid == null) ? 0 : this.protectedObjectGuid.hashCode());
        result = prime * result + ((this.spConfigGuid == null) ? 0 : this.spConfigGuid.hashCode());
        result = prime * result + ((this.parentGuid == null) ? 0 : this.parentGuid.hashCode());
        result = prime * result + ((this.backupTime == null) ? 0 : this.backupTime.hashCode());
        result = prime * result + ((this.modificationTime == null) ? 0 : this.modificationTime.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.displayName == null) ? 0 : this.displayName.hashCode());
        result = prime * result + ((this.deleted == null) ? 0 : this.deleted.hashCode());
        result = prime * result + ((this.fileSize == null) ? 0 : this.fileSize.hashCode());
        result = prime * result + ((this.quickXorHash == null) ? 0 : this.quickXorHash.hashCode());
        // Arrays.hashCode hashes the array contents to match Arrays.equals above; the array's own
        // hashCode would differ between arrays with equal content.
        result = prime * result + ((this.metadata == null) ? 0 : Arrays.hashCode(this.metadata));
        result = prime * result + ((this.storageSessionGuid == null) ? 0 : this.storageSessionGuid.hashCode());
        result = prime * result + ((this.cloudVersion == null) ? 0 : this.cloudVersion.hashCode());
        result = prime * result + ((this.encryption == null) ? 0 : this.encryption.hashCode());
        return result;
    }

    /**
     * Builds a text of the form ProtectedObjectVersion (guid, protectedObjectGuid, ...) in
     * declaration order; StringBuilder prints null fields as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProtectedObjectVersion (");

        sb.append(guid);
        sb.append(", ").append(protectedObjectGuid);
        sb.append(", ").append(spConfigGuid);
        sb.append(", ").append(parentGuid);
        sb.append(", ").append(backupTime);
        sb.append(", ").append(modificationTime);
        sb.append(", ").append(name);
        sb.append(", ").append(displayName);
        sb.append(", ").append(deleted);
        sb.append(", ").append(fileSize);
        sb.append(", ").append(quickXorHash);
        // The metadata bytes are never printed. The fixed placeholder appears whether the array is
        // null, empty or full.
        sb.append(", ").append("[binary...]");
        sb.append(", ").append(storageSessionGuid);
        sb.append(", ").append(cloudVersion);
        sb.append(", ").append(encryption);

        sb.append(")");
        return sb.toString();
    }
}
