/*
 * Holds a task's file and directory counts (total, successful, failed) and its total, successful
 * and transferred sizes.
 */
package eu.jaldato.cloudserver.task;

import lombok.Data;

@Data
public class TaskStateSummary {
	private long totalFiles;
	private long successfulFiles;
	private long failedFiles;
	private long totalDirectories;
	private long successfulDirectories;
	private long failedDirectories;
	private long totalSize;
	private long successfulSize;
	private long transferSize;
}
