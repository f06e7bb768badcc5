/*
 * Registers the database migration resources with a FlywayRecorder: twenty SQL script paths spread
 * over two folders, an empty set of migration classes, and a map that gives each of the two
 * folders no callback classes. Slots in the globals array are filled once and then read back by
 * index, so each setter receives the exact object built just above it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

public class FlywayProcessor$build373386523 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("FlywayProcessor.build");
        // The array has seven slots, indexes 0 to 6, which matches the highest index deploy_0
        // writes; using another slot means enlarging this size.
        deploy_0(startupContext, new Object[7]);
    }

    public void deploy_0(StartupContext startupContext, Object[] globals) {
        // A LinkedHashSet keeps the insertion order shown, which is not version order (V7 comes
        // before V2), and drops a repeated path without error. V2__Init.sql appears in both
        // folders but is stored twice because the full paths differ.
        globals[1] = new LinkedHashSet<String>();
        ((Collection) globals[1]).add("db/migration/metadata/V2__Init.sql");
        ((Collection) globals[1]).add("db/migration/objects/V7__Fixed_secondsToMillis.sql");
        ((Collection) globals[1]).add("db/migration/objects/V13__ProtectedObject_types_fix_part_3.sql");
        ((Collection) globals[1]).add("db/migration/objects/V16__ProtectedObject_versioning_part_3.sql");
        ((Collection) globals[1]).add("db/migration/objects/V9__Added_verification_status.sql");
        ((Collection) globals[1]).add("db/migration/objects/V19__Removed_directory.sql");
        ((Collection) globals[1]).add("db/migration/objects/V3__AddedProtectedObjectSubType.sql");
        ((Collection) globals[1]).add("db/migration/objects/V17__Added_ProtectedObjectPreview.sql");
        ((Collection) globals[1]).add("db/migration/objects/V11__ProtectedObject_types_fix_part_1.sql");
        ((Collection) globals[1]).add("db/migration/objects/V15__ProtectedObject_versioning_part_2.sql");
        ((Collection) globals[1]).add("db/migration/objects/V5__Added_lastWriteDate.sql");
        ((Collection) globals[1]).add("db/migration/objects/V18__Added_storage_session.sql");
        ((Collection) globals[1]).add("db/migration/objects/V8__Added_metadata.sql");
        ((Collection) globals[1]).add("db/migration/objects/V2__Init.sql");
        ((Collection) globals[1]).add("db/migration/objects/V20__Modified_ProtectedObjectPreview.sql");
        ((Collection) globals[1]).add("db/migration/objects/V6__Added_quickXorHash.sql");
        ((Collection) globals[1]).add("db/migration/objects/V12__ProtectedObject_types_fix_part_2.sql");
        ((Collection) globals[1]).add("db/migration/objects/V14__ProtectedObject_versioning_part_1.sql");
        ((Collection) globals[1]).add("db/migration/objects/V4__AddedUnprotectedobjectType.sql");
        ((Collection) globals[1]).add("db/migration/objects/V10__Added_newExternalSourceId.sql");
        // Slot 2 is an alias of slot 1, not a copy, so the recorder is handed the same set that
        // was filled above.
        globals[2] = globals[1];
        globals[0] = new FlywayRecorder();
        ((FlywayRecorder) globals[0]).setApplicationMigrationFiles((Collection) globals[2]);
        globals[3] = new HashSet<>();
        globals[4] = globals[3];
        ((FlywayRecorder) globals[0]).setApplicationMigrationClasses((Collection) globals[4]);
        // The keys match the two folder names used in the paths, and each maps to an immutable
        // empty list, so neither folder has callback classes.
        globals[5] = new HashMap<>();
        ((Map) globals[5]).put("metadata", Collections.emptyList());
        ((Map) globals[5]).put("objects", Collections.emptyList());
        globals[6] = globals[5];
        ((FlywayRecorder) globals[0]).setApplicationCallbackClasses((Map) globals[6]);
    }

}
