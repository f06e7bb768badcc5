/*
 * Every 30 minutes, starting 30 minutes after startup, logs how many tasks are in each task state
 * and how many agents are in each agent state.
 */
package eu.jaldato.cloudserver.timer;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import lombok.RequiredArgsConstructor;
import lombok.extern.jbosslog.JBossLog;

@ApplicationScoped
@JBossLog
@RequiredArgsConstructor
public class SelfMonitoringTimer {

    private final TaskService taskService;
    private final AgentService agentService;

    @Scheduled(identity = "SelfMonitoringTimer", every = "30m", delayed = "30m")
    void action() {
        // groupingBy with counting yields a map such as RUNNING=3; a state with no members does
        // not appear in it.
        log.infov("--- Tasks: {0}", taskService.getAllTasks().stream().collect(Collectors.groupingBy(Task::getTaskStateType, Collectors.counting())));
        log.infov("--- Agents: {0}", agentService.getAllAgents().stream().collect(Collectors.groupingBy(Agent::getState, Collectors.counting())));
    }

}
