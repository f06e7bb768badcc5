/*
 * Creates the CORS handler from the "quarkus.http" mapping and the value under "proxykey187". It
 * stores the handler under "proxykey195", which the router-finalizing task adds as a non-failure
 * filter with priority 300.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        // The value under proxykey187 is read and cast at this point, so it must be a RuntimeValue
        // or null when this task runs.
        context.putValue("proxykey195",
                new CORSRecorder(httpConfigValue).corsHandler((RuntimeValue) context.getValue("proxykey187")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
