/*
 * Pairs an issued token with the agent's details as one mutable bean, built through Lombok's
 * builder or either generated constructor.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class AuthenticationResponse {

    private String token;
    private AgentDTO agent;
}
