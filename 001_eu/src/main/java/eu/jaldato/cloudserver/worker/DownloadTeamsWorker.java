/*
 * Downloads a Teams task's messages on a separate thread and packs them into a zip archive. Each
 * metadata entry produced by downloaderService.runDownload is added to a two-level map by
 * TeamsMessagesConverter.addTeamsMessageOrdered. TeamsMessagesZip.create builds the archive from
 * that map only after the download returns and only when the task has not been finished in the
 * meantime.
 */
package eu.jaldato.cloudserver.worker;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.graph.teams.TeamsMessagesConverter;
import eu.jaldato.cloudserver.service.DownloaderService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.worker.util.TeamsMessagesZip;

import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.lang3.tuple.Pair;

@JBossLog
public class DownloadTeamsWorker extends Thread {
    private final Task task;
    private final ProtectedObjectService poService;
    private final Mapper mapper;
    private final TaskService taskService;
    private final DownloaderService downloaderService;
    private final DBObjects dbObjects;

    public DownloadTeamsWorker(Task task, ProtectedObjectService poService, TaskService taskService, Mapper mapper, DownloaderService downloaderService, DBObjects dbObjects) {
        this.task = task;
        this.poService = poService;
        this.mapper = mapper;
        this.taskService = taskService;
        this.downloaderService = downloaderService;
        this.dbObjects = dbObjects;
    }

    @Override
    public void run() {
        log.infov("Download Teams worker started for task [{0}]", task.getGuid());
        // The outer map is a TreeMap, so it iterates its Long keys in ascending order; the inner
        // maps are filled by the converter.
        Map<Long, Map<Long, Pair<Path, MetadataDTO>>> teamsMessages = new TreeMap<>();
        // Entries other than theEnd are paired with their storage path from
        // poService.storageObjectPath; the theEnd marker is passed with a null path.
        downloaderService.runDownload(task, taskService, poService, mapper, metadataDTO -> TeamsMessagesConverter.addTeamsMessageOrdered(teamsMessages, metadataDTO, !metadataDTO.isTheEnd() ? poService.storageObjectPath(task, metadataDTO.getGuid(), metadataDTO.getPovGuid()) : null));
        // If the task was finished during the download, the collected messages are dropped and no
        // zip is created.
        if (taskService.isFinished(task.getGuid())) {
            log.info("Download Teams worker interrupted");
            return;
        }
        // Create zip archive of the collected messages
        TeamsMessagesZip.create(task, taskService, teamsMessages, dbObjects);
    }
}
