/*
 * Registers the application's Flyway migrations with a Flyway recorder at startup, before any
 * migration runs. It registers every migration resource path, the one Java-based migration class,
 * and an empty callback list for each of the two datasources, "metadata" and "objects". deploy
 * records the step name in the context and passes an empty argument array to deploy_0. deploy_0
 * builds a fresh recorder and makes three setter calls on it, putting nothing into the context.
 * Any failure, including ClassNotFoundException when the migration class is loaded, leaves
 * unchecked through rethrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FlywayProcessor$build615724158 implements StartupTask {

    public FlywayProcessor$build615724158() {
    }

    @Override
    public void deploy(StartupContext context) {

        // The step name is set before deploy_0 runs, so the context names "FlywayProcessor.build"
        // as the current step while the recorder calls execute.
        context.setCurrentBuildStepName("FlywayProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Each call returns a new zero-length array. deploy_0 never reads its args parameter, so the
     * array only fills the signature.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            // The RuntimeValue is created empty, unlike the createBeans and startActions tasks,
            // which wrap the Flyway runtime config mapping.
            RuntimeValue value = new RuntimeValue();
            FlywayRecorder recorder = new FlywayRecorder(value);
            // The set ends with 43 distinct strings. The two V2__Init.sql entries both stay
            // because their folders differ, "metadata" against "objects". The same holds for V24
            // and V25, which share the name part "Added_indexes". The V40 TeamFiles migration
            // appears three times: as a .java path, as a .class path and as its $1 inner class. A
            // HashSet keeps no insertion order, so the order of the add calls below carries no
            // meaning.
            HashSet migrationFiles = new HashSet();
            ((Collection) migrationFiles).add("db/migration/objects/V33__Teams_private_channel_cleanup.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V36__ProtectedObjectVersion_SessionStorage_migration.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V28__Parentless_Protected_Object_Version_deleted.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V27__Verify_fix_migration.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V23__Added_mountPoint_part_3.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V3__AddedProtectedObjectSubType.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V11__ProtectedObject_types_fix_part_1.sql");
            ((Collection) migrationFiles).add("eu/jaldato/cloudserver/db/migration/objects/V40__Teams_refactor_TeamFiles$1.class");
            ((Collection) migrationFiles).add("db/migration/objects/V32__Id_conversion_for_EWS_unprotected_object_cleanup.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V21__Added_mountPoint_part_1.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V30__Containers_cleanup_fix.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V5__Added_lastWriteDate.sql");
            ((Collection) migrationFiles).add("eu/jaldato/cloudserver/db/migration/objects/V40__Teams_refactor_TeamFiles.class");
            ((Collection) migrationFiles).add("db/migration/objects/V31__Id_conversion_for_EWS.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V37__renamed_syncState_to_deltaToken_ in_backup_info_table.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V10__Added_newExternalSourceId.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V4__AddedUnprotectedobjectType.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V35__ProtectedObjectVersion_Added_cloudVersion.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V22__Added_mountPoint_part_2.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V24__Added_indexes.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V39__teams_duplicate_styleLibrary.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V7__Fixed_secondsToMillis.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V41__Alter_SessionStorage_compression_type.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V13__ProtectedObject_types_fix_part_3.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V16__ProtectedObject_versioning_part_3.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V9__Added_verification_status.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V19__Removed_directory.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V40__Teams_refactor_TeamFiles.java");
            ((Collection) migrationFiles).add("db/migration/objects/V17__Added_ProtectedObjectPreview.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V38__ProtectedObjectVersion_Added_encryption.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V25__Added_indexes.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V29__Fix_wrong_last_version_for_root.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V15__ProtectedObject_versioning_part_2.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V34__Alter_SessionStorage_id_object_name.sql");
            ((Collection) migrationFiles).add("db/migration/metadata/V2__Init.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V18__Added_storage_session.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V20__Modified_ProtectedObjectPreview.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V2__Init.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V8__Added_metadata.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V6__Added_quickXorHash.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V12__ProtectedObject_types_fix_part_2.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V26__Protected_Object_Deduplication.sql");
            ((Collection) migrationFiles).add("db/migration/objects/V14__ProtectedObject_versioning_part_1.sql");
            // The set is handed over through a raw Collection cast, so no element type is checked
            // here.
            recorder.setApplicationMigrationFiles((Collection) migrationFiles);
            HashSet migrationClasses = new HashSet();
            // Passing true to Class.forName runs the class's static initializers now, using the
            // thread's context class loader. If the class is absent, the ClassNotFoundException
            // goes to the catch block and the callback map below is never registered.
            Class migrationClass = Class.forName("eu.jaldato.cloudserver.db.migration.objects.V40__Teams_refactor_TeamFiles", true, Thread.currentThread().getContextClassLoader());
            ((Collection) migrationClasses).add(migrationClass);
            recorder.setApplicationMigrationClasses((Collection) migrationClasses);
            // The map keys match the datasource names that the createBeans and startActions tasks
            // use. Collections.emptyList is immutable, so each datasource is registered with zero
            // callbacks.
            HashMap callbackClasses = new HashMap();
            List metadataCallbacks = Collections.emptyList();
            ((Map) callbackClasses).put("metadata", metadataCallbacks);
            List objectsCallbacks = Collections.emptyList();
            ((Map) callbackClasses).put("objects", objectsCallbacks);
            recorder.setApplicationCallbackClasses((Map) callbackClasses);
        } catch (Throwable thrown) {
            // rethrow always throws and never returns. The throw keyword only gives this path a
            // normal end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check, and the original throwable object, with
        // its stack trace, is what propagates.
        throw (T) thrown;
    }
}
