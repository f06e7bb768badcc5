package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.RestoreType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.enums.VPProtectedEntityType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Holds the fields of every task type in one flat object; none is checked here, so any may arrive
 * null.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CreateTaskRequest {
    private TaskType taskType;
    private TaskSubType taskSubType;
    private ServiceFeature feature;
    private VPProtectedEntityType vpProtectedEntityType;
    private String userGuid;
    private String userEmail;
    private String userId;
    private String groupGuid;
    private String groupId;
    private String siteGuid;
    private String siteId;
    private String backupLocation;
    private String guestSessionDir;
    private String stagingPath;
    private String spConfigGuid;
    private String tenantId;
    private String clientId;
    private String clientSecret;
    private String endpointUrl;
    /**
     * pathStyleAccess, importUsers and importSitesAndGroups are primitives and read false when
     * absent. The Boolean fields stay null, so unset can be told apart from false.
     */
    private boolean pathStyleAccess;
    private String region;
    private String instanceName;
    private String instancePrimaryKey;
    private String databaseName;
    private String databasePrimaryKey;
    private Integer objectsTimeRange;
    private Boolean backupDeletedItemsFolder;
    private boolean importUsers;
    private boolean importSitesAndGroups;
    private ServiceConfigFilterUser filterUser;
    private Boolean forceFullBackup;
    private Boolean lockedForVerification;
    /**
     * A list of strings here, while TaskOptionsDTO keeps includeInRestore as a JsonNode.
     */
    private List<String> includeInRestore;
    private RestoreType restoreType;
    private String destinationExternalSourceId;
    private String destinationEmail;
    private String container;
    private String path;
    private Boolean deleted;
    private Long pointInTime;
    private Boolean overwrite;
    private Integer retentionKeepLastN;
    private Long retentionKeepNewerThan;
}
