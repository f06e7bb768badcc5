/*
 * Every 30 minutes, after a first 30-minute delay, logs how many tasks exist per task state type
 * and how many agents exist per agent state, using the injected services.
 */
package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.jboss.logging.Logger;

@ApplicationScoped
public class SelfMonitoringTimer {

    private static final Logger log = Logger.getLogger(SelfMonitoringTimer.class);

    private TaskService taskService;
    private AgentService agentService;

    public SelfMonitoringTimer() {
    }

    @Scheduled(identity = "SelfMonitoringTimer", every="30m", delayed = "30m")
    void action() {
        // Builds a map from each state to its count; states with no tasks are absent and an empty
        // list logs {}, while a null state makes groupingBy throw.
        log.infov("--- Tasks: {0}", this.taskService.getAllTasks().stream().collect(Collectors.groupingBy(Task::getTaskStateType, Collectors.counting())));
        log.infov("--- Agents: {0}", this.agentService.getAllAgents().stream().collect(Collectors.groupingBy(Agent::getState, Collectors.counting())));
    }

    /**
     * The scheduler calls action on this bean, so both services must be set here first.
     */
    @Inject
    public SelfMonitoringTimer(final TaskService taskService, final AgentService agentService) {
        this.taskService = taskService;
        this.agentService = agentService;
    }
}
