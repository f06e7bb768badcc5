package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.enums.Service;
import eu.jaldato.cloudserver.enums.ServiceFeature;

import javax.enterprise.context.ApplicationScoped;

/**
 * Names the container directory that holds a feature's objects under /office365 in an entity's tree.
 */
@ApplicationScoped
public class ServiceService {

    public String containerNameForFeature(ServiceFeature feature) {
        return feature.getFeatureName();
    }

    /**
     * Builds the absolute container path /office365/<feature name> from the lower-cased service
     * enum name and the feature's name.
     */
    public String containerPathForFeature(ServiceFeature feature) {
        return "/" + Service.OFFICE365.name().toLowerCase() + "/" + containerNameForFeature(feature);
    }
}
