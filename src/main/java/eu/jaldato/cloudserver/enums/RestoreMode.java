/*
 * Ways a restore treats an item: always overwrite it, always skip it, or overwrite it only when it
 * differs. The x-enum-varnames list must match the constants.
 */
package eu.jaldato.cloudserver.enums;

import org.eclipse.microprofile.openapi.annotations.extensions.Extension;
import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema
@Extension( name = "x-enum-varnames", value = "[\"OVERWRITE_ALWAYS\", \"SKIP_ALWAYS\", \"OVERWRITE_IF_DIFFERENT\"]", parseValue = true)
public enum RestoreMode {

    OVERWRITE_ALWAYS,
    SKIP_ALWAYS,
    OVERWRITE_IF_DIFFERENT
}
