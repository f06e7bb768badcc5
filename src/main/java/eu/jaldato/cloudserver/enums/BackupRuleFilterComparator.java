/*
 * Comparators for backup rule filters. The OpenAPI x-enum-varnames extension repeats the constant
 * names, so it must be kept in step when a constant is added or renamed.
 */
package eu.jaldato.cloudserver.enums;

import org.eclipse.microprofile.openapi.annotations.extensions.Extension;
import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema
@Extension( name = "x-enum-varnames", value = "[\"EQUAL\", \"NOT_EQUAL\", \"GREATER\", \"LESS\"]", parseValue = true)
public enum BackupRuleFilterComparator {
    EQUAL,
    NOT_EQUAL,
    GREATER,
    LESS
}
