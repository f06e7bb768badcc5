/*
 * Reads the Flyway runtime configuration mapped under "quarkus.flyway" and wraps it for a
 * recorder. It then stores eight recorder results in the startup context, four per datasource. For
 * each of "metadata" and "objects" it stores two active-check suppliers, a container function and
 * a Flyway function, each under its own numbered proxy key. Values put this way are read back only
 * by their key string, as the init and shutdown tasks do with theirs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class FlywayProcessor$createBeans1700510563 implements StartupTask {

    public FlywayProcessor$createBeans1700510563() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("FlywayProcessor.createBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // getConfigMapping resolves FlywayRuntimeConfig against the current configuration at this
        // point of startup, not at build time.
        Object configMapping = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(FlywayRuntimeConfig.class, "quarkus.flyway");
        RuntimeValue value = new RuntimeValue(configMapping);
        FlywayRecorder recorder = new FlywayRecorder(value);
        // The active-check supplier for "metadata" is requested twice, and the two results are
        // stored separately under proxykey110 and proxykey113.
        context.putValue("proxykey110", recorder.flywayCheckActiveSupplier("metadata"));
        context.putValue("proxykey112", recorder.flywayContainerFunction("metadata", true, false));
        context.putValue("proxykey113", recorder.flywayCheckActiveSupplier("metadata"));
        context.putValue("proxykey114", recorder.flywayFunction("metadata"));
        // Keys 115 to 118 repeat the "metadata" pattern of 110 and 112 to 114 for "objects".
        context.putValue("proxykey115", recorder.flywayCheckActiveSupplier("objects"));
        context.putValue("proxykey116", recorder.flywayContainerFunction("objects", true, false));
        context.putValue("proxykey117", recorder.flywayCheckActiveSupplier("objects"));
        context.putValue("proxykey118", recorder.flywayFunction("objects"));
    }
}
