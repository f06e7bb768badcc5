/*
 * At startup, binds the datasource runtime and JDBC runtime configuration into an AgroalRecorder
 * and publishes suppliers for the two datasources named metadata and objects. For each name it
 * stores a check-active supplier and a datasource supplier in the StartupContext under fixed proxy
 * keys. Later startup tasks can read them by the same keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

public class AgroalProcessor$generateDataSourceBeans121882814 implements StartupTask {

    public AgroalProcessor$generateDataSourceBeans121882814() {
    }

    /**
     * Records the step name first, then runs the body with the empty array from
     * $quarkus$createArray; deploy_0 does not read that array.
     */
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // Both mappings read from the same quarkus.datasource prefix, and the recorder receives
        // them wrapped in RuntimeValue holders.
        DataSourcesRuntimeConfig runtimeConfig = config.getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        DataSourcesJdbcRuntimeConfig jdbcRuntimeConfig = config.getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue(jdbcRuntimeConfig);
        AgroalRecorder recorder = new AgroalRecorder(runtimeConfigValue, jdbcRuntimeConfigValue);
        startupContext.putValue("proxykey100", recorder.agroalDataSourceCheckActiveSupplier("metadata"));
        // One empty Optional is shared by both datasource suppliers. Each datasource gets its own
        // empty property map, so the two maps are never the same object.
        Optional optional = Optional.empty();
        HashMap metadataProperties = new HashMap();
        Object metadataSupplier = recorder.agroalDataSourceSupplier("metadata", optional, metadataProperties);
        startupContext.putValue("proxykey102", metadataSupplier);
        HashMap objectsProperties = new HashMap();
        Object objectsCheckActive = recorder.agroalDataSourceCheckActiveSupplier("objects");
        startupContext.putValue("proxykey103", objectsCheckActive);
        Object objectsSupplier = recorder.agroalDataSourceSupplier("objects", optional, objectsProperties);
        startupContext.putValue("proxykey104", objectsSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
