/*
 * Serves as the static-init counterpart of the runtime synthetic-bean step. It maps the
 * JacksonConfigSupport and DataSourceSupport bean identifiers to the values stored under
 * "proxykey69" and "proxykey26" and passes the map to ArcRecorder.initStaticSupplierBeans. Tasks
 * that fill those two keys must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[1] = new HashMap<Object, Object>();
        ((Map<String, Object>)array[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey69"));
        ((Map<String, Object>)array[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey26"));
        array[2] = array[1];
        array[0] = new ArcRecorder();
        ((ArcRecorder)array[0]).initStaticSupplierBeans((Map)array[2]);
    }
}
