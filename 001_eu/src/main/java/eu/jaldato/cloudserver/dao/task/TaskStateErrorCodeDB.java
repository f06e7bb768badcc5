/*
 * Carries an error code, its occurrence count and a message.
 */
package eu.jaldato.cloudserver.dao.task;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TaskStateErrorCodeDB {
    int code;
    long count;
    String message;
}
