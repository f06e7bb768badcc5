/*
 * Performs static-init configuration for context propagation. It builds one list of three
 * thread-context providers, in the order JTA, RESTEasy, ArC, and a second list holding a single
 * Mutiny context manager extension. Both lists go to
 * SmallRyeContextPropagationRecorder.configureStaticInit. Nothing is stored in the StartupContext,
 * so no other task depends on this one through a key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[13]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        // The list is created with capacity 3 but filled only after all three providers exist.
        // Slots 2, 4 and 6 simply alias slots 1, 3 and 5.
        array[7] = new ArrayList<Object>(3);
        array[1] = new JtaContextProvider();
        array[2] = array[1];
        array[3] = new ResteasyContextProvider();
        array[4] = array[3];
        array[5] = new ArcContextProvider();
        array[6] = array[5];
        ((Collection<Object>)array[7]).add(array[2]);
        ((Collection<Object>)array[7]).add(array[4]);
        ((Collection<Object>)array[7]).add(array[6]);
        array[8] = array[7];
        // This second list holds extensions rather than providers and is passed as the second
        // argument.
        array[11] = new ArrayList<Object>(1);
        array[9] = new MutinyContextManagerExtension();
        array[10] = array[9];
        ((Collection<Object>)array[11]).add(array[10]);
        array[12] = array[11];
        array[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder)array[0]).configureStaticInit((List)array[8], (List)array[12]);
    }
}
