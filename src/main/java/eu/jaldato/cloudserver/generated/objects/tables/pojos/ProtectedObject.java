/*
 * Describes one protected object record as a mutable, serializable value holder. It carries an
 * identifier, its type, an external source id alongside a new external source id, the guid of its
 * last version, and a verification status. Fluent setters return the instance for chaining.
 * equals, hashCode and toString each walk the six fields in declaration order and treat two nulls
 * as equal, so changing any field of an instance held in a hash-based collection breaks lookups.
 */
package eu.jaldato.cloudserver.generated.objects.tables.pojos;

import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;

import java.io.Serializable;

public class ProtectedObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All six fields are nullable and compared one by one in equals. Adding a field means updating
     * the copy constructor, the full constructor, equals, hashCode and toString together, or
     * copies and comparisons will silently ignore it.
     */
    private String               guid;
    private ProtectedObjectType  type;
    private String               externalSourceId;
    private String               newExternalSourceId;
    /**
     * Last protected object version guid
     */
    private String               lastVersionGuid;
    private VerificationStatus   verificationStatus;

    public ProtectedObject() {}

    /**
     * Shallow copy that shares the strings and enum constants with the source; strings are
     * immutable, so sharing them cannot leak changes. Passing null throws NullPointerException on
     * the first field read.
     */
    public ProtectedObject(ProtectedObject value) {
        this.guid = value.guid;
        this.type = value.type;
        this.externalSourceId = value.externalSourceId;
        this.newExternalSourceId = value.newExternalSourceId;
        this.lastVersionGuid = value.lastVersionGuid;
        this.verificationStatus = value.verificationStatus;
    }

    /**
     * Stores the arguments exactly as given with no validation, so any of them may be null.
     */
    public ProtectedObject(
        String               guid,
        ProtectedObjectType  type,
        String               externalSourceId,
        String               newExternalSourceId,
        String               lastVersionGuid,
        VerificationStatus   verificationStatus
    ) {
        this.guid = guid;
        this.type = type;
        this.externalSourceId = externalSourceId;
        this.newExternalSourceId = newExternalSourceId;
        this.lastVersionGuid = lastVersionGuid;
        this.verificationStatus = verificationStatus;
    }

    public String getGuid() {
        return this.guid;
    }

    public ProtectedObject setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public ProtectedObjectType getType() {
        return this.type;
    }

    public ProtectedObject setType(ProtectedObjectType type) {
        this.type = type;
        return this;
    }

    public String getExternalSourceId() {
        return this.externalSourceId;
    }

    public ProtectedObject setExternalSourceId(String externalSourceId) {
        this.externalSourceId = externalSourceId;
        return this;
    }

    public String getNewExternalSourceId() {
        return this.newExternalSourceId;
    }

    /**
     * Only assigns this field; nothing here updates externalSourceId in step with it, so the two
     * ids change independently.
     */
    public ProtectedObject setNewExternalSourceId(String newExternalSourceId) {
        this.newExternalSourceId = newExternalSourceId;
        return this;
    }

    /**
     * Last protected object version guid
     */
    public String getLastVersionGuid() {
        return this.lastVersionGuid;
    }

    /**
     * Last protected object version guid
     */
    public ProtectedObject setLastVersionGuid(String lastVersionGuid) {
        this.lastVersionGuid = lastVersionGuid;
        return this;
    }

    public VerificationStatus getVerificationStatus() {
        return this.verificationStatus;
    }

    public ProtectedObject setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires an exact class match, so a subclass with identical fields is never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final ProtectedObject other = (ProtectedObject) obj;

        // Each block below applies the same rule: both null counts as equal, one null does not,
        // and otherwise equals decides. The first mismatch returns false without checking later
        // fields.
        if (this.guid == null) {
            if (other.guid != null) {
                return false;
            }
        }
        else if (!this.guid.equals(other.guid)) {
            return false;
        }

        // type and verificationStatus are enums, so equals on them compares the identity of the
        // constant.
        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        }
        else if (!this.type.equals(other.type)) {
            return false;
        }

        if (this.externalSourceId == null) {
            if (other.externalSourceId != null) {
                return false;
            }
        }
        else if (!this.externalSourceId.equals(other.externalSourceId)) {
            return false;
        }

        if (this.newExternalSourceId == null) {
            if (other.newExternalSourceId != null) {
                return false;
            }
        }
        else if (!this.newExternalSourceId.equals(other.newExternalSourceId)) {
            return false;
        }

        if (this.lastVersionGuid == null) {
            if (other.lastVersionGuid != null) {
                return false;
            }
        }
        else if (!this.lastVersionGuid.equals(other.lastVersionGuid)) {
            return false;
        }

        if (this.verificationStatus == null) {
            if (other.verificationStatus != null) {
                return false;
            }
        }
        else if (!this.verificationStatus.equals(other.verificationStatus)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Uses a 31-multiplier fold starting from 1, so with all six fields null the result is
        // 31^6 = 887503681, which fits in an int without overflow. A null field contributes 0 at
        // its position.
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        result = prime * result + ((this.externalSourceId == null) ? 0 : this.externalSourceId.hashCode());
        result = prime * result + ((this.newExternalSourceId == null) ? 0 : this.newExternalSourceId.hashCode());
        result = prime * result + ((this.lastVersionGuid == null) ? 0 : this.lastVersionGuid.hashCode());
        result = prime * result + ((this.verificationStatus == null) ? 0 : this.verificationStatus.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, separated by a comma and a space, with nulls
        // shown as the text null; an all-null instance gives ProtectedObject (null, null, null,
        // null, null, null).
        StringBuilder sb = new StringBuilder("ProtectedObject (");

        sb.append(guid);
        sb.append(", ").append(type);
        sb.append(", ").append(externalSourceId);
        sb.append(", ").append(newExternalSourceId);
        sb.append(", ").append(lastVersionGuid);
        sb.append(", ").append(verificationStatus);

        sb.append(")");
        return sb.toString();
    }
}
