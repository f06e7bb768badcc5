/*
 * Role name constants AGENT and NODE; Lombok @UtilityClass stops the class from being
 * instantiated.
 */
package eu.jaldato.cloudserver.enums;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class AuthRole {

    public static final String AGENT = "AGENT";
    public static final String NODE = "NODE";

}
