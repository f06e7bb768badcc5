/*
 * Collects the GUIDs an upload could not match; the list starts empty, and callers add to it
 * through its getter.
 */
package eu.jaldato.cloudserver.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UploadResult {
    private final List<String> notFoundPovGuids = new ArrayList<>();
}
