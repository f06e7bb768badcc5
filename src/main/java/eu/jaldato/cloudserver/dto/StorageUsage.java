/*
 * Carries two lists of storage configuration names, filled through the Lombok builder.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class StorageUsage {
    private List<String> allUsedSPConfigs;
    private List<String> usedSPConfigsForLastVersions;
}
