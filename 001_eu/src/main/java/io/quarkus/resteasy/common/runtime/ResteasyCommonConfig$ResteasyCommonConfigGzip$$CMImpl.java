/*
 * Holds the gzip settings, a flag and a maximum input size, each read from a mapping context. Each
 * value is read in its own try block, so a bad enabled value does not stop max-input from being
 * read. Each failure goes to the context's problem method and leaves that field at its Java
 * default, false or null. The static map lists the defaults "false" and "10M" under kebab-case
 * names. Equality and hashing compare both fields.
 */
package io.quarkus.resteasy.common.runtime;

import io.quarkus.runtime.configuration.MemorySize;
import io.smallrye.config.ConfigMappingContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl implements ResteasyCommonConfig.ResteasyCommonConfigGzip {

    private boolean enabled;
    private MemorySize maxInput;

    /**
     * Shared by all instances and returned by getProperties as the same map, not a copy.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(3);
    private static final Set<String> SECRETS = Collections.emptySet();

    static {
        ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl.PROPERTIES.put("enabled","false");
        ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl.PROPERTIES.put("max-input","10M");
    }

    /**
     * The no-argument form leaves enabled false and maxInput null.
     */
    public ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl() {
    }

    /**
    * @param mc the configuration mapping context
    */
    public ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl(final ConfigMappingContext mc) {

        try {
            this.enabled = ConfigMappingContext.ObjectCreator.boolValue(mc, true, "enabled");
        } catch (RuntimeException e) {
            mc.problem(e);
        }

        try {
            // The text is converted to MemorySize, so a value such as the 10M default becomes a
            // size object.
            this.maxInput = ConfigMappingContext.ObjectCreator.value(mc, true, "maxInput", MemorySize.class, null);
        } catch (RuntimeException e) {
            mc.problem(e);
        }
    }

    @Override
    public boolean enabled() { return this.enabled; }

    @Override
    public MemorySize maxInput() { return this.maxInput; }

    public static Map<String, String> getProperties() { return PROPERTIES; }
    public static Set<String> getSecrets() { return SECRETS; }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl that = (ResteasyCommonConfig$ResteasyCommonConfigGzip$$CMImpl) o;
        // enabled is compared with ==, maxInput with Objects.equals, so two null sizes count as
        // equal.
        return this.enabled() == that.enabled() &&
                Objects.equals(this.maxInput(), that.maxInput());
    }

    /**
     * {@return the hash value of this mapping}
     */
    public int hashCode() {
        // Objects.hash boxes enabled and accepts a null maxInput, matching the null handling in
        // equals.
        return Objects.hash(this.enabled, this.maxInput);
    }

}
