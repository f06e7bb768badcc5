/*
 * Describes a feature toggle as read-only name, description, options, id and settings, plus one
 * mutator, updateValue, and a one-line log text.
 */
package eu.jaldato.cloudserver.featuretoggle.manager.usecase;

import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureDescription;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureId;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureName;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureOptions;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureSettings;
import eu.jaldato.cloudserver.featuretoggle.manager.core.vo.FeatureValue;

public interface FeatureToggle {
    FeatureName name();

    FeatureDescription description();

    FeatureOptions availableOptions();

    FeatureId featureId();

    FeatureSettings settings();

    void updateValue(final FeatureValue featureValue);

    /**
     * Reads the value through availableOptions, not settings; name X and value Y give
     * "FeatureToggle: |NAME|: X |VALUE|: Y".
     */
    default String logFeatureToggleInfo() {
        return "FeatureToggle: " + "|NAME|: " + this.name().value() + " " + "|VALUE|: "
                + availableOptions().value().value();
    }
}
