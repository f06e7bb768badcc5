/*
 * Pairs a guid with a name; validation requires a non-empty guid, and Lombok rejects a null guid
 * in the all-args constructor and setter.
 */
package eu.jaldato.cloudserver.dto;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class NameAndGuid implements Serializable {


    @NotNull
    @Size(min=1)
    @NonNull
    private String guid;
    private String name;
}
