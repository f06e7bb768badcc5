/*
 * Writes per-task status lines to status.log and translated, timestamped lines to command.log,
 * both appended in the task's guest session directory, and only when the SPP flag is on. The
 * public level methods funnel into one private log method that builds a pipe-separated line.
 * logCommand then splits that line again and fills the template found by message id in a
 * translations file loaded at construction. A scheduled action reports the processed item count of
 * each running or throttled user task through the same path.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.exception.MissingConfigurationFileException;
import eu.jaldato.cloudserver.exception.StatusLogException;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.scheduler.Scheduled;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/**
 * {@code StatusLogger} class is responsible for the log of the status and command of the tasks operations
 * within the SPP.
 */
@ApplicationScoped
public class StatusLogger {

    private static final Logger log = Logger.getLogger(StatusLogger.class);
    private static final String FILE_NAME_STATUS = "status.log";
    private static final String FILE_NAME_COMMAND = "command.log";
    /**
     * Read relative to the working directory; each non-comment line becomes one template keyed by
     * message id.
     */
    private static final String FILE_NAME_TRANSLATIONS = "config/agent_office365_en_US.properties";
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Boolean isSPP;
    private final String moduleName;
    private final UserDAO userDAO;
    private final TaskDAO taskDAO;
    private final TaskService taskService;
    /**
     * Set only in SPP mode, from the JVM runtime name.
     */
    private long pid;
    /**
     * Maps a message id to a template with {0}, {1} placeholders; stays null when SPP is off,
     * which log tolerates by returning first.
     */
    private Map<String, String> translations;

    StatusLogger(final UserDAO userDAO,
                 final TaskDAO taskDAO,
                 final TaskService taskService,
                 @ConfigProperty(name = "microserver.statuslog.moduleName", defaultValue = "agent_office365") final String moduleName,
                 @ConfigProperty(name = "microserver.spp") final Boolean isSPP) {
        this.isSPP = isSPP;
        this.userDAO = userDAO;
        this.moduleName = moduleName;
        this.taskDAO = taskDAO;
        this.taskService = taskService;
        // Outside SPP mode nothing is logged, so the translations file is neither required nor
        // read.
        if (!isSPP) return;
        try {
            // The key is the text between the first '.' and the '=', and the value is everything
            // after the '=', e.g. "x.taskProgress=Done {0}" maps taskProgress to "Done {0}". A
            // repeated key makes Collectors.toMap throw IllegalStateException.
            translations = Files.readAllLines(Paths.get(FILE_NAME_TRANSLATIONS)).stream()
                    .map(String::trim)
                    .filter(l -> !l.startsWith("#") && !l.isEmpty())
                    .collect(Collectors.toMap(
                            s -> s.substring(s.indexOf('.') + 1, s.indexOf('=')),
                            s -> s.substring(s.indexOf('=') + 1))
                    );
        } catch (IOException e) {
            throw new MissingConfigurationFileException("Error reading file: agent_office365_en_US.properties", e);
        }
        final RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
        // Takes the part of the runtime name before '@' as the process id written into
        // command.log.
        pid = Long.parseLong(bean.getName().split("@")[0]);
    }

    @Scheduled(identity = "StatusLogTimer", every = "{microserver.statuslog.progress.interval}", delayed = "{microserver.statuslog.progress.delayed}")
    void action() {
        // Only RUNNING and THROTTLED tasks are fetched, and only those of type USER are reported.
        taskDAO.fetchByTaskStateType(TaskStateType.RUNNING, TaskStateType.THROTTLED).forEach(task -> {
            if (task.getType() == TaskType.USER) {
                final TaskProgressDTO tpDto = taskService.unwrapTaskProgress(task);
                // The single parameter is successful plus skipped plus failed objects, or 0 when
                // the task has no progress.
                joblogInfo("taskProgress", task, String.valueOf(tpDto != null ? (tpDto.getTotalSuccessfulObjects() + tpDto.getTotalSkippedObjects() + tpDto.getTotalFailedObjects()) : 0));
            }
        });
    }

    public void joblog(String msgId, Task task, String... params) {
        log(Level.JOBLOG, msgId, task, params);
    }

    public void joblogInfo(String msgId, Task task, String... params) {
        log(Level.JOBLOG_INFO, msgId, task, params);
    }

    public void joblogSummary(String msgId, Task task, String... params) {
        log(Level.JOBLOG_SUMMARY, msgId, task, params);
    }

    public void warn(String msgId, Task task, String... params) {
        log(Level.WARN, msgId, task, params);
    }

    public void error(String msgId, Task task, String... params) {
        log(Level.ERROR, msgId, task, params);
    }

    private void log(Level level, String msgId, Task task, String... params) {
        if (!isSPP) return;

        // Parameters become a '|'-prefixed tail, e.g. "a","b" gives "|a|b"; no parameters give an
        // empty tail.
        String strParams = String.join("|", params);
        if (!strParams.isEmpty()) {
            strParams = ("|") + strParams;
        }
        // Everything from the first line break on is dropped so each entry stays on one line, e.g.
        // "|a|b\nc" becomes "|a|b"; CRLF is searched for first.
        int newLinePos = strParams.indexOf("\r\n");
        if (newLinePos == -1) {
            newLinePos = strParams.indexOf("\n");
        }
        if (newLinePos != -1) {
            strParams = strParams.substring(0, newLinePos);
        }

        final String message;
        // With a known user the line also carries the feature name (empty when unset) and the
        // email, which shifts the parameters two fields to the right.
        final User user = userDAO.findById(task.getProtectedEntityGuid());
        if (user != null) {
            String featureName = "";
            if (task.getServiceFeature() != null) {
                featureName = task.getServiceFeature().name();
            } else {
                log.warn("Could not set service feature name!");
            }
            final String email = user.getEmail();
            message = String.format("%s|%s|%s|%s|%s%s%n", level, moduleName, msgId, featureName, email, strParams);
        } else {
            message = String.format("%s|%s|%s%s%n", level, moduleName, msgId, strParams);
        }
        log(FILE_NAME_STATUS, task, message);
        logCommand(task, message, msgId, level);
    }

    private void logCommand(Task task, String message, String msgId, Level level) {
        // Drops the trailing newline, then splits on '|'; fields from index 3 on fill {0}, {1} and
        // so on. With a user, {0} is the feature, {1} the email and {2} the first parameter;
        // without a user, {0} is the first parameter.
        String[] parts = message.substring(0, message.length() - 1).split("\\|");
        String pattern = translations.get(msgId);
        for (int i = 3; i < parts.length; i++) {
            pattern = pattern.replace("{" + (i - 3) + "}", parts[i]);
        }
        final String formattedMessage = String.format("[%s] %s %d %s %s: %s%n",
                formatter.format(LocalDateTime.now()), level, pid, Thread.currentThread().getName(), "microserver", pattern);
        log(FILE_NAME_COMMAND, task, formattedMessage);
    }

    private void log(String fileName, Task task, String message) {
        final Path path = Paths.get(task.getGuestSessionDir(), fileName);
        try {
            // APPEND keeps earlier lines and CREATE makes the file on first use.
            Files.writeString(path, message, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            log.error("Cannot create or write to status log!", e);
            // The error is logged and then rethrown, so the caller's logging call fails as well.
            throw new StatusLogException("Cannot create or write to status log!", e);
        }
    }

    private enum Level {
        JOBLOG,
        JOBLOG_INFO,
        JOBLOG_SUMMARY,
        WARN,
        ERROR
    }
}
