/*
 * Lets the scheduler run AgentLifeTimer.action by looking up the bean through its identifier in
 * the ArC container, ignoring the target argument.
 */
package eu.jaldato.cloudserver.timer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.scheduler.runtime.ScheduledInvoker;

public class AgentLifeTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460 implements ScheduledInvoker {

    public void invokeBean(Object target) throws Exception {
        // The looked-up string equals AgentLifeTimer_Bean's identifier.
        ArcContainer container = Arc.container();
        ((AgentLifeTimer) container.instance(container.bean("85a61a8906d8382b05c7e7ee67fe6ffb8541aac7")).get()).action();
    }

}
