/*
 * Startup task that builds the HTTP request body handler from the runtime HTTP configuration held
 * in Config.HttpConfiguration_2 and stores it in the StartupContext under proxykey62.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.HttpConfiguration_2;
        objects[0] = new VertxHttpRecorder();
        Object object = objects[1];
        Object object2 = objects[0];
        // No task shown here reads proxykey62, so its consumer cannot be found among these startup
        // tasks.
        context.putValue("proxykey62", ((VertxHttpRecorder)object2).createBodyHandler((HttpConfiguration)object));
    }

}
