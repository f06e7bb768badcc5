/*
 * Builds JSON array files for an import task in the task's guest session directory, one file per
 * kind of item the task flags for import. startImport creates each flagged file holding "[", the
 * add methods append batches of serialized items separated by commas and report each batch size to
 * TaskService, and finishImport appends "]". Calls must follow that order: CREATE_NEW makes
 * startImport fail if a file already exists, and the add methods open files with APPEND but
 * without CREATE, so they fail on a file startImport did not create. Every entry point rejects
 * tasks whose type is not IMPORT.
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dto.GroupDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.SiteType;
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

import lombok.RequiredArgsConstructor;

import org.jboss.logging.Logger;

@ApplicationScoped
@RequiredArgsConstructor
public class ImportService {

   private static final Logger log = Logger.getLogger(ImportService.class);

   /**
    * Fixed names resolved under each task's guest session directory by getPath; startImport, the
    * add methods and finishImport all rely on them matching.
    */
   private static final String USERS_FILE_NAME = "import_users.json";
   private static final String GROUPS_FILE_NAME = "import_groups.json";
   private static final String SITES_FILE_NAME = "import_sites.json";
   private static final String TEAMS_FILE_NAME = "import_teams.json";

   /**
    * Used to look up tasks by guid and to add each batch's size to the task's item counter.
    */
   private final TaskService taskService;
   private final ObjectMapper objectMapper;

   /**
    * Held per instance, not per task; commas are placed from the current file contents instead of
    * these counts.
    */
   private int countUsers;
   private int countSites;
   private int countGroups;
   private int countTeams;

   // Initialize json files.
   public void startImport(Task task) {
      // Checked before any file is touched, so a non-import task creates nothing.
      verifyTask(task);
      countUsers = 0;
      countSites = 0;
      countGroups = 0;
      countTeams = 0;
      // Only kinds whose flag is TRUE get a file; a null flag counts as off.
      pathsByTask(task).forEach(path -> {
         try {
            // The lambda cannot throw a checked IOException, so it is wrapped; files created
            // before a failing one stay on disk.
            Files.writeString(path, "[", StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
         } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
         }
      });
   }

   public void addUsers(List<UserDTO> users, String taskGuid) {
      var task = getAndVerifyTask(taskGuid);
      // The file must already exist, since no CREATE option is given; a missing file raises an
      // IOException that becomes an ApiException.
      try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, USERS_FILE_NAME),
                                                           StandardOpenOption.APPEND,
                                                           StandardOpenOption.WRITE)) {
         // A comma goes before every element except the very first in the file, e.g. a file holding
         // only "[" gives "[a,b" after the first batch and ",c" after the next.
         boolean separate = Files.size(getPath(task, USERS_FILE_NAME)) > 1;
         for (UserDTO user: users) {
            // Set user name from names fields.
            user.setName(String.format("%s %s", Objects.toString(user.getFirstName(), ""),
                                       Objects.toString(user.getLastName(), "")).strip());
            // Cleared so that only the combined name carries the person's name.
            user.setFirstName(null);
            user.setLastName(null);
            if (separate) {
               writer.write(',');
            }
            // Each element is written with no newline, so the file stays one JSON array once
            // finishImport adds "]".
            writer.write(objectMapper.writeValueAsString(user));
            countUsers++;
            separate = true;
         }
         // Runs only after the whole batch is written; if a write fails partway the counter is not
         // raised, though earlier elements of the batch may already be in the file when the writer
         // closes.
         taskService.incrementItemsAndTransferCounter(task, users.size(), 0L);
      } catch (IOException e) {
         throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
      }
   }

   public void addTeams(List<GroupDTO> teams, String taskGuid) {
      var task = getAndVerifyTask(taskGuid);
      try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, TEAMS_FILE_NAME),
                                                           StandardOpenOption.APPEND,
                                                           StandardOpenOption.WRITE)) {
         boolean separate = Files.size(getPath(task, TEAMS_FILE_NAME)) > 1;
         for (GroupDTO team: teams) {
            // A new random guid per element, so importing the same team twice yields two different
            // guids.
            team.setGuid(UUID.randomUUID().toString());
            // displayName moves into name and is then cleared.
            team.setName(team.getDisplayName());
            team.setDisplayName(null);
            if (separate) {
               writer.write(',');
            }
            writer.write(objectMapper.writeValueAsString(team));
            countTeams++;
            separate = true;
         }
         taskService.incrementItemsAndTransferCounter(task, teams.size(), 0L);
      } catch (IOException e) {
         throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
      }
   }

   public void addGroups(List<GroupDTO> groups, String taskGuid) {
      var task = getAndVerifyTask(taskGuid);
      try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, GROUPS_FILE_NAME),
                                                           StandardOpenOption.APPEND,
                                                           StandardOpenOption.WRITE)) {
         boolean separate = Files.size(getPath(task, GROUPS_FILE_NAME)) > 1;
         for (GroupDTO group: groups) {
            // Same reshaping as teams: fresh guid, displayName moved into name.
            group.setGuid(UUID.randomUUID().toString());
            group.setName(group.getDisplayName());
            group.setDisplayName(null);
            if (separate) {
               writer.write(',');
            }
            writer.write(objectMapper.writeValueAsString(group));
            countGroups++;
            separate = true;
         }
         taskService.incrementItemsAndTransferCounter(task, groups.size(), 0L);
      } catch (IOException e) {
         throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to import file.", e);
      }
   }

   public void addSites(List<SiteDTO> sites, String taskGuid) {
      var task = getAndVerifyTask(taskGuid);
      try (BufferedWriter writer = Files.newBufferedWriter(getPath(task, SITES_FILE_NAME),
                                                           StandardOpenOption.APPEND,
                                                           StandardOpenOption.WRITE)) {
         // Same comma rule as for users: only a file holding just "[" gets no leading comma.
         boolean separate = Files.size(getPath(task, SITES_FILE_NAME)) > 1;
         for (SiteDTO site: sites) {
            site.setGuid(UUID.randomUUID().toString());
            site.setName(site.getDisplayName());
            // Must run before isPersonal and teamsGroup are cleared below, because getSiteType
            // reads them.
            site.setSiteType(getSiteType(site));
            site.setDisplayName(null);
            // SiteDTO marks these NON_NULL, so after clearing they are left out of the written
            // JSON.
            site.setIsPersonal(null);
            site.setTeamsGroup(null);

            if (separate) {
               writer.write(',');
            }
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
    * Checks run in order and the first match wins, with null flags counting as false; e.g.
    * teamsGroup and isPersonal both TRUE gives TEAMS, both null with groupExternalSourceId set
    * gives GROUP, and both null with no group id gives COMMUNICATION.
    */
   private SiteType getSiteType(SiteDTO site) {
      if (Boolean.TRUE.equals(site.getTeamsGroup())) {
         return SiteType.TEAMS;
      }
      if (Boolean.TRUE.equals(site.getIsPersonal())) {
         return SiteType.PERSONAL;
      }
      if (site.getGroupExternalSourceId() == null) {
         return SiteType.COMMUNICATION;
      }
      return SiteType.GROUP;
   }

   // Write closing brackets...
   public void finishImport(Task task) {
      verifyTask(task);
      // The file set is recomputed from the task flags, so it matches the files startImport opened
      // only while those flags stay unchanged.
      pathsByTask(task).forEach(path -> {
         try {
            // APPEND without CREATE means a file that startImport never created raises an
            // exception here.
            Files.writeString(path, "]", StandardOpenOption.APPEND, StandardOpenOption.WRITE);
         } catch (IOException e) {
            throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Cannot write to file: " + path, e);
         }
      });
   }

   private Task getAndVerifyTask(String taskGuid) {
      Task task = taskService.getTaskByGuid(taskGuid);
      verifyTask(task);
      return task;
   }

   private void verifyTask(Task task) {
      // A null type also fails this test and is rejected.
      if (task.getType() != TaskType.IMPORT) {
         throw new ApiException(ErrorCode.INVALID_REQUEST, "Only import tasks.");
      }
   }

   private List<Path> pathsByTask(Task task) {
      // Paths come out in the order users, groups, sites, teams.
      ArrayList<Path> list = new ArrayList<>();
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

   private Path getPath(Task task, String fileName) {
      return Paths.get(task.getGuestSessionDir()).resolve(fileName);
   }

}
