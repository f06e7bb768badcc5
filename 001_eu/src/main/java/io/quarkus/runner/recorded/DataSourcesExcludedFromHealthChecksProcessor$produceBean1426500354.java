/*
 * At startup, builds a DataSourceRecorder from the datasource build-time and runtime configuration
 * and stores the supplier from createDataSourceSupport under proxykey43.
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354 implements StartupTask {

    public DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // Both mappings use the quarkus.datasource prefix. The build-time mapping goes to the
        // recorder directly, while the runtime mapping is first wrapped in a RuntimeValue, in the
        // order of the recorder's constructor arguments.
        DataSourcesBuildTimeConfig buildTimeConfig = config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        DataSourcesRuntimeConfig runtimeConfig = config.getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        DataSourceRecorder recorder = new DataSourceRecorder(buildTimeConfig, runtimeConfigValue);
        // Only the supplier is published; the recorder and config objects stay local to this call.
        Object supportSupplier = recorder.createDataSourceSupport();
        startupContext.putValue("proxykey43", supportSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
