/*
 * Front for feature toggle use: check whether a toggle is on, fetch one or all, and apply an
 * update command.
 */
package eu.jaldato.cloudserver.featuretoggle.manager.usecase;

import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;

import java.util.Collection;

public interface FeatureToggleManager {
    boolean isEnabled(FeatureId featureId);
    FeatureToggle getByFeatureId(FeatureId featureId);
    Collection<FeatureToggle> getFeatureToggles();
    void update(UpdateFeatureToggleCommand updateFeatureToggleCommand);
}
