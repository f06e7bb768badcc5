/*
 * Pairs a property key with a Token in a Lombok value that has a builder and both constructors.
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
public class OptionalPropertyDTO {
    private String propertyKey;
    private Token token;
}
