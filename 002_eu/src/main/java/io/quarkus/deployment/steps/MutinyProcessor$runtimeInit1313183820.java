/*
 * Configures the Mutiny infrastructure at runtime with an ExecutorService and the ShutdownContext,
 * both read from the startup context, so an earlier task must already have stored the executor
 * under key proxykey43. The boot task of the RESTEasy standalone step reads that same key as a
 * plain Executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[0] = new MutinyInfrastructure();
        ((MutinyInfrastructure) globals[0]).configureMutinyInfrastructure(
                (ExecutorService) startupContext.getValue("proxykey43"),
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
    }

}
