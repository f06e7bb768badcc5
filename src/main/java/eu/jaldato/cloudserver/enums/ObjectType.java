/*
 * Object kinds, each carrying a directory flag: ROOT and DIRECTORY are directories and FILE is
 * not. getDirectories collects the constants whose flag is set.
 */
package eu.jaldato.cloudserver.enums;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.microprofile.openapi.annotations.extensions.Extension;
import org.eclipse.microprofile.openapi.annotations.media.Schema;

@Schema
@Extension( name = "x-enum-varnames", value = "[\"ROOT\", \"FILE\", \"DIRECTORY\"]", parseValue = true)
public enum ObjectType {
    ROOT(true),
    FILE,
    DIRECTORY(true);

    private final boolean directory;

    /**
     * The no-argument constructor is used only by FILE and marks it as not a directory.
     */
    ObjectType() {
        this.directory = false;
    }

    ObjectType(boolean isDirectory) {
        this.directory = isDirectory;
    }

    /**
     * Builds a new set on each call by filtering values(); it currently returns ROOT and
     * DIRECTORY.
     */
    public static Set<ObjectType> getDirectories() {
        return Arrays.stream(ObjectType.values())
                .filter(ObjectType::isDirectory)
                .collect(Collectors.toSet());
    }

    public boolean isDirectory() {
        return this.directory;
    }
}
