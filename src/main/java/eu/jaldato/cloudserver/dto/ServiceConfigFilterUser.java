/*
 * Mutable lists of usage location, country and office location values, with Lombok getters and
 * setters.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceConfigFilterUser {


    private List<String> usageLocation;
    private List<String> country;
    private List<String> officeLocation;

}
