/*
 * Startup task that registers one websocket server endpoint class and builds the websocket
 * deployment and its request handler. A deployment info built from three class-name sets is stored
 * under proxykey85 and then read straight back to create the handler. The handler is stored under
 * proxykey89, which finalizeRouter wraps as a priority-100 filter. The task also needs proxykey76
 * and proxykey54 from earlier tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.websockets.runtime.WebsocketRecorder;
import io.undertow.websockets.WebSocketDeploymentInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class WebsocketProcessor$deploy1822837029 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketProcessor.deploy");
        deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = new HashSet();
        Object object = objects[1];
        // The endpoint set holds one fully qualified class name; another endpoint would be added
        // here as one more name.
        Object item = "eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint";
        ((Collection)object).add((Object)item);
        objects[2] = object;
        // The second and third sets stay empty, and each is passed through the same reference held
        // in two slots.
        objects[3] = new HashSet();
        object = objects[3];
        objects[4] = object;
        objects[5] = new HashSet();
        object = objects[5];
        objects[6] = object;
        objects[0] = new WebsocketRecorder();
        object = objects[2];
        item = objects[4];
        Object object2 = objects[6];
        // 65536 and false are unboxed from the Integer and Boolean locals and passed as the int
        // and boolean arguments of createDeploymentInfo.
        Object object3 = 65536;
        Object object4 = false;
        Object object5 = objects[0];
        context.putValue("proxykey85", ((WebsocketRecorder)object5).createDeploymentInfo((Set)object, (Set)item, (Set)object2, (int)((Integer)object3), (boolean)((Boolean)object4)));
        // proxykey85 is read back right after it is stored, so the put above has to come first.
        // proxykey54 is the main supplier from the Vert.x core build task.
        object = context.getValue("proxykey76");
        item = context.getValue("proxykey54");
        object2 = context.getValue("proxykey85");
        context.putValue("proxykey89", ((WebsocketRecorder)object5).createHandler((BeanContainer)object, (Supplier)item, (WebSocketDeploymentInfo)object2));
    }

}
