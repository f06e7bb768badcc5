/*
 * Carries a protected entity's identity, status flags, service, default policy and type; Lombok
 * makes each field private and adds a getter and setter for it.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
public class ProtectedEntityDetails {

   String guid;
   String firstName;
   String lastName;
   String email;
   String displayName;
   boolean deleted;
   boolean guest;
   boolean restorable;
   boolean locked;
   boolean beingDeleted;
   ServiceDetails service;
   NameAndGuid defaultPolicy;
   ProtectedEntityType type;

}
