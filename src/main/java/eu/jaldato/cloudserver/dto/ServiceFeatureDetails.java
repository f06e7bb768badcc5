/*
 * Slim feature view without the service or key lists; Lombok adds getters and setters.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceFeatureDetails {
    private String guid;
    private String name;
    private boolean requiresRequestParameters;
}
