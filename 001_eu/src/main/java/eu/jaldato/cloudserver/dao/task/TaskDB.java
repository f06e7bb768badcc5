/*
 * Holds one task record: its type, state, target entity, options, backup policy and many optional
 * restore, export and storage settings. Lombok generates the constructor, getters, equality and
 * string form, and only the four fields marked with a setter can be reassigned after construction.
 */
package eu.jaldato.cloudserver.dao.task;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated constructor takes every field, final or not, in declaration order, so adding,
 * removing or reordering a field changes its parameter list for every caller.
 */
@AllArgsConstructor
@Getter
@ToString
@EqualsAndHashCode
public final class TaskDB {

    private final String guid;
    private final String sbrTaskGuid;
    private final TaskType type;
    private final TaskStateDB state;
    private final String stagingPath;
    private final String agentGuid;
    private final ProtectedEntityType protectedEntityType;
    private final String protectedEntityGuid;
    private final TaskOptionsDB taskOptions;
    private final TaskContextDB taskContext;
    private final BackupPolicyDB backupPolicy;
    private TaskSubType subtype;
    private String groupGuid;
    private String siteGuid;
    private ServiceFeature serviceFeature;
    private String path;
    private String container;
    private String destinationExternalSourceId;
    private String destinationEmail;
    private Boolean deleted;
    private Long pointInTime;
    private Boolean overwrite;
    private Boolean forceFullBackup;
    private List<String> includeInRestore;
    private String tenantId;
    private String clientId;
    /**
     * Left out of toString so the secret never appears in the generated text.
     */
    @ToString.Exclude
    private String clientSecret;
    private Boolean importUsers;
    private Boolean importSites;
    private Boolean importGroups;
    private Boolean importTeams;
    private Integer progress;
    private String spConfigGuid;
    private int minFreeSpaceForExport;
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
    private boolean PSTMode;
    /**
     * These four fields are the only ones with setters; all others keep the value passed to the
     * constructor.
     */
    @Setter
    private boolean inProgress;
    @Setter
    private String rootGuid;
    @Setter
    private int commandCounter;
    @Setter
    private boolean commandTheEnd;

}
