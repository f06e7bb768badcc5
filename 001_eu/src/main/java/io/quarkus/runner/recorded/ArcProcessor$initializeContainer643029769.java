/*
 * At startup, initializes the Arc container from the shared ShutdownContext and the RuntimeValue
 * stored under proxykey30, then publishes the container under proxykey180. Both inputs must
 * already be in the StartupContext. The notifyBeanContainerListeners task reads proxykey180, so
 * this task has to run before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer643029769 implements StartupTask {

    public ArcProcessor$initializeContainer643029769() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // Any Throwable from the recorder, checked or not, leaves through rethrow with its type
        // intact instead of being wrapped.
        try {
            ArcRecorder recorder = new ArcRecorder();
            ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            RuntimeValue runtimeValue = (RuntimeValue) startupContext.getValue("proxykey30");
            ArcContainer container = recorder.initContainer(shutdownContext, runtimeValue, false, false);
            startupContext.putValue("proxykey180", container);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
