/*
 * At startup, hands the ExecutorService stored under proxykey81 to ArcRecorder.initExecutor;
 * nothing is stored back into the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    public ArcProcessor$setupExecutor1831044820() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        ArcRecorder recorder = new ArcRecorder();
        // The key must already hold an ExecutorService placed there by an earlier task, or the
        // cast throws ClassCastException.
        ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey81");
        recorder.initExecutor(executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
