/*
 * Constants shared by the contact converters: fallback filename, file extension, cell telephone
 * type, one-element array and vCard version.
 */
package eu.jaldato.cloudserver.helper.graph.contact;

public class VCardSpecifications {
    public static final String DEFAULT_FILENAME = "_";
    public static final String VCARD_EXTENSION = "vcf";
    public static final String CELL = "CELL";
    public static final String[] EMPTY_STRING_ARRAY = {""};
    public static final String VERSION_2_1 = "2.1";
}
