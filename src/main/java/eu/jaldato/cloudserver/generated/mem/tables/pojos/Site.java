/*
 * Mutable value holder for one site row with four nullable strings: its guid, a group guid, an
 * external source id and a name. The setters return this for chaining and do no validation. equals
 * and hashCode cover all four fields with null-safe comparisons, so two Sites are equal exactly
 * when each pair of fields is either equal or both null. That keeps them consistent for use as
 * hash keys, as long as fields are not changed after insertion.
 */
package eu.jaldato.cloudserver.generated.mem.tables.pojos;

import java.io.Serializable;

/**
 * Value holder for a site row: its own guid, the guid of the group it points to, an external
 * source id and a name, all nullable.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Site implements Serializable {

    private static final long serialVersionUID = 1L;

    private String guid;
    private String groupGuid;
    private String externalSourceId;
    private String name;

    public Site() {}

    // Copy constructor; all four string references are shared with the source, which is fine
    // since String is immutable.
    public Site(Site value) {
        this.guid = value.guid;
        this.groupGuid = value.groupGuid;
        this.externalSourceId = value.externalSourceId;
        this.name = value.name;
    }

    public Site(
        String guid,
        String groupGuid,
        String externalSourceId,
        String name
    ) {
        this.guid = guid;
        this.groupGuid = groupGuid;
        this.externalSourceId = externalSourceId;
        this.name = name;
    }

    public String getGuid() {
        return this.guid;
    }

    public Site setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getGroupGuid() {
        return this.groupGuid;
    }

    // Stores the group guid as given; nothing here checks that a matching group exists.
    public Site setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
        return this;
    }

    public String getExternalSourceId() {
        return this.externalSourceId;
    }

    public Site setExternalSourceId(String externalSourceId) {
        this.externalSourceId = externalSourceId;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public Site setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a plain Site.
        if (getClass() != obj.getClass())
            return false;
        final Site other = (Site) obj;
        // The null check comes first because calling equals on a null guid would throw. Two null
        // guids count as equal.
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.groupGuid == null) {
            if (other.groupGuid != null)
                return false;
        }
        else if (!this.groupGuid.equals(other.groupGuid))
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
        // Each null field adds 0. With all four fields null, the result is 1 → 31 → 961 → 29791 →
        // 923521, which is 31 to the fourth power.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.groupGuid == null) ? 0 : this.groupGuid.hashCode());
        result = prime * result + ((this.externalSourceId == null) ? 0 : this.externalSourceId.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Site (");

        // StringBuilder prints a null field as the text "null", so an empty Site prints as "Site
        // (null, null, null, null)".
        sb.append(guid);
        sb.append(", ").append(groupGuid);
        sb.append(", ").append(externalSourceId);
        sb.append(", ").append(name);

        sb.append(")");
        return sb.toString();
    }
}
