/*
 * Fails tasks whose agent has gone silent. Every ten minutes, starting ten minutes after startup,
 * it walks all unfinished tasks. When a task's agent was last seen more than ten minutes ago, it
 * deactivates that agent and marks the task FAILED with a single error code entry.
 */
package eu.jaldato.cloudserver.timer;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.time.LocalDateTime;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@AllArgsConstructor(onConstructor_ = @Inject)
@NoArgsConstructor
public class AgentLifeTimer {

    private static final Logger log = Logger.getLogger(AgentLifeTimer.class);

    private TaskService taskService;
    private AgentService agentService;

    @Scheduled(identity = "AgentLifeTimer", every = "10m", delayed = "10m")
    void action() {
        List<Task> list = taskService.getAllTasks();
        list.stream()
            .filter(task -> !taskService.isFinished(task))
            .forEach(task -> {
            Agent agent = agentService.getAgentByGuid(task.getAgentGuid());
            // Tasks with no known agent, or an agent with no last-seen time, are left alone. For
            // example, last seen at 12:00 and checked at 12:11 gives a cutoff of 12:01, so the
            // agent counts as stale.
            if(agent != null && agent.getLastSeen() != null && agent.getLastSeen().toLocalDateTime().isBefore(LocalDateTime.now().minusMinutes(10))) {
                // The agent is deactivated before the task state is updated.
                agentService.deactivateAgent(agent.getGuid());
                taskService.updateTaskState(task.getGuid(), TaskStateDTO.builder()
                    .type(TaskStateType.FAILED)
                    .errorCodes(List.of(TaskStateErrorCodeDTO.builder().code(-1).count(1L).build()))
                    .build());
            }
        });
    }
}
