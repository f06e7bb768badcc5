/*
 * Creates the OpenAPI handler. It reads Config.OpenApiRuntimeConfig, passes it to
 * OpenApiRecorder.handler and stores the returned object under "proxykey41", where other startup
 * tasks can read it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;

public class SmallRyeOpenApiProcessor$handler_378153715 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[1] = io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig;
        array[0] = new OpenApiRecorder();
        // The handler is stored, not the recorder. The cast requires slot 1 to hold an
        // OpenApiRuntimeConfig.
        context.putValue("proxykey41", ((OpenApiRecorder)array[0]).handler((OpenApiRuntimeConfig)array[1]));
    }
}
