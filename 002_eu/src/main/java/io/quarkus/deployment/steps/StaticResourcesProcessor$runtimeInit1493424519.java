/*
 * Starts static resource serving at runtime. It calls StaticResourcesRecorder.start on a new
 * recorder and stores the result under "proxykey78". The set of paths is supplied by the separate
 * staticInit task, not here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[0] = new StaticResourcesRecorder();
        context.putValue("proxykey78", ((StaticResourcesRecorder)array[0]).start());
    }
}
