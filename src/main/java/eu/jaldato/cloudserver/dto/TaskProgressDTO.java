/*
 * Carries the running totals of a task: size, object and directory counts, split into successful,
 * failed, processed and skipped. It is a plain mutable bean made through the Lombok builder, the
 * full constructor, or the empty constructor plus setters. No method computes the totals or checks
 * how they relate.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals and hashCode cover all eight counters, so two snapshots compare equal only when every
 * value matches, with null counting as a value.
 */
@EqualsAndHashCode
@ToString
@Builder
public class TaskProgressDTO {
    /**
     * Every counter is a Long wrapper, so an unset one is null rather than zero. Adding or
     * comparing it as a primitive unboxes it and throws NullPointerException when it is null.
     */
    private Long totalSize;
    private Long totalObjects;
    private Long totalDirectories;
    private Long totalSuccessfulObjects;
    private Long totalFailedObjects;
    private Long totalProcessedDirectories;
    private Long totalSkippedSizes;
    private Long totalSkippedObjects;

    /**
     * Leaves all eight counters null, the same result as a builder whose setters are never called.
     */
    public TaskProgressDTO() {
    }

    /**
     * The Lombok builder calls this constructor, so the parameter order must follow field
     * declaration order. Swapping two Long parameters would still compile but would mix up the
     * totals.
     */
    public TaskProgressDTO(Long totalSize, Long totalObjects, Long totalDirectories, Long totalSuccessfulObjects, Long totalFailedObjects, Long totalProcessedDirectories, Long totalSkippedSizes, Long totalSkippedObjects) {
        this.totalSize = totalSize;
        this.totalObjects = totalObjects;
        this.totalDirectories = totalDirectories;
        this.totalSuccessfulObjects = totalSuccessfulObjects;
        this.totalFailedObjects = totalFailedObjects;
        this.totalProcessedDirectories = totalProcessedDirectories;
        this.totalSkippedSizes = totalSkippedSizes;
        this.totalSkippedObjects = totalSkippedObjects;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public Long getTotalObjects() {
        return totalObjects;
    }

    public Long getTotalDirectories() {
        return totalDirectories;
    }

    public Long getTotalSuccessfulObjects() {
        return totalSuccessfulObjects;
    }

    public Long getTotalFailedObjects() {
        return totalFailedObjects;
    }

    public Long getTotalProcessedDirectories() {
        return totalProcessedDirectories;
    }

    public Long getTotalSkippedSizes() {
        return totalSkippedSizes;
    }

    public Long getTotalSkippedObjects() {
        return totalSkippedObjects;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public void setTotalObjects(Long totalObjects) {
        this.totalObjects = totalObjects;
    }

    public void setTotalDirectories(Long totalDirectories) {
        this.totalDirectories = totalDirectories;
    }

    public void setTotalSuccessfulObjects(Long totalSuccessfulObjects) {
        this.totalSuccessfulObjects = totalSuccessfulObjects;
    }

    public void setTotalFailedObjects(Long totalFailedObjects) {
        this.totalFailedObjects = totalFailedObjects;
    }

    public void setTotalProcessedDirectories(Long totalProcessedDirectories) {
        this.totalProcessedDirectories = totalProcessedDirectories;
    }

    public void setTotalSkippedSizes(Long totalSkippedSizes) {
        this.totalSkippedSizes = totalSkippedSizes;
    }

    public void setTotalSkippedObjects(Long totalSkippedObjects) {
        this.totalSkippedObjects = totalSkippedObjects;
    }
}
