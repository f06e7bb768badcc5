/*
 * Declares one int setting, read from quarkus.resteasy.vertx.response-buffer-size and defaulting
 * to 8191 when not set.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

@ConfigRoot(phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
@ConfigMapping(prefix = "quarkus.resteasy.vertx")
public interface ResteasyVertxConfig {

    /**
     * Size of the response buffer.
     */
    @WithDefault("8191")
    int responseBufferSize();

}
