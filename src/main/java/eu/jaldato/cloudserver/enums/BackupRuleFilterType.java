/*
 * Backup rule filter kinds, by EXTENSION or SIZE. The x-enum-varnames list has to mirror the
 * constants.
 */
package eu.jaldato.cloudserver.enums;

import org.eclipse.microprofile.openapi.annotations.extensions.Extension;
import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema
@Extension( name = "x-enum-varnames", value = "[\"EXTENSION\", \"SIZE\"]", parseValue = true)
public enum BackupRuleFilterType {
    EXTENSION,
    SIZE
}
