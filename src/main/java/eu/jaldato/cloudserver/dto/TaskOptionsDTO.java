/*
 * Holds the options for one task as a mutable bean: a path and container, a destination given by
 * an external source id and email, three boolean flags, an optional point in time and a JSON tree
 * for restore. An instance can come from the Lombok builder, from the full constructor, or from
 * the empty constructor followed by setters. No method checks or transforms a value.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok's equals and hashCode use every field, so a setter call changes the hash code. An
 * instance used as a key in a hash-based map or set must not be changed afterwards.
 */
@EqualsAndHashCode
@ToString
@Builder
public class TaskOptionsDTO {

    private String path;
    private String container;
    private String destinationExternalSourceId;
    private String destinationExternalEmail;
    private boolean deleted;
    private boolean overwrite;
    /**
     * A wrapper type, so null can mean not set, unlike the three boolean flags, which fall back to
     * false.
     */
    private Long pointInTime;
    private boolean forceFullBackup;
    /**
     * Holds any JSON tree as given. The reference is stored and returned unchanged, so a change
     * made to the node is seen by every holder of this object.
     */
    private JsonNode includeInRestore;

    /**
     * Leaves the strings, pointInTime and includeInRestore null and all three flags false, the
     * same as a builder whose setters are never called.
     */
    public TaskOptionsDTO() {
    }

    /**
     * Because a constructor is written here, Lombok's builder calls this one instead of generating
     * its own. Its parameters must stay in field declaration order, and a new field needs a
     * matching parameter.
     */
    public TaskOptionsDTO(String path, String container, String destinationExternalSourceId, String destinationExternalEmail, boolean deleted, boolean overwrite, Long pointInTime, boolean forceFullBackup, JsonNode includeInRestore) {
        this.path = path;
        this.container = container;
        this.destinationExternalSourceId = destinationExternalSourceId;
        this.destinationExternalEmail = destinationExternalEmail;
        this.deleted = deleted;
        this.overwrite = overwrite;
        this.pointInTime = pointInTime;
        this.forceFullBackup = forceFullBackup;
        this.includeInRestore = includeInRestore;
    }

    public String getPath() {
        return path;
    }

    public String getContainer() {
        return container;
    }

    public String getDestinationExternalSourceId() {
        return destinationExternalSourceId;
    }

    public String getDestinationExternalEmail() {
        return destinationExternalEmail;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public Long getPointInTime() {
        return pointInTime;
    }

    public boolean isForceFullBackup() {
        return forceFullBackup;
    }

    public JsonNode getIncludeInRestore() {
        return includeInRestore;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setDestinationExternalSourceId(String destinationExternalSourceId) {
        this.destinationExternalSourceId = destinationExternalSourceId;
    }

    public void setDestinationExternalEmail(String destinationExternalEmail) {
        this.destinationExternalEmail = destinationExternalEmail;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    public void setPointInTime(Long pointInTime) {
        this.pointInTime = pointInTime;
    }

    public void setForceFullBackup(boolean forceFullBackup) {
        this.forceFullBackup = forceFullBackup;
    }

    public void setIncludeInRestore(JsonNode includeInRestore) {
        this.includeInRestore = includeInRestore;
    }
}
