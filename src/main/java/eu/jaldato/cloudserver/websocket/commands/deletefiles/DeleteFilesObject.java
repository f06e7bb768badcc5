package eu.jaldato.cloudserver.websocket.commands.deletefiles;

import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.enums.StorePathVariant;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Data carries one backed-up object's identifiers, backup time and storage session so the other
 * side can find the object to delete.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeleteFilesObject {

    /**
     * Backup object GUID
     */
    private String poGuid;

    /**
     * File volume GUID in Cloud Backup
     */
    private String povGuid;

    /**
     * Backup object id from Cloud Backup
     */
    private String podGuid;

    /**
     * Backup object link id from Cloud Backup
     */
    private String podlGuid;

    /**
     * Real time of object backup
     */
    private Date backupTime;

    /**
     * Session - connection parameters to storage
     */
    private StorageSessionDTO storageSession;

    /**
     * if true, the backed up object is a directory
     */
    private boolean directory;

    /**
     * Final and set here, so every object is created with PO_POV and the all-args constructor
     * takes no value for it.
     */
    private final StorePathVariant storePathVariant = StorePathVariant.PO_POV;
}
