/*
 * Hands the bean container stored under "proxykey182" to hibernateValidatorFactoryInit. The
 * context value is cast straight to BeanContainer with no check. The task therefore relies on that
 * key being put earlier in startup under exactly this string.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$init1243361268 implements StartupTask {

    public HibernateValidatorProcessor$init1243361268() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("HibernateValidatorProcessor.init");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // A fresh recorder is created here; nothing from the build task's recorder is carried
        // over.
        recorder.hibernateValidatorFactoryInit((BeanContainer)context.getValue("proxykey182"));
    }
}
