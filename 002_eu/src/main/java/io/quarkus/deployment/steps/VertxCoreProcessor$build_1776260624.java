/*
 * Startup task that builds the Vert.x core instance from the runtime Vert.x configuration and
 * shares it, along with the main and boss suppliers, through the StartupContext. deploy records
 * the step name and gives deploy_0 a four-slot scratch array. deploy_0 reads the shutdown context
 * and proxykey43, so whatever stores proxykey43 has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.VertxConfiguration;
        objects[2] = new ArrayList();
        // Slots 2 and 3 refer to the same empty ArrayList, so configureVertx receives a new empty
        // list on each call.
        objects[3] = objects[2];
        objects[0] = new VertxCoreRecorder();
        Object object = objects[1];
        Object object2 = LaunchMode.valueOf("NORMAL");
        Object object3 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object object4 = objects[3];
        Object object5 = context.getValue("proxykey43");
        Object object6 = objects[0];
        // The configureVertx result goes under proxykey51; the router, finalize and openSocket
        // tasks read it, so this task must run before them.
        context.putValue("proxykey51", ((VertxCoreRecorder)object6).configureVertx((VertxConfiguration)object, (LaunchMode)object2, (ShutdownContext)object3, (List)object4, (ExecutorService) object5));
        // mainSupplier and bossSupplier are called on the same recorder after configureVertx; the
        // websocket deploy task reads proxykey54 as its Supplier.
        context.putValue("proxykey54", ((VertxCoreRecorder)object6).mainSupplier());
        context.putValue("proxykey55", ((VertxCoreRecorder)object6).bossSupplier());
    }

}
