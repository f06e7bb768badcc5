/*
 * Runs the RESTEasy injector factory setup on a new recorder and stores the result in the startup
 * context under key proxykey82, where later tasks look it up by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[0] = new ResteasyInjectorFactoryRecorder();
        startupContext.putValue("proxykey82", ((ResteasyInjectorFactoryRecorder) globals[0]).setup());
    }

}
