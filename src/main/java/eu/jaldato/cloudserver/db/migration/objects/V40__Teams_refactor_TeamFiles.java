/*
 * A Flyway Java migration that splits one shared "teamsFiles" folder under the newest "teams" root
 * of an SQLite backup catalog into a separate TEAMS_LIB_DIRECTORY object for each non-standard
 * channel. It does nothing if backup_info is missing, if the TEAMS_FILES_REFACTOR marker is
 * present, or if no "teams" root exists; otherwise it finds the channels directory and the old
 * shared files object. For each distinct channel name, newest version first, it normalizes the
 * stored channel metadata, creates or reassigns teamsFiles versions under a new directory object,
 * and moves matching file entries into it. For deleted channels it also adds deleted versions.
 * Finally every version of the old shared object is reattached to the teams root; the only shared
 * state is the Jackson mapper and type reference used by the metadata helpers.
 */
package eu.jaldato.cloudserver.db.migration.objects;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.enums.BackupInfoKey;
import eu.jaldato.cloudserver.helper.graph.teams.entities.ChannelMembershipType;
import eu.jaldato.cloudserver.helper.graph.teams.entities.ChannelMetadata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.flywaydb.core.api.migration.BaseJavaMigration;
import org.flywaydb.core.api.migration.Context;

/**
 * Flyway reads version 40 and the description from this class name, so renaming it changes which
 * recorded migration it corresponds to.
 */
public class V40__Teams_refactor_TeamFiles extends BaseJavaMigration {
    /**
     * One mapper handles every metadata read and write below, so JSON written back uses the same
     * default settings that were used to parse it.
     */
    private final ObjectMapper om = new ObjectMapper();
    /**
     * Describes the older metadata layout: a JSON object of string keys whose values are
     * ChannelMetadata, of which only the first value is used.
     */
    private final TypeReference<Map<String, ChannelMetadata>> oldChannelMetadataTypeRef = new TypeReference<Map<String, ChannelMetadata>>() {};

    @Override
    public void migrate(Context context) throws Exception {
        Connection con = context.getConnection();
        // This check is specific to SQLite: on a database without a backup_info table the whole
        // migration is a no-op.
        try(PreparedStatement ps = con.prepareStatement("SELECT name FROM sqlite_master WHERE type='table' AND name='backup_info'")) {
            ResultSet rs = ps.executeQuery();
            if(!rs.next()){
                return;
            }
        }
        // A row with the TEAMS_FILES_REFACTOR key means the refactor is treated as already done,
        // and nothing is changed.
        try(PreparedStatement ps = con.prepareStatement("SELECT * FROM backup_info WHERE info_key = ?")){
            ps.setString(1, BackupInfoKey.TEAMS_FILES_REFACTOR.name());
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                return;
            }
        }
        String teamsPOGUID = null;
        // Only the single newest version named "teams" among root objects (no external source id)
        // is read, so the migration goes on only if such a "teams" root exists.
        try(PreparedStatement ps = con.prepareStatement("SELECT po.guid AS po_guid, pov.name AS name "
                + "FROM protected_object po INNER JOIN protected_object_version pov ON pov.protected_object_guid = po.guid "
                + "WHERE po.external_source_id IS NULL AND pov.name = ? "
                + "ORDER BY pov.backup_time DESC "
                + "LIMIT 1")){
            ps.setString(1, "teams");
            ResultSet rs = ps.executeQuery();
            // Because of LIMIT 1 this loop sees at most one row, and the equality check repeats
            // the SQL filter, so teamsPOGUID is set whenever a row comes back.
            while (rs.next()){
                if(rs.getString("name").equals("teams")){
                    teamsPOGUID = rs.getString("po_guid");
                    break;
                }
            }
        }

        if(teamsPOGUID == null){
           return;
        }

        String teamsChannelsDirGuid;
        // Takes the newest "teamsChannel" version directly under the teams root; its object is the
        // parent of every channel version read later. A matching row is required here, because the
        // column is read right after next().
        try(PreparedStatement ps = con.prepareStatement("SELECT protected_object_guid FROM protected_object_version WHERE name = 'teamsChannel' "
                                                            + "AND parent_guid = ? "
                                                            + "ORDER BY backup_time DESC "
                                                            + "LIMIT 1")){
            ps.setString(1, teamsPOGUID);
            ResultSet rs = ps.executeQuery();
            rs.next();
            teamsChannelsDirGuid = rs.getString("protected_object_guid");
        }

        String oldTeamsFilesPOGuid;
        String oldTeamsFilesESId;
        // Finds the newest shared teamsFiles version under the teams root. Its object guid is the
        // source of the file entries moved per channel, and its external source id is reused in
        // every new directory's external id.
        try(PreparedStatement ps = con.prepareStatement("SELECT po.guid as po_guid, po.external_source_id AS external, pov.guid AS pov_guid "
                                                              + "FROM protected_object po INNER JOIN protected_object_version pov ON pov.protected_object_guid = po.guid "
                                                              + "WHERE pov.name = 'teamsFiles' AND pov.parent_guid = ? "
                                                              + "ORDER BY pov.backup_time DESC "
                                                              + "LIMIT 1")){

            ps.setString(1, teamsPOGUID);
            ResultSet rs = ps.executeQuery();
            rs.next();
            oldTeamsFilesPOGuid = rs.getString("po_guid");
            oldTeamsFilesESId = rs.getString("external");
            // Sets the old shared object's last_version_guid to the newest version just found,
            // using the result row that is still open.
            try(PreparedStatement ps2 = con.prepareStatement("UPDATE protected_object SET last_version_guid = ? WHERE guid = ?")){
                ps2.setString(1, rs.getString("pov_guid"));
                ps2.setString(2, oldTeamsFilesPOGuid);
                ps2.executeUpdate();
            }

        }
        // Holds the names already handled; together with the modification_time DESC order, only
        // the newest version row of each channel name is acted on.
        ArrayList<String> doneChannels = new ArrayList<>();
        // Reads every version of every channel object under the channels directory, newest
        // modification first.
        try(PreparedStatement ps = con.prepareStatement("SELECT * FROM protected_object_version "
                                                            + "WHERE parent_guid = ? "
                                                            + "ORDER BY modification_time DESC")){
            ps.setString(1, teamsChannelsDirGuid);
            ResultSet channelsTableRs = ps.executeQuery();
            while(channelsTableRs.next()){
                String metadataJson = channelsTableRs.getString("metadata");
                String channelVersionGuid = channelsTableRs.getString("guid");
                // Metadata is normalized for every row, including standard channels and older
                // duplicate versions, because this call comes before both skip checks.
                ChannelMetadata channelMetadata = fixChannelMetadata(con, channelVersionGuid, metadataJson);
                // A channel with STANDARD membership gets no files directory of its own and is
                // skipped here.
                if(channelMetadata.getMembershipType().equals(ChannelMembershipType.STANDARD)){
                    continue;
                }

                // The deleted flag, name and object guid all come from the channel's newest row,
                // which is the only row processed per name.
                boolean isChannelDeleted = channelsTableRs.getBoolean("deleted");
                String channelName = channelsTableRs.getString("name");
                String channelPOGuid = channelsTableRs.getString("protected_object_guid");

                // Example: versions of "Design" with modification times 300 and 100 arrive in that
                // order, so the 300 row is processed and the 100 row is skipped.
                if(!doneChannels.contains(channelName)){
                    doneChannels.add(channelName);
                } else{
                    continue;
                }

                String channelTeamsFilesLVGuid = null;
                boolean isChannelFilesDeleted = false;
                ArrayList<String> povsToUpdate = new ArrayList<>();

                // Collects the channel's existing teamsFiles versions oldest first. After the
                // loop, the guid and the deleted flag describe the newest one, and povsToUpdate
                // holds all of them in backup order.
                try(PreparedStatement ps2 = con.prepareStatement("SELECT guid, protected_object_guid, deleted FROM protected_object_version "
                                                              + "WHERE name = 'teamsFiles' AND parent_guid = ? "
                                                              + "ORDER BY backup_time ASC")){
                    ps2.setString(1, channelPOGuid);
                    ResultSet rs2 = ps2.executeQuery();
                    while(rs2.next()){
                        channelTeamsFilesLVGuid = rs2.getString("guid");
                        isChannelFilesDeleted = rs2.getBoolean("deleted");
                        povsToUpdate.add(channelTeamsFilesLVGuid);
                    }
                }
                // A fresh object guid is made for each processed channel; every teamsFiles version
                // of the channel and the directory row inserted below use it.
                UUID newFilesPOGUID = UUID.randomUUID();
                if(channelTeamsFilesLVGuid == null) { //channel did not have files to recover
                    channelTeamsFilesLVGuid = String.valueOf(UUID.randomUUID()); //generate new later version
                    if (isChannelDeleted) { //if channel was deleted than we need to recover also folder in which we save deleted files
                        // For a deleted channel with no files, an extra live teamsFiles version
                        // takes the channel's earliest backup and modification times. The
                        // directory then shows as existing from the channel's first backup until
                        // the deleted version added next.
                        try(PreparedStatement ps3 = con.prepareStatement("SELECT backup_time, modification_time FROM protected_object_version "
                                                                                 + "WHERE protected_object_guid = ? "
                                                                                 + "ORDER BY backup_time ASC "
                                                                                 + "LIMIT 1")){
                            ps3.setString(1, channelPOGuid);
                            ResultSet firstVersionTableRs = ps3.executeQuery();
                            // At least one row exists, because the current channel row itself
                            // belongs to channelPOGuid.
                            firstVersionTableRs.next();
                            try(PreparedStatement ps4 = con.prepareStatement("INSERT INTO protected_object_version "
                                                                                  + "(guid, protected_object_guid, "
                                                                                  + "parent_guid, backup_time, "
                                                                                  + "modification_time, name, "
                                                                                  + "deleted, cloud_version) "
                                                                                  + "VALUES "
                                                                                  + "(?, ?, ?, ?, ?, 'teamsFiles', "
                                                                                  + "'0', '2')")){
                                // This version's random guid is not kept; last_version_guid is
                                // later set to channelTeamsFilesLVGuid instead.
                                ps4.setString(1, UUID.randomUUID().toString()); //LV
                                ps4.setString(2, newFilesPOGUID.toString()); //PO
                                ps4.setString(3, channelPOGuid);
                                ps4.setString(4, firstVersionTableRs.getString("backup_time"));
                                ps4.setString(5, firstVersionTableRs.getString("modification_time"));
                                ps4.executeUpdate();

                            }
                        }
                    }
                    // Inserts the version that becomes the directory's last version, with the
                    // times and deleted flag of the channel's newest row. A deleted channel thus
                    // ends with a live version followed by a deleted one, and a live channel ends
                    // with a single live version.
                    try(PreparedStatement ps5 = con.prepareStatement("INSERT INTO protected_object_version "
                                                                          + "(guid, protected_object_guid, parent_guid, "
                                                                          + "backup_time, modification_time, name, "
                                                                          + "deleted, cloud_version) "
                                                                          + "VALUES "
                                                                          + "(?, ?, ?, ?, ?, 'teamsFiles', ?, '2')")){

                        //creating teamsFiles protected object version in related channel
                        //teams files can be saved as a folder
                        ps5.setString(1, channelTeamsFilesLVGuid);
                        ps5.setString(2, newFilesPOGUID.toString()); //PO
                        ps5.setString(3, channelPOGuid);
                        ps5.setString(4, channelsTableRs.getString("backup_time"));
                        ps5.setString(5, channelsTableRs.getString("modification_time"));
                        // The deleted column is copied as its stored string, so the new version is
                        // deleted exactly when the channel row is.
                        ps5.setString(6, channelsTableRs.getString("deleted"));

                        ps5.executeUpdate();
                    }
                } else{ //adding existing protected object versions to channel by connecting them with new PO guid
                    //for loop body works like that
                    //1. add each teamsFiles version of the channel to new PO
                    //2. if channel is deleted but its corresponding teamsFiles LV wasn't deleted than we add a deleted version

                    for(String pov: povsToUpdate){
                        // Each existing version keeps its guid and its parent (the channel object)
                        // and only switches to the new object guid.
                        try(PreparedStatement ps6 = con.prepareStatement("UPDATE protected_object_version SET protected_object_guid = ? WHERE guid = ?")){
                            ps6.setString(1, newFilesPOGUID.toString());
                            ps6.setString(2, pov);
                            ps6.executeUpdate();
                        }
                    }

                    // Example: for files versions [live, live] under a deleted channel, a third,
                    // deleted version is added and becomes the last version. If the newest files
                    // version is already deleted, the last version stays the newest existing guid.
                    if(isChannelDeleted && !isChannelFilesDeleted){
                        channelTeamsFilesLVGuid = String.valueOf(UUID.randomUUID());
                        //creating new deleted version connected to teams files and related channel
                        try(PreparedStatement ps7 = con.prepareStatement("INSERT INTO protected_object_version "
                                                                              + "(guid, protected_object_guid, parent_guid, "
                                                                              + "backup_time, modification_time, name, "
                                                                              + "deleted, cloud_version) "
                                                                              + "VALUES (?, ?, ?, ?, ?, 'teamsFiles', "
                                                                              + "'1', '2')")){
                            ps7.setString(1, channelTeamsFilesLVGuid);
                            ps7.setString(2, newFilesPOGUID.toString()); //PO
                            ps7.setString(3, channelPOGuid);
                            ps7.setString(4, channelsTableRs.getString("backup_time"));
                            ps7.setString(5, channelsTableRs.getString("modification_time"));

                            ps7.executeUpdate();
                        }
                    }

                }

                //adding new PO
                try(PreparedStatement ps8 = con.prepareStatement("INSERT INTO protected_object "
                                                                      + "(guid, 'type', external_source_id, "
                                                                      + "last_version_guid, verification_status) "
                                                                      + "VALUES (?, 'TEAMS_LIB_DIRECTORY', ?, ?, "
                                                                      + "'OK')")){
                    ps8.setString(1, newFilesPOGUID.toString());
                    ps8.setString(2, channelPOGuid+","+oldTeamsFilesESId);
                    ps8.setString(3, channelTeamsFilesLVGuid);
                    ps8.executeUpdate();
                }

                //moving each protected_object_version that has file channel to new PO
                try(PreparedStatement ps9 = con.prepareStatement("UPDATE protected_object_version "
                                                                         + "SET parent_guid = ? "
                                                                         + "WHERE parent_guid = ? AND INSTR(metadata, ?)")){

                    ps9.setString(1, newFilesPOGUID.toString());
                    ps9.setString(2, oldTeamsFilesPOGuid);
                    ps9.setString(3, String.format("\"channel\":\"%s\"", channelName));
                    ps9.executeUpdate();
                }

                if(isChannelDeleted){
                    //check for each protected_object_version that has file channel we had to deleted PO version in LV
                    //!!!!!!!because right now parent guid of those protected_object_version is the new teams files PO guid
                    try(PreparedStatement ps10 = con.prepareStatement("SELECT guid, protected_object_guid, "
                                                                              + "parent_guid, name, metadata, deleted "
                                                                              + "FROM protected_object_version "
                                                                              + "WHERE parent_guid = ? AND deleted = '0'")){
                        ps10.setString(1, newFilesPOGUID.toString());
                        ResultSet rs10 = ps10.executeQuery();
                        while(rs10.next()){
                            // This repeats the SQL deleted = '0' filter.
                            if(!rs10.getBoolean("deleted")) {
                                // Each live version gets a deleted copy with the same object,
                                // parent, name and metadata, dated at the channel's newest row,
                                // and that copy becomes the object's last version. If one object
                                // has several live versions here, each gets a copy, and the last
                                // copy written ends as last_version_guid.
                                UUID deletedVersionGuid = UUID.randomUUID();
                                //creating new deleted version connected to teams files and related channel
                                try(PreparedStatement ps11 = con.prepareStatement("INSERT INTO protected_object_version " +
                                                                                          "(guid, protected_object_guid, parent_guid, "
                                                                                          + "backup_time, modification_time, name, metadata, "
                                                                                          + "deleted, cloud_version) "
                                                                                          + "VALUES (?, ?, ?, ?, ?, ?, ?, "
                                                                                          + "'1', '2')")){
                                    ps11.setString(1, deletedVersionGuid.toString());//new version
                                    ps11.setString(2, rs10.getString("protected_object_guid"));
                                    ps11.setString(3, rs10.getString("parent_guid"));
                                    ps11.setString(4, channelsTableRs.getString("backup_time"));
                                    ps11.setString(5, channelsTableRs.getString("modification_time"));
                                    ps11.setString(6, rs10.getString("name"));
                                    ps11.setString(7, rs10.getString("metadata"));
                                    ps11.executeUpdate();
                                }
                                //set newest version guid as a last version guid on PO
                                try(PreparedStatement ps12 = con.prepareStatement("UPDATE protected_object SET last_version_guid = ? WHERE guid = ?")){
                                    ps12.setString(1, deletedVersionGuid.toString());
                                    ps12.setString(2, rs10.getString("protected_object_guid"));
                                    ps12.executeUpdate();
                                }
                            }
                        }
                    }
                }

            }
        }

        //fix loose files
        try(PreparedStatement ps13 = con.prepareStatement("UPDATE protected_object_version SET parent_guid = ? WHERE protected_object_guid = ?")){
            ps13.setString(1, teamsPOGUID);
            ps13.setString(2, oldTeamsFilesPOGuid);
            ps13.executeUpdate();
        }

           }

    /**
     * Overwrites one version's metadata column with the given object serialized in the current
     * layout; it is called only for rows found in the old layout.
     */
    private void updateChannelMetadataToNewWay(Connection con,
                                               String versionGuid,
                                               ChannelMetadata metadata) throws SQLException, JsonProcessingException {
        String metadataJson = om.writeValueAsString(metadata);
        try(PreparedStatement ps14 = con.prepareStatement("UPDATE protected_object_version set metadata = ? WHERE guid = ?")){
            ps14.setString(1, metadataJson);
            ps14.setString(2, versionGuid);
            ps14.executeUpdate();
        }
    }

    /**
     * Any JsonProcessingException while binding directly to ChannelMetadata counts as the old
     * layout. The parsed value is discarded, so a new-layout string is parsed a second time by
     * fixChannelMetadata.
     */
    private boolean isMetadataSavedInNewWay(String metadataJson){
        try {
            om.readValue(metadataJson, ChannelMetadata.class);
            return true;
        } catch (JsonProcessingException e) {
            return false;
        }

    }

    /**
     * Example: {"k":{...}} yields the ChannelMetadata under "k". With several keys, the first in
     * the map's iteration order is taken, and an empty object "{}" throws NoSuchElementException,
     * which ends the migration.
     */
    private ChannelMetadata getOldWayMetadataFromJson(String metadataJson) throws JsonProcessingException {
        Map<String, ChannelMetadata> dict = om.readValue(metadataJson, oldChannelMetadataTypeRef);
        return dict.values().stream().findFirst().orElseThrow();
    }

    private ChannelMetadata getNewWayMetadataFromJson(String metadataJson) throws JsonProcessingException {
        return om.readValue(metadataJson, ChannelMetadata.class);
    }

    /**
     * Returns parsed metadata in either case but writes back only old-layout rows, so a row
     * already in the new layout is left untouched.
     */
    private ChannelMetadata fixChannelMetadata(Connection con,
                                               String channelVersionGuid,
                                               String metadataJson) throws SQLException, JsonProcessingException {
        ChannelMetadata channelMetadata;
        if(isMetadataSavedInNewWay(metadataJson)) {
            channelMetadata = getNewWayMetadataFromJson(metadataJson);
        } else{
            channelMetadata = getOldWayMetadataFromJson(metadataJson);
            updateChannelMetadataToNewWay(con, channelVersionGuid, channelMetadata);
        }
        return channelMetadata;
    }
}
