/*
 * Implements the common configuration interface by reading its single gzip group from a mapping
 * context, and records the default values of its properties. The context constructor sets
 * kebab-case naming and non-bean getters before building the group. A failure while building is
 * reported to the context rather than thrown, which leaves gzip null. Equality and hashing follow
 * the gzip group.
 */
package io.quarkus.resteasy.common.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ResteasyCommonConfig$$CMImpl implements ResteasyCommonConfig {

    private ResteasyCommonConfig.ResteasyCommonConfigGzip gzip;

    /**
     * Defaults keyed by dotted property path; no property is secret, hence the empty set.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);
    private static final Set<String> SECRETS = Collections.emptySet();

    static {
        ResteasyCommonConfig$$CMImpl.PROPERTIES.put("gzip.enabled","false");
        ResteasyCommonConfig$$CMImpl.PROPERTIES.put("gzip.max-input","10M");
    }

    /**
     * The no-argument form leaves gzip null.
     */
    public ResteasyCommonConfig$$CMImpl() {
    }

    /**
    * @param mc the configuration mapping context
    */
    public ResteasyCommonConfig$$CMImpl(final ConfigMappingContext mc) {
        // Set before the group is built so that the nested lookups run under these settings.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);

        try {
            this.gzip = mc.new ObjectCreator<ResteasyCommonConfig.ResteasyCommonConfigGzip>("gzip", true).group(ResteasyCommonConfig.ResteasyCommonConfigGzip.class).get();
        } catch (RuntimeException e) {
            // The exception goes to the context's problem method instead of being thrown, so
            // construction finishes with gzip still null.
            mc.problem(e);
        }
    }

    @Override
    public ResteasyCommonConfig.ResteasyCommonConfigGzip gzip() { return this.gzip; }

    public static Map<String, String> getProperties() { return PROPERTIES; }
    public static Set<String> getSecrets() { return SECRETS; }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ResteasyCommonConfig$$CMImpl that = (ResteasyCommonConfig$$CMImpl) o;
        return Objects.equals(this.gzip(), that.gzip());
    }

    /**
     * {@return the hash value of this mapping}
     */
    public int hashCode() {
        return Objects.hash(this.gzip);
    }

}
