/*
 * Watches registered directories for a cancel.json file and cancels the tasks tied to that
 * directory. Building the bean starts a daemon thread that runs the watch loop, and register adds
 * a directory for file-creation events. When cancel.json appears, the directory path is used as
 * the guest session directory to find tasks, and each one is cancelled. That directory's key is
 * then cancelled so it is not watched again.
 */
package eu.jaldato.cloudserver.watcher;

import javax.inject.Inject;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.runtime.Startup;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import javax.enterprise.context.ApplicationScoped;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.jboss.logging.Logger;

@NoArgsConstructor
@Startup
@ApplicationScoped
public class TaskCancellationWatcher implements Runnable {

    private static final Logger log = Logger.getLogger(TaskCancellationWatcher.class);

    private static final String CANCEL_FILE_NAME = "cancel.json";
    private WatchService watchService;
    private TaskService taskService;

    @Inject
    TaskCancellationWatcher(TaskService taskService) throws IOException {
        this.taskService = taskService;
        // The watch service must exist before the thread starts, because run blocks on it at once.
        // Daemon status keeps the thread from holding the JVM open.
        this.watchService = FileSystems.getDefault().newWatchService();
        Thread t = new Thread(this);
        t.setDaemon(true);
        t.start();
    }

    @SneakyThrows
    public void register(String path) {
        // Only creations are reported. An IOException from registering escapes unchecked through
        // SneakyThrows.
        Paths.get(path).register(this.watchService, StandardWatchEventKinds.ENTRY_CREATE);
    }

    @Override
    public void run() {
        log.info("TaskCancellationWatcher started.");
        for (;;) {
            WatchKey wk;
            try {
                wk = watchService.take();
            } catch (InterruptedException ex) {
                log.error("Task cancellation watcher interrupted by exception.", ex);
                // The interrupt flag is restored before the loop exits for good.
                Thread.currentThread().interrupt();
                return;
            }

            boolean unregister = false;
            for (WatchEvent<?> event : wk.pollEvents()) {
                if (event.context().toString().equals(CANCEL_FILE_NAME)) {
                    String guestSessionDir = wk.watchable().toString();
                    log.debugv("Tasks cancelling started for guestSessionDir: {0}", guestSessionDir);
                    taskService.findByGuestSessionDir(guestSessionDir).forEach(taskService::cancelTask);
                    unregister = true;
                }
            }

            if(unregister){
                wk.cancel();
            } else {
                // Resetting makes the key ready again, so later creations in that directory are
                // still delivered.
                wk.reset();
            }
        }
    }
}
