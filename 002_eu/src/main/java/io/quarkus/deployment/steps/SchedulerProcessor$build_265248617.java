/*
 * Builds the scheduler context. Three ScheduledMethodMetadata entries, each holding one Scheduled
 * annotation literal, go into a list that is passed to SchedulerRecorder.createContext along with
 * Config.SchedulerConfig and the shared executor. The executor is read from "proxykey43", which
 * the ThreadPoolSetup task stores, so that task must run first. The result is stored under
 * "proxykey72", and the runtime synthetic-bean task maps it to a SchedulerContext bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.scheduler.Scheduled$ConcurrentExecution;
import io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral;
import io.quarkus.scheduler.runtime.ScheduledMethodMetadata;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class SchedulerProcessor$build_265248617 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        // The 19-slot array holds every intermediate object at a fixed index. Adding a schedule
        // means widening the array and giving the new objects unused slots.
        deploy_0(context, new Object[19]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        array[1] = io.quarkus.runtime.generated.Config.SchedulerConfig;
        array[17] = new ArrayList<Object>(3);
        array[5] = new ScheduledMethodMetadata();
        array[3] = new ArrayList<Object>(1);
        // All three schedules pass ConcurrentExecution.PROCEED, an empty string, 0L and MINUTES.
        // They differ only in the three strings that follow. This entry passes the literal "10m"
        // twice and "AgentLifeTimer". The other two pass brace-wrapped keys and their own names.
        array[2] = new Scheduled_Proxy_AnnotationLiteral(Scheduled$ConcurrentExecution.PROCEED, "", 0L, TimeUnit.MINUTES, "10m", "10m", "AgentLifeTimer");
        ((Collection<Object>)array[3]).add(array[2]);
        // Slots 3 and 4 refer to the same list object, as do 8/9 and 13/14. setSchedules therefore
        // receives the very list the literal was added to.
        array[4] = array[3];
        ((ScheduledMethodMetadata)array[5]).setMethodDescription("eu.jaldato.cloudserver.timer.AgentLifeTimer#action");
        ((ScheduledMethodMetadata)array[5]).setSchedules((List)array[4]);
        ((ScheduledMethodMetadata)array[5]).setInvokerClassName("eu.jaldato.cloudserver.timer.AgentLifeTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
        array[6] = array[5];
        array[10] = new ScheduledMethodMetadata();
        array[8] = new ArrayList<Object>(1);
        array[7] = new Scheduled_Proxy_AnnotationLiteral(Scheduled$ConcurrentExecution.PROCEED, "", 0L, TimeUnit.MINUTES, "{microserver.progresslog.progress.delayed}", "{microserver.progresslog.progress.interval}", "ProgressLogTimer");
        ((Collection<Object>)array[8]).add(array[7]);
        array[9] = array[8];
        ((ScheduledMethodMetadata)array[10]).setMethodDescription("eu.jaldato.cloudserver.logger.ProgressLogger#log");
        ((ScheduledMethodMetadata)array[10]).setSchedules((List)array[9]);
        ((ScheduledMethodMetadata)array[10]).setInvokerClassName("eu.jaldato.cloudserver.logger.ProgressLogger_ScheduledInvoker_log_12ea03bc5b8507adb6ae826880fd94ccf31fa619");
        array[11] = array[10];
        array[15] = new ScheduledMethodMetadata();
        array[13] = new ArrayList<Object>(1);
        array[12] = new Scheduled_Proxy_AnnotationLiteral(Scheduled$ConcurrentExecution.PROCEED, "", 0L, TimeUnit.MINUTES, "{microserver.statuslog.progress.delayed}", "{microserver.statuslog.progress.interval}", "StatusLogTimer");
        ((Collection<Object>)array[13]).add(array[12]);
        array[14] = array[13];
        ((ScheduledMethodMetadata)array[15]).setMethodDescription("eu.jaldato.cloudserver.logger.StatusLogger#action");
        ((ScheduledMethodMetadata)array[15]).setSchedules((List)array[14]);
        ((ScheduledMethodMetadata)array[15]).setInvokerClassName("eu.jaldato.cloudserver.logger.StatusLogger_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
        array[16] = array[15];
        ((Collection<Object>)array[17]).add(array[6]);
        ((Collection<Object>)array[17]).add(array[11]);
        ((Collection<Object>)array[17]).add(array[16]);
        array[18] = array[17];
        array[0] = new SchedulerRecorder();
        // The return value of createContext is what gets stored, not the recorder. Readers of
        // "proxykey72" therefore get the scheduler context itself.
        context.putValue("proxykey72", ((SchedulerRecorder)array[0]).createContext((SchedulerConfig)array[1], (ExecutorService) context.getValue("proxykey43"), (List)array[18]));
    }
}
