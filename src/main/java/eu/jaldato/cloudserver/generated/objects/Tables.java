/*
 * Collects one shared instance of each table class as a static constant, so other code can reach
 * every table through this single class instead of importing each table type separately.
 */
package eu.jaldato.cloudserver.generated.objects;

import eu.jaldato.cloudserver.generated.objects.tables.BackupInfo;
import eu.jaldato.cloudserver.generated.objects.tables.FlywaySchemaHistory;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectPreview;
import eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.StorageSession;
import eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject;

/**
 * The class holds no state of its own; each field refers to the same object its table class
 * already declares.
 */
public class Tables {

    /**
     * The first use of Tables initialises these fields in order, which in turn initialises each
     * table class.
     */
    public static final BackupInfo BACKUP_INFO = BackupInfo.BACKUP_INFO;

    public static final FlywaySchemaHistory FLYWAY_SCHEMA_HISTORY = FlywaySchemaHistory.FLYWAY_SCHEMA_HISTORY;

    public static final ProtectedObject PROTECTED_OBJECT = ProtectedObject.PROTECTED_OBJECT;

    public static final ProtectedObjectPreview PROTECTED_OBJECT_PREVIEW = ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW;

    public static final ProtectedObjectVersion PROTECTED_OBJECT_VERSION = ProtectedObjectVersion.PROTECTED_OBJECT_VERSION;

    public static final StorageSession STORAGE_SESSION = StorageSession.STORAGE_SESSION;

    public static final UnprotectedObject UNPROTECTED_OBJECT = UnprotectedObject.UNPROTECTED_OBJECT;
}
