/*
 * Configures Mutiny's global behaviour on a new MutinyInfrastructure: the handler for dropped
 * exceptions, the checker for blocking calls on threads, and the operator logger, in that order.
 * It reads nothing from the startup context and stores nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$buildTimeInit_521613965 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.buildTimeInit");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[0] = new MutinyInfrastructure();
        ((MutinyInfrastructure) globals[0]).configureDroppedExceptionHandler();
        ((MutinyInfrastructure) globals[0]).configureThreadBlockingChecker();
        ((MutinyInfrastructure) globals[0]).configureOperatorLogger();
    }

}
