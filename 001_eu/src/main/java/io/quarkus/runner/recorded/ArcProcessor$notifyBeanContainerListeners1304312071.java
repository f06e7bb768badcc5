/*
 * At startup, takes the Arc container that initializeContainer stored under proxykey180 and builds
 * the bean container around it with an empty listener list. The result is stored under
 * proxykey182.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    public ArcProcessor$notifyBeanContainerListeners1304312071() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            ArrayList listeners = new ArrayList();
            // The value is cast to ArcContainer, so this task depends on initializeContainer
            // having run first. A value of another type fails the cast with ClassCastException,
            // which rethrow passes on.
            ArcContainer container = (ArcContainer) startupContext.getValue("proxykey180");
            Object beanContainer = recorder.initBeanContainer(container, listeners);
            startupContext.putValue("proxykey182", beanContainer);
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
