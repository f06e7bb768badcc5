/*
 * Registers shutdown listeners. The single value stored under "proxykey94" is wrapped in a
 * one-element list and passed, together with Config.ShutdownConfig, to
 * ShutdownRecorder.setListeners. Nothing is put back into the StartupContext, so that call is the
 * step's only effect.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[1] = new ArrayList<Object>(1);
        ((Collection<Object>)array[1]).add(context.getValue("proxykey94"));
        array[2] = array[1];
        array[3] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        array[0] = new ShutdownRecorder();
        ((ShutdownRecorder)array[0]).setListeners((List)array[2], (ShutdownConfig)array[3]);
    }
}
