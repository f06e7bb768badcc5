/*
 * Holds search filters for protected objects; Lombok generates accessors, a builder, both
 * constructors and toString from the fields below.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
public class ProtectedObjectSearchRequest {
    private Long pointInTime;
    private List<String> types;
    /**
     * Boxed, so null stays distinct from false.
     */
    private Boolean recursive;
    private GuidAndNameDTO parent;
    private List<String> externalSourceIds;
    private Boolean deleted;
}
