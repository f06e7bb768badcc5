/*
 * Sets up runtime context propagation. It uses the executor that ThreadPoolSetup stores under
 * "proxykey43" and the framework's ShutdownContext. configureRuntime runs first. Then
 * initializeManagedExecutor is called with the same executor, and its result is stored under
 * "proxykey53", which the runtime synthetic-bean task maps to a SmallRyeManagedExecutor bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder)array[0]).configureRuntime((ExecutorService) context.getValue("proxykey43"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // The same recorder instance is used for both calls. Both casts assume "proxykey43"
        // already holds an ExecutorService.
        context.putValue("proxykey53", ((SmallRyeContextPropagationRecorder)array[0]).initializeManagedExecutor((ExecutorService) context.getValue("proxykey43")));
    }
}
