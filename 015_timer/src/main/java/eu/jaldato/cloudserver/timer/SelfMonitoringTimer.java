/*
 * Every thirty minutes, starting thirty minutes after startup, logs how many tasks exist per task
 * state type and how many agents per agent state, read fresh from both services on each run.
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

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

/**
 * The all-arguments constructor lets both services be passed in directly, without injection.
 */
@ApplicationScoped
@AllArgsConstructor
@NoArgsConstructor
public class SelfMonitoringTimer {

	/**
	 * Both services are injected into the fields by the container.
	 */
	private static final Logger log = Logger.getLogger(SelfMonitoringTimer.class);

	@Inject
	private TaskService taskService;
	@Inject
	private AgentService agentService;
	
	// Logs the number of tasks and agents per state
	@Scheduled(every = "30m", delayed = "30m", identity = "SelfMonitoringTimer")
	void action() {

		// Counting per group yields a map of state to count; an empty list logs as {}, while a
		// null state throws NullPointerException.
		log.infov("--- Tasks: {0}", taskService.getAllTasks().stream()
				.collect(Collectors.groupingBy(Task::getTaskStateType, Collectors.counting())));

		log.infov("--- Agents: {0}", agentService.getAllAgents().stream()
				.collect(Collectors.groupingBy(Agent::getState, Collectors.counting())));

	}
	
}
