/*
 * Builds a ZIP archive of a task's downloaded objects from metadata that arrives on the task's
 * agent queue. The thread polls the queue in batches. Each directory record becomes an empty
 * folder entry. Each file record is located in storage, passed to the converter, copied into the
 * archive and then deleted from staging. An end-marker record closes the archive and marks the
 * task COMPLETED. Finding the task already finished stops the worker without a state change, and
 * any throwable marks the task FAILED.
 */
package eu.jaldato.cloudserver.worker;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.enums.CloudVersion;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.helper.FileHelper;
import eu.jaldato.cloudserver.service.ConverterService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.task.Task;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

@JBossLog
public class DownloadZipWorker extends Thread {

    /**
     * Upper bound on records taken from the agent queue per poll.
     */
    private static final int BATCH_SIZE = 10;

    private final Task task;
    private final ProtectedObjectService poService;
    private final TaskService taskService;
    private final ConverterService converterService;

    public DownloadZipWorker(Task task,
            ProtectedObjectService poService,
            TaskService taskService,
            ConverterService converterService) {
        this.task = task;
        this.poService = poService;
        this.taskService = taskService;
        this.converterService = converterService;
    }

    @Override
    public void run() {
        log.infov("DownloadZip worker started for task [{0}]", task.getGuid());
        try {
            Path zipPath = Path.of(task.getStagingPath(), task.getGuid() + ".zip");

            List<String> paths = new ArrayList<>();

            // Removes any archive left over under the same task guid before a new one is written.
            Files.deleteIfExists(zipPath);
            Files.createDirectories(zipPath.getParent());

            // The try-with-resources closes the archive on every exit path, including the early
            // returns below, so the ZIP central directory is always written.
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(
                    new BufferedOutputStream(Files.newOutputStream(zipPath)),
                    StandardCharsets.UTF_8)) {
                // Runs until the end marker arrives; the task is then marked completed
                batchLoop:
                while (true) {
                    List<MetadataDTO> list = new ArrayList<>(BATCH_SIZE);
                    // drainTo does not block and moves up to BATCH_SIZE records, possibly none.
                    task.getTaskContext().getAgentQueue().drainTo(list, BATCH_SIZE);

                    // With nothing queued, the worker stops if the task is finished and otherwise
                    // waits one second before polling again.
                    if (list.isEmpty()) {
                        if (taskService.isFinished(task.getGuid())) {
                            log.info("DownloadZip worker interrupted");
                            return;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag so callers further up can still see it.
                            Thread.currentThread().interrupt();
                            log.warn("Interrupted sleep", e);
                        }
                        continue;
                    }

                    for (MetadataDTO object : list) {
                        // Records after the end marker in the same batch are not processed.
                        if (object.isTheEnd()) {
                            paths.clear();
                            break batchLoop;
                        }

                        // In PST mode directories get no entries because files are stored flat
                        // under their guids.
                        if (object.getType() != null && object.getType().isDirectory()) {
                            if (!task.isPSTMode()) {
                                addDirectoryToZip(zipOutputStream, object.getPath());
                            }
                            continue;
                        }

                        String targetDirWithFilename;

                        if (task.isPSTMode()) {
                            targetDirWithFilename = object.getGuid();
                        } else {
                            // May rewrite the object's name, so it must run before the target
                            // filename is built.
                            correctExtension(task, object);
                            // A null name yields an empty target, which addFileToZip skips unless
                            // the converter returns another name. Example with "/" as separator:
                            // path "/docs" and name "a.txt" give "/docs/a.txt", stored as
                            // "docs/a.txt".
                            targetDirWithFilename =
                                    object.getName() == null
                                            ? ""
                                            : object.getPath()
                                                    + File.separator
                                                    + FileHelper.getValidFilenameWithExtension(
                                                            object.getName());
                        }

                        Path externalFile =
                                poService.storageObjectPath(
                                        task, object.getGuid(), object.getPovGuid());
                        // The converter may replace the target name, and it shares the paths list
                        // across calls. A null result leaves the file out of the archive and
                        // undeleted.
                        targetDirWithFilename =
                                converterService.ProcessConvertibleFiles(
                                        task,
                                        targetDirWithFilename,
                                        externalFile,
                                        paths,
                                        object.getGuid());

                        if (targetDirWithFilename != null) {
                            addFileToZip(zipOutputStream, externalFile, targetDirWithFilename);
                            // The staged copy is deleted only after it has been fully written into
                            // the archive.
                            Files.delete(externalFile);
                        }
                    }

                    // Checked after each non-empty batch so a finished task stops the worker
                    // between batches.
                    if (taskService.isFinished(task.getGuid())) {
                        log.info("DownloadZip worker interrupted");
                        return;
                    }
                }
            }

            // Reached only through the end marker, after the archive has been closed.
            taskService.updateTaskState(
                    task.getGuid(), TaskStateDTO.builder().type(TaskStateType.COMPLETED).build());
        } catch (Throwable t) {
            log.error("DownloadZip task error", t);
            taskService.updateTaskState(
                    task.getGuid(), TaskStateDTO.builder().type(TaskStateType.FAILED).build());
        } finally {
            log.infov("DownloadZip worker finished for task [{0}]", task.getGuid());
        }
    }

    /**
     * Only Exchange mailbox items are renamed, and names without an extension are left as they
     * are. DEFAULT and NODE_STORAGE map to "eml", and EXCHANGE_ONLINE_IMPORT_EXPORT maps to "bin".
     * For example, "mail.txt" under DEFAULT becomes "mail.eml", while "mail.eml" is unchanged.
     */
    private void correctExtension(Task task, MetadataDTO object) {
        if (task.getServiceFeature() != ServiceFeature.EXCHANGE_MAILBOX) return;

        String currentExtension = FilenameUtils.getExtension(object.getName());
        if (StringUtils.isEmpty(currentExtension)) {
            return;
        }

        CloudVersion cloudVersion = CloudVersion.fromValue(object.getCloudVersion());
        String properExtension =
                switch (cloudVersion) {
                    case DEFAULT, NODE_STORAGE -> "eml";
                    case EXCHANGE_ONLINE_IMPORT_EXPORT -> "bin";
                };

        if (currentExtension.equals(properExtension)) return;

        String filenameWithoutExtension = FilenameUtils.getBaseName(object.getName());
        object.setName(filenameWithoutExtension + "." + properExtension);
    }

    /**
     * Blank names and a lone separator map to "", which callers treat as skip. Otherwise one
     * leading separator is stripped so the entry is relative, e.g. "/docs/a" becomes "docs/a".
     */
    private String toRelativeZipEntryName(String entryName) {
        if (StringUtils.isBlank(entryName) || File.separator.equals(entryName)) {
            return "";
        }

        return StringUtils.removeStart(entryName, File.separator);
    }

    private void addFileToZip(
            ZipOutputStream zipOutputStream, Path externalFile, String entryName)
            throws IOException {
        String relativeEntryName = toRelativeZipEntryName(entryName);
        if (StringUtils.isBlank(relativeEntryName)) {
            return;
        }

        // Copies the whole file into the entry, and the entry must be closed before the next one
        // is opened.
        ZipEntry zipEntry = new ZipEntry(relativeEntryName);
        zipOutputStream.putNextEntry(zipEntry);
        Files.copy(externalFile, zipOutputStream);
        zipOutputStream.closeEntry();
    }

    private void addDirectoryToZip(ZipOutputStream zipOutputStream, String entryName)
            throws IOException {
        String relativeEntryName = toRelativeZipEntryName(entryName);
        if (StringUtils.isBlank(relativeEntryName)) {
            return;
        }

        // The trailing "/" marks a directory entry in the ZIP format.
        zipOutputStream.putNextEntry(new ZipEntry(relativeEntryName + "/"));
        zipOutputStream.closeEntry();
    }
}
