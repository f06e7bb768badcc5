/*
 * Initializes logging at runtime from the LogConfig and LogBuildTimeConfig held as static fields
 * of Config, three empty lists, and a RuntimeValue that an earlier task stored in the startup
 * context under key proxykey57.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1587460182 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, new Object[9]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        globals[1] = Config.LogConfig;
        globals[2] = Config.LogBuildTimeConfig;
        // Three separate empty lists are created so that no two arguments share one instance;
        // slots 4, 6 and 8 alias slots 3, 5 and 7.
        globals[3] = new ArrayList<>();
        globals[4] = globals[3];
        globals[5] = new ArrayList<>();
        globals[6] = globals[5];
        globals[7] = new ArrayList<>();
        globals[8] = globals[7];
        // The value under proxykey57 is read here and not created here, so this task has to run
        // after the task that puts it into the context.
        globals[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) globals[0]).initializeLogging(
                (LogConfig) globals[1],
                (LogBuildTimeConfig) globals[2],
                (List) globals[4],
                (List) globals[6],
                (List) globals[8],
                (RuntimeValue) startupContext.getValue("proxykey57"));
    }

}
