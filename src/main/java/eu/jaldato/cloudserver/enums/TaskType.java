/*
 * Kinds of task; USER, SITE, TEAMS and GROUP parallel the protected entity kinds.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskType {
  USER,
  IMPORT,
  SITE,
  TEAMS,
  GROUP,
  RETENTION,
  DELETE,
  DOWNLOAD,
  DATA_VERIFICATION,
}
