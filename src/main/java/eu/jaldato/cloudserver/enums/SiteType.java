/*
 * Classifies a site as group, Teams, personal or communication, each carrying a readable
 * description.
 */
package eu.jaldato.cloudserver.enums;

import lombok.Getter;

public enum SiteType {
   GROUP("Group"),
   TEAMS("Teams"),
   PERSONAL("Personal"),
   COMMUNICATION("Communication");

   @Getter
   private final String description;

   SiteType(String description){
      this.description = description;
   }
}
