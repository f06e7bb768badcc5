/*
 * Startup task that builds two routers from the Vert.x supplier stored under proxykey51 and adds
 * three routes to them. initializeRouter is called twice with the same supplier. The first router
 * goes under proxykey91 and the second under proxykey92, and finalizeRouter reads both. A single
 * recorder instance handles every call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        Object object = context.getValue("proxykey51");
        Object object2 = objects[0];
        context.putValue("proxykey91", ((VertxHttpRecorder)object2).initializeRouter((Supplier)object));
        // proxykey51 is read from the context again instead of reusing the local, but both calls
        // receive the same stored value.
        object = context.getValue("proxykey51");
        // The second router gets only the /api/swagger route; finalizeRouter wraps proxykey92 in
        // an Optional.
        context.putValue("proxykey92", ((VertxHttpRecorder)object2).initializeRouter((Supplier)object));
        objects[1] = new BasicRoute();
        object = objects[1];
        ((BasicRoute)object).setPath("/api/swagger");
        objects[2] = object;
        object = context.getValue("proxykey92");
        Object object3 = objects[2];
        Object object4 = context.getValue("proxykey41");
        Object object5 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder)object2).addRoute((RuntimeValue)object, (Function)object3, (Handler)object4, (HandlerType)object5);
        objects[3] = new BasicRoute();
        object = objects[3];
        ((BasicRoute)object).setPath("/");
        Object object6 = 10001;
        ((BasicRoute)object).setOrder((Integer)object6);
        objects[4] = object;
        object = context.getValue("proxykey91");
        object3 = objects[4];
        object4 = context.getValue("proxykey87");
        object5 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder)object2).addRoute((RuntimeValue)object, (Function)object3, (Handler)object4, (HandlerType)object5);
        objects[5] = new BasicRoute();
        object = objects[5];
        ((BasicRoute)object).setPath("/*");
        object6 = 10001;
        ((BasicRoute)object).setOrder((Integer)object6);
        objects[6] = object;
        object = context.getValue("proxykey91");
        object3 = objects[6];
        object4 = context.getValue("proxykey87");
        object5 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder)object2).addRoute((RuntimeValue)object, (Function)object3, (Handler)object4, (HandlerType)object5);
    }

}
