/*
 * Fixed set of phone number kinds, including fax and pager variants.
 */
package eu.jaldato.cloudserver.dto.graph;

public enum PhoneType {
    HOME,
    BUSINESS,
    MOBILE,
    OTHER,
    ASSISTANT,
    HOME_FAX,
    BUSINESS_FAX,
    OTHER_FAX,
    PAGER,
    RADIO,
    UNEXPECTED_VALUE
}
