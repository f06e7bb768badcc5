/*
 * Loads runtime configuration at startup. It takes one ConfigSourceProvider from the
 * StartupContext under "proxykey18", puts it in a one-element list and passes that list to
 * readConfig on the shared Config.INSTANCE.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.spi.ConfigSourceProvider;

/**
 * Reads the runtime config from the config source provider recorded at build time.
 */
public class RuntimeConfigSetup implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        final io.quarkus.runtime.generated.Config config = io.quarkus.runtime.generated.Config.INSTANCE;
        final List<ConfigSourceProvider> sources = new ArrayList<>(1);
        // The double cast needs an earlier startup task to have stored, under this key, a
        // RuntimeValue wrapping a ConfigSourceProvider. A value of any other type fails here with
        // ClassCastException.
        final ConfigSourceProvider source = (ConfigSourceProvider) ((RuntimeValue) context.getValue("proxykey18")).getValue();
        sources.add(source);
        config.readConfig(sources);
    }
}
