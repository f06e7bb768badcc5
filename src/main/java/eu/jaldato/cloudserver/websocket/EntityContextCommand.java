package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper;
import eu.jaldato.cloudserver.websocket.commands.util.EntityContext;

import lombok.Getter;

/**
 * A command about one protected entity's objects. The helper builds a task from the context, and
 * the task is registered and its objects database opened around the command, then removed and
 * closed again, as the helper's own methods do.
 */
@Getter
public abstract class EntityContextCommand extends WebsocketCommand {

    /**
     * There is no setter. The context is filled only from the incoming message, and a message
     * without it leaves it null.
     */
    private EntityContext context;

    @Override
    public void execute(WebsocketCommandExecutorHelper executorHelper) {
        // Built before the try, so a failure here leaves no synthetic task or open database to
        // undo.
        Task task = executorHelper.generateTaskFromContext(context);
        executorHelper.getTaskService().addSyntheticTask(task);
        try {
            executorHelper.getDbObjects().open(task);
            // Calls the two-argument form with a real task, unlike the base class, which passes
            // null.
            execute(task, executorHelper);
        } finally {
            // The task is removed first, so that close sees no task using the database any more.
            executorHelper.getTaskService().removeSyntheticTask(task);
            executorHelper.getDbObjects().close(task);
        }
    }
}
