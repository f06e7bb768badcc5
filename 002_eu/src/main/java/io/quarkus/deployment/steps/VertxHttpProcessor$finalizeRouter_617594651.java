/*
 * Startup task that completes the HTTP router. It creates a graceful-shutdown handler, wraps the
 * CORS handler (proxykey45) and the websocket handler (proxykey89) as filters with priorities 300
 * and 100, and passes them to finalizeRouter along with configuration and earlier results. It
 * reads values from the Vert.x core build (proxykey51), the router setup (proxykey91, proxykey92)
 * and the tasks storing proxykey76, proxykey78 and proxykey43, so it must run after all of them.
 * The only value it stores is proxykey94.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters$SimpleFilter;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[11]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        Object object = objects[0];
        // The handler is stored under proxykey94 and read back further down as the
        // GracefulShutdownFilter argument, so this put has to come before that get.
        context.putValue("proxykey94", ((VertxHttpRecorder)object).createGracefulShutdownHandler());
        // The capacity of 2 matches the two filters added below; this list is the same object
        // later held in slot 6 and passed as the filter list.
        objects[5] = new ArrayList(2);
        objects[1] = new Filters$SimpleFilter();
        Object object2 = objects[1];
        Object object3 = context.getValue("proxykey45");
        ((Filters$SimpleFilter)object2).setHandler((Handler)object3);
        // The CORS filter gets priority 300 and the websocket filter 100; both go into the list in
        // that order, and finalizeRouter decides how the priorities are applied.
        Object object4 = 300;
        ((Filters$SimpleFilter)object2).setPriority((int)((Integer)object4));
        objects[2] = object2;
        objects[3] = new Filters$SimpleFilter();
        object2 = objects[3];
        object3 = context.getValue("proxykey89");
        ((Filters$SimpleFilter)object2).setHandler((Handler)object3);
        object4 = 100;
        ((Filters$SimpleFilter)object2).setPriority((int)((Integer)object4));
        objects[4] = object2;
        object2 = objects[5];
        object3 = objects[2];
        ((Collection)object2).add(object3);
        Object object5 = objects[4];
        ((Collection)object2).add(object5);
        objects[6] = object2;
        objects[7] = Config.LiveReloadConfig_2;
        // Optional.ofNullable turns a null from getValue into an empty Optional, so finalizeRouter
        // never receives a null for this argument.
        objects[8] = Optional.ofNullable(context.getValue("proxykey92"));
        objects[9] = Config.HttpConfiguration_2;
        objects[10] = Config.ShutdownConfig;
        // proxykey76 is cast to BeanContainer and proxykey78 to Consumer; the websocket deploy
        // task also reads proxykey76 as its bean container.
        object2 = context.getValue("proxykey76");
        object3 = context.getValue("proxykey78");
        Object object6 = objects[6];
        Object object7 = context.getValue("proxykey51");
        Object object8 = objects[7];
        Object object9 = objects[8];
        Object object10 = context.getValue("proxykey91");
        // The launch mode is fixed to NORMAL, the path argument to the literal /api/agent, and the
        // Boolean to false.
        Object object11 = LaunchMode.valueOf("NORMAL");
        Object object12 = "/api/agent";
        Object object13 = false;
        Object object15 = objects[9];
        Object object16 = context.getValue("proxykey94");
        Object object17 = objects[10];
        Object object18 = context.getValue("proxykey43");
        // The arguments follow finalizeRouter's parameter order rather than the order of the
        // locals: the path string comes before the launch mode, and a literal null fills the slot
        // between the Boolean and the HTTP configuration.
        Object object19 = objects[0];
        ((VertxHttpRecorder)object19).finalizeRouter((BeanContainer)object2, (Consumer)object3, (List)object6, (Supplier)object7, (LiveReloadConfig)object8, (Optional)object9, (RuntimeValue)object10, (String)object12, (LaunchMode)object11, (Boolean)object13, null, (HttpConfiguration)object15, (GracefulShutdownFilter)object16, (ShutdownConfig)object17, (Executor)object18);
    }

}
