/*
 * Startup task that passes the executor stored under proxykey43 to the websocket recorder's
 * setupWorker. The Vert.x core build reads the same key as an ExecutorService and finalizeRouter
 * reads it as an Executor, so whatever stores it must run before all three.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;

import java.util.concurrent.Executor;

public class WebsocketProcessor$setupWorker548595205 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketProcessor.setupWorker");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new WebsocketRecorder();
        Object object = context.getValue("proxykey43");
        Object object2 = objects[0];
        ((WebsocketRecorder)object2).setupWorker((Executor)object);
    }

}
