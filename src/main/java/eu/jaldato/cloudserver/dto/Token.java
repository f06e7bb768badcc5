/*
 * Pairs two string tokens in a mutable Lombok bean with both constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Token {
    private String deltaToken;
    private String skipToken;
}
