package eu.jaldato.cloudserver.generated.mem.tables.pojos;

import java.io.Serializable;

/**
 * Plain value holder for a group row: a guid, an external source id and a name, all nullable,
 * with no validation on any setter.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Group implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;
    private String externalSourceId;
    private String name;

    public Group() {}

    // Copy constructor; the three strings are shared with the source object, which is fine since
    // String is immutable.
    public Group(Group value) {
        this.guid = value.guid;
        this.externalSourceId = value.externalSourceId;
        this.name = value.name;
    }

    public Group(
        String guid,
        String externalSourceId,
        String name
    ) {
        this.guid = guid;
        this.externalSourceId = externalSourceId;
        this.name = name;
    }

    public String getGuid() {
        return this.guid;
    }

    // Setters return this so calls can be chained, e.g. new
    // Group().setGuid(g).setExternalSourceId(id).
    public Group setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getExternalSourceId() {
        return this.externalSourceId;
    }

    public Group setExternalSourceId(String externalSourceId) {
        this.externalSourceId = externalSourceId;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public Group setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, not instanceof, so a subclass instance never equals a plain Group
        // even with the same fields.
        if (getClass() != obj.getClass())
            return false;
        final Group other = (Group) obj;
        // Two null guids count as equal; a null on one side only makes the objects unequal.
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.externalSourceId == null) {
            if (other.externalSourceId != null)
                return false;
        }
        else if (!this.externalSourceId.equals(other.externalSourceId))
            return false;
        if (this.name == null) {
            if (other.name != null)
                return false;
        }
        else if (!this.name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. With all three fields null the result is
        // 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.externalSourceId == null) ? 0 : this.externalSourceId.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Group (");

        // Null fields print as the text "null", e.g. "Group (null, null, null)".
        sb.append(guid);
        sb.append(", ").append(externalSourceId);
        sb.append(", ").append(name);

        sb.append(")");
        return sb.toString();
    }
}
