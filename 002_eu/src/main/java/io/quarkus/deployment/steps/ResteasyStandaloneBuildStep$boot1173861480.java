/*
 * Starts the RESTEasy standalone server side. It builds a request handler from three values that
 * earlier tasks left in the startup context, plus the HTTP configuration and a small
 * ResteasyVertxConfig. It stores the handler under key proxykey87 and then starts the recorder
 * with the ShutdownContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[1] = Config.HttpConfiguration_2;
        // Only responseBufferSize is set here; every other field of this config keeps the value it
        // has after construction.
        globals[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) globals[2]).responseBufferSize = 8191;
        globals[3] = globals[2];
        globals[0] = new ResteasyStandaloneRecorder();
        // The handler is created and stored before start is called. The values under proxykey51,
        // proxykey76 and proxykey43 are cast to Supplier, BeanContainer and Executor, so a value
        // of another type throws ClassCastException.
        startupContext.putValue("proxykey87",
                ((ResteasyStandaloneRecorder) globals[0]).vertxRequestHandler(
                        (Supplier) startupContext.getValue("proxykey51"),
                        (BeanContainer) startupContext.getValue("proxykey76"),
                        (Executor) startupContext.getValue("proxykey43"),
                        (HttpConfiguration) globals[1],
                        (ResteasyVertxConfig) globals[3]));
        ((ResteasyStandaloneRecorder) globals[0]).start(
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                false);
    }

}
