/*
 * Writes per-task status lines to two files in each task's guest session directory when the
 * microserver.spp setting is on, and does nothing otherwise. Each public level method goes through
 * log, which builds a pipe-separated status.log line and then hands that same line to logCommand,
 * which fills a translated template and appends it to command.log. The translation map and process
 * id are loaded once in the injecting constructor. A scheduled job reports progress for running
 * and throttled user tasks through the same path.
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
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class StatusLogger {

    private static final Logger log = Logger.getLogger(StatusLogger.class);

    private static final String FILE_NAME_STATUS = "status.log";
    private static final String FILE_NAME_COMMAND = "command.log";

    /**
     * Read relative to the working directory; each non-comment, non-blank line is parsed as
     * prefix.key=template.
     */
    private static final String FILE_NAME_TRANSLATIONS = "config/agent_office365_en_US.properties";

    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Decides whether anything is logged; when false, the constructor skips loading translations
     * and pid, and every log call returns before touching them.
     */
    private Boolean isSPP;
    private String moduleName;

    private UserDAO userDAO;
    private TaskDAO taskDAO;
    private TaskService taskService;

    /**
     * Process id taken from the runtime name and shown in each command.log line.
     */
    private long pid;

    /**
     * Maps a message id to a template with {0}, {1}... placeholders; stays null unless isSPP is
     * true.
     */
    private Map<String, String> translations;

    public StatusLogger() {
        // Constructor for CDI
    }

    @Inject
    StatusLogger(UserDAO userDAO, TaskDAO taskDAO, TaskService taskService,
                 @ConfigProperty(name = "microserver.statuslog.moduleName", defaultValue = "agent_office365") String moduleName,
                 @ConfigProperty(name = "microserver.spp") Boolean isSPP) {
        this.isSPP = isSPP;
        this.userDAO = userDAO;
        this.moduleName = moduleName;
        this.taskDAO = taskDAO;
        this.taskService = taskService;
        // Fields are assigned before this check so the instance is fully wired even when logging
        // is off; translations and pid are then left unset.
        if (!isSPP) {
            return;
        }

        try {
            // The key is the text between the first '.' (character code 46) and the first '=', and
            // the value is everything after that '='; for example "agent.taskProgress=Processed
            // {2}" maps taskProgress to "Processed {2}". A duplicate key makes Collectors.toMap
            // throw.
            translations = Files.readAllLines(Paths.get(FILE_NAME_TRANSLATIONS)).stream()
                    .map(String::trim)
                    .filter(l -> !l.startsWith("#") && !l.isEmpty())
                    .collect(Collectors.toMap(s -> s.substring(s.indexOf(46) + 1, s.indexOf('=')),
                                              s -> s.substring(s.indexOf('=') + 1)));
        } catch (IOException e) {
            throw new MissingConfigurationFileException("Error reading file: agent_office365_en_US.properties", e);
        }
        RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
        // The runtime name has the form pid@host here, so the part before '@' is parsed as the
        // process id.
        pid = Long.parseLong(bean.getName().split("@")[0]);
    }

    @Scheduled(identity = "StatusLogTimer", every = "{microserver.statuslog.progress.interval}",
               delayed = "{microserver.statuslog.progress.delayed}")
    void action() {
        // Only user tasks report progress, as the sum of successful, skipped and failed objects:
        // 10, 2 and 1 give "13", and a task with no unwrapped progress reports "0".
        taskDAO.fetchByTaskStateType(TaskStateType.RUNNING, TaskStateType.THROTTLED).forEach(task -> {
            if (task.getType() == TaskType.USER) {
                TaskProgressDTO tpDto = taskService.unwrapTaskProgress(task);
                joblogInfo("taskProgress", task, String.valueOf(tpDto != null ? tpDto.getTotalSuccessfulObjects() +
                        tpDto.getTotalSkippedObjects() + tpDto.getTotalFailedObjects() : 0));
            }
        });
    }

    /**
     * Use JOBLOG level
     *
     * @param msgId  messageID
     * @param task   task
     * @param params params
     */
    public void joblog(String msgId, Task task, String... params) {
        log(Level.JOBLOG, msgId, task, params);
    }

    /**
     * Use JOBLOG_INFO level
     *
     * @param msgId  messageID
     * @param task   task
     * @param params params
     */
    public void joblogInfo(String msgId, Task task, String... params) {
        log(Level.JOBLOG_INFO, msgId, task, params);
    }

    /**
     * Use JOBLOG_SUMMARY level
     *
     * @param msgId  messageID
     * @param task   task
     * @param params params
     */
    public void joblogSummary(String msgId, Task task, String... params) {
        log(Level.JOBLOG_SUMMARY, msgId, task, params);
    }

    /**
     * Use WARN level
     *
     * @param msgId  messageID
     * @param task   task
     * @param params params
     */
    public void warn(String msgId, Task task, String... params) {
        log(Level.WARN, msgId, task, params);
    }

    /**
     * Use ERROR level
     *
     * @param msgId  messageID
     * @param task   task
     * @param params params
     */
    public void error(String msgId, Task task, String... params) {
        log(Level.ERROR, msgId, task, params);
    }

    private void log(Level level, String msgId, Task task, String... params) {
        if (!isSPP) {
            return;
        }
        // Params follow the fixed fields, each preceded by '|'; with no params nothing is
        // appended.
        String strParams = String.join("|", params);
        if (!strParams.isEmpty()) {
            strParams = "|" + strParams;
        }
        // Only the text before the first line break survives, checking CRLF before LF so no stray
        // CR is kept; params "a" and "b\nc" give "|a|b", so each entry stays on one line.
        int newLinePos = strParams.indexOf("\r\n");
        if (newLinePos == -1) {
            newLinePos = strParams.indexOf('\n');
        }
        if (newLinePos != -1) {
            strParams = strParams.substring(0, newLinePos);
        }
        // When the task's protected entity resolves to a user, the line also carries the feature
        // name (empty if unset) and the user's email; otherwise both fields are left out.
        User user = userDAO.findById(task.getProtectedEntityGuid());
        String message;
        if (user != null) {
            String featureName = "";
            if (task.getServiceFeature() != null) {
                featureName = task.getServiceFeature().name();
            } else {
                log.warn("Could not set service feature name!");
            }
            String email = user.getEmail();
            message = String.format("%s|%s|%s|%s|%s%s%n", level, moduleName, msgId, featureName, email, strParams);
        } else {
            message = String.format("%s|%s|%s%s%n", level, moduleName, msgId, strParams);
        }
        // status.log is written first; if that append throws, command.log is not written.
        log(FILE_NAME_STATUS, task, message);
        logCommand(task, message, msgId, level);
    }

    private void logCommand(Task task, String message, String msgId, Level level) {
        // Drops the last character (the line terminator) and splits on '|'; fields from index 3 on
        // fill {0}, {1}... in order. With a user, {0} is the feature, {1} the email and {2} the
        // first param; without one, {0} is the first param.
        String[] parts = message.substring(0, message.length() - 1).split("\\|");
        // translations is non-null here because log only reaches this call when isSPP is true.
        String pattern = translations.get(msgId);
        for (int i = 3; i < parts.length; i++) {
            pattern = pattern.replace("{" + (i - 3) + "}", parts[i]);
        }
        String formattedMessage = String.format("[%s] %s %d %s microserver: %s%n", formatter.format(LocalDateTime.now()), level, pid, Thread.currentThread().getName(), pattern);
        log(FILE_NAME_COMMAND, task, formattedMessage);
    }

    private void log(String fileName, Task task, String message) {
        // The file is created on first write and appended to afterwards; an I/O failure is logged
        // and rethrown to the caller as StatusLogException.
        Path path = Paths.get(task.getGuestSessionDir(), fileName);
        try {
            Files.writeString(path, message, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            log.error("Cannot create or write to status log!", e);
            throw new StatusLogException("Cannot create or write to status log!", e);
        }
    }
}
