/*
 * Verifies a backup task's files by recomputing a QuickXorHash digest of each stored file and
 * comparing it with the hash recorded for that file. Work runs asynchronously on a fixed thread
 * pool, and run submits it only when the task is flagged as locked for verification. The worker
 * pages through non-deleted FILE objects in the task's object database and marks each one OK or
 * CORRUPTED. Corrupted files are also recorded as unprotected objects. At the end the worker
 * stores the verification time, releases the lock and reports progress and totals through job-log
 * messages.
 */
package eu.jaldato.cloudserver.service;

import javax.inject.Inject;
import eu.jaldato.cloudserver.dao.BackupInfoDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectDAO;
import eu.jaldato.cloudserver.dao.UnprotectedObjectDAO;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectSearchRequest;
import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import eu.jaldato.cloudserver.logger.StatusLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

@ApplicationScoped
public class BackupVerifierService {

    private static final Logger log = Logger.getLogger(BackupVerifierService.class);

    private Executor executor;
    /**
     * Set from microserver.corruptedDataTest. When true, roughly one hashed file in ten is given a
     * mismatching hash so that the corrupted-data path runs.
     */
    private boolean corruptedDataTest;
    private TaskService taskService;
    private StatusLogger statusLogger;
    private DAOManager daoManager;
    private ProtectedObjectService protectedObjectService;
    private DBObjects dbObjects;

    private static final int BUFFER_SIZE = 8192;
    /**
     * Looked up by name among the installed security providers; if no provider supplies it,
     * hashing throws a RuntimeException.
     */
    private static final String HASH_ALGORITHM = "QuickXorHash";

    public BackupVerifierService() {
    }

    @Inject
    BackupVerifierService(
            TaskService taskService,
            StatusLogger statusLogger,
            DAOManager daoManager,
            ProtectedObjectService protectedObjectService,
            DBObjects dbObjects,
            @ConfigProperty(name = "microserver.corruptedDataTest", defaultValue = "false") String corruptedDataTest
    ) {
        // Core and maximum size are both the processor count and the queue is unbounded. Extra
        // verification requests therefore wait in the queue rather than adding threads or being
        // rejected.
        this.executor = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        this.taskService = taskService;
        this.statusLogger = statusLogger;
        this.daoManager = daoManager;
        this.dbObjects = dbObjects;
        this.protectedObjectService = protectedObjectService;
        this.corruptedDataTest = Boolean.parseBoolean(corruptedDataTest);
    }

    public void run(Task task) {
        // The null check is needed because the flag is a boxed Boolean. An unlocked or unset task
        // submits nothing, and run never waits for verification to finish.
        if (task.getLockedForVerification() != null && task.getLockedForVerification()) {
            executor.execute(() -> verify(task.getGuid()));
        }
    }

    /**
     * You have to check outside whether backup is locked for verification before starting verification
     */
    private void verify(String taskGuid) {
        log.debug("Onedrive verification start...");
        // The worker thread re-reads the task by guid, so it uses the stored state rather than the
        // object passed to run.
        Task task = taskService.getTaskByGuid(taskGuid);

        statusLogger.joblogInfo("onedriveVerificationStarted", task);

        // The task's object database must be open before DAOs read it; it is closed at the end
        // even when an exception occurs midway, and the task is then unlocked.
        dbObjects.open(task);
        try {

        ProtectedObjectSearchRequest posr = ProtectedObjectSearchRequest.builder()
                .deleted(false)
                .types(Collections.singletonList("FILE"))
                .build();
        long allCount = 0;
        int corruptedCount = 0;
        ProtectedObjectDAO protectedObjectDAO = daoManager.getDAO(task, ProtectedObjectDAO.class);

        int page = 0;
        int size = 5000;
        List<ProtectedObjectFull> list;
        // Pages of 5000 are fetched until one comes back shorter than that. For example, 12000
        // files give pages of 5000, 5000 and 2000, while exactly 10000 files need a third, empty
        // query to stop.
        do {
            list = protectedObjectDAO.findPaged(posr, page++, size);
            for (ProtectedObjectFull pof : list) {
                String quickXorHash = pof.getPov().getQuickXorHash();
                // Files without a recorded hash are skipped entirely: they are not counted, not
                // given a status and not updated.
                if (quickXorHash == null || quickXorHash.isEmpty())
                    continue;

                // A read failure makes the new hash null, which never equals the stored non-empty
                // hash, so that file is treated as corrupted.
                String newHash = calculateQuickXorHash(Paths.get(protectedObjectService.getStorageObjectPath(task, pof)));
                //test on corrupted data
                if (corruptedDataTest && ThreadLocalRandom.current().nextInt(10) == 1) {
                    newHash = "test";
                }

                if (quickXorHash.equals(newHash)) {
                    pof.getPo().setVerificationStatus(VerificationStatus.OK);
                } else {
                    addToUnprotectedObjects(task, pof);
                    pof.getPo().setVerificationStatus(VerificationStatus.CORRUPTED);
                    corruptedCount++;
                    log.debugv("Corrupted file found: [parent: {0}], name: {1}]", pof.getPov().getParentGuid(), pof.getPov().getName());
                    statusLogger.joblogInfo("onedriveVerificationCorruptedDataFound", task, pof.getPov().getName());
                }
                allCount++;
                // Every hashed file is written back with its status, whether OK or CORRUPTED.
                protectedObjectDAO.update(pof.getPo());
            }
        } while (list.size() == size);

        BackupInfoDAO backupInfoDAO = daoManager.getDAO(task, BackupInfoDAO.class);
        backupInfoDAO.set(BackupInfoKey.ONEDRIVE_QUICKXORHASH_VERIFICATION, new Timestamp(System.currentTimeMillis()));

        // On success the lock is released only after every page is processed and the verification
        // time is stored.
        taskService.unlockForVerification(taskGuid);

        statusLogger.joblogInfo("onedriveVerificationSummary", task, String.valueOf(allCount), String.valueOf(corruptedCount));
        statusLogger.joblogInfo("onedriveVerificationEnded", task);
        } catch (RuntimeException e) {
            log.error("Onedrive verification failed", e);
            taskService.unlockForVerification(taskGuid);
        } finally {
            dbObjects.close(task);
        }
        log.debug("Onedrive verification finished.");
    }

    private void addToUnprotectedObjects(Task task, ProtectedObjectFull pof) {
        // The JSON metadata is assembled by string concatenation. It records the external id, the
        // backup time as UnprotectedAt, the corruption flag, the file name and the original
        // directory path.
        String metadata = "{\"Item\":{\"file\":{},\"id\":\"" + pof.getPo().getExternalSourceId() + "\"},\"UnprotectedAt\":" + pof.getPov().getBackupTime() +
                ",\"IsCorrupted\":true,\"Name\":\"" + pof.getPov().getName() + "\",\"Path\":\"" + protectedObjectService.getOriginalObjectDirectoryPath(task, pof) + "\"}";

        UnprotectedObject upo = new UnprotectedObject()
                .setExternalSourceId(pof.getPo().getExternalSourceId())
                .setType("DriveItem")
                .setMetadata(metadata);

        UnprotectedObjectDAO unprotectedObjectDAO = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // Each corrupted file is inserted on its own as a one-element batch.
        unprotectedObjectDAO.insert(List.of(upo));
    }

    private String calculateQuickXorHash(Path path) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(HASH_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        try (InputStream is = Files.newInputStream(path, StandardOpenOption.READ)) {
            byte[] buf = new byte[BUFFER_SIZE];
            int c;
            // The file is read in 8192-byte chunks, and only the c bytes actually read go into the
            // digest, so a short last chunk does not hash stale buffer contents.
            while ((c = is.read(buf)) > 0) {
                md.update(buf, 0, c);
            }
        } catch (IOException e) {
            log.error("Error on reading backup file", e);
            return null;
        }
        // The digest is Base64-encoded so it can be compared as text with the stored hash.
        return Base64.getEncoder().encodeToString(md.digest());
    }
}
