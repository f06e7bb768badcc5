/*
 * Runs the Flyway start actions for "metadata" first and then for "objects". Each call goes
 * through a recorder built over the runtime config mapped under "quarkus.flyway". There is no
 * catch block, so an exception from the first call stops the second.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class FlywayProcessor$startActions1575138505 implements StartupTask {

    public FlywayProcessor$startActions1575138505() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("FlywayProcessor.startActions");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // This task looks up the config mapping itself and builds its own recorder; it shares
        // nothing with the createBeans task except the datasource names.
        Object configMapping = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(FlywayRuntimeConfig.class, "quarkus.flyway");
        RuntimeValue value = new RuntimeValue(configMapping);
        FlywayRecorder recorder = new FlywayRecorder(value);
        recorder.doStartActions("metadata");
        recorder.doStartActions("objects");
    }
}
