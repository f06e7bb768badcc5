/*
 * Creates the application executor. ExecutorRecorder.setupRunTime receives the ShutdownContext,
 * Config.ThreadPoolConfig, the NORMAL launch mode, a ThreadFactory from "proxykey22" and a
 * ContextHandler from "proxykey20". The returned executor is stored under "proxykey43", which the
 * scheduler and context propagation tasks read as an ExecutorService, so this task must run before
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Create the thread executor.
 */
public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[1] = Config.ThreadPoolConfig;
        array[0] = new ExecutorRecorder();
        // LaunchMode.valueOf resolves the enum constant by name when the code runs. A name
        // matching no constant would throw IllegalArgumentException here.
        context.putValue("proxykey43", ((ExecutorRecorder)array[0]).setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (ThreadPoolConfig)array[1], LaunchMode.valueOf("NORMAL"), (ThreadFactory) context.getValue("proxykey22"), (ContextHandler) context.getValue("proxykey20")));
    }
}
