/*
 * Hands runtime-created objects to ArC as synthetic bean instances. Each map entry pairs a bean
 * identifier with a value an earlier startup task put into the StartupContext, and the whole map
 * goes to ArcRecorder.initRuntimeSupplierBeans. Because the values are read here, every producing
 * task must already have run, including the context propagation task for "proxykey53" and the
 * scheduler task for "proxykey72". Identifiers start with a type name, and entries sharing a type,
 * such as the two AgroalDataSource, Flyway and EventLoopGroup entries, are distinguished by the
 * suffix.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        // Identifiers must stay unique. A HashMap put with an existing key replaces the earlier
        // value, so a duplicated identifier would silently drop one bean's instance.
        array[1] = new HashMap<Object, Object>();
        ((Map<String, Object>)array[1]).put("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5", context.getValue("proxykey36"));
        ((Map<String, Object>)array[1]).put("io_agroal_api_AgroalDataSource_6cbbc877e568b452ba7e77181f9a31cd2775ff12", context.getValue("proxykey46"));
        ((Map<String, Object>)array[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey55"));
        ((Map<String, Object>)array[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey51"));
        ((Map<String, Object>)array[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey53"));
        ((Map<String, Object>)array[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey24"));
        ((Map<String, Object>)array[1]).put("org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23", context.getValue("proxykey59"));
        ((Map<String, Object>)array[1]).put("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey72"));
        ((Map<String, Object>)array[1]).put("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300", context.getValue("proxykey60"));
        ((Map<String, Object>)array[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map<String, Object>)array[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey54"));
        array[2] = array[1];
        array[0] = new ArcRecorder();
        ((ArcRecorder)array[0]).initRuntimeSupplierBeans((Map)array[2]);
    }
}
