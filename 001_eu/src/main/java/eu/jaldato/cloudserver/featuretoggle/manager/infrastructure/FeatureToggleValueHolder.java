/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package eu.jaldato.cloudserver.featuretoggle.manager.infrastructure;

public interface FeatureToggleValueHolder {
}
