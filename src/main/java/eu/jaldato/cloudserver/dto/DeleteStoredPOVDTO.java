/*
 * Pairs a list of identifier strings with an EntityContext in a mutable Lombok bean.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.websocket.commands.util.EntityContext;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DeleteStoredPOVDTO {
    /**
     * Null unless set through the builder, constructor or setter.
     */
    private List<String> povGuids;
    private EntityContext entityContext;
}
