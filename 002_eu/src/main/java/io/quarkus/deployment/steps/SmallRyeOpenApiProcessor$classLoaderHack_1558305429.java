/*
 * Calls OpenApiRecorder.classLoaderHack once at startup on a fresh recorder. It takes no input and
 * stores nothing in the StartupContext, so its whole effect lies in that call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$classLoaderHack_1558305429 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.classLoaderHack");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[0] = new OpenApiRecorder();
        ((OpenApiRecorder)array[0]).classLoaderHack();
    }
}
