/*
 * Writes a task's collected Teams messages into the task's staging ZIP as one HTML page and then
 * removes the staged message files. The messages come in as a two-level map whose leaf pairs hold
 * a staged file path and its metadata. The channel name is taken from the metadata path of the
 * first leaf found and becomes the HTML file name. A successful run or an empty map marks the task
 * COMPLETED, and any other exception marks it FAILED. The task's database objects are closed in
 * the finally block.
 */
package eu.jaldato.cloudserver.worker.util;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.helper.graph.teams.TeamsMessagesConverter;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.task.Task;

import java.io.File;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.lang3.tuple.Pair;

@JBossLog
public class TeamsMessagesZip {
    public static void create(Task task, TaskService taskService, Map<Long, Map<Long, Pair<Path, MetadataDTO>>> teamsMessages, DBObjects dbObjects) {
        try {
            // "create" lets the ZIP file system create the archive when it does not exist yet.
            Map<String, String> env = new HashMap<>();
            env.put("create", "true");
            env.put("encoding", "UTF-8");
            URI uri = new URI("jar:file", task.getStagingPath() + File.separator  + task.getGuid() + ".zip", null);
            try (FileSystem zipfs = FileSystems.newFileSystem(uri, env)) {

                // An empty outer map throws NoSuchElementException, and an empty inner map throws
                // IllegalStateException. Both are caught below as "no messages".
                var messagesPath = teamsMessages.entrySet().stream().findFirst().orElseThrow(NoSuchElementException::new);
                var path = messagesPath.getValue().entrySet().stream().findFirst().orElseThrow(IllegalStateException::new);
                String channelName = TeamsMessagesConverter.getChannelName(path.getValue().getValue().getPath(), task.getServiceFeature().getFeatureName());

                // The whole conversation is rendered into a single HTML string before anything is
                // written.
                String content = TeamsMessagesConverter.getHtmlMessagesContent(teamsMessages, channelName);
                Path channelPathInZip = zipfs.getPath(File.separator + channelName + ".html");
                Files.createDirectories(channelPathInZip.getParent());
                Files.writeString(channelPathInZip, content, StandardOpenOption.CREATE);

                // Staged files are deleted only after the HTML has been written. A missing file
                // makes Files.delete throw, which marks the task FAILED.
                for (Long outerKey : teamsMessages.keySet()) {
                    Map<Long, Pair<Path, MetadataDTO>> innerMap = teamsMessages.get(outerKey);
                    for (Map.Entry<Long, Pair<Path, MetadataDTO>> entry : innerMap.entrySet()) {
                        Path externalFile = entry.getValue().getKey();
                        Files.delete(externalFile);
                    }
                }
            }

            dbObjects.close(task);
            // Runs after the ZIP file system is closed, which is when the archive is written out.
            taskService.updateTaskState(
                    task.getGuid(), TaskStateDTO.builder().type(TaskStateType.COMPLETED).build());
        } catch (NoSuchElementException | IllegalStateException e ) {
            log.warn("There are no Teams messages to download", e);
            taskService.updateTaskState(
                    task.getGuid(), TaskStateDTO.builder().type(TaskStateType.COMPLETED).build());
        } catch (Exception e) {
            log.error("Download TeamsZip task error", e);
            taskService.updateTaskState(
                    task.getGuid(), TaskStateDTO.builder().type(TaskStateType.FAILED).build());
        } finally {
            log.infov("DownloadZip worker finished for task [{0}]", task.getGuid());
            dbObjects.close(task);
        }
    }
}
