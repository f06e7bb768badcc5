/*
 * Holds the mapped value of the quarkus.resteasy.vertx group. The mapping constructor switches to
 * kebab-case naming without bean-style getters, so responseBufferSize is read from the key
 * response-buffer-size. A conversion error goes to the mapping context instead of being thrown,
 * and the field stays 0. PROPERTIES supplies the default, SECRETS is empty, and equality compares
 * the single value.
 */
package io.quarkus.resteasy.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ResteasyVertxConfig$$CMImpl implements ResteasyVertxConfig {
    private int responseBufferSize;

    private static final Map<String, String> PROPERTIES = new HashMap<>(2);
    private static final Set<String> SECRETS = Collections.emptySet();

    static {
        // The key uses the kebab-case name, matching the @WithDefault on the interface.
        PROPERTIES.put("response-buffer-size", "8191");
    }

    public ResteasyVertxConfig$$CMImpl() {

    }

    public ResteasyVertxConfig$$CMImpl(final ConfigMappingContext mc) {
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);

        mc.applyBeanStyleGetters(false);

        try {
            this.responseBufferSize = ConfigMappingContext.ObjectCreator.intValue(mc, true, "responseBufferSize");
        } catch (RuntimeException e) {
            // The error is handed to mc and creation continues.
            mc.problem(e);
        }
    }

    public int responseBufferSize() { return responseBufferSize; }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public static Set<String> getSecrets() {
        return SECRETS;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        var o = (ResteasyVertxConfig$$CMImpl) obj;
        return responseBufferSize() == o.responseBufferSize();
    }

    @Override
    public int hashCode() {
        return Objects.hash(responseBufferSize);
    }
}
