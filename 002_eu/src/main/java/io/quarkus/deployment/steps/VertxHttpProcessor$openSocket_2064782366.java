/*
 * Startup task that starts the HTTP server by calling startServer once. It passes the Vert.x
 * supplier from proxykey51, the shutdown context, the build-time and runtime HTTP configuration,
 * and the event-loop count from proxykey38. It stores nothing in the context, so it must run after
 * the Vert.x core build and event-loop tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.HttpBuildTimeConfig;
        objects[2] = Config.HttpConfiguration_2;
        objects[3] = new ArrayList();
        // Slots 3 and 4 refer to the same list, so startServer receives a new empty list.
        objects[4] = objects[3];
        objects[0] = new VertxHttpRecorder();
        Object object = context.getValue("proxykey51");
        Object object2 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object object3 = objects[1];
        Object object4 = objects[2];
        Object object5 = LaunchMode.valueOf("NORMAL");
        // The three Boolean arguments are the literals false, true and false in startServer's
        // parameter order; swapping them changes which option each one sets.
        Object object6 = false;
        Object object7 = true;
        Object object8 = context.getValue("proxykey38");
        Object object9 = objects[4];
        Object object10 = false;
        Object object11 = objects[0];
        ((VertxHttpRecorder)object11).startServer((Supplier)object, (ShutdownContext)object2, (HttpBuildTimeConfig)object3, (HttpConfiguration)object4, (LaunchMode)object5, (Boolean)object6, (Boolean)object7, (Supplier)object8, (List)object9, (Boolean)object10);
    }

}
