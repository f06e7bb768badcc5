/*
 * Keeps feature toggles in a static map shared by all instances, filled once at class load with
 * one enable/disable toggle for cloud-ews-disable. Lookups throw on an absent id, listing returns
 * a copy, and updates only overwrite existing entries.
 */
package eu.jaldato.cloudserver.featuretoggle.processor;

import eu.jaldato.cloudserver.featuretoggle.manager.core.EnableDisableFeatureToggle;
import eu.jaldato.cloudserver.featuretoggle.manager.core.FeatureToggleFactory;
import eu.jaldato.cloudserver.featuretoggle.manager.core.exception.FeatureToggleNotFoundException;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureDescription;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureName;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureSettings;
import eu.jaldato.cloudserver.featuretoggle.manager.infrastructure.CacheFeatureToggleSource;
import eu.jaldato.cloudserver.featuretoggle.manager.usecase.FeatureToggle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class GeneratedCacheFeatureToggleSource implements CacheFeatureToggleSource {
    /**
     * Lookups with this constant rely on FeatureId equality, since the map key is a separately
     * created instance.
     */
    public static final FeatureId CLOUD_EWS_DISABLE = FeatureId.create("cloud-ews-disable");

    private final static Map<FeatureId, FeatureToggle> CACHE_MAP = new HashMap<>();

    static {
        // Starts ENABLED and UI editable; the key and the toggle's own id come from the same
        // string.
        CACHE_MAP.put(
                FeatureId.create("cloud-ews-disable"),
                FeatureToggleFactory.enableDisableBuilder()
                        .value(EnableDisableFeatureToggle.Types.ENABLED)
                        .featureDescription(FeatureDescription.of("Disable EWS"))
                        .featureName(FeatureName.of("Disable EWS"))
                        .settings(FeatureSettings.uiEditable())
                        .featureId(FeatureId.create("cloud-ews-disable"))
                        .build()
        );
    }

    @Override
    public FeatureToggle toggle(final FeatureId featureId) {
        // A missing key raises FeatureToggleNotFoundException with the requested id instead of
        // returning null.
        return Optional.ofNullable(CACHE_MAP.get(featureId))
                .orElseThrow(() -> new FeatureToggleNotFoundException(featureId.id()));
    }

    @Override
    public List<FeatureToggle> getFeatureToggles() {
        // Stream.toList gives an unmodifiable copy that later updates do not change.
        return CACHE_MAP.values()
                .stream()
                .toList();
    }

    @Override
    public void update(final FeatureId featureId, final FeatureToggle newFeatureToggleValue) {
        // replace does nothing for an id not already in the map, so no toggle can be added here.
        CACHE_MAP.replace(featureId, newFeatureToggleValue);
    }

}
