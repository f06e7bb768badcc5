/*
 * Bundles a protected object, one of its versions and an optional storage session into one Lombok
 * data holder; the three-argument constructor stores the object and version as given.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProtectedObjectFull {
    private ProtectedObject po;
    private ProtectedObjectVersion pov;
    private StorageSession ss;

    /**
     * A null session, or one whose GUID is null, leaves ss null, as does the no-args constructor.
     */
    public ProtectedObjectFull(ProtectedObject po, ProtectedObjectVersion pov, StorageSession ss) {
        this.po = po;
        this.pov = pov;
        // only keep a storage session that actually has an identifier
        if (ss != null && ss.getGuid() != null)
            this.ss = ss;
    }

}
