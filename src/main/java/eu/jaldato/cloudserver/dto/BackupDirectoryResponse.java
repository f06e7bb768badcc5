/*
 * Holds a single guid string as a mutable Lombok bean, with generated accessors, value equality
 * and empty or full constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class BackupDirectoryResponse {

    private String poGuid;
}
