/*
 * Runs a task's download on a separate thread and feeds every metadata entry that
 * downloaderService.runDownload yields into the agent queue held in the task's context. Whatever
 * reads that queue from the task context consumes the entries.
 */
package eu.jaldato.cloudserver.worker;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.DownloaderService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.task.Task;

import java.util.concurrent.BlockingQueue;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
public class DownloadWorker extends Thread {
    private final Task task;
    private final ProtectedObjectService poService;
    private final Mapper mapper;
    private final TaskService taskService;
    private final DownloaderService downloaderService;

    public DownloadWorker(Task task, ProtectedObjectService poService, TaskService taskService, Mapper mapper, DownloaderService downloaderService) {
        this.task = task;
        this.poService = poService;
        this.mapper = mapper;
        this.taskService = taskService;
        this.downloaderService = downloaderService;
    }

    @Override
    public void run() {
        log.infov("Download worker started for task [{0}]", task.getGuid());

        BlockingQueue<MetadataDTO> agentQueue = this.task.getTaskContext().getAgentQueue();

        // Run download, passing each metadata entry to the agent queue
        this.downloaderService.runDownload(task, taskService, poService, mapper, agentQueue::put);
    }
}
