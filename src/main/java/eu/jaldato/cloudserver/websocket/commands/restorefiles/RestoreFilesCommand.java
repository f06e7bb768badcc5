/*
 * Immutable RESTORE_FILES command that carries what a restore needs: two task guids, the objects
 * to restore, cloud versions keyed by pov id and an optional async job guid. All fields are set
 * once in the constructor and exposed only through Lombok getters.
 */
package eu.jaldato.cloudserver.websocket.commands.restorefiles;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import java.util.List;
import java.util.Map;

import lombok.Getter;

public class RestoreFilesCommand extends WebsocketCommand {
    
    @Getter
    private final String taskGuid;
    @Getter
    private final String sbrTaskGuid;
    @Getter
    private final List<MetadataDTO> objects;
    @Getter
    private final Map<String, Integer> povIdsWithCloudVersion;
    @Getter
    private final String asyncJobGuid;

    public RestoreFilesCommand(final String taskGuid, final String sbrTaskGuid, final List<MetadataDTO> objects,
            final Map<String, Integer> povIdsWithCloudVersion, final String asyncJobGuid) {
        // Passing RESTORE_FILES to the superclass fixes the command type for every instance.
        super(WebsocketCommandType.RESTORE_FILES);
        this.taskGuid = taskGuid;
        this.sbrTaskGuid = sbrTaskGuid;
        this.objects = objects;
        this.povIdsWithCloudVersion = povIdsWithCloudVersion;
        this.asyncJobGuid = asyncJobGuid;
    }

}
