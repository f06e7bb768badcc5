/*
 * Builds one JSON array file per imported entity kind (users, groups, sites, teams) inside an
 * import task's guest session directory. startImport creates a file holding only "[" for each kind
 * the task enables, the add methods append serialized elements to it, and finishImport appends "]"
 * to the same files. Each add call looks the task up by GUID, rejects non-import tasks, reshapes
 * each DTO before writing, and reports the batch size to TaskService. Both startImport and
 * finishImport pick files from the task's flags, so these must not change between the two calls.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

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
import javax.inject.Inject;

import org.jboss.logging.Logger;

/**
 * Writes import data as streamed JSON arrays, one file per entity kind, under the task's guest
 * session directory. A run is startImport, any number of add* calls, then finishImport. Comma
 * placement is decided from the size of each file, so imports in different session directories do
 * not affect each other.
 */
@ApplicationScoped
public class ImportService {

    private static final Logger log = Logger.getLogger(ImportService.class);

    /**
     * Resolved against the task's guest session directory, so each task has its own set of these
     * names.
     */
    private static final String USERS_FILE_NAME = "import_users.json";
    private static final String GROUPS_FILE_NAME = "import_groups.json";
    private static final String SITES_FILE_NAME = "import_sites.json";
    private static final String TEAMS_FILE_NAME = "import_teams.json";

    private TaskService taskService;
    private ObjectMapper objectMapper;

    /**
     * Reset by startImport and raised once per element written; they are fields of the single
     * application-scoped instance, not per task.
     */
    private int countUsers;
    private int countSites;
    private int countGroups;
    private int countTeams;

    /**
     * Leaves taskService and objectMapper null; working instances come from the injecting
     * constructor at the end.
     */
    public ImportService() {}

    public void startImport(final Task task) {
        verifyTask(task);

        countUsers = 0;
        countSites = 0;
        countGroups = 0;
        countTeams = 0;

        // Only kinds whose flag is true get a file; with no flags set nothing is created.
        pathsByTask(task).forEach(path -> {
            try {
                // CREATE_NEW throws if the file already exists, so starting twice in one directory
                // fails; files created before a failing path stay on disk.
                Files.writeString(path, "[", StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
            } catch (IOException e) {
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
            }
        });
    }

    /**
     * Opening with APPEND but without CREATE throws NoSuchFileException, reported as ApiException,
     * when startImport did not create this file.
     */
    public void addUsers(final List<UserDTO> users, final String taskGuid) {
        final var task = getAndVerifyTask(taskGuid);
        try (final var writer = Files.newBufferedWriter(getPath(task, USERS_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            // The file holds more than the opening bracket once any element was written, so a
            // later batch starts with a comma after the last element written before it.
            var separate = Files.size(getPath(task, USERS_FILE_NAME)) > 1;
            for (UserDTO user : users) {
                // Joins first and last name; strip removes the stray space when one part is empty,
                // e.g. "Ann" and "" give "Ann". A null part is treated as empty.
                user.setName(String.format("%s %s", Objects.toString(user.getFirstName(), ""), Objects.toString(user.getLastName(), "")).strip());
                // The name parts are cleared once merged into the single name field.
                user.setFirstName(null);
                user.setLastName(null);

                if (separate) writer.write(',');
                writer.write(objectMapper.writeValueAsString(user));
                countUsers++;
                separate = true;
            }

            // Reports the whole list size after the loop, so an empty list writes nothing and adds
            // zero.
            taskService.incrementItemsAndTransferCounter(task, users.size(), 0L);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    public void addTeams(final List<GroupDTO> teams, final String taskGuid) {
        final var task = getAndVerifyTask(taskGuid);
        try (final var writer = Files.newBufferedWriter(getPath(task, TEAMS_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            // Right after startImport the file is the one byte "[", giving false, so the first
            // element gets no comma; any later batch sees a larger size and starts with a comma.
            var separate = Files.size(getPath(task, TEAMS_FILE_NAME)) > 1;
            for (final var team : teams) {
                // Each team gets a freshly generated random GUID, and its display name is moved
                // into name, leaving displayName null.
                team.setGuid(UUID.randomUUID().toString());
                team.setName(team.getDisplayName());
                team.setDisplayName(null);

                if (separate) writer.write(',');
                writer.write(objectMapper.writeValueAsString(team));
                countTeams++;
                separate = true;
            }

            taskService.incrementItemsAndTransferCounter(task, teams.size(), 0L);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    /**
     * Same steps as addTeams, writing to the groups file and raising countGroups.
     */
    public void addGroups(final List<GroupDTO> groups, final String taskGuid) {
        final var task = getAndVerifyTask(taskGuid);
        try (final var writer = Files.newBufferedWriter(getPath(task, GROUPS_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            var separate = Files.size(getPath(task, GROUPS_FILE_NAME)) > 1;
            for (final var group : groups) {
                group.setGuid(UUID.randomUUID().toString());
                group.setName(group.getDisplayName());
                group.setDisplayName(null);

                if (separate) writer.write(',');
                writer.write(objectMapper.writeValueAsString(group));
                countGroups++;
                separate = true;
            }

            taskService.incrementItemsAndTransferCounter(task, groups.size(), 0L);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    /**
     * Same steps as addTeams, writing to the sites file and raising countSites.
     */
    public void addSites(final List<SiteDTO> sites, final String taskGuid) {
        Task task = getAndVerifyTask(taskGuid);
        try (final var writer = Files.newBufferedWriter(getPath(task, SITES_FILE_NAME), StandardOpenOption.APPEND, StandardOpenOption.WRITE)) {
            var separate = Files.size(getPath(task, SITES_FILE_NAME)) > 1;
            for (final var site : sites) {
                site.setGuid(UUID.randomUUID().toString());
                site.setName(site.getDisplayName());
                site.setDisplayName(null);

                if (separate) writer.write(',');
                writer.write(objectMapper.writeValueAsString(site));
                countSites++;
                separate = true;
            }

            taskService.incrementItemsAndTransferCounter(task, sites.size(), 0L);
        } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
        }
    }

    /**
     * A kind that got no elements ends as the empty array "[]". Calling this twice appends a
     * second bracket, since nothing tracks whether the array is closed.
     */
    public void finishImport(final Task task) {
        verifyTask(task);
        pathsByTask(task).forEach(path -> {
            try {
                Files.writeString(path, "]", StandardOpenOption.APPEND, StandardOpenOption.WRITE);
            } catch (IOException e) {
                throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
            }
        });
    }

    /**
     * The lookup result is passed straight to verifyTask; a GUID with no task is not handled here.
     */
    private Task getAndVerifyTask(final String taskGuid) {
        final var task = taskService.getTaskByGuid(taskGuid);
        verifyTask(task);
        return task;
    }

    /**
     * Checks only the task type; it does not check that startImport ran or that the kind's flag is
     * set.
     */
    private void verifyTask(final Task task) {
        if (task.getType() != TaskType.IMPORT) {
            throw new ApiException(ErrorCode.INVALID_REQUEST, "Only import tasks.");
        }
    }

    private List<Path> pathsByTask(final Task task) {
        final var list = new ArrayList<Path>();
        // A null flag counts as false, so only an explicit true adds the file.
        if (task.getImportUsers() != null && task.getImportUsers()) {
            list.add(getPath(task, USERS_FILE_NAME));
        }
        if (task.getImportGroups() != null && task.getImportGroups()) {
            list.add(getPath(task, GROUPS_FILE_NAME));
        }
        if (task.getImportSites() != null && task.getImportSites()) {
            list.add(getPath(task, SITES_FILE_NAME));
        }
        if (task.getImportTeams() != null && task.getImportTeams()) {
            list.add(getPath(task, TEAMS_FILE_NAME));
        }
        return list;
    }

    private Path getPath(final Task task, final String fileName) {
        // The session directory string is used as given; a relative value resolves against the
        // process working directory.
        return Paths.get(task.getGuestSessionDir()).resolve(fileName);
    }

    /**
     * Used by the container for injection; sets the two collaborators every add method needs.
     */
    @Inject
    public ImportService(final TaskService taskService, final ObjectMapper objectMapper) {
        this.taskService = taskService;
        this.objectMapper = objectMapper;
    }
}
