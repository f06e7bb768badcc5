package eu.jaldato.cloudserver.task;

import eu.jaldato.cloudserver.enums.RestoreMode;

import java.sql.Timestamp;
import java.util.List;

import lombok.Data;

@Data
public class TaskOptions {
	/**
	 * Option true for forcing a full backup
	 */
	private boolean forceFullBackup;
	/**
	 * Items to restore
	 */
	private List<String> includeInRestore;
	/**
	 * Time of chosen backup.
	 */
	private Timestamp pointInTime;
	/**
	 * Path to which restore is to be performed.
	 */
	private String restorePath;
	/**
	 * Mode in which given restore should be performed.
	 */
	private RestoreMode restoreMode;
	/**
	 * GUID of agent on which restore is performed
	 */
	private String destinationAgentGuid;
}
