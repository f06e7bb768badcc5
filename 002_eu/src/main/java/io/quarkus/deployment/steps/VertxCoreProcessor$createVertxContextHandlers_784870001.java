/*
 * Startup task that creates a VertxCoreRecorder and stores the result of its
 * executionContextHandler under proxykey20 in the StartupContext; no other task shown here reads
 * that key back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        Object object = objects[0];
        context.putValue("proxykey20", ((VertxCoreRecorder)object).executionContextHandler());
    }

}
