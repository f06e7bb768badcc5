/*
 * Finishes the main HTTP router. It stores a graceful-shutdown handler, wraps six handlers from
 * the context in prioritized filters, and gathers routers, the body handler, an executor and
 * configuration. It then hands all of these to VertxHttpRecorder.finalizeRouter. It reads values
 * that other tasks put in the StartupContext: the body handler under "proxykey60", the CORS
 * handler under "proxykey195", the routers under "proxykey93", "proxykey94" and "proxykey211", and
 * the Vert.x supplier under "proxykey89". Those tasks have to run before this one for these reads
 * to find their values.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue,
                managementConfigValue, shutdownConfigValue, valueRegistryValue);
        // This handler is read back under the same key further down as the GracefulShutdownFilter
        // argument, so this put must stay ahead of that read.
        context.putValue("proxykey213", recorder.createGracefulShutdownHandler());

        // The capacity of 6 matches the six filters added below, so the list never has to grow.
        // The list keeps insertion order, not priority order: 199, 200, 100, 300, 101, then the
        // lowest.
        ArrayList filters = new ArrayList<>(6);
        Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        // Every filter here is a plain handler except the sixth, which is the only one marked as a
        // failure handler.
        filter1.setFailureHandler(false);
        filter1.setHandler((Handler) context.getValue("proxykey48"));
        filter1.setPriority(199);
        ((Collection) filters).add(filter1);

        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((Handler) context.getValue("proxykey77"));
        filter2.setPriority(200);
        ((Collection) filters).add(filter2);

        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        filter3.setHandler((Handler) context.getValue("proxykey79"));
        filter3.setPriority(100);
        ((Collection) filters).add(filter3);

        Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
        filter4.setFailureHandler(false);
        // This is the CORS handler that the cors task stores under proxykey195.
        filter4.setHandler((Handler) context.getValue("proxykey195"));
        filter4.setPriority(300);
        ((Collection) filters).add(filter4);

        Filters.SimpleFilter filter5 = new Filters.SimpleFilter();
        filter5.setFailureHandler(false);
        filter5.setHandler((Handler) context.getValue("proxykey204"));
        filter5.setPriority(101);
        ((Collection) filters).add(filter5);

        Filters.SimpleFilter filter6 = new Filters.SimpleFilter();
        filter6.setFailureHandler(true);
        filter6.setHandler((Handler) context.getValue("proxykey207"));
        // -2147483647 is Integer.MIN_VALUE + 1, far below every other priority in this list.
        filter6.setPriority(-2147483647);
        ((Collection) filters).add(filter6);

        // No management filters are added, so finalizeRouter receives an empty list.
        ArrayList managementFilters = new ArrayList<>();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // Optional.ofNullable yields an empty Optional if the lookup returns null; the
        // initializeRouter task is what stores a router under proxykey211.
        Optional mainRouter = Optional.ofNullable(context.getValue("proxykey211"));
        // Zero conditions are supplied for the body handler.
        BooleanSupplier[] bodyHandlerConditions = new BooleanSupplier[0];
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        ArrayList errorActions = new ArrayList<>();
        Optional emptyOptional = Optional.empty();
        Object defaultRouteHandler = context.getValue("proxykey197");
        Object vertxSupplier = context.getValue("proxykey89");
        Object httpRouter = context.getValue("proxykey93");
        Object mutinyRouter = context.getValue("proxykey94");
        // valueOf throws IllegalArgumentException for any name that is not a LaunchMode constant;
        // "NORMAL" is passed literally, as in the other tasks.
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Object bodyHandler = context.getValue("proxykey60");
        Object gracefulShutdownFilter = context.getValue("proxykey213");
        Object executor = context.getValue("proxykey81");
        // The arguments must follow the recorder's parameter order exactly. The null slots, the
        // two path strings "/api/agent/" and "/api/agent/q/" (the second nested under the first),
        // the empty error-action list and the empty Optional are fixed values, not context
        // lookups.
        recorder.finalizeRouter((Consumer) defaultRouteHandler, (List) filters, (List) managementFilters,
                (Supplier) vertxSupplier, (LiveReloadConfig) liveReloadConfig, mainRouter, (RuntimeValue) httpRouter,
                (RuntimeValue) mutinyRouter, null, null, "/api/agent/", "/api/agent/q/", mode, bodyHandlerConditions,
                (Handler) bodyHandler, (GracefulShutdownFilter) gracefulShutdownFilter, (Executor) executor,
                (LogBuildTimeConfig) logBuildTimeConfig, null, null, (List) errorActions, emptyOptional);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
