/*
 * Accumulates file, directory and size counters for a task's state. Every counter starts at zero
 * from the no-args constructor. The inc methods add one, the add methods add a given amount, and
 * Lombok supplies getters, setters and equality.
 */
package eu.jaldato.cloudserver.dao.task;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TaskStateSummaryDB {

    private long totalFiles;
    private long successfulFiles;
    private long failedFiles;

    private long totalDirectories;
    private long successfulDirectories;
    private long failedDirectories;

    /**
     * Sizes are summed exactly as callers pass them, so the unit is whatever addTotalSize,
     * addSuccessfulSize and addTransferSize receive.
     */
    private long totalSize;
    private long successfulSize;
    private long transferSize;

    /**
     * The increments are plain read-modify-write on a long, so an instance shared across threads
     * needs outside coordination.
     */
    public void incSuccessfulDirectories() {
        this.successfulDirectories += 1;
    }

    public void addSuccessfulDirectories(long successfulDirectories) {
        this.successfulDirectories += successfulDirectories;
    }

    public void incFailedDirectories() {
        this.failedDirectories += 1;
    }

    public void addFailedDirectories(long failedDirectories) {
        this.failedDirectories += failedDirectories;
    }

    public void incSuccessfulFiles() {
        this.successfulFiles += 1;
    }

    public void addSuccessfulFiles(long successfulFiles) {
        this.successfulFiles += successfulFiles;
    }

    public void incFailedFiles() {
        this.failedFiles += 1;
    }

    public void addFailedFiles(long failedFiles) {
        this.failedFiles += failedFiles;
    }

    public void addSuccessfulSize(long size) {
        this.successfulSize += size;
    }

    public void addTransferSize(long size) {
        this.transferSize += size;
    }

    /**
     * Totals accumulate rather than overwrite: addTotalFiles(3) followed by addTotalFiles(2)
     * leaves totalFiles at 5.
     */
    public void addTotalFiles(long number) {
        this.totalFiles += number;
    }

    public void addTotalDirectories(long number) {
        this.totalDirectories += number;
    }

    public void addTotalSize(long size) {
        this.totalSize += size;
    }
}
