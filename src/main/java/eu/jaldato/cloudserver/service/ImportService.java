/*
 * Builds one JSON array file per imported kind for an IMPORT task: startImport opens each file the
 * task's import flags enable with '[', each add call appends a batch and bumps the task's item
 * counter, and finishImport closes the same files with ']'. Batch calls find the task by guid,
 * while start and finish take the task object; all of them reject non-import tasks. Each DTO is
 * reshaped before serialization so that its display name, or its first and last name, ends up in
 * name.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;

import org.jboss.logging.Logger;

/**
 * Streams imported users, groups and sites into JSON array files in the task's session directory.
 * The order is startImport, then any number of add* calls, then finishImport. Commas are placed
 * from each file's own contents, so imports in different session directories don't affect each other.
 */
@ApplicationScoped
public class ImportService {

    private static final Logger log = Logger.getLogger(ImportService.class);

    private static final String USERS_FILE_NAME = "import_users.json";
    private static final String GROUPS_FILE_NAME = "import_groups.json";
    private static final String SITES_FILE_NAME = "import_sites.json";

    private TaskService taskService;
    private ObjectMapper objectMapper;

    public ImportService() {
        // Nothing to do
    }

    public void startImport(Task task) {
        verifyTask(task);
        pathsByTask(task)
                .forEach(path -> {
                    try {
                        // CREATE_NEW makes a repeated start for the same task fail with an
                        // ApiException instead of truncating a file that already holds data.
                        Files.writeString(path, "[", StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
                    } catch (IOException e) {
                        throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
                    }
                });
    }

    public void addUsers(List<UserDTO> users, String taskGuid) {
        Task task = getAndVerifyTask(taskGuid);
        // The file is opened without CREATE, so adding a kind that startImport did not create
        // fails with an ApiException.
        try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, USERS_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            // A comma goes before every element except the very first one in the file. The file's
            // size carries this across batches; for example, a second batch of 2 after 3 users writes
            // ",u4,u5".
            boolean separate = Files.size(getPath(task, USERS_FILE_NAME)) > 1;
            for (UserDTO user : users) {
                // First and last name are merged into a single trimmed name. A missing part counts
                // as empty.
                user.setName(String.format("%s %s", Objects.toString(user.getFirstName(), ""), Objects.toString(user.getLastName(), "")).strip());
                // The parts are cleared so the serialized user carries the name only in merged
                // form; for example " Ann " and null become "Ann".
                user.setFirstName(null);
                user.setLastName(null);
                if (separate) {
                    writer.write(',');
                }
                writer.write(objectMapper.writeValueAsString(user));
                separate = true;
            }
            // Counts the whole batch as items once it is written, with no transferred bytes; an
            // empty list adds 0.
            taskService.incrementItemsAndTransferCounter(task, users.size(), 0l);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    public void addGroups(List<GroupDTO> groups, String taskGuid) {
        Task task = getAndVerifyTask(taskGuid);
        try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, GROUPS_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            // The size is read before this batch is flushed, so it reflects earlier batches only;
            // a size of 1 means the file holds just '['.
            boolean separate = Files.size(getPath(task, GROUPS_FILE_NAME)) > 1;
            for (GroupDTO group : groups) {
                // Each group gets a fresh random guid, so sending the same group twice yields two
                // entries with different guids; its display name moves to name.
                group.setGuid(UUID.randomUUID().toString());
                group.setName(group.getDisplayName());
                group.setDisplayName(null);
                if (separate) {
                    writer.write(',');
                }
                writer.write(objectMapper.writeValueAsString(group));
                separate = true;
            }
            taskService.incrementItemsAndTransferCounter(task, groups.size(), 0l);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    public void addSites(List<SiteDTO> sites, String taskGuid) {
        Task task = getAndVerifyTask(taskGuid);
        try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, SITES_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            boolean separate = Files.size(getPath(task, SITES_FILE_NAME)) > 1;
            for (SiteDTO site : sites) {
                // Sites follow the group rules: a new random guid, display name moved to name, and
                // a comma before every entry but the first.
                site.setGuid(UUID.randomUUID().toString());
                site.setName(site.getDisplayName());
                site.setDisplayName(null);
                if (separate) {
                    writer.write(',');
                }
                writer.write(objectMapper.writeValueAsString(site));
                separate = true;
            }
            taskService.incrementItemsAndTransferCounter(task, sites.size(), 0l);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    public void finishImport(Task task) {
        verifyTask(task);
        pathsByTask(task)
                .forEach(path -> {
                    try {
                        // If no batch arrived, the file ends up as "[]".
                        Files.writeString(path, "]", StandardOpenOption.APPEND, StandardOpenOption.WRITE);
                    } catch (IOException e) {
                        throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
                    }
                });
    }

    private Task getAndVerifyTask(String taskGuid) {
        // Batch calls check the type of the stored task, not of anything the caller passes, for
        // the IMPORT rule.
        Task task = taskService.getTaskByGuid(taskGuid);
        verifyTask(task);
        return task;
    }

    private void verifyTask(Task task) {
        if (task.getType() != TaskType.IMPORT) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Only import tasks.");
        }
    }

    private List<Path> pathsByTask(Task task) {
        ArrayList<Path> list = new ArrayList<>();
        // A null flag counts as false; start and finish use the same order of users, groups and
        // sites, so they touch the same files as long as the flags don't change in between.
        if (task.getImportUsers() != null && task.getImportUsers()) {
            list.add(getPath(task, ImportService.USERS_FILE_NAME));
        }
        if (task.getImportGroups() != null && task.getImportGroups()) {
            list.add(getPath(task, ImportService.GROUPS_FILE_NAME));
        }
        if (task.getImportSites() != null && task.getImportSites()) {
            list.add(getPath(task, ImportService.SITES_FILE_NAME));
        }
        return list;
    }

    private Path getPath(Task task, String fileName) {
        // All three files sit in the task's guest session directory, resolved from it on each
        // call.
        return Paths.get(task.getGuestSessionDir()).resolve(fileName);
    }

    @Inject
    public ImportService(final TaskService taskService,
                         final ObjectMapper objectMapper) {
        this.taskService = taskService;
        this.objectMapper = objectMapper;
    }
}
