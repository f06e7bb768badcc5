/*
 * Stored form of a task's backup and restore options, converted to and from TaskOptions by the
 * mapper; Lombok @Data supplies accessors, equals and hashCode.
 */
package eu.jaldato.cloudserver.dao.task;

import eu.jaldato.cloudserver.enums.RestoreMode;

import java.sql.Timestamp;
import java.util.List;

import lombok.Data;

@Data
public class TaskOptionsDB {
    private boolean forceFullBackup;
    private List<String> includeInRestore;
    private Timestamp pointInTime;
    private String restorePath;
    private RestoreMode restoreMode;
    private String destinationAgentGuid;
}
