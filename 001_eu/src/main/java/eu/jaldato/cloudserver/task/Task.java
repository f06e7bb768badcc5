/*
 * Mutable record of a single task. Lombok gives it getters, setters, value-based equality, hashing
 * and a string form over every field. Nothing here validates or links the fields, so callers fill
 * in the ones their kind of task needs.
 */
package eu.jaldato.cloudserver.task;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Task {
    private String guid;
    private String sbrTaskGuid;
    private TaskType type;
    private TaskState state;
    private String stagingPath;
    private String agentGuid;
    private ProtectedEntityType protectedEntityType;
    private String protectedEntityGuid;
    private String rootGuid;
    private TaskOptions taskOptions;
    private TaskContext taskContext;
    private BackupPolicy backupPolicy;
    private TaskSubType subtype;
    private String groupGuid;
    private String siteGuid;
    private ServiceFeature serviceFeature;
    private String path;
    private String container;
    private String destinationExternalSourceId;
    private String destinationEmail;
    /**
     * Wrapper-typed flags like this one stay null until set, which is distinct from false, whereas
     * the primitive flags at the end default to false.
     */
    private Boolean deleted;
    private Long pointInTime;
    private Boolean overwrite;
    private Boolean forceFullBackup;
    private List<String> includeInRestore;
    private String tenantId;
    private String clientId;
    private String clientSecret;
    private Boolean importUsers;
    private Boolean importSites;
    private Boolean importGroups;
    private Boolean importTeams;
    private Integer progress;
    private String spConfigGuid;
    private Long itemsCounter;
    private Long transferSize;
    private byte[] taskProgress;
    private String lastReturnedGuidForDeleted;
    private byte[] backupSize;
    private Integer retentionKeepLastN;
    private Long retentionKeepNewerThan;
    private Long objectsTimeRangeStart;
    private Long objectsTimeRangeEnd;
    private Boolean backupDeletedItemsFolder;
    private byte[] filterUser;
    private String endpointUrl;
    private Boolean pathStyleAccess;
    private String region;
    private boolean inProgress;
    private boolean PSTMode;
    private int minFreeSpaceForExport;

    /**
     * Leaves every reference field null and the primitive fields at false or zero.
     */
    public Task() {
        // do nothing
    }

}
