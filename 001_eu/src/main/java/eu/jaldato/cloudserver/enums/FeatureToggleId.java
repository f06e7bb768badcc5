/*
 * Binds each toggle constant to a FeatureId from GeneratedCacheFeatureToggleSource; byId maps a
 * FeatureId back to the constant that holds it.
 */
package eu.jaldato.cloudserver.enums;

import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;
import eu.jaldato.cloudserver.featuretoggle.processor.GeneratedCacheFeatureToggleSource;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum FeatureToggleId {
    CLOUD_EWS_DISABLE(GeneratedCacheFeatureToggleSource.CLOUD_EWS_DISABLE);

    private final FeatureId id;

    /**
     * Scans values() comparing ids with equals; if no constant matches, orElseThrow throws
     * NoSuchElementException.
     */
    public static FeatureToggleId byId(FeatureId featureId) {
        return Arrays
                .stream(values())
                .filter(ftId -> ftId.getId().equals(featureId))
                .findAny().orElseThrow();
    }
}
