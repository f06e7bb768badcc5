/*
 * Abstracts where feature toggles are kept: look one up by id, list them all, or replace a stored
 * toggle with a new value.
 */
package eu.jaldato.cloudserver.featuretoggle.manager.infrastructure;

import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;
import eu.jaldato.cloudserver.featuretoggle.manager.usecase.FeatureToggle;

import java.util.Collection;

public interface CacheFeatureToggleSource {
    FeatureToggle toggle(FeatureId featureId);
    Collection<FeatureToggle> getFeatureToggles();
    void update(FeatureId featureId, FeatureToggle newFeatureToggleValue);
}
