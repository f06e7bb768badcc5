/*
 * Clears the Flyway containers held by the recorder, stores a Flyway supplier for the names
 * metadata and objects in the startup context under two keys for later tasks to read, and then
 * runs the start actions, in that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[0] = new FlywayRecorder();
        ((FlywayRecorder) globals[0]).resetFlywayContainers();
        startupContext.putValue("proxykey59", ((FlywayRecorder) globals[0]).flywaySupplier("metadata"));
        startupContext.putValue("proxykey60", ((FlywayRecorder) globals[0]).flywaySupplier("objects"));
        ((FlywayRecorder) globals[0]).doStartActions();
    }

}
