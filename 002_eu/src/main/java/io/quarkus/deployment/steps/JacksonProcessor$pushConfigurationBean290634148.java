/*
 * Builds a JacksonBuildTimeConfig by hand, passes it to a JacksonRecorder, and stores the returned
 * object in the startup context under key proxykey69 for later tasks. The config tolerates unknown
 * properties, writes dates as timestamps, matches enums case-sensitively and uses the UTC time
 * zone.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.recording.substitutions.ZoneIdSubstitution;

import java.util.Optional;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[3] = new JacksonBuildTimeConfig();
        globals[1] =
                new ZoneIdSubstitution().deserialize("UTC");
        // Optional.ofNullable gives an empty Optional if the deserialized zone is null, so the
        // timezone field itself is never set to null.
        globals[2] = Optional.ofNullable(globals[1]);
        ((JacksonBuildTimeConfig) globals[3]).failOnUnknownProperties = false;
        ((JacksonBuildTimeConfig) globals[3]).writeDatesAsTimestamps = true;
        ((JacksonBuildTimeConfig) globals[3]).acceptCaseInsensitiveEnums = false;
        ((JacksonBuildTimeConfig) globals[3]).timezone = (Optional) globals[2];
        globals[4] = globals[3];
        globals[0] = new JacksonRecorder();
        startupContext.putValue("proxykey69",
                ((JacksonRecorder) globals[0]).jacksonConfigSupport((JacksonBuildTimeConfig) globals[4]));
    }

}
