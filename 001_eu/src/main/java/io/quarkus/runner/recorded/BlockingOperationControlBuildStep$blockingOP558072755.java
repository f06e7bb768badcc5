/*
 * At startup, gathers the single blocking-operation control stored under proxykey32 into a list
 * and registers that list with BlockingOperationRecorder.control.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        // The list holds exactly one element. The value is added as a plain Object, without a type
        // check.
        ArrayList controls = new ArrayList(1);
        Object control = startupContext.getValue("proxykey32");
        controls.add(control);
        recorder.control(controls);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
