/*
 * Holds one error code reported for a task, how many times it occurred and its message, and maps
 * the code to a message id string. The id depends only on the code, except for codes 3002 and
 * 3003, where the task's type is also checked.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TaskStateErrorCodeDTO {
    private int code;
    private long count;
    private String message;

    public TaskStateErrorCodeDTO() {
    }

    public TaskStateErrorCodeDTO(int code, long count, String message) {
        this.code = code;
        this.count = count;
        this.message = message;
    }

    /**
     * Maps the numeric code to a message id through a switch, returning "unexpectedError" for 9999
     * and for any code not listed. The task is read only for codes 3002 and 3003, so it must be
     * non-null there and is otherwise ignored. For example, code 3003 on an IMPORT task gives
     * "invalidCredentialsImport", and on any other task type it gives "invalidCredentials".
     */
    public String getMessageId(Task task) {
        switch (code) {
            case 1500:
                return "internalServerError";
            case 1503:
                return "serviceUnavailableError";
            case 1504:
                return "gatewayTimeoutError";
            case 1600:
                return "timezoneError";
            case 1605:
                return "pathIsTooLong";
            case 1606:
                return "deserializeBody";
            case 1607:
                return "timeoutError";
            case 1610:
                return "onedriveCorruptedObjectCannotBeFound";
            case 1612:
                return "msgSize";
            case 2002:
                return "connectionError";
            case 2003:
                return "dnsError";
            case 2004:
                return "connectionResetError";
            case 2005:
                return "brokenPipeError";
            case 2008:
                return "noSpaceLeft";
            case 3001:
                return "accountNotFound";
            // Codes 3002 and 3003 fall through to share one branch.
            case 3002:
            case 3003:
                if (task.getType() == TaskType.IMPORT) {
                    return "invalidCredentialsImport";
                }
                return "invalidCredentials";
            case 3004:
                return "licenseNotFound";
            case 3005:
                return "onedriveNotFound";
            case 3403:
                return "accessDenied";
            case 9999:
                return "unexpectedError";
            default:
                return "unexpectedError";
        }
    }
}
