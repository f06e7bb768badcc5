/*
 * At startup, builds an AgroalDataSourceSupport that describes two datasources, metadata and
 * objects. Both are of kind sqlite with driver class org.sqlite.JDBC, and the recorder's supplier
 * for the support is stored under proxykey107. No configuration is read here: the recorder gets
 * two empty RuntimeValue holders.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Optional;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    public AgroalProcessor$generateDataSourceSupportBean1262883253() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        RuntimeValue runtimeConfigValue = new RuntimeValue();
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue();
        AgroalRecorder recorder = new AgroalRecorder(runtimeConfigValue, jdbcRuntimeConfigValue);
        HashMap entries = new HashMap();
        Optional optional = Optional.empty();
        // Each entry is keyed in the map by the same name passed as its first argument, so a
        // lookup by datasource name finds the matching entry.
        AgroalDataSourceSupport.Entry metadataEntry = new AgroalDataSourceSupport.Entry("metadata", "sqlite", optional, "org.sqlite.JDBC", false);
        entries.put("metadata", metadataEntry);
        AgroalDataSourceSupport.Entry objectsEntry = new AgroalDataSourceSupport.Entry("objects", "sqlite", optional, "org.sqlite.JDBC", false);
        entries.put("objects", objectsEntry);
        // The finished support is handed to the recorder, and only the supplier it returns is put
        // in the startup context.
        AgroalDataSourceSupport support = new AgroalDataSourceSupport(false, false, entries);
        Object supportSupplier = recorder.dataSourceSupportSupplier(support);
        startupContext.putValue("proxykey107", supportSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
