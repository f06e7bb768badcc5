/*
 * Startup task that works out the event-loop thread count from the runtime Vert.x configuration
 * and stores it under proxykey38. The openSocket task reads proxykey38, so this task must run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.VertxConfiguration;
        objects[0] = new VertxCoreRecorder();
        Object object = objects[1];
        Object object2 = objects[0];
        // The result is stored exactly as returned, and openSocket casts it to Supplier, so
        // calculateEventLoopThreads must return a Supplier.
        context.putValue("proxykey38", ((VertxCoreRecorder)object2).calculateEventLoopThreads((VertxConfiguration)object));
    }

}
