/*
 * Static helpers that write text files and turn arbitrary file names into names usable on disk.
 * getValidFilename drops the extension, replaces reserved characters with underscores and cuts
 * overlong names to their last characters. getPathWithUniqueValidFilename builds on it and adds a
 * copy number by counting entries in a caller-owned list of paths already issued, so calls for one
 * batch must share that list.
 */
package eu.jaldato.cloudserver.helper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.jbosslog.JBossLog;

@JBossLog
public class FileHelper {
    private static final String VALID_CHARS = "_";
    private static final String EXTENSION_SEPARATOR = ".";
    public static final String INVALID_CHARS = "[\\\\/:*?\"<>|]";
    public static final int MAX_FILENAME_CHARS = 100;
    public static final int SHORT_FILENAME_LENGTH = 20;

    /**
     * An IOException is only logged, so the caller gets no sign that the write did not happen.
     */
    public static void overwriteFile(String path, String contentToWrite) {
        try (FileWriter fileWriter = new FileWriter(path)) {
            fileWriter.write(contentToWrite);
        } catch (IOException e) {
            log.error("Writing to file ends with error", e);
        }
    }

    public static String getPathWithUniqueValidFilename(String currentPath, List<String> existingPaths, String targetExtension) {
        String targetFilename = getValidFilenameFromPath(currentPath);
        // currentPath needs a directory part, because getParent returns null otherwise.
        Path dir = Paths.get(currentPath).getParent();
        String path = dir.resolve(targetFilename).toString();
        // Mutates the caller's list: the sanitized path without its extension is appended, so
        // later calls count it.
        existingPaths.add(path);
        // number of times this path (without extension) has been used, including the one just added
        long pathOccurrence = existingPaths
            .stream()
            .collect(Collectors.groupingBy(p -> p, Collectors.counting()))
            .entrySet()
            .stream()
            .filter(entry -> entry.getKey().equals(path))
            .mapToLong(Map.Entry::getValue)
            .findFirst()
            .orElse(0L);

        // For "/d/a:b.txt" with extension "pdf" the first call gives "/d/a_b.pdf", and a second
        // call with the same list gives "/d/a_b (1).pdf".
        return Paths
            .get(
                dir.toString(),
                pathOccurrence > 1
                    ? targetFilename + " (" + (pathOccurrence - 1) + ")." + targetExtension
                    : targetFilename + "." + targetExtension)
            .toString();
    }

    public static String getValidFilenameFromPath(String path) {
        int lastSeparatorIndex = path.lastIndexOf(File.separator);
        String fileNameWithExtension = path.substring(lastSeparatorIndex + 1);
        return getValidFilename(fileNameWithExtension);
    }

    /**
     * The original extension is kept and appended as given after the base name is sanitized.
     */
    public static String getValidFilenameWithExtension(String fileNameWithExtension) {
        int lastDotIndex = fileNameWithExtension.lastIndexOf(EXTENSION_SEPARATOR);
        if (lastDotIndex == -1) {
            return getValidFilename(fileNameWithExtension);
        }
        String extension = fileNameWithExtension.substring(lastDotIndex + 1);
        return getValidFilename(fileNameWithExtension) + EXTENSION_SEPARATOR + extension;
    }

    public static String getValidFilename(String fileNameWithExtension) {
        int lastDotIndex = fileNameWithExtension.lastIndexOf(EXTENSION_SEPARATOR);

        String targetFilename = lastDotIndex != -1
            ? fileNameWithExtension.substring(0, lastDotIndex)
            : fileNameWithExtension;

        // A blank name becomes a single underscore. split discards trailing empty strings, so "a?"
        // yields "a" while "?a" yields "_a".
        return targetFilename.trim().isEmpty()
            ? VALID_CHARS
            : shortenedNameIfTooLong(String.join(VALID_CHARS, targetFilename.split(INVALID_CHARS)));
    }

    public static String shortenedNameIfTooLong(String fileName) {
        // A name longer than 100 characters keeps only its last 20; a 120-character name keeps
        // characters 100 to 119.
        if (fileName.length() > MAX_FILENAME_CHARS) {
            return fileName.substring(fileName.length() - SHORT_FILENAME_LENGTH);
        }
        return fileName;
    }

    public static String getTargetDirWithFilenameFromPath(String path, String newFileName, String newExtension) {
        int lastSeparatorIndex = path.lastIndexOf(File.separator);
        // The trailing separator is kept. With no separator the index is -1, the directory is
        // empty, and only the new name and extension are returned.
        String targetDir = path.substring(0, lastSeparatorIndex + 1);
        return targetDir + newFileName + EXTENSION_SEPARATOR + newExtension;
    }
}
