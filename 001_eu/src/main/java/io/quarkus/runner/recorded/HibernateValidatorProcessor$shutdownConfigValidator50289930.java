/*
 * Passes the ShutdownContext to the recorder's shutdownConfigValidator. The startup context holds
 * that ShutdownContext under its fully qualified interface name, not under a numbered proxy key.
 * That key string must therefore stay identical to "io.quarkus.runtime.ShutdownContext".
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$shutdownConfigValidator50289930 implements StartupTask {

    public HibernateValidatorProcessor$shutdownConfigValidator50289930() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("HibernateValidatorProcessor.shutdownConfigValidator");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // The value is cast to ShutdownContext without a check before it reaches the recorder.
        recorder.shutdownConfigValidator((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    }
}
