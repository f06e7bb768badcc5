package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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

        // Neither root route sets a name, unlike the swagger routes below, which set the name
        // equal to the path.
        BasicRoute rootRoute = new BasicRoute();
        rootRoute.setOrder(20500);
        rootRoute.setPath("/");
        Object rootRouter = context.getValue("proxykey93");
        Object rootHandler = context.getValue("proxykey206");
        // HandlerType.valueOf resolves the name at run time and throws IllegalArgumentException
        // for an unknown name.
        HandlerType rootType = HandlerType.valueOf("NORMAL");
        // The cast to Function requires BasicRoute to be a Function. The router comes from
        // proxykey93, which the preinitializeRouter task stores.
        recorder.addRoute((RuntimeValue) rootRouter, (Function) rootRoute, (Handler) rootHandler, rootType);

        BasicRoute wildcardRoute = new BasicRoute();
        // This route uses the same order value as the root route, so order does not tell the two
        // apart.
        wildcardRoute.setOrder(20500);
        wildcardRoute.setPath("/*");
        Object wildcardRouter = context.getValue("proxykey93");
        Object wildcardHandler = context.getValue("proxykey206");
        HandlerType wildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) wildcardRouter, (Function) wildcardRoute, (Handler) wildcardHandler,
                wildcardType);

        // Builds a second router from the same Vert.x supplier and stores it before any swagger
        // route is added. Each following route reads its router back from proxykey211, so this put
        // must come first.
        context.putValue("proxykey211", recorder.initializeRouter((Supplier) context.getValue("proxykey89")));

        BasicRoute swaggerRoute = new BasicRoute();
        swaggerRoute.setName("/api/swagger");
        swaggerRoute.setPath("/api/swagger");
        Object swaggerRouter = context.getValue("proxykey211");
        Object swaggerHandler = context.getValue("proxykey209");
        // Only the bare "/api/swagger" path is registered as BLOCKING; the three file-extension
        // variants use NORMAL, although all four share the handler under proxykey209.
        HandlerType swaggerType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) swaggerRouter, (Function) swaggerRoute, (Handler) swaggerHandler,
                swaggerType);

        BasicRoute jsonRoute = new BasicRoute();
        // Every swagger route sets its name and path to the same string.
        jsonRoute.setName("/api/swagger.json");
        jsonRoute.setPath("/api/swagger.json");
        Object jsonRouter = context.getValue("proxykey211");
        Object jsonHandler = context.getValue("proxykey209");
        HandlerType jsonType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) jsonRouter, (Function) jsonRoute, (Handler) jsonHandler, jsonType);

        BasicRoute yamlRoute = new BasicRoute();
        yamlRoute.setName("/api/swagger.yaml");
        yamlRoute.setPath("/api/swagger.yaml");
        Object yamlRouter = context.getValue("proxykey211");
        Object yamlHandler = context.getValue("proxykey209");
        HandlerType yamlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) yamlRouter, (Function) yamlRoute, (Handler) yamlHandler, yamlType);

        BasicRoute ymlRoute = new BasicRoute();
        ymlRoute.setName("/api/swagger.yml");
        ymlRoute.setPath("/api/swagger.yml");
        Object ymlRouter = context.getValue("proxykey211");
        Object ymlHandler = context.getValue("proxykey209");
        HandlerType ymlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) ymlRouter, (Function) ymlRoute, (Handler) ymlHandler, ymlType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
