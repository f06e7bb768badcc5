/*
 * Calls configureVertx and then forceStart on a new VertxEventBusConsumerRecorder, and stores what
 * forceStart returns under "proxykey149". configureVertx receives two empty lists and an empty
 * map, so nothing is supplied through them here.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1135732207 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        ArrayList firstList = new ArrayList<>();
        HashMap codecs = new HashMap<>();
        ArrayList secondList = new ArrayList<>();
        Object vertxSupplier = context.getValue("proxykey89");
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // configureVertx runs before forceStart, and each call reads the supplier stored under
        // proxykey89 at its own point.
        recorder.configureVertx((Supplier) vertxSupplier, (List) firstList, mode, (ShutdownContext) shutdownContext,
                (Map) codecs, (List) secondList);
        context.putValue("proxykey149", recorder.forceStart((Supplier) context.getValue("proxykey89")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
