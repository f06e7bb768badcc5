/*
 * Every 30 minutes, starting 30 minutes after startup, logs how many tasks sit in each task state
 * and how many agents sit in each agent state.
 */
package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor
public class SelfMonitoringTimer {

    private static final Logger log = Logger.getLogger(SelfMonitoringTimer.class);

    private final TaskService taskService;
    private final AgentService agentService;

    @Scheduled(identity = "SelfMonitoringTimer", every = "30m", delayed = "30m")
    void action() {
        // Builds a map from task state to its count, which infov renders into the message;
        // groupingBy throws if any task has a null state.
        log.infov("--- Tasks: {0}", taskService.getAllTasks().stream()
                .collect(Collectors.groupingBy(Task::getTaskStateType, Collectors.counting())));

        // Same tally for agents, keyed by agent state.
        log.infov("--- Agents: {0}", agentService.getAllAgents().stream()
                .collect(Collectors.groupingBy(Agent::getState, Collectors.counting())));
    }
}
