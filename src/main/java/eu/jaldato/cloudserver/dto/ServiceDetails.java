/*
 * Mutable service summary: guid, name, a name-and-guid config reference and a set of feature
 * details.
 */
package eu.jaldato.cloudserver.dto;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceDetails {
    private String guid;
    private String name;
    private NameAndGuid config;
    private Set<ServiceFeatureDetails> features;
}
