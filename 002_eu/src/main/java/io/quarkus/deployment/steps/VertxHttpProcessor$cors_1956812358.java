/*
 * Startup task that creates the CORS handler from the runtime HTTP configuration and stores it
 * under proxykey45. finalizeRouter wraps that key's value in a filter with priority 300, so this
 * task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.HttpConfiguration_2;
        objects[0] = new CORSRecorder();
        Object object = objects[1];
        Object object2 = objects[0];
        // The value is stored exactly as returned, and finalizeRouter later casts it to a Vert.x
        // Handler.
        context.putValue("proxykey45", ((CORSRecorder)object2).corsHandler((HttpConfiguration)object));
    }

}
