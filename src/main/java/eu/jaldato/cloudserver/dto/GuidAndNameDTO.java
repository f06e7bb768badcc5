/*
 * Pairs a guid with a name; Lombok supplies accessors, equality, a builder and both constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GuidAndNameDTO {

    private String guid;
    private String name;

}
