/*
 * Stores under "proxykey74" the supplier that resteasyConfigSupportSupplier(true) returns. The
 * recorder takes no constructor arguments and no configuration is read. The result is reachable
 * only through that key string, so a reader has to use the same string.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$registerAdditionalBeans700659341 implements StartupTask {

    public HibernateValidatorProcessor$registerAdditionalBeans700659341() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // The supplier is stored, not invoked, here.
        context.putValue("proxykey74", recorder.resteasyConfigSupportSupplier(true));
    }
}
